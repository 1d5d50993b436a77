// Stands in for Compose UI's PathNode.LineTo (a vector path's line), holding its end point.
package unnamed

class PathLineLike(@JvmField val x: Float, @JvmField val y: Float)
