// Stands in for Compose UI's PathBuilder: icons are drawn as plain shapes (Ui.icon), so the path
// records nothing; nodes is its (empty) node list.
package unnamed

open class PathBuilder(capacity: Int) {
    @JvmField val nodes: List<Any> = emptyList()

    fun moveTo(x: Float, y: Float) = this
    fun lineTo(x: Float, y: Float) = this
    fun horizontalLineToRelative(dx: Float) = this
    fun verticalLineToRelative(dy: Float) = this
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = this
    fun close() = this
    fun horizontalLineTo(x: Float) = this
    fun verticalLineTo(y: Float) = this
    fun lineToRelative(dx: Float, dy: Float) = this
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = this
    fun reflectiveCurveTo(x2: Float, y2: Float, x3: Float, y3: Float) = this
    fun reflectiveCurveToRelative(dx2: Float, dy2: Float, dx3: Float, dy3: Float) = this
}
