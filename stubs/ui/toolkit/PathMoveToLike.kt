// Stands in for Compose UI's PathNode.MoveTo (a vector path's move), holding its point.
package unnamed

class PathMoveToLike(@JvmField val x: Float, @JvmField val y: Float)
