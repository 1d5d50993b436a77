// Stands in for the other build's (dialect B) foundation layout PaddingKt: a.g padding(PaddingValues),
// a.h padding(all); hand-ons to the main version's names (layout.c).
package androidx.compose.foundation.layout

import unnamed.UiModifier
import unnamed.rv0
import unnamed.t31

object a {
    @JvmStatic fun g(modifier: UiModifier, values: t31): rv0 = rv0.of(c.g(modifier, values.padding))
    @JvmStatic fun h(modifier: UiModifier, all: Float): rv0 = rv0.of(c.h(modifier, all))
}
