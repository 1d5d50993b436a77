// Stands in for the Compose runtime, foundation and Material 3 names the other build's (dialect B)
// compose body (SendOptionsPanel) calls: the composition locals and the colour scheme and typography
// they give (qp1, fp, dp, vx1, Typography), the layout node's constructor and setters (ds, ec, lr,
// t2.y, pc.n), Column/Row measure policies, arrangements and alignments (op, qp, fg1, gg1, gf, kf,
// ix1, k20, rh, sh), padding, scroll and weight modifiers (layout.a, eu0, hg1), PaddingValues (t31),
// KeyboardOptions (wi0), OutlinedTextField, Icon (qd0, ei0), FilterChip, CardDefaults.cardColors,
// TextButton and mutableStateListOf (xn1 with its iterator yb0). Each is a hand-on to the one toolkit
// implementation.
package unnamed

import android.view.Gravity

/** A composition local (CompositionLocal); LocalKey is one. */
interface qp1

/** ColorScheme: a primary, r surfaceVariant, s onSurfaceVariant, w error. The theme's scheme (TypographyValues) is one. */
open class dp(background: Long, onSurface: Long, onSurfaceVariant: Long, outline: Long,
              @JvmField val a: Long, @JvmField val r: Long, @JvmField val s: Long, @JvmField val w: Long) :
    TypeStyles(background, onSurface, onSurfaceVariant, outline)

/** LocalColorScheme */
object fp {
    @JvmField val a: qp1 = TypeStyleLocal.KEY
}

/** Typography: the text styles of the compose body. */
class Typography {
    @JvmField val bodyMedium = TextStyleValue(14f, false)
    @JvmField val bodySmall = TextStyleValue(12f, false)
    @JvmField val labelLarge = TextStyleValue(14f, false)
}

/** LocalTypography */
object vx1 {
    @JvmField val a: qp1 = LocalKey { Typography() }
}

/** ComposeUiNode.Constructor */
class ds(make: (android.content.Context) -> UiNode) : NodeConstructor(make)

/** One of ComposeUiNode's setters (NodeSetters'). */
class ec(@JvmField val setter: NodeSetter)

/** ComposeUiNode's constructor (b) and setters: c modifier, d locals, e measure policy, f the compound key hash. */
object lr {
    @JvmField val b = ds(NodeSetters.constructor.make)
    @JvmField val c = ec(NodeSetters.setModifier)
    @JvmField val d = ec(NodeSetters.setLocals)
    @JvmField val e = ec(NodeSetters.setMeasurePolicy)
    @JvmField val f = ec(NodeSetter { _, _ -> })
}

/** Updater.set */
object t2 {
    @JvmStatic fun y(composer: UiComposer, setter: ec, value: Any?) = UiSupport.updateNode(composer, setter.setter, value)
}

/** The inline "set the compound key hash" step. */
object pc {
    @JvmStatic fun n(hash: Int, composer: UiComposer, value: Int, setter: ec) = NodeHashes.applyHash(hash, composer, value, NodeSetters.setCompositeKeyHash)
}

/** Arrangement.Horizontal / Vertical; kf is Arrangement.spacedBy(dp). */
open class gf(spacingDp: Float, gravity: Int) : LayoutArrangement(spacingDp, gravity)
class kf(spacingDp: Float) : gf(spacingDp, Gravity.START)

/** Arrangement.Start */
object ix1 {
    @JvmField val d = gf(0f, Gravity.START)
}

/** Alignment.Vertical (sh) and Alignment.Horizontal (rh). */
class sh(gravity: Int) : BoxAlignment(gravity)
class rh(gravity: Int) : BoxAlignment(gravity)

/** Alignment: n Top, o CenterVertically, q Start. */
object k20 {
    @JvmField val n = sh(Gravity.TOP)
    @JvmField val o = sh(Gravity.CENTER_VERTICAL)
    @JvmField val q = rh(Gravity.START)
}

/** Column's measure policy (columnMeasurePolicy: op.a). */
class qp(arrangement: gf, alignment: rh) : ColumnPolicy(arrangement, alignment)
object op {
    @JvmStatic fun a(arrangement: gf, alignment: rh, composer: Composer, changed: Int) = qp(arrangement, alignment)
}

/** Row's measure policy (rowMeasurePolicy: fg1.a). */
class gg1(arrangement: gf, alignment: sh) : RowPolicy(arrangement, alignment)
object fg1 {
    @JvmStatic fun a(arrangement: gf, alignment: sh, composer: Composer, changed: Int) = gg1(arrangement, alignment)
}

/** PaddingValues (the Scaffold's content padding). */
class t31(@JvmField val padding: ContentPadding)

/** verticalScroll (t) and rememberScrollState (o). */
object eu0 {
    @JvmStatic fun t(modifier: UiModifier, state: ScrollState): rv0 = rv0.of(Mod.verticalScroll(modifier))
    @JvmStatic fun o(composer: Composer): ScrollState = ScrollSupport.rememberScroll(composer)
}

/** RowScope.weight(1f) */
object hg1 {
    @JvmStatic fun a(): rv0 = rv0.of(WeightModifiers.weighted(1f))
}

/** KeyboardOptions(keyboardType, imeAction, defaults mask): the stand-in's fields take plain text. */
class wi0(type: Int, imeAction: Int, defaults: Int)

/** A slot block's text (a label's), or null. */
private fun slotText(block: Any?) = ((block as? ComposableBlock)?.lambda as? TextSlot)?.slotText

/**
 * OutlinedTextField(value, onValueChange, modifier, enabled, textStyle, label, placeholder, leadingIcon,
 * trailingIcon, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, ...): the label's text
 * is the field's hint.
 */
object OutlinedTextFieldKt {
    @JvmStatic
    fun OutlinedTextField(value: String, onValueChange: Function1<Any?, Any?>, modifier: UiModifier?, enabled: Boolean, textStyle: Any?, label: Any?, placeholder: Any?,
          leadingIcon: Any?, trailingIcon: Any?, keyboardOptions: wi0?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
          visualTransformation: Any?, interactionSource: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        Ui.textField(composer, value, { onValueChange.invoke(it) }, modifier ?: BaseModifier.EMPTY, slotText(label) ?: slotText(placeholder), singleLine)
}

/** Icons.Default's expand arrow (J): a name, drawn as the placeholder shape. */
object ei0 {
    @JvmStatic fun J(): Any = "Expand"
}

/** Icon(imageVector, contentDescription, modifier, tint) */
object qd0 {
    @JvmStatic fun a(icon: Any?, description: String?, modifier: UiModifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        Ui.icon(composer, description ?: icon as? String, modifier ?: BaseModifier.EMPTY, if (tint == 0L) Colors.UNSPECIFIED else tint)
}

/** FilterChip(selected, onClick, label, ...) with Material's defaults. */
object ChipKt {
    @JvmStatic
    fun FilterChip(selected: Boolean, onClick: Function0<Any?>, label: ComposableBlock, modifier: UiModifier?, unused: Boolean, leadingIcon: ComposableBlock?, colors: Any?,
          elevation: Any?, border: Any?, composer: Composer, changed: Int) =
        Chips.FilterChip(selected, { onClick.invoke() }, label, modifier, true, leadingIcon, null, null, null, composer, changed, 0x538)
}

/** CardDefaults.cardColors(containerColor): the container colour, as the card stand-in (CardKt.Card) takes it. */
object CardDefaults {
    @JvmStatic fun cardColors(containerColor: Long, composer: Composer): Any = containerColor
}

/**
 * TextButton(onClick, modifier, enabled, ..., content): a clickable row around its content; a set bit
 * of defaults (1 modifier, 2 enabled) means "use the default". Disabled, its content is greyed.
 */
object ButtonKt {
    @JvmStatic
    fun TextButton(onClick: Function0<Any?>, modifier: UiModifier?, enabled: Boolean, shape: Any?, content: ComposableBlock, composer: Composer, changed: Int, defaults: Int) {
        val on = defaults and 4 != 0 || enabled
        val base = Mod.padding(if (defaults and 2 == 0 && modifier != null) modifier else BaseModifier.EMPTY, 12f, 8f)
        Ui.row(composer, if (on) Mod.clickable(base) { onClick.invoke() } else base, spacingDp = 6f) {
            composer.provide(ContentColor.KEY, if (on) (Ui.colors(composer) as dp).a else Colors.of(0x611C1B1FL)) { content.invoke(composer, 0) }
        }
    }
}

/** mutableStateListOf(): a list whose changes schedule a new pass; its iterator is yb0. */
class xn1 : AbstractMutableList<Any?>() {
    private val items = ArrayList<Any?>()
    override val size: Int get() = items.size
    override fun get(index: Int): Any? = items[index]
    override fun add(index: Int, element: Any?) = items.add(index, element).also { Recomposer.invalidate() }
    override fun removeAt(index: Int): Any? = items.removeAt(index).also { Recomposer.invalidate() }
    override fun set(index: Int, element: Any?): Any? = items.set(index, element).also { Recomposer.invalidate() }
    override fun listIterator(): MutableListIterator<Any?> = yb0(super.listIterator())
}

/** The state list's iterator. */
class yb0(iterator: MutableListIterator<Any?>) : MutableListIterator<Any?> by iterator

/** ActivityResultLauncher (ResultLauncher is one): launch(input). */
interface ActivityResultLauncher {
    fun launch(input: Any?)
}

/** ComposeUiNode.Companion (read before its constructor, lr.b). */
object mr {
    @JvmField val b: Any = lr
}
