// The program's click handlers with nothing to do (a chip that only shows, as FilterChip(onClick = {})):
// kinds 11 (the flag chip) and 12 (the sender check chip) of the message detail (SecurityAndFiltersLambda kind 3).
package unnamed

class ClickHandler(@JvmField val kind: Int) : NoArgFunction {
    override fun invoke(): Any? = Unit
}
