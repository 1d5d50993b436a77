// Stands in for the other build's (dialect B) androidx.compose.foundation.ClickableKt:
// a.e(modifier, enabled, label, onClick, defaults) is Modifier.clickable(onClick) (Mod.clickable).
package androidx.compose.foundation

import unnamed.Mod
import unnamed.UiModifier
import unnamed.l90
import unnamed.rv0

object a {
    @JvmStatic fun e(modifier: UiModifier, enabled: Boolean, label: String?, onClick: l90, defaults: Int): rv0 =
        rv0.of(Mod.clickable(modifier) { onClick.invoke() })
}
