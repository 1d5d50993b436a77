// Stands in for Compose UI's SolidColor brush (a vector path's fill), holding its colour.
package unnamed

class BrushHolder(@JvmField val color: Long)
