// Stands in for the other build's (dialect B) Modifier (rv0, with f = then) and the Modifier
// companion (ov0.a, the empty modifier): modifier lists of the one modifier implementation (Modifiers.kt).
package unnamed

interface rv0 : UiModifier {
    /** then */
    fun f(other: UiModifier): rv0 = rv0.of(then(other))

    companion object {
        @JvmStatic fun of(modifier: UiModifier): rv0 = modifier as? rv0 ?: Rv0List(modifier.elements)
    }
}

class Rv0List(elements: List<ModifierElement>) : ModifierList(elements), rv0

/** Modifier (the companion): the empty modifier. */
class ov0 private constructor() : ModifierList(emptyList()), rv0 {
    companion object {
        @JvmField val a = ov0()
    }
}
