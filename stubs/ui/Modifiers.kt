// Stands in for Compose UI's Modifier and the foundation layout modifiers (size, fill, padding,
// weight, background, clickable, scroll). A modifier is a list of elements; a node applies them to
// its Android view (padding, background, click) and to the layout params its parent gives it.
package unnamed

/** Modifier: a chain of elements. */
interface UiModifier {
    val elements: List<ModifierElement>
    fun then(other: UiModifier): UiModifier = ModifierList(elements + other.elements)
}

sealed class ModifierElement
class SizeElement(val widthDp: Float?, val heightDp: Float?) : ModifierElement()
class FillSize(val width: Boolean, val height: Boolean) : ModifierElement()
class WeightElement(val weight: Float) : ModifierElement()
class PaddingElement(val start: Float, val top: Float, val end: Float, val bottom: Float) : ModifierElement()
class BackgroundElement(val color: Long, val cornerDp: Float) : ModifierElement()
class ClickElement(val onClick: () -> Unit) : ModifierElement()
class ScrollElement(val vertical: Boolean) : ModifierElement()

open class ModifierList(override val elements: List<ModifierElement>) : UiModifier

/** The empty modifier (Modifier companion). */
object BaseModifier {
    @JvmField val EMPTY: UiModifier = ModifierList(emptyList())
}

/** RowScope.weight / ColumnScope.weight: the parent's orientation decides its direction. */
object WeightModifiers {
    @JvmStatic fun weighted(weight: Float): UiModifier = ModifierList(listOf(WeightElement(weight)))
}

/** The Kotlin forms the toolkit's own screens use. */
object Mod {
    fun fillMaxWidth(m: UiModifier = BaseModifier.EMPTY) = m.then(ModifierList(listOf(FillSize(true, false))))
    fun fillMaxSize(m: UiModifier = BaseModifier.EMPTY) = m.then(ModifierList(listOf(FillSize(true, true))))
    fun size(m: UiModifier, widthDp: Float?, heightDp: Float?) = m.then(ModifierList(listOf(SizeElement(widthDp, heightDp))))
    fun padding(m: UiModifier, all: Float) = m.then(ModifierList(listOf(PaddingElement(all, all, all, all))))
    fun padding(m: UiModifier, horizontal: Float, vertical: Float) =
        m.then(ModifierList(listOf(PaddingElement(horizontal, vertical, horizontal, vertical))))
    fun background(m: UiModifier, color: Long, cornerDp: Float = 0f) = m.then(ModifierList(listOf(BackgroundElement(color, cornerDp))))
    fun clickable(m: UiModifier, onClick: () -> Unit) = m.then(ModifierList(listOf(ClickElement(onClick))))
    fun verticalScroll(m: UiModifier) = m.then(ModifierList(listOf(ScrollElement(true))))
    fun horizontalScroll(m: UiModifier) = m.then(ModifierList(listOf(ScrollElement(false))))
}

/** ModifierUtil.materialize: modifiers here need no composer, so it is the modifier itself. */
object ModifierUtil {
    @JvmStatic fun materialize(composer: UiComposer, modifier: UiModifier): UiModifier = modifier
}
