// Stands in for Compose UI's FontWeight constants: a weight of 600 or more is drawn bold (TextKt.text).
package unnamed

class FontWeightValue(@JvmField val weight: Int)

object FontWeights {
    @JvmField val semiBold = FontWeightValue(600)
    @JvmField val SemiBold = semiBold
}
