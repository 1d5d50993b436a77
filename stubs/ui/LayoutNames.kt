// Stands in for Compose foundation layout's obfuscated names the screens call: FillElement
// (fillMaxWidth/Height/Size), `d` (the size modifiers of SizeKt), `c` (the padding modifiers of
// PaddingKt) and `b` (the BoxWithConstraints scope: `a` the density, `b` the constraints).
package androidx.compose.foundation.layout

import unnamed.InsetValues
import unnamed.FillSize
import unnamed.Mod
import unnamed.ModifierList
import unnamed.ScreenDensity
import unnamed.SizeElement
import unnamed.UiModifier

class FillElement(width: Boolean, height: Boolean) : ModifierList(listOf(FillSize(width, height)))

object d {
    /** fillMaxWidth() */
    @JvmField val a = FillElement(true, false)
    /** fillMaxHeight() */
    @JvmField val b = FillElement(false, true)
    /** fillMaxSize() */
    @JvmField val c = FillElement(true, true)

    /** width(dp) */
    @JvmStatic fun p(modifier: UiModifier, widthDp: Float): UiModifier = modifier.then(ModifierList(listOf(SizeElement(widthDp, null))))
    /** size(dp) */
    @JvmStatic fun k(modifier: UiModifier, sizeDp: Float): UiModifier = modifier.then(ModifierList(listOf(SizeElement(sizeDp, sizeDp))))
    /** height(dp) */
    @JvmStatic fun c(modifier: UiModifier, heightDp: Float): UiModifier = modifier.then(ModifierList(listOf(SizeElement(null, heightDp))))
    /** heightIn(min, max): the field takes the minimum height (bit 1 of defaults: no maximum). */
    @JvmStatic fun e(modifier: UiModifier, minDp: Float, maxDp: Float, defaults: Int): UiModifier = c(modifier, minDp)
}

/** BoxWithConstraintsScope: the density and the packed constraints (see ConstraintsUtil). */
class b(@JvmField val a: ScreenDensity, @JvmField val b: Long)

object c {
    /** padding(PaddingValues) */
    @JvmStatic fun g(modifier: UiModifier, values: InsetValues): UiModifier = Mod.padding(modifier, values)
    /** padding(all) */
    @JvmStatic fun h(modifier: UiModifier, all: Float): UiModifier = Mod.padding(modifier, all)
    /** padding(horizontal, vertical) */
    @JvmStatic fun i(modifier: UiModifier, horizontal: Float, vertical: Float): UiModifier = Mod.padding(modifier, horizontal, vertical)
    /** padding(horizontal, vertical) with its defaults mask: bit 1 horizontal, bit 2 vertical default to 0. */
    @JvmStatic fun j(modifier: UiModifier, horizontal: Float, vertical: Float, defaults: Int): UiModifier =
        i(modifier, if (defaults and 1 != 0) 0f else horizontal, if (defaults and 2 != 0) 0f else vertical)
    /** padding(start, top, end, bottom) with its defaults mask: bits 1, 2, 4, 8 default that side to 0. */
    @JvmStatic fun l(modifier: UiModifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): UiModifier =
        Mod.padding(modifier, InsetValues(if (defaults and 1 != 0) 0f else start, if (defaults and 2 != 0) 0f else top,
            if (defaults and 4 != 0) 0f else end, if (defaults and 8 != 0) 0f else bottom))
}
