// Stands in for ComposeUiNode.Constructor (LayoutNode's factory): makes the one layout node (Nodes.kt).
package unnamed

class LayoutNodeFactory : NodeConstructor({ LayoutNode(it) })
