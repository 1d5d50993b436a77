// Stands in for Compose UI's relative path nodes under one name: PathNode.RelativeLineTo (two
// values: dx, dy) and PathNode.RelativeCurveTo (six values: two control points and the end point).
package unnamed

class PathRelativeCurve(@JvmField val values: FloatArray) {
    constructor(dx: Float, dy: Float) : this(floatArrayOf(dx, dy))
    constructor(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) : this(floatArrayOf(dx1, dy1, dx2, dy2, dx3, dy3))
}
