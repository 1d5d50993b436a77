// Stands in for the Compose foundation and Material 3 pieces the message list calls: FilterChip
// (Chips) with its colours and border (ChipColors, ChipBorder, Composables.chipColors/chipBorder),
// OutlinedTextField under the search field's name (SearchFields), LazyColumn with its item scope and
// LazyListState (LazyColumns, ListScope, ListState/ListStateHolder), rememberScrollState and
// horizontalScroll (ScrollSupport), PullToRefreshBox (PullRefresh, PullRefreshFrame), TopAppBar with
// its colours (AppBars, AppBarColors), rememberComposableLambda (Composables.rememberLambda/
// composableLambda) and the scope object content lambdas receive (ContentScope).
package unnamed

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

/** The receiver handed to content lambdas of a Box or Row (BoxScope, RowScope); the weight modifiers need none. */
object ContentScope

/** A slot lambda that shows only a text (a text field's label or placeholder): its text becomes the field's hint. */
interface TextSlot {
    val slotText: String
}

/** FilterChipDefaults.filterChipColors: the 13 colours of a filter chip. */
class ChipColors(
    @JvmField val containerColor: Long, @JvmField val labelColor: Long, @JvmField val leadingIconColor: Long,
    @JvmField val trailingIconColor: Long, @JvmField val disabledContainerColor: Long, @JvmField val disabledLabelColor: Long,
    @JvmField val disabledLeadingIconColor: Long, @JvmField val disabledTrailingIconColor: Long,
    @JvmField val selectedContainerColor: Long, @JvmField val disabledSelectedContainerColor: Long,
    @JvmField val selectedLabelColor: Long, @JvmField val selectedLeadingIconColor: Long, @JvmField val selectedTrailingIconColor: Long,
)

/** A chip's border (BorderStroke): width and colour. */
class ChipBorder(val widthDp: Float, val color: Long)

object Composables {
    /** rememberComposableLambda: the lambda as a composable block (nothing is kept: every pass runs every body). */
    @JvmStatic fun rememberLambda(key: Int, lambda: Any, composer: Composer) = ComposableBlock(key, lambda, true)
    @JvmStatic fun composableLambda(key: Int, lambda: Any, composer: Composer) = rememberLambda(key, lambda, composer)
    @JvmStatic fun lambda(key: Int, lambda: Any, composer: Composer) = rememberLambda(key, lambda, composer)

    /** Modifier.clip(shape): views are not clipped here, so the modifier itself. */
    @JvmStatic fun clipped(modifier: UiModifier, shape: Any?): UiModifier = modifier
    /** Card(modifier, shape, colors, elevation, content): the one card (CardKt.Card). */
    @JvmStatic fun card(modifier: UiModifier?, shape: RoundedCornerShape?, colors: Any?, elevation: Any?, content: ComposableBlock, composer: Composer, changed: Int, defaults: Int) =
        CardKt.Card(modifier, shape, colors, elevation, content, composer, changed, defaults)

    /** FilterChipDefaults.filterChipColors() of a colour scheme. */
    @JvmStatic fun chipColors(scheme: TypographyValues): ChipColors {
        val muted = Colors.of(0x611C1B1FL)
        return ChipColors(0L, scheme.onSurfaceVariant, scheme.primary, scheme.onSurfaceVariant, 0L, muted, muted, muted,
            Colors.of(0xFFE8DEF8L), Colors.of(0x1F1C1B1FL), Colors.of(0xFF1D192BL), Colors.of(0xFF1D192BL), Colors.of(0xFF1D192BL))
    }

    /** FilterChipDefaults.filterChipBorder: a 1 dp line of the colour while not selected, none when selected. */
    @JvmStatic fun chipBorder(selected: Boolean, color: Long, composer: Composer, changed: Int): ChipBorder? =
        if (selected) null else ChipBorder(1f, color)
}

object Chips {
    /**
     * FilterChip(selected, onClick, label, modifier, enabled, leadingIcon, colors, elevation, border):
     * a clickable rounded row that composes its label with the label colour as content colour. A set
     * bit of defaults (Material's parameter positions: 3 modifier, 4 enabled, 5 leadingIcon, 8 colors,
     * 10 border) means "use the default".
     */
    @JvmStatic
    fun FilterChip(selected: Boolean, onClick: Function0<Any?>, label: ComposableBlock, modifier: UiModifier?, enabled: Boolean,
                   leadingIcon: ComposableBlock?, colors: ChipColors?, elevation: Any?, border: ChipBorder?, composer: Composer,
                   changed: Int, defaults: Int) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        val scheme = Ui.colors(composer) as TypographyValues
        val chip = if (given(8) && colors != null) colors else Composables.chipColors(scheme)
        val line = if (given(10)) border else Composables.chipBorder(selected, scheme.outline, composer, 0)
        val on = !given(4) || enabled
        val container = if (!on) chip.disabledContainerColor else if (selected) chip.selectedContainerColor else chip.containerColor
        val labelColor = if (!on) chip.disabledLabelColor else if (selected) chip.selectedLabelColor else chip.labelColor
        var m = Mod.padding(if (given(3) && modifier != null) modifier else BaseModifier.EMPTY, 12f, 6f)
        m = Mod.background(m, container, 8f)
        if (line != null) m = Mod.border(m, line.widthDp, line.color, 8f)
        if (on) m = Mod.clickable(m) { onClick.invoke() }
        Ui.row(composer, m, spacingDp = 6f) {
            composer.provide(ContentColor.KEY, labelColor) {
                if (given(5) && leadingIcon != null) leadingIcon.invoke(composer, 0)
                label.invoke(composer, 0)
            }
        }
    }
}

object SearchFields {
    /**
     * OutlinedTextField(value, onValueChange, modifier, enabled, textStyle, label, placeholder,
     * leadingIcon, trailingIcon, ..., singleLine, maxLines, minLines, ...): a row of the leading icon,
     * the EditText and the trailing icon. The label's text (or else the placeholder's) is the hint.
     * A set bit of defaults (Material's positions: 3 enabled, 6 label, 7 placeholder, 8 leadingIcon,
     * 9 trailingIcon, 17 singleLine) means "use the default".
     */
    @JvmStatic
    fun SearchField(value: String, onValueChange: Function1<Any?, Any?>, modifier: UiModifier?, enabled: Boolean, textStyle: Any?,
                    label: ComposableBlock?, placeholder: ComposableBlock?, leadingIcon: ComposableBlock?, trailingIcon: ComposableBlock?,
                    prefix: Any?, suffix: Any?, supportingText: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
                    interactionSource: Any?, shape: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        fun <T> slot(bit: Int, value: T?) = if (given(bit)) value else null
        fun text(block: ComposableBlock?) = (block?.lambda as? TextSlot)?.slotText
        val hint = text(slot(6, label)) ?: text(slot(7, placeholder))
        Ui.row(composer, modifier ?: BaseModifier.EMPTY, spacingDp = 8f) {
            slot(8, leadingIcon)?.invoke(composer, 0)
            Ui.textField(composer, value, { onValueChange.invoke(it) }, Mod.weight(BaseModifier.EMPTY, 1f), label = hint,
                singleLine = !given(17) || singleLine, enabled = !given(3) || enabled)
            slot(9, trailingIcon)?.invoke(composer, 0)
        }
    }
}

/** ScrollState */
class ScrollState

object ScrollSupport {
    @JvmStatic fun rememberScroll(composer: Composer): ScrollState = composer.remember { ScrollState() }
    @JvmStatic fun horizontalScroll(modifier: UiModifier, state: ScrollState): UiModifier = Mod.horizontalScroll(modifier)
    @JvmStatic fun rememberScrollState(composer: Composer): ScrollState = rememberScroll(composer)
    @JvmStatic fun verticalScroll(modifier: UiModifier, state: ScrollState): UiModifier = Mod.verticalScroll(modifier)
}

/** LazyListState */
open class ListState

/** LazyListState under the name MailboxContent declares it by; the runtime state is this most derived class. */
class ListStateHolder : ListState()

/** LazyListScope: every item is composed at once, in its own group keyed by the item's key. */
class ListScope(val composer: Composer) {
    fun item(key: Any?, content: () -> Unit) {
        composer.startReplaceGroup(key.hashCode())
        content()
        composer.endReplaceGroup()
    }
}

object LazyColumns {
    /**
     * LazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment,
     * flingBehavior, userScrollEnabled, content): content gets the item scope.
     */
    @JvmStatic
    fun LazyColumn(modifier: UiModifier?, state: ListState?, contentPadding: Any?, arrangement: LayoutArrangement?, alignment: Any?,
                   flingBehavior: Any?, userScrollEnabled: Boolean, content: Function1<Any?, Any?>, composer: Composer, changed: Int, defaults: Int) {
        val spacing = if (defaults and 8 == 0 && arrangement != null) arrangement.spacingDp else 0f
        Ui.list(composer, modifier ?: BaseModifier.EMPTY, spacing) { content.invoke(ListScope(composer)) }
    }
}

object PullRefresh {
    /**
     * PullToRefreshBox(isRefreshing, onRefresh, modifier, state, contentAlignment, indicator, content):
     * a Box whose view starts onRefresh when pulled down while its list is at the top; while
     * refreshing, a "Refreshing…" indicator shows at its top. Null arguments take the defaults.
     */
    @JvmStatic
    fun PullRefreshBox(isRefreshing: Boolean, onRefresh: Function0<Any?>, modifier: UiModifier?, state: Any?, contentAlignment: Any?,
                       indicator: Any?, content: ComposableBlock, composer: Composer, changed: Int) {
        val policy = PullRefreshPolicy(Alignments.containerAlignment) { onRefresh.invoke() }
        composer.emit(0x50726672, { LayoutNode(it) }, { it.policy = policy; it.modifier = modifier ?: BaseModifier.EMPTY }) {
            content.invoke(ContentScope, composer, 0)
            if (isRefreshing) Ui.text(composer, "Refreshing…", Mod.background(Mod.padding(BaseModifier.EMPTY, 12f, 6f), Ui.colors(composer).background, 16f))
        }
    }
}

/** The view of a PullToRefreshBox: a downward drag that starts while nothing in it can scroll up runs onRefresh once released far enough. */
class PullRefreshFrame(context: Context) : FrameLayout(context) {
    var onRefresh: () -> Unit = {}
    private val slop = ViewConfiguration.get(context).scaledTouchSlop
    private val threshold = 64 * context.resources.displayMetrics.density
    private var startY = 0f
    private var pulling = false

    private fun canScrollUp(v: View): Boolean =
        v.canScrollVertically(-1) || (v is ViewGroup && (0 until v.childCount).any { canScrollUp(v.getChildAt(it)) })

    private fun track(e: MotionEvent) {
        if (!pulling && e.y - startY > slop && !canScrollUp(this)) pulling = true
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> { startY = e.y; pulling = false }
            MotionEvent.ACTION_MOVE -> track(e)
        }
        return pulling
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> { startY = e.y; pulling = false }
            MotionEvent.ACTION_MOVE -> track(e)
            MotionEvent.ACTION_UP -> {
                if (pulling && e.y - startY > threshold) onRefresh()
                pulling = false
            }
            MotionEvent.ACTION_CANCEL -> pulling = false
        }
        return true
    }
}

/** TopAppBarColors: the bar's container colour. */
class AppBarColors(val containerColor: Long)

object AppBars {
    /** TopAppBarDefaults.topAppBarColors(containerColor) */
    @JvmStatic fun colors(containerColor: Long, composer: Composer) = AppBarColors(containerColor)

    /**
     * TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors):
     * a row of the navigation icon, the title (taking the room left) and the actions. A set bit of
     * defaults (Material's positions: 1 modifier, 2 navigationIcon, 3 actions, 6 colors) means "use
     * the default".
     */
    @JvmStatic
    fun layout(title: ComposableBlock, modifier: UiModifier?, navigationIcon: ComposableBlock?, actions: ComposableBlock?, expandedHeight: Float,
               windowInsets: Any?, colors: AppBarColors?, composer: Composer, changed: Int, defaults: Int) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        val container = if (given(6) && colors != null) colors.containerColor else Ui.colors(composer).background
        val m = Mod.background(Mod.padding(Mod.fillMaxWidth(if (given(1) && modifier != null) modifier else BaseModifier.EMPTY), 8f, 4f), container)
        Ui.row(composer, m, spacingDp = 4f) {
            if (given(2)) navigationIcon?.invoke(composer, 0)
            Ui.box(composer, Mod.weight(BaseModifier.EMPTY, 1f)) { title.invoke(composer, 0) }
            if (given(3)) actions?.invoke(ContentScope, composer, 0)
        }
    }
}
