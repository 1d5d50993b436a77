// Stands in for Compose UI's Modifier companion (the empty modifier) under another name the screens
// read it by: FillMaxWidth.EMPTY and FillMaxWidth.instance, the plain Modifier (not a fill).
package unnamed

class FillMaxWidth private constructor() : ModifierList(emptyList()) {
    companion object {
        @JvmField val EMPTY = FillMaxWidth()
        @JvmField val instance = EMPTY
    }
}
