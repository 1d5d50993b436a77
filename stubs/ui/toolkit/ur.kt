// Stands in for the other build's (dialect B) composer (ur), in the one composer chain (Composer.kt:
// Composer <- UiComposer <- ComposerImpl <- ur <- RuntimeComposer). This file holds the class
// (its line in Composer.kt is removed) with dialect B's one-letter names, each a hand-on to the chain:
// z = skipping, N = skipToGroupEnd, S = startReplaceGroup, q = end, W = startReusableNode,
// f0 = useNode, I = rememberedValue, c0 = updateRememberedValue, d(int) = changed.
package unnamed

open class ur(host: ComposeHostView) : ComposerImpl(host) {
    fun z(): Boolean = getSkipping()
    fun N() = skipToGroupEnd()
    fun S(key: Int) = startReplaceGroup(key)
    fun q(isNode: Boolean) = end(isNode)
    fun W() = startReusableNode()
    fun f0() = useNode()
    fun I(): Any? = rememberedValue()
    fun c0(value: Any?) = updateRememberedValue(value)
    fun d(value: Int): Boolean = changed(value)
}
