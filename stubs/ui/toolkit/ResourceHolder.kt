// Stands in for Material 3's Typography (MaterialTheme.typography): the text styles the screens read.
package unnamed

class ResourceHolder(@JvmField val titleStyle: TextStyleValue, @JvmField val bodyStyle: TextStyleValue) {
    /** Material's titleLarge, titleMedium, bodyMedium, bodySmall and labelMedium (ComposeScreenContent). */
    @JvmField val titleLarge = titleStyle
    @JvmField val titleMedium = TextStyleValue(16f, false)
    @JvmField val bodyMedium = TextStyleValue(14f, false)
    @JvmField val bodySmall = TextStyleValue(12f, false)
    @JvmField val labelMedium = TextStyleValue(12f, false)
    /** The heading style ComposableSlotLambda reads (the sound picker's title): the title style. */
    @JvmField val headingStyle = titleStyle
}
