// Stands in for Material 3's MaterialTheme: the app's theme wrapper, which provides the colour scheme
// (TypeStyleLocal) and paints the background. R8 merged core-splashscreen's SplashScreen.Impl31 into
// the same class name: MainActivity.onCreate calls new MailTheme(activity).install().
package unnamed

import android.app.Activity

open class MailTheme(private val activity: Activity?) : SplashScreenImpl {
    /** SplashScreen.Impl31.install: the activity runs under its app theme from the start (no splash theme). */
    override fun install() {}

    companion object {
        @JvmField val lightColors = TypographyValues(
            background = Colors.of(0xFFFFFFFF), onSurface = Colors.of(0xFF1C1B1F), onSurfaceVariant = Colors.of(0xFF49454F), outline = Colors.of(0xFFCAC4D0),
            primary = Colors.of(0xFF6750A4), onPrimary = Colors.of(0xFFFFFFFF), containerColor = Colors.of(0xFFFEF7FF))

        /** Updater.set on the current node, under the name ComposableSlotLambda calls it by. */
        @JvmStatic fun set(composer: UiComposer, setter: NodeSetter, value: Any?) = UiSupport.updateNode(composer, setter, value)

        /** Spacer(modifier) */
        @JvmStatic fun spacer(composer: UiComposer, modifier: UiModifier) = Ui.spacer(composer, modifier)

        /** A radio option (RadioButton and its title in a clickable row): a tap runs onClick. */
        @JvmStatic
        fun radioOption(title: String, selected: Boolean, onClick: NoArgFunction, composer: UiComposer, changed: Int) =
            Ui.row(composer, Mod.padding(Mod.clickable(Mod.fillMaxWidth()) { onClick.invoke() }, 8f, 8f), spacingDp = 12f) {
                Ui.text(composer, if (selected) "\u25c9" else "\u25cb", color = (Ui.colors(composer) as TypographyValues).primary)
                Ui.text(composer, title)
            }

        /** MaterialTheme { content } */
        @JvmStatic
        fun theme(composer: SlotComposer, content: () -> Unit) = composer.provide(TypeStyleLocal.KEY, lightColors) {
            Ui.box(composer, Mod.background(Mod.fillMaxSize(), lightColors.background)) { content() }
        }
    }
}
