// Stand-ins for AndroidX activity's edge-to-edge code that MainActivity.onCreate inlines
// (enableEdgeToEdge): SystemBarStyle (BarStyle), SystemBarStyle.auto's default dark-mode check
// (DarkModeCheck), the default scrims (SystemBarColors) and the EdgeToEdgeImpl variants
// (EdgeToEdgeBase = the API 26 one, EdgeToEdgeApi28/29/30); and activity-compose's
// DefaultActivityContentLayoutParams (ComposeLayout). What androidx.core's WindowCompat and
// WindowInsetsControllerCompat do for them is done here with the platform calls (layOut).
package unnamed

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager

/** SystemBarStyle.auto's detectDarkMode: the configuration is in night mode. */
object DarkModeCheck : (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean =
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

/** SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode): no fixed night mode. */
class BarStyle(
    @JvmField val lightScrim: Int,
    @JvmField val darkScrim: Int,
    @JvmField val detectDarkMode: (Resources) -> Boolean,
) {
    @JvmField val nightMode = Configuration.UI_MODE_NIGHT_UNDEFINED

    fun getScrim(isDark: Boolean): Int = if (isDark) darkScrim else lightScrim

    fun getScrimWithEnforcedContrast(isDark: Boolean): Int = when {
        nightMode == Configuration.UI_MODE_NIGHT_UNDEFINED -> Color.TRANSPARENT
        isDark -> darkScrim
        else -> lightScrim
    }
}

/** EdgeToEdge's DefaultLightScrim and DefaultDarkScrim. */
object SystemBarColors {
    @JvmField val LIGHT_SCRIM = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)
    @JvmField val DARK_SCRIM = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
}

/** EdgeToEdgeApi26: content under the bars, scrim colours, light or dark bar icons. */
open class EdgeToEdgeBase {
    open fun setUp(
        statusBarStyle: BarStyle,
        navigationBarStyle: BarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {
        layOut(window, view, statusBarIsDark, navigationBarIsDark) {
            window.statusBarColor = statusBarStyle.getScrim(statusBarIsDark)
            window.navigationBarColor = navigationBarStyle.getScrim(navigationBarIsDark)
        }
    }

    open fun adjustLayout(window: Window) {}

    /**
     * WindowCompat.setDecorFitsSystemWindows(window, false), then [colors], then the bar icons
     * light on dark bars and dark on light ones (WindowInsetsControllerCompat's
     * isAppearanceLightStatusBars / isAppearanceLightNavigationBars).
     */
    protected inline fun layOut(window: Window, view: View, statusBarIsDark: Boolean, navigationBarIsDark: Boolean, colors: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        } else {
            val decor = window.decorView
            decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        colors()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val light = (if (statusBarIsDark) 0 else WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) or
                (if (navigationBarIsDark) 0 else WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
            window.insetsController?.setSystemBarsAppearance(light,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
        } else {
            var flags = view.systemUiVisibility and
                (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR).inv()
            if (!statusBarIsDark) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            if (!navigationBarIsDark) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            view.systemUiVisibility = flags
        }
    }
}

/** EdgeToEdgeApi28: content also in the short-edge display cutouts. */
open class EdgeToEdgeApi28 : EdgeToEdgeBase() {
    override fun adjustLayout(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}

/** EdgeToEdgeApi29: transparent bars where the system enforces contrast itself. */
open class EdgeToEdgeApi29 : EdgeToEdgeApi28() {
    override fun setUp(
        statusBarStyle: BarStyle,
        navigationBarStyle: BarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {
        layOut(window, view, statusBarIsDark, navigationBarIsDark) {
            window.statusBarColor = statusBarStyle.getScrimWithEnforcedContrast(statusBarIsDark)
            window.navigationBarColor = navigationBarStyle.getScrimWithEnforcedContrast(navigationBarIsDark)
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = navigationBarStyle.nightMode == Configuration.UI_MODE_NIGHT_UNDEFINED
        }
    }
}

/** EdgeToEdgeApi30: content in every display cutout. */
open class EdgeToEdgeApi30 : EdgeToEdgeApi29() {
    override fun adjustLayout(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}

/** activity-compose's DefaultActivityContentLayoutParams. */
object ComposeLayout {
    @JvmField val DEFAULT_PARAMS = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
