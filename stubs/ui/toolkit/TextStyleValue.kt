// Stands in for Compose UI's TextStyle: the size in sp (0: the default) and whether it is bold.
package unnamed

class TextStyleValue(@JvmField val sizeSp: Float, @JvmField val bold: Boolean) : TextAppearance

/** TextStyle under the type ComposableSlotLambda declares it by. */
interface TextAppearance
