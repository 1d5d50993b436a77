// The program's click handlers: kinds 23 and 24 open a picker (set its state); the others have nothing to do (a chip that only shows, as FilterChip(onClick = {})):
// kinds 11 (the flag chip) and 12 (the sender check chip) of the message detail (SecurityAndFiltersLambda kind 3).
package unnamed

class ClickHandler(@JvmField val kind: Int) : Function0<Any?> {
    private var state: MutableState<Boolean>? = null

    /** Kinds 23 and 24 of the thread action sheet (ComposableSlotLambda kind 1): open the label or the snooze picker. */
    constructor(state: MutableState<Boolean>, kind: Int) : this(kind) {
        this.state = state
    }

    override fun invoke(): Any? {
        state?.value = true
        return Unit
    }
}
