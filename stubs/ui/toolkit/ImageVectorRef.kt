// Stands in for Compose UI's ImageVector: an icon by its name (VectorBuilder.build makes it); the
// toolkit draws every icon as its plain round shape (Ui.icon).
package unnamed

class ImageVectorRef(@JvmField val name: String)
