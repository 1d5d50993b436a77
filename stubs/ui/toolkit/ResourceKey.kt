// Stands in for Material 3's LocalTypography: Material's titleLarge (22 sp) and bodyLarge (16 sp).
package unnamed

object ResourceKey {
    @JvmField val LOCAL = LocalKey { ResourceHolder(TextStyleValue(22f, false), TextStyleValue(16f, false)) }
}
