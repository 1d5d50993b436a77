// Stands in for the Compose foundation and Material 3 components the screens emit (Column, Row, Box,
// BoxWithConstraints, LazyColumn, Text, OutlinedTextField, Button, Icon, Spacer, dividers), the colour
// scheme local and LocalContentColor, and the names the screens call them by (TextViews.text/Text,
// TextAlignment, Dividers.vertical, TypeStyles/TypographyValues, TypeStyleLocal/TypographyProvider,
// ColorValue). Each is a node holding an Android view: Text a TextView, a text field
// an EditText that keeps its view (and so its focus and cursor) across passes, a button a Button, a
// list a scrolling LinearLayout, an icon a plain round shape, a web body (AndroidView of a WebView) a WebView.
package unnamed

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.foundation.layout.b

/** Colours are Compose-packed longs: sRGB ARGB in the high 32 bits; 16 is "unspecified". */
object Colors {
    const val UNSPECIFIED = 16L
    fun of(argb: Long): Long = argb shl 32
    fun argb(color: Long): Int = (color ushr 32).toInt()
}

/** Color (a boxed colour: ColorValue(value)), and Color.Unspecified, Black and Transparent under the names the screens read them by. */
class ColorValue(@JvmField val value: Long) {
    companion object {
        @JvmField val UNSPECIFIED = Colors.UNSPECIFIED
        @JvmField val BLACK = Colors.of(0xFF000000)
        @JvmField val black = BLACK
        @JvmField val defaultColor = BLACK
        @JvmField val transparent = 0L
    }
}

/** MaterialTheme.colorScheme: the colours the toolkit's components use. */
open class ColorScheme(
    @JvmField val background: Long,
    @JvmField val onSurface: Long,
    @JvmField val onSurfaceVariant: Long,
    @JvmField val outline: Long,
)

/** The colour scheme under the name AdaptiveDetailLambda reads it by (bodyStyle = onSurfaceVariant). */
open class TypeStyles(background: Long, onSurface: Long, onSurfaceVariant: Long, outline: Long) :
    ColorScheme(background, onSurface, onSurfaceVariant, outline) {
    @JvmField val bodyStyle = onSurfaceVariant
}

/**
 * The colour scheme under the name the list screen reads it by (secondaryText = onSurfaceVariant,
 * containerColor = the surface the top bar sits on); the runtime scheme is this most derived class.
 */
class TypographyValues(
    background: Long, onSurface: Long, onSurfaceVariant: Long, outline: Long,
    @JvmField val primary: Long, @JvmField val onPrimary: Long, @JvmField val containerColor: Long,
) : dp(background, onSurface, onSurfaceVariant, outline, primary, containerColor, onSurfaceVariant, Colors.of(0xFFB3261EL)) {
    @JvmField val secondaryText = onSurfaceVariant
    @JvmField val mutedText = onSurfaceVariant
    @JvmField val mutedColor = onSurfaceVariant
    @JvmField val noteColor = onSurfaceVariant
    @JvmField val iconColor = onSurfaceVariant
    @JvmField val headlineColor = onSurface
    @JvmField val cardColor = containerColor
    @JvmField val inactive = outline
    @JvmField val primaryContainer = Colors.of(0xFFEADDFF)
    @JvmField val onPrimaryContainer = Colors.of(0xFF21005D)
    @JvmField val errorContainer = Colors.of(0xFFF9DEDC)
    @JvmField val onErrorContainer = Colors.of(0xFF410E0B)
}

/** LocalColorScheme; MailTheme provides it. */
object TypeStyleLocal {
    @JvmField val KEY = LocalKey { MailTheme.lightColors }
}

/** LocalColorScheme under the names the list screen reads it by. */
object TypographyProvider {
    @JvmField val local = TypeStyleLocal.KEY
    @JvmField val LOCAL = TypeStyleLocal.KEY
    @JvmField val CURRENT = TypeStyleLocal.KEY
}

/** LocalContentColor: the colour Text takes when none is given (a chip provides its label colour). */
object ContentColor {
    @JvmField val KEY = LocalKey { Colors.UNSPECIFIED }
}

/** TextAlign; 3 is Center. */
class TextAlignment(@JvmField val value: Int)

/** The Kotlin forms of the components. */
object Ui {
    private const val COLUMN = 0x436f6c
    private const val ROW = 0x526f77
    private const val BOX = 0x426f78
    private const val LIST = 0x4c7374
    private const val TEXT = 0x547874
    private const val FIELD = 0x466c64
    private const val BUTTON = 0x42746e
    private const val ICON = 0x49636e
    private const val SPACER = 0x537063
    private const val DIVIDER = 0x447672
    private const val WEB = 0x576562

    fun colors(composer: SlotComposer) = composer.consumeLocal(TypeStyleLocal.KEY) as ColorScheme

    fun <T> remember(composer: SlotComposer, make: () -> T): T = composer.remember(make)

    private fun layout(composer: SlotComposer, key: Int, policy: MeasurePolicy, modifier: UiModifier, content: () -> Unit) =
        composer.emit(key, { LayoutNode(it) }, { it.policy = policy; it.modifier = modifier }, content)

    fun column(composer: SlotComposer, modifier: UiModifier = BaseModifier.EMPTY, spacingDp: Float = 0f,
               alignment: BoxAlignment = BoxAlignment(Gravity.START), content: () -> Unit) =
        layout(composer, COLUMN, ColumnPolicy(LayoutArrangement(spacingDp, Gravity.TOP), alignment), modifier, content)

    fun row(composer: SlotComposer, modifier: UiModifier = BaseModifier.EMPTY, spacingDp: Float = 0f,
            alignment: BoxAlignment = BoxAlignment(Gravity.CENTER_VERTICAL), content: () -> Unit) =
        layout(composer, ROW, RowPolicy(LayoutArrangement(spacingDp, Gravity.START), alignment), modifier, content)

    fun box(composer: SlotComposer, modifier: UiModifier = BaseModifier.EMPTY,
            alignment: BoxAlignment = Alignments.paneAlignment, content: () -> Unit) =
        layout(composer, BOX, BoxPolicy(alignment), modifier, content)

    /** LazyColumn: every item is composed; the column scrolls. */
    fun list(composer: SlotComposer, modifier: UiModifier = BaseModifier.EMPTY, spacingDp: Float = 0f, content: () -> Unit) =
        layout(composer, LIST, ListPolicy(LayoutArrangement(spacingDp, Gravity.TOP)), modifier, content)

    /** BoxWithConstraints: the content gets the host's width (or the screen's before the first layout). */
    fun boxWithConstraints(composer: SlotComposer, modifier: UiModifier, content: (b) -> Unit) = box(composer, modifier) {
        val metrics = composer.host.resources.displayMetrics
        val width = if (composer.host.width > 0) composer.host.width else metrics.widthPixels
        content(b(ScreenDensity(metrics.density), width.toLong()))
    }

    fun text(composer: SlotComposer, text: String, modifier: UiModifier = BaseModifier.EMPTY, color: Long = Colors.UNSPECIFIED,
             sizeSp: Float = 0f, bold: Boolean = false, center: Boolean = false, maxLines: Int = Int.MAX_VALUE, ellipsis: Boolean = false) {
        val content = composer.consumeLocal(ContentColor.KEY) as Long
        val textColor = if (color != Colors.UNSPECIFIED) color else if (content != Colors.UNSPECIFIED) content else colors(composer).onSurface
        composer.emit(TEXT, { LeafNode(it, TextView(it)) }, { node ->
            val v = node.widget
            if (v.text.toString() != text) v.text = text
            v.setTextColor(Colors.argb(textColor))
            if (sizeSp > 0f) v.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
            v.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            v.gravity = if (center) Gravity.CENTER_HORIZONTAL else Gravity.START
            v.maxLines = maxLines
            v.ellipsize = if (ellipsis) TextUtils.TruncateAt.END else null
            node.modifier = modifier
        })
    }

    /** OutlinedTextField: the EditText keeps its view; typing reports through the latest onValueChange. */
    fun textField(composer: SlotComposer, value: String, onValueChange: (String) -> Unit, modifier: UiModifier = BaseModifier.EMPTY,
                  label: String? = null, singleLine: Boolean = true, enabled: Boolean = true, password: Boolean = false) {
        composer.emit(FIELD, { FieldNode(it) }, { node ->
            node.onValueChange = onValueChange
            val v = node.widget
            if (v.text.toString() != value) {
                node.updating = true
                v.setText(value)
                v.setSelection(value.length)
                node.updating = false
            }
            v.hint = label
            // Single-line first: setting it replaces the transformation that the password input type sets.
            if (v.isSingleLine != singleLine) v.isSingleLine = singleLine
            val type = InputType.TYPE_CLASS_TEXT or if (password) InputType.TYPE_TEXT_VARIATION_PASSWORD else 0
            if (v.inputType != type) v.inputType = type
            v.isEnabled = enabled
            node.modifier = modifier
        })
    }

    fun button(composer: SlotComposer, label: String, onClick: () -> Unit, modifier: UiModifier = BaseModifier.EMPTY, enabled: Boolean = true) {
        composer.emit(BUTTON, { LeafNode(it, Button(it)) }, { node ->
            val v = node.widget
            if (v.text.toString() != label) v.text = label
            v.setOnClickListener { onClick() }
            v.isEnabled = enabled
            node.modifier = modifier
        })
    }

    /** Icon: a plain round shape of the tint colour, 24 dp unless the modifier sizes it. */
    fun icon(composer: SlotComposer, description: String?, modifier: UiModifier = BaseModifier.EMPTY, tint: Long = Colors.UNSPECIFIED) {
        val color = if (tint == Colors.UNSPECIFIED) colors(composer).onSurfaceVariant else tint
        composer.emit(ICON, { LeafNode(it, View(it)) }, { node ->
            node.widget.background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Colors.argb(color)) }
            node.widget.contentDescription = description
            node.modifier = ModifierList(listOf(SizeElement(24f, 24f))).then(modifier)
        })
    }

    fun spacer(composer: SlotComposer, modifier: UiModifier) =
        composer.emit(SPACER, { LeafNode(it, SpacerView(it)) }, { it.modifier = modifier })

    /** The HTML body: a WebView that keeps its view and loads the html again only when it changes. */
    fun web(composer: SlotComposer, html: String, modifier: UiModifier = BaseModifier.EMPTY) {
        composer.emit(WEB, { LeafNode(it, WebView(it)) }, { node ->
            val v = node.widget
            if (v.tag != html) {
                v.tag = html
                v.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
            }
            node.modifier = modifier
        })
    }

    /** HorizontalDivider / VerticalDivider: a line of the outline colour. */
    fun divider(composer: SlotComposer, vertical: Boolean, modifier: UiModifier = BaseModifier.EMPTY, thicknessDp: Float = 1f, color: Long = Colors.UNSPECIFIED) {
        val line = if (color == Colors.UNSPECIFIED) colors(composer).outline else color
        composer.emit(DIVIDER, { LeafNode(it, View(it)) }, { node ->
            node.widget.setBackgroundColor(Colors.argb(line))
            val size = if (vertical) SizeElement(thicknessDp, null) else SizeElement(null, thicknessDp)
            val fill = if (vertical) FillSize(false, true) else FillSize(true, false)
            node.modifier = ModifierList(listOf(fill, size)).then(modifier)
        })
    }
}

/** Spacer's view: as in Compose, it takes no room but what its size, fill or weight gives it. */
class SpacerView(context: android.content.Context) : View(context) {
    private fun size(spec: Int) = if (View.MeasureSpec.getMode(spec) == View.MeasureSpec.EXACTLY) View.MeasureSpec.getSize(spec) else 0
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = setMeasuredDimension(size(widthMeasureSpec), size(heightMeasureSpec))
}

/** The text field's node: the EditText and the callback its watcher reports to. */
class FieldNode(context: android.content.Context) : UiNode(context) {
    /** As Material's text fields, at least 280 dp wide where the layout leaves it its own width. */
    val widget = EditText(context).apply { minWidth = px(280f) }
    var onValueChange: (String) -> Unit = {}
    var updating = false
    override val view: View get() = widget

    init {
        widget.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!updating) onValueChange(s.toString())
            }
        })
    }
}

/** Material 3 Text(String, ...) with its default mask: a set bit means "use the default" for that parameter. */
object TextViews {
    @JvmStatic
    fun text(text: String, modifier: UiModifier?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long,
             textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?,
             composer: UiComposer, changed: Int, changed1: Int, defaults: Int) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        Ui.text(composer, text,
            modifier = if (given(1) && modifier != null) modifier else BaseModifier.EMPTY,
            color = if (given(2)) color else Colors.UNSPECIFIED,
            sizeSp = (if (given(3)) java.lang.Float.intBitsToFloat(fontSize.toInt()).takeIf { it > 0f } else null) ?: (style as? TextStyleValue)?.sizeSp ?: 0f,
            bold = (given(5) && ((fontWeight as? FontWeightValue)?.weight ?: 0) >= 600) || (style as? TextStyleValue)?.bold == true,
            center = given(9) && ((textAlign as? TextAlignment)?.value ?: (textAlign as? TextStyleRef)?.value) == 3,
            maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
            ellipsis = given(11) && overflow == 2)
    }

    @JvmStatic
    fun Text(text: String, modifier: UiModifier?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long,
             textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?,
             composer: UiComposer, changed: Int, changed1: Int, defaults: Int) =
        text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
            style, composer, changed, changed1, defaults)
}

object Dividers {
    /** HorizontalDivider(modifier, thickness, color): 0 and 0L mean the defaults (1 dp, outline colour). */
    @JvmStatic
    fun divider(modifier: UiModifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) =
        Ui.divider(composer, false, modifier ?: BaseModifier.EMPTY, if (thickness > 0f) thickness else 1f, if (color == 0L) Colors.UNSPECIFIED else color)

    /** VerticalDivider(modifier, thickness, color): 0 and null mean the defaults (1 dp, outline colour). */
    @JvmStatic
    fun vertical(modifier: UiModifier?, thickness: Float, color: Long, composer: UiComposer, changed: Int) =
        Ui.divider(composer, true, modifier ?: BaseModifier.EMPTY, if (thickness > 0f) thickness else 1f, if (color == 0L) Colors.UNSPECIFIED else color)

    /** HorizontalDivider(modifier, thickness, color): a set bit of defaults (1 modifier, 2 thickness, 4 colour) means "use the default". */
    @JvmStatic
    fun divider(modifier: UiModifier?, thickness: Float, color: Long, composer: UiComposer, changed: Int, defaults: Int) =
        Ui.divider(composer, false, if (defaults and 1 == 0 && modifier != null) modifier else BaseModifier.EMPTY,
            if (defaults and 2 == 0) thickness else 1f, if (defaults and 4 == 0) color else Colors.UNSPECIFIED)

    /** The sound picker's two buttons (ComposableSlotLambda kind 3); the tree does not hold their texts. */
    @JvmField val soundDialogFirstButton = ComposableBlock(0x536e31, ButtonLabel("Done", 0), false)
    @JvmField val soundDialogSecondButton = ComposableBlock(0x536e32, ButtonLabel("Cancel", 0), false)
}
