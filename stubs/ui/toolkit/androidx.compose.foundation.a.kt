// Stands in for the other build's (dialect B) androidx.compose.foundation.ClickableKt:
// a.e(modifier, enabled, label, onClick, defaults) is Modifier.clickable(onClick) (Mod.clickable).
package androidx.compose.foundation

import unnamed.Mod
import unnamed.Modifier
import unnamed.UiModifier
import unnamed.rv0
import unnamed.RoundedCornerShape

object a {
    @JvmStatic fun e(modifier: UiModifier, enabled: Boolean, label: String?, onClick: Function0<Any?>, defaults: Int): rv0 =
        rv0.of(Mod.clickable(modifier) { onClick.invoke() })

    /** The same with the main version's click type (ComposeScreenContent's reaction chips). */
    @JvmStatic fun e(modifier: Modifier, enabled: Boolean, label: String?, onClick: Function0<Any?>, defaults: Int): UiModifier =
        Mod.clickable(modifier as UiModifier) { onClick.invoke() }

    /** Modifier.background(color, shape): Mod.background (the shape's corner where it has one). */
    @JvmStatic fun b(modifier: UiModifier, color: Long, shape: Any?): UiModifier =
        Mod.background(modifier, color, (shape as? RoundedCornerShape)?.cornerDp ?: 0f)
}
