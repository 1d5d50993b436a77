package unnamed

/**
 * The open message (MailScreens.messageDetail) and the conversation (MailScreens.itemScreen), drawn
 * with the toolkit's Kotlin forms. The detail shows the top bar (back and the message actions), the
 * overflow menu (ActionItemLambda's labels, sending MenuActionInvoker's action keys), the header
 * (subject, sender, recipients, date), the status or error line, the attachment chips, the reply card and the body: the
 * plain text, and the HTML in a WebView when the message has one.
 */
object MessageDetailScreen {
    /** The overflow menu: ActionItemLambda's labels and the action keys MessageActionJob runs. */
    private val MENU = listOf(
        "Pin" to "pin", "Follow up" to "followup", "VIP" to "vip", "Clean up mail from this sender" to "sweep",
        "View source" to "view_source", "Download as .eml" to "download_eml", "Print" to "print",
        "Unsubscribe" to "unsubscribe", "Block sender" to "block", "Report phishing" to "report_phishing",
        "Send read receipt" to "read_receipt",
    )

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
                Ui.button(composer, "Back", { closeMessage.invoke() })
                Ui.spacer(composer, Mod.weight(BaseModifier.EMPTY, 1f))
                Ui.button(composer, "Archive", { archiveOpen.invoke() })
                Ui.button(composer, "Spam", { spamOpen.invoke() })
                Ui.button(composer, "Delete", { deleteOpen.invoke() })
                Ui.button(composer, if (email.starred) "Unstar" else "Star", { toggleStar.invoke() })
                Ui.button(composer, "Mark unread", { markUnreadAndClose.invoke() })
                Ui.button(composer, "More", { menuOpen.value = !menuOpen.value })
            }
            composer.startReplaceGroup(0x537473)
            (state.errorMessage ?: state.statusMessage)?.let { Ui.text(composer, it, Mod.padding(Mod.fillMaxWidth(), 16f, 4f), colors.onSurfaceVariant) }
            composer.endReplaceGroup()
            composer.startReplaceGroup(0x4d6e75)
            if (menuOpen.value) {
                Ui.column(composer, Mod.padding(Mod.fillMaxWidth(), 16f, 4f)) {
                    for ((label, until) in SNOOZE) Ui.button(composer, label, { menuOpen.value = false; snooze.invoke(until) }, Mod.fillMaxWidth())
                    for ((label, key) in MENU) Ui.button(composer, label, { menuOpen.value = false; messageAction.invoke(key) }, Mod.fillMaxWidth())
                }
            }
            composer.endReplaceGroup()
            Ui.column(composer, Mod.padding(Mod.verticalScroll(Mod.weight(Mod.fillMaxWidth(), 1f)), 16f), spacingDp = 6f) {
                Ui.text(composer, email.subject.ifBlank { "(No subject)" }, sizeSp = 20f, bold = true)
                Ui.text(composer, email.from.displayName(), bold = true)
                composer.startReplaceGroup(0x41646472)
                if (email.from.name.isNotBlank()) Ui.text(composer, email.from.email, color = colors.onSurfaceVariant)
                composer.endReplaceGroup()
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

    fun thread(state: MainUiState, onClose: NoArgFunction, onToggle: Callback1, onOpenFull: Callback1, onReply: Callback1,
               onForward: Callback1, onStar: Callback1, composer: UiComposer) {
        val conversation = state.openThread ?: return
        val colors = Ui.colors(composer)
        Ui.column(composer, Mod.fillMaxSize()) {
            Ui.row(composer, Mod.padding(Mod.fillMaxWidth(), 8f, 4f), spacingDp = 8f) {
                Ui.button(composer, "Back", { onClose.invoke() })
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
