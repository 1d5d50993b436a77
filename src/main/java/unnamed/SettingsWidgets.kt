package unnamed

/**
 * The composable singletons NewMailNotificationSection reads: the divider between its rows and the
 * lock-screen choices' labels (Visibility PUBLIC, PRIVATE, SECRET), ActionItemLambda's kinds 25 to 27.
 */
object SettingsWidgets {
    @JvmStatic
    fun Divider(modifier: UiModifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) =
        Dividers.divider(modifier, thickness, color, composer, changed, defaults)

    @JvmField val publicIcon = ComposableBlock(25, ActionItems.get(25), false)
    @JvmField val privateIcon = ComposableBlock(26, ActionItems.get(26), false)
    @JvmField val secretIcon = ComposableBlock(27, ActionItems.get(27), false)
}
