// Stands in for Material 3's LocalTypography: Material's titleLarge (22 sp) and bodyLarge (16 sp).
package unnamed

// The key is itself a LocalKey (ComposeScreenContent declares the typography key by this type), so
// LocalKey is open in stubs/ui/Composer.kt.
object ResourceKey : LocalKey({ ResourceHolder(TextStyleValue(22f, false), TextStyleValue(16f, false)) }) {
    @JvmField val LOCAL: LocalKey = this
    /** The same local under the name ComposableSlotLambda reads it by. */
    @JvmField val CURRENT: LocalKey = this
}
