package unnamed

/**
 * The open message (MailScreens.messageDetail) and the conversation (MailScreens.itemScreen), drawn
 * with the toolkit's Kotlin forms. The detail shows the top bar (back and the message actions), the
 * overflow menu (ActionItemLambda's labels, sending MenuActionInvoker's action keys) and the status
 * or error line around SecurityAndFiltersLambda kind 3 (the header, attachments, actions and body).
 */
object MessageDetailScreen {
    /**
     * The overflow menu: ActionItemLambda's label kind and MenuActionInvoker's index, whose action key
     * (followup, vip, sweep, view_source, download_eml, print, unsubscribe, block, report_phishing,
     * read_receipt) MessageActionJob runs; the snooze entries send weekend and nextweek to snooze.
     */
    private val SNOOZE_ITEMS = listOf(0 to 16, 1 to 2)
    private val MENU = listOf(2 to 4, 11 to 3, 3 to 5, 4 to 6, 5 to 7, 6 to 8, 7 to 9, 8 to 10, 9 to 11, 10 to 12)

    /** The snooze choices: label and MailViewModel.snoozeUntil's key. */
    private val SNOOZE = listOf("Snooze: This weekend" to "weekend", "Snooze: Next week" to "nextweek")

    /**
     * The open message: the top bar (back, archive, spam, delete, star, mark unread and the overflow
     * menu), the status or error line and the reactions, then SecurityAndFiltersLambda kind 3 (the
     * header, the chips, the attachments, the actions card and the body; a spinner while it loads),
     * with the attachment opener provided to its chips and the actions card's buttons.
     */
    fun detail(state: MainUiState, closeMessage: Function0<Any?>, toggleStar: Function0<Any?>, startReply: Function0<Any?>,
               startReplyAll: Function0<Any?>, startForward: Function0<Any?>, archiveOpen: Function0<Any?>, spamOpen: Function0<Any?>,
               deleteOpen: Function0<Any?>, markUnreadAndClose: Function0<Any?>, snooze: Function1<Any?, Any?>, openAttachment: Function3<Any?, Any?, Any?, Any?>,
               messageAction: Function1<Any?, Any?>, composer: UiComposer) {
        val email = state.openMessage
        val colors = Ui.colors(composer)
        val menuOpen = Ui.remember(composer) { mutableStateOf(false) }
        Ui.column(composer, Mod.fillMaxSize()) {
            Ui.row(composer, Mod.padding(Mod.fillMaxWidth(), 8f, 4f), spacingDp = 4f) {
                MenuItems.button(composer, ActionItems.get(24)) { closeMessage.invoke() }
                Ui.spacer(composer, Mod.weight(BaseModifier.EMPTY, 1f))
                Ui.button(composer, "Archive", { archiveOpen.invoke() })
                Ui.button(composer, "Spam", { spamOpen.invoke() })
                Ui.button(composer, "Delete", { deleteOpen.invoke() })
                Ui.button(composer, if (email?.starred == true) "Unstar" else "Star", { toggleStar.invoke() })
                Ui.button(composer, "Mark unread", { markUnreadAndClose.invoke() })
                MenuItems.button(composer, ActionItems.get(16)) { menuOpen.value = !menuOpen.value }
            }
            composer.startReplaceGroup(0x537473)
            (state.errorMessage ?: state.statusMessage)?.let { Ui.text(composer, it, Mod.padding(Mod.fillMaxWidth(), 16f, 4f), colors.onSurfaceVariant) }
            composer.endReplaceGroup()
            composer.startReplaceGroup(0x4d6e75)
            if (menuOpen.value) {
                Ui.column(composer, Mod.padding(Mod.fillMaxWidth(), 16f, 4f)) {
                    for ((label, index) in SNOOZE_ITEMS) MenuItems.item(composer, ActionItems.get(label), MenuActionInvoker(snooze, menuOpen, index))
                    MenuItems.item(composer, "Pin", DismissAction({ messageAction.invoke("pin") }, menuOpen, 0))
                    for ((label, index) in MENU) MenuItems.item(composer, ActionItems.get(label), MenuActionInvoker(messageAction, menuOpen, index))
                }
            }
            composer.endReplaceGroup()
            Ui.box(composer, Mod.padding(Mod.fillMaxWidth(), 16f, 0f)) { reactions(composer) }
            // Each message keeps its own expand state.
            composer.startReplaceGroup(email?.uid.hashCode())
            val expanded = Ui.remember(composer) { mutableStateOf<Any?>(false) }
            val actions = DetailActions(startReply, startReplyAll, startForward)
            val opener: Function1<Any?, Any?> = { attachment -> email?.let { openAttachment.invoke(it.folder, it.uid, attachment) } }
            Ui.box(composer, Mod.weight(Mod.fillMaxWidth(), 1f)) {
                composer.provide(MailComposables.attachmentOpener, opener) {
                    SecurityAndFiltersLambda(state, email, expanded, actions).invoke(ContentPadding.NONE, composer, 0)
                }
            }
            composer.endReplaceGroup()
        }
    }


    /**
     * The emoji reactions: the picked reactions, the button that opens the picker and the picker
     * (ComposeScreenContent kind 3), which back closes. The server has no reaction endpoint, so a
     * pick is kept on this screen only.
     */
    private fun reactions(composer: UiComposer) {
        val reactions = Ui.remember(composer) { ReactionState() }
        Ui.row(composer, Mod.fillMaxWidth(), spacingDp = 6f) {
            for (emoji in reactions.picked.value) Ui.text(composer, emoji)
            Ui.button(composer, "\ud83d\ude00+", { reactions.open.value = !reactions.open.value })
        }
        composer.startReplaceGroup(0x52656163)
        if (reactions.open.value) {
            StreamUtil.backHandler(true, { reactions.open.value = false }, composer, 0, 0)
            ComposeScreenContent(3, reactions).invoke(Scope, composer, 0)
        }
        composer.endReplaceGroup()
    }

    /**
     * The thread action sheet for one conversation of the list: ComposableSlotLambda kind 1 (its first
     * message's subject, then Archive, Delete, Mark as read or unread, Star or Remove star, Move to
     * label…, Snooze…, Report spam) and below it the label and snooze pickers its two rows open.
     * onAction gets the conversation and 0 to 4 (archive, delete, read toggle, star toggle, spam), a
     * Label or a snooze key; every row, and back, then dismisses the sheet.
     */
    fun threadSheet(thread: MessageState, labels: List<*>, onAction: Function2<Any?, Any?, Any?>, onDismiss: Function0<Any?>, composer: UiComposer) {
        StreamUtil.backHandler(true, onDismiss, composer, 0, 0)
        val labelPicker = Ui.remember(composer) { mutableStateOf(false) }
        val snoozePicker = Ui.remember(composer) { mutableStateOf(false) }
        fun act(action: Any) { onAction.invoke(thread, action); onDismiss.invoke() }
        val rowAction = object : Function2<Any?, Any?, Any?> { override fun invoke(action: Any?, unused: Any?): Any? = onAction.invoke(thread, action) }
        Ui.column(composer, Mod.background(Mod.fillMaxWidth(), Colors.of(0xFFF3EDF7L))) {
            ComposableSlotLambda(thread, rowAction, onDismiss, labelPicker, snoozePicker).invoke(ColumnContentScope, composer, 0)
            composer.startReplaceGroup(0x506b72)
            if (labelPicker.value) for (label in labels) Ui.button(composer, (label as Label).name, { act(label) }, Mod.fillMaxWidth())
            if (snoozePicker.value) for ((text, key) in SNOOZE) Ui.button(composer, text, { act(key) }, Mod.fillMaxWidth())
            composer.endReplaceGroup()
        }
    }

    fun thread(state: MainUiState, onClose: Function0<Any?>, onToggle: Function1<Any?, Any?>, onOpenFull: Function1<Any?, Any?>, onReply: Function1<Any?, Any?>,
               onForward: Function1<Any?, Any?>, onStar: Function1<Any?, Any?>, composer: UiComposer) {
        val conversation = state.openThread ?: return
        val colors = Ui.colors(composer)
        Ui.column(composer, Mod.fillMaxSize()) {
            Ui.row(composer, Mod.padding(Mod.fillMaxWidth(), 8f, 4f), spacingDp = 8f) {
                MenuItems.button(composer, ActionItems.get(28)) { onClose.invoke() }
                Ui.text(composer, conversation.messages.last().subject.ifBlank { "(No subject)" }, Mod.weight(BaseModifier.EMPTY, 1f), sizeSp = 18f,
                    bold = true, maxLines = 1, ellipsis = true)
            }
            Ui.list(composer, Mod.weight(Mod.fillMaxWidth(), 1f), spacingDp = 4f) {
                val scope = ListScope(composer)
                for (message in conversation.messages) scope.item(message.uid) {
                    val expanded = message.uid in state.threadExpanded
                    Ui.column(composer, Mod.padding(Mod.fillMaxWidth(), 16f, 8f), spacingDp = 4f) {
                        Ui.row(composer, Mod.clickable(Mod.fillMaxWidth()) { onToggle.invoke(message.uid) }, spacingDp = 8f) {
                            Ui.text(composer, message.from.displayName(), Mod.weight(BaseModifier.EMPTY, 1f), bold = !message.seen, maxLines = 1, ellipsis = true)
                            Ui.text(composer, MessageDates.label(message.date), color = colors.onSurfaceVariant)
                        }
                        composer.startReplaceGroup(if (expanded) 0x4578 else 0x436c)
                        if (expanded) {
                            val body = state.threadBodies[message.uid] as EmailDetail?
                            Ui.text(composer, body?.let { it.text.ifBlank { MailViewModel.stripHtml(it.html) } } ?: "Loading…")
                            Ui.row(composer, Mod.fillMaxWidth(), spacingDp = 8f) {
                                Ui.button(composer, "Reply", { onReply.invoke(message.uid) })
                                Ui.button(composer, "Forward", { onForward.invoke(message.uid) })
                                Ui.button(composer, if (message.starred) "Unstar" else "Star", { onStar.invoke(message.uid) })
                                Ui.button(composer, "Open", { onOpenFull.invoke(message.uid) })
                            }
                        } else {
                            Ui.text(composer, message.snippet, color = colors.onSurfaceVariant, maxLines = 1, ellipsis = true)
                        }
                        composer.endReplaceGroup()
                    }
                    Ui.divider(composer, false)
                }
            }
        }
    }
}

/**
 * The thread action sheet's action (the list's two-argument action, which MessageListContent gets as
 * itemAction): selects the one conversation, then runs the list's bulk action the sheet row names.
 */
class ThreadSheetAction(private val clearSelection: Function0<Any?>, private val toggleSelect: Function1<Any?, Any?>, private val archive: Function0<Any?>,
                        private val delete: Function0<Any?>, private val markRead: Function1<Any?, Any?>, private val star: Function1<Any?, Any?>,
                        private val spam: Function0<Any?>, private val snooze: Function1<Any?, Any?>, private val moveToLabel: Function1<Any?, Any?>) : Function2<Any?, Any?, Any?> {
    override fun invoke(thread: Any?, action: Any?): Any? {
        thread as MessageState
        clearSelection.invoke()
        toggleSelect.invoke(thread)
        when (action) {
            0 -> archive.invoke()
            1 -> delete.invoke()
            2 -> markRead.invoke(thread.isUnread())
            3 -> InvertedInvokeAction(star, thread.isStarred()).invoke()
            4 -> spam.invoke()
            is Label -> moveToLabel.invoke(action.id)
            else -> snooze.invoke(action)
        }
        return Unit
    }
}

/** The open message's actions card content (SecurityAndFiltersLambda kind 3's content function): a button per action, running its job. */
class DetailActions(private val reply: Function0<Any?>, private val replyAll: Function0<Any?>, private val forward: Function0<Any?>) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(action: Any?, composer: Any?, changed: Any?): Any? {
        val (label, job) = when (action) {
            "reply" -> "Reply" to reply
            "reply_all" -> "Reply all" to replyAll
            else -> "Forward" to forward
        }
        Ui.button(composer as Composer, label, { job.invoke() })
        return Unit
    }
}
