// Stands in for the Compose runtime, foundation and Material 3 names that ComposableSlotLambda (the
// vacation reply, the thread action sheet, the sound picker and the info card) calls: the empty-slot
// marker (ComposerSentinel), the locals map and box policy types, the column and
// row scopes, PathBuilder under its name, the alignments (AlignModel), Text (BasicText), OutlinedTextField
// (TextInputs), TextButton and Button (Buttons), AssistChip (SmallButtons), ListItem (MenuRows),
// CircularProgressIndicator (ProgressIndicators), LazyColumn (Material) and the Material icons, each
// drawn as the toolkit's plain round shape. Each hands on to the toolkit's one implementation.
package unnamed

import android.view.Gravity

/** The empty-slot marker's type (Composer.Empty) under the name ComposableSlotLambda declares it by. */
interface SentinelValue

object ComposerSentinel {
    @JvmField val EMPTY: SentinelValue = EmptySlotMarker
}

/** The composition locals map (CompositionLocalMap) a layout node is handed. */
interface LocalsMap

/** A measure policy under the type ComposableSlotLambda declares a Box's policy by. */
interface LayoutPolicy : MeasurePolicy

/** ColumnScope: the receiver of a column's content (a sheet's, a card's). */
object ColumnContentScope

/** RowScope: the receiver of a row's content; weight needs none. */
object RowContentScope {
    @JvmStatic fun weight(weight: Float): UiModifier = WeightModifiers.weighted(weight)
}

/** PathBuilder under the name ComposableSlotLambda builds its icons with. */
class PathCommands(capacity: Int) : PathBuilder(capacity)

/** PathFillType.NonZero */
object PathFillTypes {
    @JvmField val DEFAULT = 0
}

object AlignModel {
    @JvmField val progressAlignment: BoxAlignment = Alignments.center
    @JvmField val columnStart: BoxAlignment = Alignments.start
    @JvmField val rowAlignment: VerticalAlign = Alignments.centerVertically
    @JvmField val actionAlignment = BoxAlignment(Gravity.CENTER_VERTICAL or Gravity.END)
}

/** Material 3 Text under the name ComposableSlotLambda calls it by (TextViews.text). */
object BasicText {
    @JvmStatic
    fun text(text: String, modifier: UiModifier?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long,
             textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextAppearance?,
             composer: UiComposer, changed: Int, changed1: Int, defaults: Int) =
        TextViews.text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines,
            minLines, style, composer, changed, changed1, defaults)
}

/** OutlinedTextField under the name ComposableSlotLambda calls it by (SearchFields.SearchField). */
object TextInputs {
    @JvmStatic
    fun outlinedField(value: String, onValueChange: Function1<Any?, Any?>, modifier: UiModifier?, enabled: Boolean, textStyle: Any?, label: ComposableBlock?,
                      placeholder: ComposableBlock?, leadingIcon: ComposableBlock?, trailingIcon: ComposableBlock?, prefix: Any?, suffix: Any?,
                      supportingText: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?,
                      composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        SearchFields.SearchField(value, onValueChange, modifier, enabled, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix, suffix,
            supportingText, singleLine, maxLines, minLines, interactionSource, shape, composer, changed, changed1, defaults)
}

/**
 * TextButton and Button: the toolkit's button (Ui.button) with the content's text as its label. A set
 * bit of defaults (bit 1 modifier, bit 2 enabled) means "use the default".
 */
object Buttons {
    private fun button(onClick: Function0<Any?>, modifier: UiModifier?, enabled: Boolean, content: ComposableBlock, composer: Composer, defaults: Int) =
        Ui.button(composer, (content.lambda as? TextSlot)?.slotText.orEmpty(), { onClick.invoke() },
            if (defaults and 2 == 0 && modifier != null) modifier else BaseModifier.EMPTY, defaults and 4 != 0 || enabled)

    @JvmStatic
    fun textButton(onClick: Function0<Any?>, modifier: UiModifier?, enabled: Boolean, shape: Any?, colors: Any?, contentPadding: Any?,
                   content: ComposableBlock, composer: Composer, changed: Int, defaults: Int) = button(onClick, modifier, enabled, content, composer, defaults)

    @JvmStatic
    fun filledButton(onClick: Function0<Any?>, modifier: UiModifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
                     content: ComposableBlock, composer: Composer, changed: Int, defaults: Int) = button(onClick, modifier, enabled, content, composer, defaults)
}

/** AssistChip(onClick, label, ...): the toolkit's button with the label's text. */
object SmallButtons {
    @JvmStatic
    fun smallButton(onClick: Function0<Any?>, label: ComposableBlock, modifier: UiModifier?, enabled: Boolean, leadingIcon: Any?, trailingIcon: Any?,
                    shape: Any?, colors: Any?, elevation: Any?, composer: Composer, changed: Int, defaults: Int) =
        Buttons.textButton(onClick, modifier, enabled, shape, colors, null, label, composer, changed, defaults)
}

/** A sheet's menu row (ListItem with a leading icon): the icon and the label in a clickable row. */
object MenuRows {
    @JvmStatic
    fun menuItem(icon: ImageVectorRef?, label: String, onClick: Function0<Any?>, composer: UiComposer, changed: Int) =
        Ui.row(composer, Mod.padding(Mod.clickable(Mod.fillMaxWidth()) { onClick.invoke() }, 20f, 12f), spacingDp = 16f) {
            Ui.icon(composer, icon?.name)
            Ui.text(composer, label)
        }
}

object ProgressIndicators {
    @JvmStatic
    fun spinner(modifier: UiModifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, defaults: Int) =
        ProgressIndicatorKt.spinner(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults)
}

object Material {
    /** Icons.Filled.Label, built on first use by the thread action sheet. */
    @JvmField var labelIcon: ImageVectorRef? = null

    @JvmStatic fun snoozeIcon() = ImageVectorRef("Filled.Snooze")

    @JvmStatic
    fun lazyColumn(modifier: UiModifier?, state: ListState?, contentPadding: Any?, arrangement: LayoutArrangement?, alignment: Any?,
                   flingBehavior: Any?, userScrollEnabled: Boolean, content: Function1<Any?, Any?>, composer: Composer, changed: Int, defaults: Int) =
        LazyColumns.LazyColumn(modifier, state, contentPadding, arrangement, alignment, flingBehavior, userScrollEnabled, content, composer, changed, defaults)
}

object MailIcons {
    @JvmStatic fun deleteIcon() = ImageVectorRef("Filled.Delete")
}

object StarIcons {
    /** Icons.Filled.MarkEmailRead, built on first use by the thread action sheet. */
    @JvmField var markEmailRead: ImageVectorRef? = null

    @JvmStatic fun starIcon() = ImageVectorRef("Filled.Star")
}
