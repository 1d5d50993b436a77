// Stands in for ComposeUiNode.Constructor (LayoutNode's factory): makes the one layout node (Nodes.kt).
package unnamed

open class LayoutNodeFactory : NodeConstructor({ LayoutNode(it) })
