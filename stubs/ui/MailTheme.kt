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

        /** Updater.set on the current node, under the name ComposableSlotLambda calls it by. */
        @JvmStatic fun set(composer: UiComposer, setter: NodeSetter, value: Any?) = UiSupport.updateNode(composer, setter, value)

        /** Spacer(modifier) */
        @JvmStatic fun spacer(composer: UiComposer, modifier: UiModifier) = Ui.spacer(composer, modifier)

        /** A radio option (RadioButton and its title in a clickable row): a tap runs onClick. */
        @JvmStatic
        fun radioOption(title: String, selected: Boolean, onClick: Function0<Any?>, composer: UiComposer, changed: Int) =
            Ui.row(composer, Mod.padding(Mod.clickable(Mod.fillMaxWidth()) { onClick.invoke() }, 8f, 8f), spacingDp = 12f) {
                Ui.text(composer, if (selected) "\u25c9" else "\u25cb", color = (Ui.colors(composer) as TypographyValues).primary)
                Ui.text(composer, title)
            }

        /** MaterialTheme { content } */
        /** Updater.set on the current node (the policy, locals or modifier setter). */
        @JvmStatic fun update(composer: Composer, setter: NodeSetter, value: Any?) = setter.apply(composer.currentNode, value)

        /** Spacer(modifier) */
        @JvmStatic fun spacer(composer: Composer, modifier: UiModifier) = Ui.spacer(composer, modifier)

        /** MaterialTheme.colorScheme */
        @JvmStatic fun colors(composer: Composer) = Ui.colors(composer) as TypographyValues

        /** The theme's text styles. */
        @JvmStatic fun typography(composer: Composer) = MailTypography.DEFAULT

        @JvmStatic
        fun theme(composer: SlotComposer, content: () -> Unit) = composer.provide(TypeStyleLocal.KEY, lightColors) {
            Ui.box(composer, Mod.background(Mod.fillMaxSize(), lightColors.background)) { content() }
        }

        /** Updater.set under the names ComposeScreenContent and NewMailNotificationSection call it by. */
        @JvmStatic fun set(composer: Composer, setter: NodeSetter, value: Any?) = UiSupport.updateNode(composer as UiComposer, setter, value)
        @JvmStatic fun updateNode(composer: Composer, setter: NodeSetter, value: Any?) = set(composer, setter, value)

        /** Icons.Filled.SmartToy's cache (R8 merged it here; ComposeScreenContent fills it). */
        @JvmField var smartToy: ImageVectorRef? = null

        /** Spacer(modifier) */
        @JvmStatic fun verticalSpace(composer: Composer, modifier: UiModifier) = Ui.spacer(composer, modifier)

        /** The app's settings rows (MailComposables): a switch row, a picker row, a row that opens something. */
        @JvmStatic fun SwitchItem(icon: VectorIcon?, title: String, summary: String, checked: Boolean, onChange: Function1<Any?, Any?>, composer: Composer, changed: Int, defaults: Int) =
            MailComposables.SwitchItem(icon, title, summary, checked, onChange, composer)
        @JvmStatic fun PickerRow(icon: VectorIcon?, title: String, value: String, onClick: Function0<Any?>, composer: Composer, changed: Int) =
            MailComposables.ShowLabeledValue(icon, title, value, 0L, onClick, composer, changed, 0)
        @JvmStatic fun SettingRow(icon: ImageVectorRef?, title: String, summary: String, onClick: Function0<Any?>, composer: Composer, changed: Int) =
            MailComposables.ShowLabeledValue(icon, title, summary, 0L, onClick, composer, changed, 0)

        /** A notification sound's name (SettingsScreens.soundName). */
        @JvmStatic fun soundName(context: android.content.Context, uri: String?): String = SettingsScreens.soundName(context, uri.orEmpty())
    }
}
