// Stands in for Compose UI's Modifier and the foundation layout modifiers (size, fill, padding,
// weight, background, border, clickable and combinedClickable, scroll) and PaddingValues
// (ContentPadding). A modifier is a list of elements; a node applies them to its Android view
// (padding, background, border, click, long click) and to the layout params its parent gives it.
package unnamed

/** Modifier: a chain of elements. */
interface UiModifier : Modifier {
    val elements: List<ModifierElement>
    fun then(other: UiModifier): UiModifier = ModifierList(elements + other.elements)
    override fun then(other: Modifier): Modifier = then(other as UiModifier)
}

sealed class ModifierElement
class SizeElement(val widthDp: Float?, val heightDp: Float?) : ModifierElement()
class FillSize(val width: Boolean, val height: Boolean) : ModifierElement()
class WeightElement(val weight: Float) : ModifierElement()
class PaddingElement(val start: Float, val top: Float, val end: Float, val bottom: Float) : ModifierElement()
class BackgroundElement(val color: Long, val cornerDp: Float) : ModifierElement()
class BorderElement(val widthDp: Float, val color: Long, val cornerDp: Float) : ModifierElement()
class ClickElement(val onClick: () -> Unit, val onLongClick: (() -> Unit)? = null) : ModifierElement()
class ScrollElement(val vertical: Boolean) : ModifierElement()

open class ModifierList(override val elements: List<ModifierElement>) : UiModifier

/** The empty modifier (Modifier companion). */
object BaseModifier {
    @JvmField val EMPTY: UiModifier = ModifierList(emptyList())
}

/** The empty modifier under the name MailboxContent reads it by. */
object ModifierRoot {
    @JvmField val EMPTY: UiModifier = BaseModifier.EMPTY
}

/** PaddingValues (the Scaffold content padding), in dp. */
class ContentPadding(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float) {
    companion object {
        @JvmField val NONE = ContentPadding(0f, 0f, 0f, 0f)
    }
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
    fun padding(m: UiModifier, values: ContentPadding) =
        m.then(ModifierList(listOf(PaddingElement(values.start, values.top, values.end, values.bottom))))
    fun background(m: UiModifier, color: Long, cornerDp: Float = 0f) = m.then(ModifierList(listOf(BackgroundElement(color, cornerDp))))
    fun border(m: UiModifier, widthDp: Float, color: Long, cornerDp: Float = 0f) = m.then(ModifierList(listOf(BorderElement(widthDp, color, cornerDp))))
    fun clickable(m: UiModifier, onClick: () -> Unit) = m.then(ModifierList(listOf(ClickElement(onClick))))
    fun combinedClickable(m: UiModifier, onClick: () -> Unit, onLongClick: () -> Unit) = m.then(ModifierList(listOf(ClickElement(onClick, onLongClick))))
    fun weight(m: UiModifier, weight: Float) = m.then(WeightModifiers.weighted(weight))
    fun verticalScroll(m: UiModifier) = m.then(ModifierList(listOf(ScrollElement(true))))
    fun horizontalScroll(m: UiModifier) = m.then(ModifierList(listOf(ScrollElement(false))))
}

/** ModifierUtil.materialize: modifiers here need no composer, so it is the modifier itself. */
object ModifierUtil {
    @JvmStatic fun materialize(composer: UiComposer, modifier: UiModifier): UiModifier = modifier
}

object ModifierMaterializer {
    @JvmStatic fun materialize(composer: UiComposer, modifier: UiModifier): UiModifier = ModifierUtil.materialize(composer, modifier)
}
