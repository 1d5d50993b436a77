// Stands in for Compose UI's Modifier under the main version's name (SecurityAndFiltersLambda,
// ComposeScreenContent): the one modifier implementation (UiModifier, Modifiers.kt) is a Modifier,
// and then hands on to UiModifier.then.
package unnamed

interface Modifier {
    fun then(other: Modifier): Modifier
}
