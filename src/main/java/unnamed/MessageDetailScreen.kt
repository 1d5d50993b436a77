package unnamed

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The open message (MailScreens.messageDetail) and the conversation (MailScreens.itemScreen), drawn
 * with the toolkit's Kotlin forms. The detail shows the top bar (back and the message actions), the
 * overflow menu (ActionItemLambda's labels, sending MenuActionInvoker's action keys), the header
 * (subject, sender, recipients, date), the status or error line, the attachment chips, the reply card and the body: the
 * plain text, and the HTML in a WebView when the message has one.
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

    fun detail(state: MainUiState, closeMessage: NoArgFunction, toggleStar: NoArgFunction, startReply: NoArgFunction,
               startReplyAll: NoArgFunction, startForward: NoArgFunction, archiveOpen: NoArgFunction, spamOpen: NoArgFunction,
               deleteOpen: NoArgFunction, markUnreadAndClose: NoArgFunction, snooze: Callback1, openAttachment: ComposeContentFunction,
               messageAction: Callback1, composer: UiComposer) {
        val email = state.openMessage ?: return
        val colors = Ui.colors(composer)
        val menuOpen = Ui.remember(composer) { mutableStateOf(false) }
        Ui.column(composer, Mod.fillMaxSize()) {
            Ui.row(composer, Mod.padding(Mod.fillMaxWidth(), 8f, 4f), spacingDp = 4f) {
                MenuItems.button(composer, ActionItems.get(24)) { closeMessage.invoke() }
                Ui.spacer(composer, Mod.weight(BaseModifier.EMPTY, 1f))
                Ui.button(composer, "Archive", { archiveOpen.invoke() })
                Ui.button(composer, "Spam", { spamOpen.invoke() })
                Ui.button(composer, "Delete", { deleteOpen.invoke() })
                Ui.button(composer, if (email.starred) "Unstar" else "Star", { toggleStar.invoke() })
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
            Ui.column(composer, Mod.padding(Mod.verticalScroll(Mod.weight(Mod.fillMaxWidth(), 1f)), 16f), spacingDp = 6f) {
                Ui.text(composer, email.subject.ifBlank { "(No subject)" }, sizeSp = 20f, bold = true)
                // SecurityAndFiltersLambda kind 3's sender row: the avatar (40), the name and address, the date and time.
                Ui.row(composer, Mod.fillMaxWidth(), spacingDp = 10f) {
                    avatar(email.from.displayName(), 40f, composer)
                    Ui.column(composer, Mod.weight(BaseModifier.EMPTY, 1f)) {
                        Ui.text(composer, email.from.displayName(), bold = true)
                        composer.startReplaceGroup(0x41646472)
                        if (email.from.name.isNotBlank()) Ui.text(composer, email.from.email, color = colors.onSurfaceVariant)
                        composer.endReplaceGroup()
                    }
                    Ui.text(composer, istTime(email.date), color = colors.onSurfaceVariant)
                }
                Ui.text(composer, "To: " + email.to.joinToString(", ") { it.displayName() }, color = colors.onSurfaceVariant)
                composer.startReplaceGroup(0x4363)
                if (email.cc.isNotEmpty()) Ui.text(composer, "Cc: " + email.cc.joinToString(", ") { it.displayName() }, color = colors.onSurfaceVariant)
                composer.endReplaceGroup()
                Ui.text(composer, MessageDates.label(email.date), color = colors.onSurfaceVariant)
                Ui.column(composer, Mod.fillMaxWidth(), spacingDp = 4f) {
                    val scope = ListScope(composer)
                    for (attachment in email.attachments) scope.item(attachment.index) {
                        Ui.button(composer, attachment.name, { openAttachment.invoke(email.folder, email.uid, attachment) })
                    }
                }
                reactions(composer)
                Ui.row(composer, Mod.fillMaxWidth(), spacingDp = 8f) {
                    Ui.button(composer, "Reply", { startReply.invoke() })
                    Ui.button(composer, "Reply all", { startReplyAll.invoke() })
                    Ui.button(composer, "Forward", { startForward.invoke() })
                }
                Ui.divider(composer, false)
                val text = email.text.ifBlank { MailViewModel.stripHtml(email.html) }
                Ui.text(composer, text)
                composer.startReplaceGroup(0x48746d)
                if (email.html.isNotBlank()) Ui.web(composer, email.html, Mod.fillMaxWidth())
                composer.endReplaceGroup()
            }
        }
    }

    /** MailComposables.avatar: a round badge of the size given, with the name's first letter. */
    fun avatar(name: String, sizeDp: Float, composer: UiComposer) =
        Ui.box(composer, Mod.background(Mod.size(BaseModifier.EMPTY, sizeDp, sizeDp), Colors.of(0xFFE8DEF8L), sizeDp / 2), Alignments.center) {
            Ui.text(composer, name.trim().take(1).uppercase(), bold = true)
        }

    /** The time of day in IST (kind 3's time line), blank when the date does not parse. */
    private fun istTime(date: String): String = try {
        ZonedDateTime.parse(date, DateTimeFormatter.RFC_1123_DATE_TIME).withZoneSameInstant(ZoneId.of("Asia/Kolkata"))
            .format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)) + " IST"
    } catch (e: Throwable) { "" }

    /** ComposeScreenContent kind 3's emoji, picked in rows of eight. */
    private val EMOJI = listOf("\ud83d\ude00", "\ud83d\ude01", "\ud83d\ude02", "\ud83e\udd23", "\ud83d\ude0a", "\ud83d\ude0d", "\ud83d\ude09",
        "\ud83d\ude4c", "\ud83d\udc4d", "\ud83d\udc4f", "\ud83d\ude4f", "\ud83c\udf89", "\ud83d\udd25", "\u2705", "\u2764\ufe0f", "\ud83d\udcaf",
        "\ud83d\ude0e", "\ud83e\udd14", "\ud83d\ude05", "\ud83d\ude4b", "\ud83d\udc40", "\u2b50", "\u26a1", "\ud83d\udca1", "\ud83d\udcce",
        "\ud83d\udcc5", "\u2709\ufe0f", "\ud83d\ude4c", "\ud83e\udd1d", "\ud83d\udc4b", "\ud83d\ude4c", "\ud83d\udca5")

    /**
     * The emoji reactions: the picked reactions and the picker (ComposeScreenContent kind 3). The tree
     * holds no reaction action (ChipAction and ReactionState are missing, the server has no endpoint),
     * so a pick is kept on this screen only.
     */
    private fun reactions(composer: UiComposer) {
        val picked = Ui.remember(composer) { mutableStateOf(listOf<String>()) }
        val open = Ui.remember(composer) { mutableStateOf(false) }
        Ui.row(composer, Mod.fillMaxWidth(), spacingDp = 6f) {
            for (emoji in picked.value) Ui.text(composer, emoji)
            Ui.button(composer, "\ud83d\ude00+", { open.value = !open.value })
        }
        composer.startReplaceGroup(0x52656163)
        if (open.value) for (row in EMOJI.chunked(8)) Ui.row(composer, Mod.padding(Mod.fillMaxWidth(), 6f, 0f)) {
            for (emoji in row) Ui.text(composer, emoji, Mod.padding(Mod.clickable(BaseModifier.EMPTY) {
                picked.value = if (emoji in picked.value) picked.value - emoji else picked.value + emoji
                open.value = false
            }, 6f), sizeSp = 22f)
        }
        composer.endReplaceGroup()
    }

    /**
     * The thread action sheet (ComposableSlotLambda kind 1) for one conversation of the list: its
     * first message's subject, then Archive, Delete, Mark as read or unread, Star or Remove star, Move
     * to label…, Snooze…, Report spam. onAction gets the conversation and 0 to 4 (archive, delete,
     * read toggle, star toggle, spam), a Label or a snooze key; every row then dismisses the sheet.
     */
    fun threadSheet(thread: MessageState, labels: List<*>, onAction: Callback2, onDismiss: NoArgFunction, composer: UiComposer) {
        val picker = Ui.remember(composer) { mutableStateOf("") }
        fun act(action: Any) { onAction.invoke(thread, action); onDismiss.invoke() }
        Ui.column(composer, Mod.background(Mod.fillMaxWidth(), Colors.of(0xFFF3EDF7L)), spacingDp = 2f) {
            Ui.text(composer, thread.messages.first().subject.ifBlank { "(No subject)" }, Mod.padding(BaseModifier.EMPTY, 20f, 8f), bold = true,
                maxLines = 2, ellipsis = true)
            Ui.divider(composer, false)
            Ui.button(composer, "Archive", { act(0) }, Mod.fillMaxWidth())
            Ui.button(composer, "Delete", { act(1) }, Mod.fillMaxWidth())
            Ui.button(composer, if (thread.isUnread()) "Mark as read" else "Mark as unread", { act(2) }, Mod.fillMaxWidth())
            Ui.button(composer, if (thread.isStarred()) "Remove star" else "Star", { act(3) }, Mod.fillMaxWidth())
            Ui.button(composer, "Move to label\u2026", { picker.value = "labels" }, Mod.fillMaxWidth())
            Ui.button(composer, "Snooze\u2026", { picker.value = "snooze" }, Mod.fillMaxWidth())
            Ui.button(composer, "Report spam", { act(4) }, Mod.fillMaxWidth())
            composer.startReplaceGroup(picker.value.hashCode())
            if (picker.value == "labels") for (label in labels) Ui.button(composer, (label as Label).name, { act(label) }, Mod.fillMaxWidth())
            if (picker.value == "snooze") for ((text, key) in SNOOZE) Ui.button(composer, text, { act(key) }, Mod.fillMaxWidth())
            composer.endReplaceGroup()
        }
    }

    fun thread(state: MainUiState, onClose: NoArgFunction, onToggle: Callback1, onOpenFull: Callback1, onReply: Callback1,
               onForward: Callback1, onStar: Callback1, composer: UiComposer) {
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
class ThreadSheetAction(private val clearSelection: NoArgFunction, private val toggleSelect: Callback1, private val archive: NoArgFunction,
                        private val delete: NoArgFunction, private val markRead: Callback1, private val star: Callback1,
                        private val spam: NoArgFunction, private val snooze: Callback1, private val moveToLabel: Callback1) : Callback2 {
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
