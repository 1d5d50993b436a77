package unnamed

/**
 * The composable singletons NewMailNotificationSection reads: the lock-screen choices' labels
 * (Visibility PUBLIC, PRIVATE, SECRET), ActionItemLambda's kinds 25 to 27.
 */
object SettingsWidgets {
    @JvmField val publicIcon: Callback2 = ActionItems.get(25)
    @JvmField val privateIcon: Callback2 = ActionItems.get(26)
    @JvmField val secretIcon: Callback2 = ActionItems.get(27)
}
