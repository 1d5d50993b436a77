// Stands in for Compose UI's ImageVector.Builder under the screens' name: the synthetic defaults
// constructor (name, default width and height, viewport width and height, tint, blend mode,
// auto-mirror, mask), addPath (the path nodes, the fill type, the fill brush) and build. Icons show
// as the toolkit's plain round shape (Ui.icon), so the path records nothing.
package unnamed

class VectorBuilder(private val name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
                    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int) {
    fun build(): ImageVectorRef = ImageVectorRef(name)

    companion object {
        @JvmStatic
        fun addPath(builder: VectorBuilder, nodes: List<*>, fillType: Int, fill: BrushHolder?): VectorBuilder = builder
    }
}
