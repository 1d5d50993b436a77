// Stands in for Compose foundation's RoundedCornerShape(dp) under the main version's name: the
// rounded shape of the card (xf1).
package unnamed

object ShapeHolder {
    @JvmStatic fun rounded(cornerDp: Float) = xf1.a(cornerDp)
    /** The shape ComposeScreenContent clips the reaction chips to (a rounded corner of 8 dp). */
    @JvmField val defaultShape = xf1.a(8f)
}
