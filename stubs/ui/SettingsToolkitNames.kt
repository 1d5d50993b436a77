// Stands in for the Compose names the settings bodies (SettingsContent, ComposeScreenContent,
// NewMailNotificationSection) call that no other screen shares: Arrangement.spacedBy (SpacedArrangement,
// vl), the Column scope's weight (LayoutScope), the typography, palette and text-style locals, Text
// and FilterChip under these bodies' names, Icons (placeholder shapes), and dialect A's obfuscated
// names of SettingsContent (t53 = Card and rememberComposableLambda, p32 = Button, xy = the Column
// policy, g10/h10 = ComposeUiNode's constructor and setters, kr0 = Updater.set, vf = the key-hash
// step, e3 = materialize, vs0 = verticalScroll, dn1 = the Modifier companion, ga2 =
// RoundedCornerShape). Each hands on to the one implementation in Nodes.kt, Widgets.kt, Modifiers.kt,
// ListWidgets.kt or the shared names (stubs/ui/toolkit).
package unnamed

import android.view.Gravity

/** Arrangement.spacedBy(dp) under the names the bodies construct it by. */
class SpacedArrangement(spacingDp: Float) : LayoutArrangement(spacingDp, Gravity.START)
class vl(spacingDp: Float) : LayoutArrangement(spacingDp, Gravity.START)

/** ColumnScope.weight */
object LayoutScope {
    @JvmStatic fun weight(weight: Float): Modifier = WeightModifiers.weighted(weight)
}

/** LocalTypography under the name ComposeScreenContent reads it by. */
object ResourceLocals {
    @JvmField val local: ResourceKey = ResourceKey.LOCAL
}

/** LocalContentColor's value where ComposeScreenContent reads it: the scheme's primary colour. */
object ColorPalette {
    @JvmStatic fun current(composer: Composer): Long = (Ui.colors(composer) as TypographyValues).primary
}

/** PathFillType.NonZero */
object PathConstants {
    @JvmField val defaultFillType = 0
}

/** RectangleShape */
object ShapePresets {
    @JvmField val rectangle: Any? = null
}

/** Icon caches R8 merged into these classes (Icons.Filled.Groups, the swipe icons). */
object IconStore {
    @JvmField var groups: ImageVectorRef? = null
}

object FontHolder {
    @JvmStatic fun endToStartIcon(): ImageVectorRef = ImageVectorRef("Filled.Delete")
}

/** Material icons NewMailNotificationSection shows: the toolkit draws each as its plain shape. */
class VectorIcon(@JvmField val name: String)

object NotificationIcons {
    @JvmStatic fun notification(): VectorIcon = VectorIcon("Filled.Notifications")
}

object SoundIcons {
    @JvmStatic fun volumeUp(): VectorIcon = VectorIcon("Filled.VolumeUp")
}

/** A text style under the name NewMailNotificationSection declares it by: a TextStyleValue. */
class TextStyle(@JvmField val value: TextStyleValue)

/** Material's typography under the name NewMailNotificationSection reads: titleMedium and bodyMedium. */
class TextStyles(@JvmField val titleStyle: TextStyle, @JvmField val bodyStyle: TextStyle)

object TextStyleLocals {
    @JvmField val localTextStyles = LocalKey { TextStyles(TextStyle(TextStyleValue(16f, false)), TextStyle(TextStyleValue(14f, false))) }
}

/** The colour scheme's onSurfaceVariant under the name NewMailNotificationSection reads it by. */
class Palette(@JvmField val descriptionColor: Long)

object PaletteLocals {
    @JvmField val localPalette = LocalKey { Palette(MailTheme.lightColors.onSurfaceVariant) }
}

/** Text(String, ...) under NewMailNotificationSection's name: TextViews.text. */
object StyledText {
    @JvmStatic
    fun show(text: String, modifier: UiModifier?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long,
             textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
             composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        TextViews.text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap,
            maxLines, minLines, style?.value, composer as UiComposer, changed, changed1, defaults)
}

/** FilterChip under NewMailNotificationSection's name: Chips.FilterChip. */
object SelectionChip {
    @JvmStatic
    fun show(selected: Boolean, onClick: Function0<Any?>, label: ComposableBlock, modifier: UiModifier?, enabled: Boolean, leadingIcon: ComposableBlock?,
             colors: ChipColors?, elevation: Any?, border: ChipBorder?, composer: Composer, changed: Int, defaults: Int) =
        Chips.FilterChip(selected, onClick, label, modifier, enabled, leadingIcon, colors, elevation, border, composer, changed, defaults)
}

/** ComposeUiNode's constructor and setters under NewMailNotificationSection's name (NodeSetters). */
object UiNodeSetters {
    @JvmField val constructor = NodeSetters.constructor
    @JvmField val setMeasurePolicy = NodeSetters.setMeasurePolicy
    @JvmField val setResolvedCompositionLocals = NodeSetters.setLocals
    @JvmField val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
    @JvmField val setModifier = NodeSetters.setModifier
}

object NodeUpdates {
    @JvmStatic fun applyKeyHash(hash: Int, composer: Composer, value: Int, setter: HashSetter) = NodeHashes.applyHash(hash, composer as UiComposer, value, setter)
}

/** The receiver (ColumnScope) ComposeScreenContent kind 5 takes. */
object Scope

/* Dialect A's names (SettingsContent). */

/** Modifier (then is `l`); the one modifier implementation (UiModifier) is one. */
interface gn1 {
    fun l(other: gn1): gn1
}

/** PaddingValues: the Scaffold's content padding. */
class lw1(start: Float, top: Float, end: Float, bottom: Float) : ContentPadding(start, top, end, bottom)

/** The Column measure policy (xy.a = columnMeasurePolicy). */
class zy(arrangement: LayoutArrangement, alignment: BoxAlignment) : ColumnPolicy(arrangement, alignment)

object xy {
    @JvmStatic fun a(arrangement: LayoutArrangement, alignment: BoxAlignment, composer: Composer, changed: Int) = zy(arrangement, alignment)
}

/** ComposeUiNode.Constructor, the key-hash setter, and the node setters (g10), ComposeUiNode.Companion (h10.b). */
class y10 : NodeConstructor({ LayoutNode(it) })
class oe : HashSetter()

object g10 {
    @JvmField val b = y10()
    @JvmField val c = NodeSetters.setModifier
    @JvmField val d = NodeSetters.setLocals
    @JvmField val e = NodeSetters.setMeasurePolicy
    @JvmField val f = oe()
}

object h10 {
    @JvmField val b: Any = ComposeNodeCompanion
}

/** Updater.set */
object kr0 {
    @JvmStatic fun M(composer: UiComposer, setter: NodeSetter, value: Any?) = UiSupport.updateNode(composer, setter, value)
}

/** The inline "set the compound key hash" step. */
object vf {
    @JvmStatic fun o(hash: Int, composer: UiComposer, value: Int, setter: HashSetter) = NodeHashes.applyHash(hash, composer, value, setter)
}

/** ComposedModifier materialize */
object e3 {
    @JvmStatic fun v(composer: UiComposer, modifier: gn1): UiModifier = ModifierUtil.materialize(composer, modifier as UiModifier)
}

/** verticalScroll(state), rememberScrollState() */
object vs0 {
    @JvmStatic fun W(composer: Composer): ScrollState = ScrollSupport.rememberScroll(composer)
    @JvmStatic fun e0(modifier: gn1, state: ScrollState): UiModifier = Mod.verticalScroll(modifier as UiModifier)
}

/** The Modifier companion (the empty modifier). */
object dn1 {
    @JvmField val a: UiModifier = BaseModifier.EMPTY
}

/** RoundedCornerShape(dp) */
object ga2 {
    @JvmStatic fun a(cornerDp: Float): RoundedCornerShape = RoundedCornerShape(cornerDp)
}

/** The settings screen's composable singletons: the Back button's content, its text. */
object SettingsSingletons {
    @JvmField val backButtonContent = ComposableBlock(-1, ButtonLabel("Back", 0), false)
}

/** Card (t53.b) and rememberComposableLambda (t53.X). */
object t53 {
    @JvmStatic fun b(modifier: UiModifier?, shape: RoundedCornerShape?, colors: Any?, elevation: Any?, content: ComposableBlock, composer: Composer, changed: Int, defaults: Int) =
        CardKt.Card(modifier, shape, colors, elevation, content, composer, changed, defaults)

    @JvmStatic fun X(key: Int, lambda: Any, composer: Composer): ComposableBlock = Composables.rememberLambda(key, lambda, composer)
}

/** Button(onClick, modifier, enabled, shape, colors, elevation, border, content): Ui.button with its text content as the label. */
object p32 {
    @JvmStatic
    fun o(onClick: Function0<Any?>, modifier: UiModifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, content: ComposableBlock,
          composer: Composer, changed: Int, defaults: Int) =
        Ui.button(composer, (content.lambda as TextSlot).slotText, { onClick.invoke() }, modifier ?: BaseModifier.EMPTY, defaults and 4 != 0 || enabled)
}
