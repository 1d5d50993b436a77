package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.app.Notification
import com.torvavia.mail.MainActivity

/** Helpers the screens and jobs share. */
object MailComposables {
    private const val CHANNEL_ID = "new_mail"

    /** Icons.Filled.MoreVert, merged under this name (ActionItemLambda kind 16). */
    @JvmStatic
    fun getMoreVert() = ImageVectorRef("Filled.MoreVert")

    /** A menu's open state set (MenuActionInvoker closes its menu with false); setBooleanState2 is the same setter. */
    @JvmStatic
    fun setBooleanState(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setBooleanState2(state: MutableState<Any?>, value: Boolean) = setBooleanState(state, value)

    /**
     * Posts one notification for each new unread INBOX message that is not open and whose thread
     * is not muted. Tapping it opens the message in MainActivity.
     */
    @JvmStatic
    fun postNewMailNotifications(context: Context, userEmail: String, newUnread: List<MessageItem>, openIds: Set<String>, muted: Set<*>) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The account's choices of the notification settings; sound and vibration belong to the
        // channel, so each set of choices has its own.
        val prefs = context.getSharedPreferences("mail.monitor", Context.MODE_PRIVATE)
        val sound = prefs.getBoolean("sound:$userEmail", true)
        val soundUri = prefs.getString("sound_uri:$userEmail", "").orEmpty()
        val vibrate = prefs.getBoolean("vibrate:$userEmail", true)
        val channelId = "$CHANNEL_ID:$sound:$vibrate:$soundUri"
        manager.createNotificationChannel(NotificationChannel(channelId, "New mail", NotificationManager.IMPORTANCE_DEFAULT).apply {
            if (!sound) setSound(null, null) else if (soundUri.isNotEmpty()) setSound(android.net.Uri.parse(soundUri), Notification.AUDIO_ATTRIBUTES_DEFAULT)
            enableVibration(vibrate)
        })
        val visibility = when (prefs.getString("visibility:$userEmail", "PRIVATE")) {
            "PUBLIC" -> Notification.VISIBILITY_PUBLIC
            "SECRET" -> Notification.VISIBILITY_SECRET
            else -> Notification.VISIBILITY_PRIVATE
        }
        for (item in newUnread) {
            if (item.uid in openIds || threadKey(item.subject) in muted) continue
            val open = Intent().setClassName(context, "com.torvavia.mail.MainActivity")
                .putExtra("com.torvavia.mail.EXTRA_FOLDER", "INBOX")
                .putExtra("com.torvavia.mail.EXTRA_UID", item.uid)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val tap = PendingIntent.getActivity(context, item.uid.hashCode(), open,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val notification = Notification.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.ic_dialog_email)
                .setContentTitle(item.from.name.ifBlank { item.from.email })
                .setContentText(item.subject)
                .setSubText(userEmail)
                .setVisibility(visibility)
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build()
            manager.notify(item.uid.hashCode(), notification)
        }
    }

    /**
     * The activity's root content: reads the view model's state, keeps the catalog overlay's state
     * and the appearance value, and shows MainActivity.mainContent inside the theme.
     */
    @JvmStatic
    fun rootContent(activity: MainActivity, composer: Composer) {
        val state = collectAsState(activity.getViewModel().state, composer)
        val overlay = composer.remember { OverlayState() }
        val appearance = composer.remember { mutableStateOf(MessageActions()) }
        MailTheme.theme(composer) { MainActivity.mainContent(state.value, activity, overlay, appearance, composer, 0) }
    }

    /**
     * The main window: AdaptiveDetailLambda, as the content of a BoxWithConstraints that fills the
     * window, routes to one screen. Each screen gets the actions it shows (MailScreens names them);
     * reload (MainActivityDispatcher kind 5) goes to no screen.
     */
    @JvmStatic
    fun mainScreen(
        state: MainUiState, signIn: Function2<Any?, Any?, Any?>, refresh: Function0<Any?>, manualRefresh: Function0<Any?>, openConversation: Function1<Any?, Any?>,
        twoArgAction1: Function2<Any?, Any?, Any?>, undoPending: Function0<Any?>, toggleSelect: Function1<Any?, Any?>, clearSelection: Function0<Any?>,
        bulkArchive: Function0<Any?>, bulkDelete: Function0<Any?>, bulkMarkRead: Function1<Any?, Any?>, bulkStar: Function1<Any?, Any?>,
        threeArgAction0: Function3<Any?, Any?, Any?, Any?>, bulkSpam: Function0<Any?>, bulkSnooze: Function1<Any?, Any?>, bulkMoveToLabel: Function1<Any?, Any?>,
        bulkMute: Function0<Any?>, setListFilter: Function1<Any?, Any?>, closeThread: Function0<Any?>, toggleThreadMessage: Function1<Any?, Any?>,
        openThreadMessageFull: Function1<Any?, Any?>, replyToThreadMessage: Function1<Any?, Any?>, forwardThreadMessage: Function1<Any?, Any?>, toggleThreadStar: Function1<Any?, Any?>,
        selectFolder: Function1<Any?, Any?>, search: Function1<Any?, Any?>, openMessage: Function1<Any?, Any?>, closeMessage: Function0<Any?>, toggleStar: Function0<Any?>,
        startReply: Function0<Any?>, startReplyAll: Function0<Any?>, startForward: Function0<Any?>, archiveOpen: Function0<Any?>,
        spamOpen: Function0<Any?>, deleteOpen: Function0<Any?>, markUnreadAndClose: Function0<Any?>, snooze: Function1<Any?, Any?>,
        twoArgAction2: Function2<Any?, Any?, Any?>, twoArgAction3: Function2<Any?, Any?, Any?>, openAttachment: Function3<Any?, Any?, Any?, Any?>, startCompose: Function0<Any?>,
        cancelCompose: Function0<Any?>, sendMail: Function1<Any?, Any?>, saveDraft: Function1<Any?, Any?>, clearStatus: Function0<Any?>, signOut: Function0<Any?>,
        openSettings: Function0<Any?>, closeSettings: Function0<Any?>, openNotificationSettings: Function0<Any?>,
        closeNotificationSettings: Function0<Any?>, reload: Function0<Any?>, appearance: SettingsModel, setAppearance: Function1<Any?, Any?>,
        openAdvancedCompose: Function0<Any?>, closeAdvancedCompose: Function0<Any?>, cookie: String, retryOutbox: Function1<Any?, Any?>,
        discardOutbox: Function1<Any?, Any?>, openContacts: Function0<Any?>, closeContacts: Function0<Any?>, loadContacts: Function1<Any?, Any?>,
        saveContact: Function1<Any?, Any?>, deleteContact: Function1<Any?, Any?>, openSignature: Function0<Any?>, closeSignature: Function0<Any?>,
        saveSignature: Function1<Any?, Any?>, openVacation: Function0<Any?>, closeVacation: Function0<Any?>, saveVacation: Function3<Any?, Any?, Any?, Any?>,
        openScheduled: Function0<Any?>, closeScheduled: Function0<Any?>, cancelScheduled: Function1<Any?, Any?>, openFilters: Function0<Any?>,
        closeFilters: Function0<Any?>, saveFilter: Function1<Any?, Any?>, deleteFilter: Function1<Any?, Any?>, runFilters: Function0<Any?>,
        messageAction: Function1<Any?, Any?>, selectCategory: Function1<Any?, Any?>, openTool: Function1<Any?, Any?>, closeTools: Function0<Any?>, tools: ScreenModel,
        composer: Composer, changed: Int,
    ) {
        val content = AdaptiveDetailLambda(state, signIn, cookie, closeAdvancedCompose,
            closeContacts, loadContacts, saveContact, deleteContact,
            closeSignature, saveSignature, closeScheduled, cancelScheduled, closeVacation, saveVacation,
            closeFilters, saveFilter, deleteFilter, runFilters, tools, closeNotificationSettings,
            appearance, setAppearance, signOut, closeSettings, openNotificationSettings, openContacts, openSignature, openVacation,
            openScheduled, openFilters, openTool, closeTools,
            cancelCompose, sendMail, openAdvancedCompose, saveDraft,
            closeThread, toggleThreadMessage, openThreadMessageFull, replyToThreadMessage, forwardThreadMessage, toggleThreadStar,
            closeMessage, toggleStar, startReply, startReplyAll, startForward, archiveOpen, spamOpen, deleteOpen, markUnreadAndClose,
            snooze, twoArgAction2, twoArgAction3, openAttachment, messageAction,
            refresh, manualRefresh, openConversation, twoArgAction1, undoPending, toggleSelect, clearSelection, bulkArchive,
            bulkDelete, bulkMarkRead, bulkStar, threeArgAction0, bulkSpam, bulkSnooze, bulkMoveToLabel, bulkMute, setListFilter,
            selectFolder, search, openMessage, startCompose, clearStatus, openSettings, retryOutbox, discardOutbox, selectCategory)
        Ui.boxWithConstraints(composer, Mod.fillMaxSize()) { scope -> content.invoke(scope, composer, 0) }
    }

    /** One queued message of the outbox (MailboxContent); MessageListComposables draws it. */
    @JvmStatic
    fun SendingStatus(item: OutboxItem, onRetry: Function1<Any?, Any?>, onDiscard: Function1<Any?, Any?>, composer: UiComposer, changed: Int) =
        MessageListComposables.SendingStatus(item, onRetry, onDiscard, composer, changed)

    /** The status notice with its dismiss (MailboxContent); MessageListComposables draws it. */
    @JvmStatic
    fun showTitleText(text: String, onDismiss: Function0<Any?>, composer: UiComposer, changed: Int) =
        MessageListComposables.showTitleText(text, onDismiss, composer, changed)

    /** The list's selection bar (InboxListContent); MessageListComposables draws it. */
    @JvmStatic
    fun ShowSecurityOptions(count: Int, labels: List<*>, onClear: Function0<Any?>, onArchive: Function0<Any?>, onDelete: Function0<Any?>,
                            onMarkRead: Function1<Any?, Any?>, onStar: Function1<Any?, Any?>, onSpam: Function0<Any?>, onSnooze: Function1<Any?, Any?>, onMoveToLabel: Function1<Any?, Any?>,
                            onMute: Function0<Any?>, composer: Composer, changed: Int) =
        MessageListComposables.ShowSecurityOptions(count, labels, onClear, onArchive, onDelete, onMarkRead, onStar, onSpam, onSnooze,
            onMoveToLabel, onMute, composer, changed)

    /** The name the settings account card shows: the signed-in address (blank without an account). */
    @JvmStatic
    fun displayName(account: Account?): String = account?.user.orEmpty()

    /** The account card's avatar (avatar). */
    @JvmStatic
    fun SectionHeader(name: String, sizeDp: Int, composer: Composer, changed: Int) = avatar(name, sizeDp, composer, changed)

    /**
     * A settings row: its icon (if any, in the colour given or the primary one), title and summary
     * (if not blank); a tap runs onClick. MailTheme.SettingRow and PickerRow and settingsRow are this row.
     */
    @JvmStatic
    fun ShowLabeledValue(icon: Any?, title: String, summary: String, color: Long, onClick: Function0<Any?>, composer: Composer, changed: Int, defaults: Int) {
        val colors = Ui.colors(composer)
        Ui.row(composer, Mod.padding(Mod.clickable(Mod.fillMaxWidth()) { onClick.invoke() }, 16f, 8f), spacingDp = 14f) {
            composer.startReplaceGroup(if (icon == null) 0 else 1)
            if (icon != null) Ui.icon(composer, null, tint = if (color != 0L) color else (colors as TypographyValues).primary)
            composer.endReplaceGroup()
            Ui.column(composer, Mod.weight(BaseModifier.EMPTY, 1f)) {
                Ui.text(composer, title)
                composer.startReplaceGroup(if (summary.isBlank()) 0 else 1)
                if (summary.isNotBlank()) Ui.text(composer, summary, color = colors.onSurfaceVariant)
                composer.endReplaceGroup()
            }
        }
    }

    /** A settings section: its heading and, below it, the section's content (a content lambda with a Column scope). */
    @JvmStatic
    fun ShowSectionHeader(title: String, content: ComposableBlock, composer: Composer, changed: Int) =
        Ui.column(composer, Mod.fillMaxWidth(), spacingDp = 2f) {
            Ui.text(composer, title, Mod.padding(Mod.fillMaxWidth(), 16f, 4f), (Ui.colors(composer) as TypographyValues).primary, bold = true)
            content.invoke(BoxScopeHolder, composer, 0)
        }

    /** MailTheme.SwitchItem: the icon (if any), title, summary and the state; a tap turns it over. */
    @JvmStatic
    fun SwitchItem(icon: Any?, title: String, summary: String, checked: Boolean, onChange: Function1<Any?, Any?>, composer: Composer) {
        val colors = Ui.colors(composer) as TypographyValues
        Ui.row(composer, Mod.padding(Mod.clickable(Mod.fillMaxWidth()) { onChange.invoke(!checked) }, 16f, 8f), spacingDp = 12f) {
            composer.startReplaceGroup(if (icon == null) 0 else 1)
            if (icon != null) Ui.icon(composer, null, tint = colors.primary)
            composer.endReplaceGroup()
            Ui.column(composer, Mod.weight(BaseModifier.EMPTY, 1f)) {
                Ui.text(composer, title)
                Ui.text(composer, summary, color = colors.onSurfaceVariant)
            }
            Ui.text(composer, if (checked) "On" else "Off", color = colors.primary, bold = true)
        }
    }

    /** Wraps a message body in a page whose colours follow the light or dark theme. */
    @JvmStatic
    fun buildThemedHtml(html: String, dark: Boolean): String {
        val (background, text) = if (dark) "#121212" to "#e6e6e6" else "#ffffff" to "#1f1f1f"
        return "<html><head><meta name=\"viewport\" content=\"width=device-width\"><style>body{background:$background;color:$text;}</style></head><body>$html</body></html>"
    }

    /** Plain text as HTML: escaped, with its line breaks kept. */
    @JvmStatic
    fun textToHtml(text: String) = android.text.TextUtils.htmlEncode(text).replace("\n", "<br>")

    /** A settings row (the Security section's): the icon, the title and the summary under it; a tap runs the action. */
    @JvmStatic
    fun settingsRow(icon: ImageVectorRef?, title: String, summary: String, tint: Long, onClick: Function0<Any?>, composer: Composer, changed: Int, defaults: Int) =
        ShowLabeledValue(icon, title, summary, tint, onClick, composer, changed, defaults)

    /** A round badge of the size given, with the name's first letter. */
    @JvmStatic
    fun avatar(name: String, sizeDp: Int, composer: Composer, changed: Int) =
        Ui.box(composer, Mod.background(Mod.size(BaseModifier.EMPTY, sizeDp.toFloat(), sizeDp.toFloat()), Colors.of(0xFFE8DEF8L), sizeDp / 2f), Alignments.center) {
            Ui.text(composer, name.trim().take(1).uppercase(), bold = true)
        }

    /** A message date as the list shows it (MessageDates.label). */
    @JvmStatic
    fun formatDateLabel(date: String) = MessageDates.label(date)

    /** Who opens the open message's attachments: a Function1<Any?, Any?> taking the attachment, which the detail's caller provides. */
    @JvmField val attachmentOpener = LocalKey { null }

    /** An attachment chip: its name; a tap opens it through the provided opener. */
    @JvmStatic
    fun attachmentChip(item: AttachmentItem, composer: Composer, changed: Int) {
        val attachment = item as Attachment
        val open = composer.consumeLocal(attachmentOpener) as Function1<Any?, Any?>?
        Ui.button(composer, attachment.name, { open?.invoke(attachment) })
    }

    /** A thread's key: its subject without reply and forward prefixes, in lower case. */
    private fun threadKey(subject: String) =
        subject.trim().replace(Regex("^((re|fwd?|aw|sv)\\s*:\\s*)+", RegexOption.IGNORE_CASE), "").trim().lowercase()
}
