// Stands in for Compose UI's Modifier companion (the empty modifier) under the name the screens read
// it by: EmptyModifier.INSTANCE, the same as BaseModifier.EMPTY.
package unnamed

object EmptyModifier : ModifierList(emptyList())
