// Stands in for Compose UI's layout nodes (LayoutNode, ComposeUiNode's setters, Updater.set) and
// the foundation Row/Column/Box measure policies, alignments and arrangements. A node is an Android
// view: the measure policy picks it (Column: vertical LinearLayout, Row: horizontal LinearLayout,
// Box: FrameLayout; a scroll modifier wraps it in a ScrollView), and it keeps its view from pass to
// pass with its group.
package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ScrollView
import kotlin.math.roundToInt

/** An alignment, as Android gravity bits (Alignment / Alignment.Horizontal / Alignment.Vertical). */
open class BoxAlignment(@JvmField val gravity: Int)

/** Alignment.Vertical under the name MailboxContent declares it by. */
class VerticalAlign(gravity: Int) : BoxAlignment(gravity)

/** An arrangement: the space between children and their gravity along the main axis. */
open class LayoutArrangement(@JvmField val spacingDp: Float, @JvmField val gravity: Int)

/** Arrangement.spacedBy(dp) */
class SpacedBy(spacingDp: Float) : LayoutArrangement(spacingDp, Gravity.START)

/** Arrangement.Top */
object Arrangements {
    @JvmField val top = LayoutArrangement(0f, Gravity.TOP)
    /** Arrangement.Top and Arrangement.Start under the names ComposableSlotLambda reads them by. */
    @JvmField val columnDefault = top
    @JvmField val rowDefault = LayoutArrangement(0f, Gravity.START)
}

/** A measure policy: what kind of container a layout node is. */
interface MeasurePolicy
/** A Column's measure policy under the name ComposeScreenContent declares it by. */
interface ColumnLayoutScope : MeasurePolicy
open class ColumnPolicy(val arrangement: LayoutArrangement, val alignment: BoxAlignment) : ColumnLayoutScope
open class RowPolicy(val arrangement: LayoutArrangement, val alignment: BoxAlignment) : MeasurePolicy
open class BoxPolicy(val alignment: BoxAlignment) : LayoutPolicy
/** A lazy list: a vertical LinearLayout in a ScrollView. */
open class ListPolicy(val arrangement: LayoutArrangement) : MeasurePolicy
/** PullToRefreshBox: a Box whose view starts onRefresh when pulled down while its list is at the top. */
class PullRefreshPolicy(alignment: BoxAlignment, val onRefresh: () -> Unit) : BoxPolicy(alignment)

object Alignments {
    @JvmField val paneAlignment = BoxAlignment(Gravity.TOP or Gravity.START)
    @JvmField val rowAlignment = BoxAlignment(Gravity.TOP)
    @JvmField val placeholderAlignment = BoxAlignment(Gravity.CENTER)
    @JvmField val containerAlignment = BoxAlignment(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
    @JvmField val centerVertically = VerticalAlign(Gravity.CENTER_VERTICAL)
    @JvmField val start = BoxAlignment(Gravity.START)
    @JvmField val topStart = paneAlignment
    @JvmField val center = placeholderAlignment
}

object CommonStatics {
    @JvmField val startArrangement = LayoutArrangement(0f, Gravity.START)
}

object RowPolicies {
    @JvmStatic fun measurePolicy(arrangement: LayoutArrangement, alignment: BoxAlignment, composer: Composer, changed: Int): RowPolicy =
        RowPolicy(arrangement, alignment)
}

object RowLayout {
    @JvmStatic fun measurePolicy(arrangement: LayoutArrangement, alignment: BoxAlignment, composer: Composer, changed: Int) =
        RowPolicies.measurePolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun policy(arrangement: LayoutArrangement, alignment: BoxAlignment, composer: Composer, changed: Int) =
        RowPolicies.measurePolicy(arrangement, alignment, composer, changed)
}

/** A Column's policy under the name SecurityAndFiltersLambda declares it by; its companion makes one (ColumnKt.columnMeasurePolicy). */
class ColumnLayout(arrangement: LayoutArrangement, alignment: BoxAlignment) : ColumnPolicy(arrangement, alignment) {
    companion object {
        @JvmStatic fun measurePolicy(arrangement: LayoutArrangement, alignment: BoxAlignment, composer: Composer, changed: Int): ColumnPolicy =
            ColumnLayout(arrangement, alignment)
        /** The same under the name ComposableSlotLambda calls it by. */
        @JvmStatic fun policy(arrangement: LayoutArrangement, alignment: BoxAlignment, composer: Composer, changed: Int) =
            measurePolicy(arrangement, alignment, composer, changed)
    }
}

object BoxPolicies {
    @JvmStatic fun measurePolicy(alignment: BoxAlignment, propagateMinConstraints: Boolean): BoxPolicy = BoxPolicy(alignment)
}

object BoxLayout {
    @JvmStatic fun measurePolicy(alignment: BoxAlignment, propagateMinConstraints: Boolean) = BoxPolicies.measurePolicy(alignment, propagateMinConstraints)
}

/** The density of BoxWithConstraints' scope. */
class ScreenDensity(private val density: Float) {
    fun pxToDp(px: Int): Float = px / density
}

/** The constraints BoxWithConstraints hands on, packed as the maximum width in px, or -1 if unbounded. */
object ConstraintsUtil {
    @JvmStatic fun hasBoundedWidth(constraints: Long): Boolean = constraints >= 0
    @JvmStatic fun maxWidth(constraints: Long): Int = constraints.toInt()
}

/** ComposeUiNode.Constructor: makes a layout node. */
open class NodeConstructor(val make: (Context) -> UiNode)

/** The same constructor type under the name MailboxContent declares it by. */
class NodeFactory(make: (Context) -> UiNode) : NodeConstructor(make)

/** One of ComposeUiNode's setters (measure policy, locals, modifier). */
class NodeSetter(val apply: (UiNode, Any?) -> Unit)

/** ComposeUiNode.SetCompositeKeyHash; nodes here keep no hash. */
open class HashSetter

/** The same setter type under the name MailboxContent declares it by. */
class KeyHashSetter : HashSetter()

object NodeSetters {
    @JvmField val constructor = NodeFactory { LayoutNode(it) }
    @JvmField val setMeasurePolicy = NodeSetter { node, policy -> (node as LayoutNode).policy = policy as MeasurePolicy }
    @JvmField val setLocals = NodeSetter { _, _ -> }
    @JvmField val setLocalValues = setLocals
    @JvmField val setCompositeKeyHash = KeyHashSetter()
    @JvmField val setModifier = NodeSetter { node, modifier -> node.modifier = modifier as UiModifier }
}

/** Updater.set on the current node; the app screen helpScreen lives in MailScreens. */
object UiSupport {
    @JvmStatic fun updateNode(composer: UiComposer, setter: NodeSetter, value: Any?) = setter.apply(composer.currentNode, value)

    @JvmStatic fun helpScreen(state: MainUiState, onClose: Function0<Any?>, composer: UiComposer, changed: Int) =
        MailScreens.helpScreen(state, onClose, composer, changed)
}

/** Updater.set under the name MailboxContent calls it by. */
object NodeUpdater {
    @JvmStatic fun set(composer: UiComposer, setter: NodeSetter, value: Any?) = UiSupport.updateNode(composer, setter, value)
}

/** The inline "set the compound key hash" step: the hash is remembered in the node's group. */
object NodeHashes {
    @JvmStatic fun applyHash(hash: Int, composer: UiComposer, value: Int, setter: HashSetter) = composer.updateRememberedValue(value)
}

object KeyHashes {
    @JvmStatic fun apply(hash: Int, composer: UiComposer, value: Int, setter: HashSetter) = NodeHashes.applyHash(hash, composer, value, setter)
}

/** A node of the tree: an Android view plus the modifier it was given. */
abstract class UiNode(val context: Context) {
    var modifier: UiModifier = BaseModifier.EMPTY
    abstract val view: View
    private var clickSet = false
    private var backgroundSet = false

    fun px(dp: Float): Int = (dp * context.resources.displayMetrics.density).roundToInt()

    /** Called when the node's group closes, with the nodes emitted under it in this pass. */
    open fun finish(children: List<UiNode>) = applyModifier()

    /** Padding, background, border and click go on the view; size and weight go to the parent's layout params. */
    fun applyModifier() {
        var padding = intArrayOf(0, 0, 0, 0)
        var background: BackgroundElement? = null
        var border: BorderElement? = null
        var click: ClickElement? = null
        for (e in modifier.elements) when (e) {
            is PaddingElement -> padding = intArrayOf(padding[0] + px(e.start), padding[1] + px(e.top), padding[2] + px(e.end), padding[3] + px(e.bottom))
            is BackgroundElement -> background = e
            is BorderElement -> border = e
            is ClickElement -> click = e
            else -> {}
        }
        val v = view
        if (v.paddingStart != padding[0] || v.paddingTop != padding[1] || v.paddingEnd != padding[2] || v.paddingBottom != padding[3])
            v.setPaddingRelative(padding[0], padding[1], padding[2], padding[3])
        if (background != null || border != null) {
            v.background = GradientDrawable().apply {
                setColor(Colors.argb(background?.color ?: 0L))
                cornerRadius = px(background?.cornerDp ?: border!!.cornerDp).toFloat()
                border?.let { setStroke(px(it.widthDp), Colors.argb(it.color)) }
            }
        } else if (backgroundSet) {
            v.background = null
        }
        backgroundSet = background != null || border != null
        if (click != null) {
            v.setOnClickListener { click.onClick() }
            val onLongClick = click.onLongClick
            if (onLongClick != null) v.setOnLongClickListener { onLongClick(); true } else v.setOnLongClickListener(null)
            clickSet = true
        } else if (clickSet) {
            v.setOnClickListener(null)
            v.setOnLongClickListener(null)
            v.isClickable = false
            v.isLongClickable = false
            clickSet = false
        }
    }

    /** The layout params this node asks of a parent of the given kind. */
    fun layoutParams(parent: ViewGroup, horizontal: Boolean, index: Int, spacingPx: Int, gravity: Int): ViewGroup.LayoutParams {
        var width = ViewGroup.LayoutParams.WRAP_CONTENT
        var height = ViewGroup.LayoutParams.WRAP_CONTENT
        var weight = 0f
        for (e in modifier.elements) when (e) {
            is FillSize -> {
                if (e.width) width = ViewGroup.LayoutParams.MATCH_PARENT
                if (e.height) height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // As in Compose, a size never exceeds the parent's (once the parent has been laid out).
            is SizeElement -> {
                e.widthDp?.let { width = if (parent.width > 0 && px(it) > parent.width) ViewGroup.LayoutParams.MATCH_PARENT else px(it) }
                e.heightDp?.let { height = if (parent.height > 0 && px(it) > parent.height) ViewGroup.LayoutParams.MATCH_PARENT else px(it) }
            }
            is WeightElement -> weight = e.weight
            else -> {}
        }
        if (parent is LinearLayout) {
            if (weight > 0f) if (horizontal) width = 0 else height = 0
            return LinearLayout.LayoutParams(width, height, weight).apply {
                if (index > 0) if (horizontal) marginStart = spacingPx else topMargin = spacingPx
            }
        }
        return FrameLayout.LayoutParams(width, height, gravity)
    }
}

/** A node with a fixed view (text, text field, button, icon, divider). */
class LeafNode<V : View>(context: Context, val widget: V) : UiNode(context) {
    override val view: View get() = widget
}

/** A Row, Column, Box or list: its container view follows its measure policy and scroll modifier. */
class LayoutNode(context: Context) : UiNode(context) {
    var policy: MeasurePolicy = BoxPolicy(Alignments.paneAlignment)
    private var kind = ""
    private var outer: View = FrameLayout(context)
    private var inner: ViewGroup = outer as ViewGroup
    override val view: View get() = outer

    override fun finish(children: List<UiNode>) {
        realize()
        val p = policy
        val horizontal = p is RowPolicy
        val spacing = px(when (p) {
            is ColumnPolicy -> p.arrangement.spacingDp
            is RowPolicy -> p.arrangement.spacingDp
            is ListPolicy -> p.arrangement.spacingDp
            else -> 0f
        })
        val childGravity = if (p is BoxPolicy) p.alignment.gravity else Gravity.TOP or Gravity.START
        (inner as? LinearLayout)?.gravity = when (p) {
            is ColumnPolicy -> p.alignment.gravity or p.arrangement.gravity.verticalPart()
            is RowPolicy -> p.alignment.gravity or p.arrangement.gravity.horizontalPart()
            else -> Gravity.TOP or Gravity.START
        }
        (inner as? PullRefreshFrame)?.onRefresh = (p as PullRefreshPolicy).onRefresh
        Views.sync(inner, children.mapIndexed { i, c -> c.view to c.layoutParams(inner, horizontal, i, spacing, childGravity) })
        applyModifier()
    }

    private fun realize() {
        val p = policy
        val scroll = modifier.elements.filterIsInstance<ScrollElement>().firstOrNull()
        val wanted = p.javaClass.simpleName + (if (scroll == null) "" else if (scroll.vertical) "/v" else "/h") + (if (p is ListPolicy) "/v" else "")
        if (wanted == kind) return
        kind = wanted
        inner = when (p) {
            is ColumnPolicy, is ListPolicy -> LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            is RowPolicy -> LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            is PullRefreshPolicy -> PullRefreshFrame(context)
            else -> FrameLayout(context)
        }
        outer = when {
            p is ListPolicy || scroll?.vertical == true -> ScrollView(context).apply { addView(inner, FrameLayout.LayoutParams(-1, -2)) }
            scroll != null -> HorizontalScrollView(context).apply { addView(inner, FrameLayout.LayoutParams(-2, -1)) }
            else -> inner
        }
    }

    private fun Int.verticalPart() = this and Gravity.VERTICAL_GRAVITY_MASK
    private fun Int.horizontalPart() = this and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK
}

object Views {
    /** Makes group's children exactly these views, in this order, moving only what moved. */
    fun sync(group: ViewGroup, children: List<Pair<View, ViewGroup.LayoutParams>>) {
        children.forEachIndexed { i, (v, params) ->
            if (group.getChildAt(i) !== v) {
                (v.parent as? ViewGroup)?.removeView(v)
                group.addView(v, i, params)
            } else {
                v.layoutParams = params
            }
        }
        while (group.childCount > children.size) group.removeViewAt(group.childCount - 1)
    }
}
