// Stands in for ComposeUiNode's constructor and setters under the main version's name: the node
// factory and the setters of Nodes.kt (NodeSetters); the key-hash setter keeps nothing (nodes keep
// no hash) and is also a two-argument function, the type the screens declare it by.
package unnamed

object CompositeKeyHashSetter : HashSetter(), (Any?, Any?) -> Unit {
    override fun invoke(node: Any?, hash: Any?) {}
}

object ComposeNodeFields {
    @JvmField val nodeFactory = LayoutNodeFactory()
    @JvmField val setMeasurePolicy = NodeSetters.setMeasurePolicy
    @JvmField val setLocalMap = NodeSetters.setLocals
    @JvmField val setModifier = NodeSetters.setModifier
    @JvmField val setCompositeKeyHash = CompositeKeyHashSetter
    /** The same under the names ComposeScreenContent reads. */
    @JvmField val nodeConstructor = nodeFactory
    @JvmField val setLocals = setLocalMap
    @JvmField val setKeyHash = NodeSetters.setCompositeKeyHash
    /** The same under the names ComposableSlotLambda reads. */
    @JvmField val constructor = ComposeNodeFactory()
    @JvmField val setCompoundHash: HashSetter = CompositeKeyHashSetter
}

/** The node factory under the type ComposableSlotLambda declares it by. */
class ComposeNodeFactory : LayoutNodeFactory()
