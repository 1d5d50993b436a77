// Stands in for the Compose names SecurityAndFiltersLambda (the filters, contacts, security and
// message detail bodies) calls that no other screen shares: the empty-slot marker's and the locals
// map's types, Column's policy (Columns), spacedBy (Shape), scroll state and scrolling (Constraints),
// HorizontalDivider and Color.luminance (ColorKt), RowScope.weight (WeightModifier), the vector
// defaults and relative path nodes, AssistChip with its colours (MailState, ColorSet), OutlinedTextField
// (TextFields) and the theme's text styles (MailTypography). Each hands on to the one implementation
// in Nodes.kt, Widgets.kt, ListWidgets.kt and Modifiers.kt.
package unnamed

import android.view.Gravity

/** Composer.Empty's type under the name SecurityAndFiltersLambda declares it by. */
interface EmptyKey

/** The composition locals map's type (CompositionLocalMap) under the name SecurityAndFiltersLambda declares it by. */
interface CompositionContext

/** Arrangement.spacedBy(dp) under the name SecurityAndFiltersLambda builds it by. */
class Shape(spacingDp: Float) : LayoutArrangement(spacingDp, Gravity.START)

object Columns {
    /** ColumnKt.columnMeasurePolicy */
    @JvmStatic fun columnPolicy(arrangement: LayoutArrangement, alignment: BoxAlignment, composer: Composer, changed: Int) =
        ColumnLayout(arrangement, alignment)
}

object Constraints {
    @JvmStatic fun rememberScrollState(composer: Composer): ScrollState = ScrollSupport.rememberScroll(composer)
    @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState): UiModifier = Mod.verticalScroll(modifier as UiModifier)
    @JvmStatic fun horizontalScroll(modifier: Modifier, state: ScrollState): UiModifier = ScrollSupport.horizontalScroll(modifier as UiModifier, state)
}

object ColorKt {
    /** HorizontalDivider(modifier, thickness, color): a set bit of defaults (1, 2, 4) leaves that one at its default. */
    @JvmStatic fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) =
        Ui.divider(composer, false, (if (defaults and 1 == 0) modifier as? UiModifier else null) ?: BaseModifier.EMPTY,
            if (defaults and 2 == 0 && thickness > 0f) thickness else 1f, if (defaults and 4 == 0) color else Colors.UNSPECIFIED)

    /** Color.luminance: the relative luminance of the sRGB colour. */
    @JvmStatic fun luminance(color: Long): Float {
        val argb = Colors.argb(color)
        fun lin(c: Int) = (c / 255.0).let { if (it <= 0.04045) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }
        return (0.2126 * lin(argb shr 16 and 255) + 0.7152 * lin(argb shr 8 and 255) + 0.0722 * lin(argb and 255)).toFloat()
    }
}

object WeightModifier {
    @JvmStatic fun weight(weight: Float): Modifier = WeightModifiers.weighted(weight)
}

/** The default fill type of a vector path (PathFillType.NonZero). */
object VectorDefaults {
    @JvmField val fillType = 0
}

/** PathNode.RelativeLineTo, RelativeVerticalTo and VerticalTo: icons are drawn as plain shapes, so nothing reads them. */
class PathRelativeLine(dx: Float, dy: Float)
class PathRelativeVertical(dy: Float)
class PathVertical(y: Float)

/** AssistChipDefaults' colours: container, label, leading and trailing icon, and their disabled forms. */
class ColorSet(
    @JvmField val container: Long, @JvmField val label: Long, @JvmField val leadingIcon: Long, @JvmField val trailingIcon: Long,
    @JvmField val disabledContainer: Long, @JvmField val disabledLabel: Long, @JvmField val disabledLeadingIcon: Long,
    @JvmField val disabledTrailingIcon: Long,
)

object MailState {
    /**
     * AssistChip(onClick, label, modifier, enabled, leadingIcon, trailingIcon, colors, elevation,
     * border): the one chip (Chips.FilterChip, not selected) with these colours, or its own when none
     * are given (bit 7 of defaults set).
     */
    @JvmStatic
    fun chip(onClick: Function0<Any?>, label: ComposableBlock, modifier: Modifier?, enabled: Boolean, leadingIcon: ComposableBlock?, trailingIcon: Any?,
             colors: ColorSet?, elevation: Any?, border: Any?, composer: Composer, changed: Int, defaults: Int) {
        val own = Composables.chipColors(Ui.colors(composer) as TypographyValues)
        val set = if (defaults and 128 == 0 && colors != null) colors else null
        val chip = if (set == null) own else ChipColors(set.container, set.label, set.leadingIcon, set.trailingIcon, set.disabledContainer,
            set.disabledLabel, set.disabledLeadingIcon, set.disabledTrailingIcon, own.selectedContainerColor, own.disabledSelectedContainerColor,
            own.selectedLabelColor, own.selectedLeadingIconColor, own.selectedTrailingIconColor)
        Chips.FilterChip(false, onClick, label, null, true, leadingIcon, chip, null, null, composer, changed, 8 or 16 or 1024)
    }
}

object TextFields {
    /** OutlinedTextField with Material's seventeen parameters: the one search field (SearchFields.SearchField). */
    @JvmStatic
    fun outlinedField(value: String, onValueChange: Function1<Any?, Any?>, modifier: Modifier?, enabled: Boolean, textStyle: Any?, label: ComposableBlock?,
                      placeholder: ComposableBlock?, leadingIcon: ComposableBlock?, trailingIcon: ComposableBlock?, prefix: Any?, suffix: Any?,
                      supportingText: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?,
                      composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        SearchFields.SearchField(value, onValueChange, modifier as UiModifier?, enabled, textStyle, label, placeholder, leadingIcon, trailingIcon,
            prefix, suffix, supportingText, singleLine, maxLines, minLines, interactionSource, shape, composer, changed, changed1, defaults)
}

/** The theme's text styles the message header reads (MailTheme.typography). */
class MailTypography(
    @JvmField val headlineStyle: TextStyleValue, @JvmField val nameStyle: TextStyleValue,
    @JvmField val detailStyle: TextStyleValue, @JvmField val captionStyle: TextStyleValue,
) {
    companion object {
        @JvmField val DEFAULT = MailTypography(TextStyleValue(22f, false), TextStyleValue(16f, true), TextStyleValue(14f, false), TextStyleValue(12f, false))
    }
}

object SectionSwitch {
    /**
     * LazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment,
     * flingBehavior, userScrollEnabled, content) with Material's defaults mask (bit 4: the
     * arrangement): the one list (LazyColumns.LazyColumn, whose mask takes the arrangement at bit 3).
     */
    @JvmStatic
    fun list(modifier: Modifier?, state: ListState?, contentPadding: Any?, arrangement: LayoutArrangement?, alignment: Any?, flingBehavior: Any?,
             userScrollEnabled: Boolean, content: Function1<Any?, Any?>, composer: Composer, changed: Int, defaults: Int) =
        LazyColumns.LazyColumn(modifier as UiModifier?, state, contentPadding, arrangement, alignment, flingBehavior, userScrollEnabled, content, composer,
            changed, if (defaults and 16 == 0) defaults and 8.inv() else defaults or 8)
}
