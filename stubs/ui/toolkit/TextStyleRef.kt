// Stands in for Compose UI's TextAlign (value 3 is Center) under the name the main version's screens use.
package unnamed

class TextStyleRef(@JvmField val value: Int) {
    companion object {
        /** The font weight ComposeScreenContent draws the account name with (SemiBold). */
        @JvmField val emphasis = FontWeightValue(600)
        /** The font weight ComposableSlotLambda gives the sound picker's heading (SemiBold). */
        @JvmField val headingWeight = emphasis
    }
}
