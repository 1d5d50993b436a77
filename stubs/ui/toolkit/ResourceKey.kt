// Stands in for Compose's CompositionLocal type under the main version's name (ComposeScreenContent
// declares its keys by it, TypographyProvider.local among them): LocalKey (stubs/ui/Composer.kt,
// `class LocalKey(...) : ResourceKey`) is one. LOCAL is Material 3's LocalTypography: Material's
// titleLarge (22 sp) and bodyLarge (16 sp).
package unnamed

interface ResourceKey {
    companion object {
        @JvmField val LOCAL: LocalKey = LocalKey { ResourceHolder(TextStyleValue(22f, false), TextStyleValue(16f, false)) }
        /** The same local under the name ComposableSlotLambda reads it by. */
        @JvmField val CURRENT: LocalKey = LOCAL
    }
}
