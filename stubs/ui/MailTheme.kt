// Stands in for Material 3's MaterialTheme: the app's theme wrapper, which provides the colour scheme
// (TypeStyleLocal) and paints the background. R8 merged core-splashscreen's SplashScreen.Impl31 into
// the same class name: MainActivity.onCreate calls new MailTheme(activity).install().
package unnamed

import android.app.Activity

open class MailTheme(private val activity: Activity?) : SplashScreenImpl {
    /** SplashScreen.Impl31.install: the activity runs under its app theme from the start (no splash theme). */
    override fun install() {}

    companion object {
        /** Icons.Filled.Send, built on first use by SendIconContent. */
        @JvmField var sendIcon: ImageVectorRef? = null

        @JvmField val lightColors = TypographyValues(
            background = Colors.of(0xFFFFFFFF), onSurface = Colors.of(0xFF1C1B1F), onSurfaceVariant = Colors.of(0xFF49454F), outline = Colors.of(0xFFCAC4D0),
            primary = Colors.of(0xFF6750A4), onPrimary = Colors.of(0xFFFFFFFF), containerColor = Colors.of(0xFFFEF7FF))

        /** MaterialTheme { content } */
        @JvmStatic
        fun theme(composer: SlotComposer, content: () -> Unit) = composer.provide(TypeStyleLocal.KEY, lightColors) {
            Ui.box(composer, Mod.background(Mod.fillMaxSize(), lightColors.background)) { content() }
        }
    }
}
