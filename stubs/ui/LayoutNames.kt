// Stands in for Compose foundation layout's obfuscated names the screens call: FillElement
// (fillMaxWidth/Height/Size), `d` (the size modifiers of SizeKt), `c` (the padding modifiers of
// PaddingKt) and `b` (the BoxWithConstraints scope: `a` the density, `b` the constraints).
package androidx.compose.foundation.layout

import unnamed.ContentPadding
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
}

/** BoxWithConstraintsScope: the density and the packed constraints (see ConstraintsUtil). */
class b(@JvmField val a: ScreenDensity, @JvmField val b: Long)

object c {
    /** padding(PaddingValues) */
    @JvmStatic fun g(modifier: UiModifier, values: ContentPadding): UiModifier = Mod.padding(modifier, values)
    /** padding(all) */
    @JvmStatic fun h(modifier: UiModifier, all: Float): UiModifier = Mod.padding(modifier, all)
    /** padding(horizontal, vertical) */
    @JvmStatic fun i(modifier: UiModifier, horizontal: Float, vertical: Float): UiModifier = Mod.padding(modifier, horizontal, vertical)
}
