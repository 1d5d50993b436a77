// Stands in for Compose foundation's RoundedCornerShape(dp) under the main version's name: the
// rounded shape of the card.
package unnamed

object ShapeHolder {
    @JvmStatic fun rounded(cornerDp: Float) = RoundedCornerShape(cornerDp)
    /** The shape ComposeScreenContent clips the reaction chips to (a rounded corner of 8 dp). */
    @JvmField val defaultShape = RoundedCornerShape(8f)
}
