package unnamed

/**
 * The message list's own composables that MailboxContent and InboxListContent call through
 * MailComposables (SendingStatus, showTitleText, ShowSecurityOptions) and SharedComposables.
 */
object MessageListComposables {
    /**
     * One queued message of the outbox (MailComposables.SendingStatus): recipient, subject and its
     * state; a message that failed offers Retry and Discard (retryOutbox / discardOutbox with its id).
     */
    @JvmStatic
    fun SendingStatus(item: OutboxItem, onRetry: Function1<Any?, Any?>, onDiscard: Function1<Any?, Any?>, composer: UiComposer, changed: Int) {
        val colors = Ui.colors(composer)
        Ui.row(composer, Mod.padding(Mod.fillMaxWidth(), 16f, 8f), spacingDp = 8f) {
            Ui.column(composer, Mod.weight(BaseModifier.EMPTY, 1f)) {
                Ui.text(composer, "To: " + item.to, maxLines = 1, ellipsis = true)
                Ui.text(composer, item.subject, maxLines = 1, ellipsis = true)
                val status = if (item.status == OutboxStatus.FAILED) "Not sent" + (item.error?.let { ": $it" } ?: "") else "Sending…"
                Ui.text(composer, status, color = colors.onSurfaceVariant)
            }
            if (item.status == OutboxStatus.FAILED) {
                Ui.button(composer, "Retry", { onRetry.invoke(item.id) })
                Ui.button(composer, "Discard", { onDiscard.invoke(item.id) })
            }
        }
    }

    /** The status notice (MailComposables.showTitleText): the text and a Dismiss button (clearStatus). */
    @JvmStatic
    fun showTitleText(text: String, onDismiss: Function0<Any?>, composer: UiComposer, changed: Int) {
        Ui.row(composer, Mod.background(Mod.padding(Mod.fillMaxWidth(), 16f, 6f), Colors.of(0xFFE8DEF8L)), spacingDp = 12f) {
            Ui.text(composer, text, Mod.weight(BaseModifier.EMPTY, 1f))
            Ui.button(composer, "Dismiss", { onDismiss.invoke() })
        }
    }

    /**
     * The top bar while rows are selected (MailComposables.ShowSecurityOptions): the count and a
     * close (clearSelection), then the bulk actions: Archive, Delete, Mark read, Mark unread, Star,
     * Unstar, Spam, Snooze (later, tomorrow, this weekend, next week), Move to label (the labels)
     * and Mute.
     */
    @JvmStatic
    fun ShowSecurityOptions(count: Int, labels: List<*>, onClear: Function0<Any?>, onArchive: Function0<Any?>, onDelete: Function0<Any?>,
                            onMarkRead: Function1<Any?, Any?>, onStar: Function1<Any?, Any?>, onSpam: Function0<Any?>, onSnooze: Function1<Any?, Any?>, onMoveToLabel: Function1<Any?, Any?>,
                            onMute: Function0<Any?>, composer: Composer, changed: Int) {
        val menu = composer.remember { mutableStateOf("") }
        Ui.column(composer, Mod.background(Mod.padding(Mod.fillMaxWidth(), 8f, 4f), Colors.of(0xFFE8DEF8L)), spacingDp = 4f) {
            Ui.row(composer, Mod.fillMaxWidth(), spacingDp = 8f) {
                Ui.button(composer, "Close", { onClear.invoke() })
                Ui.text(composer, "$count selected", Mod.weight(BaseModifier.EMPTY, 1f), sizeSp = 18f, bold = true)
            }
            Ui.row(composer, Mod.horizontalScroll(Mod.fillMaxWidth()), spacingDp = 4f) {
                Ui.button(composer, "Archive", { onArchive.invoke() })
                Ui.button(composer, "Delete", { onDelete.invoke() })
                Ui.button(composer, "Mark read", { onMarkRead.invoke(true) })
                Ui.button(composer, "Mark unread", { onMarkRead.invoke(false) })
                Ui.button(composer, "Star", { onStar.invoke(true) })
                Ui.button(composer, "Unstar", { onStar.invoke(false) })
                Ui.button(composer, "Spam", { onSpam.invoke() })
                Ui.button(composer, "Snooze", { menu.value = if (menu.value == "snooze") "" else "snooze" })
                Ui.button(composer, "Move to label", { menu.value = if (menu.value == "labels") "" else "labels" })
                Ui.button(composer, "Mute", { onMute.invoke() })
            }
            composer.startReplaceGroup(menu.value.hashCode())
            val choices = when (menu.value) {
                "snooze" -> listOf("later" to "Later today", "tomorrow" to "Tomorrow", "weekend" to "This weekend", "nextweek" to "Next week")
                    .map { (key, text) -> text to { onSnooze.invoke(key) } }
                "labels" -> labels.map { it as Label }.map { label -> label.name to { onMoveToLabel.invoke(label.id) } }
                else -> emptyList()
            }
            Ui.row(composer, Mod.horizontalScroll(Mod.fillMaxWidth()), spacingDp = 4f) {
                for ((text, choose) in choices) Ui.button(composer, text, { menu.value = ""; choose() })
            }
            composer.endReplaceGroup()
        }
    }
}

/**
 * The search field's slots and the filter header (SharedComposables), and Kotlin's listOf under
 * the name MailboxContent calls it by. By their positions in the field, searchPlaceholder is the
 * label, searchLeadingIcon the placeholder and searchTrailingIcon the leading icon.
 */
object SharedComposables {
    @JvmField val searchPlaceholder = ComposableBlock(0x537270, SearchSlot("Search mail", false), false)
    @JvmField val searchLeadingIcon = ComposableBlock(0x53726c, SearchSlot("Search", false), false)
    @JvmField val searchTrailingIcon = ComposableBlock(0x537274, SearchSlot("Search", true), false)

    /**
     * Shows while the search holds filters (is:unread, from:, ...): "Search filters on", then Clear
     * filters (first: keep the free text) and Clear search (second).
     */
    @JvmStatic
    fun FilterHeader(first: Function0<Any?>, second: Function0<Any?>, composer: UiComposer, changed: Int) {
        Ui.row(composer, Mod.padding(Mod.fillMaxWidth(), 16f, 4f), spacingDp = 8f) {
            Ui.text(composer, "Search filters on", Mod.weight(BaseModifier.EMPTY, 1f), Ui.colors(composer).onSurfaceVariant)
            Ui.button(composer, "Clear filters", { first.invoke() })
            Ui.button(composer, "Clear search", { second.invoke() })
        }
    }
}

/** A search field slot: a text, or an icon with that description. */
class SearchSlot(override val slotText: String, private val icon: Boolean) : Function2<Any?, Any?, Any?>, TextSlot {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composer as Composer
        if (icon) Ui.icon(composer, slotText) else Ui.text(composer, slotText, color = Ui.colors(composer).onSurfaceVariant)
        return Unit
    }
}

/** The list's top bar actions (InboxListContent's TrailingContentLambda): Settings (openSettings). */
class TrailingContentLambda(private val onSettings: Function0<Any?>, private val state: MainUiState) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        Ui.button(composer as Composer, "Settings", { onSettings.invoke() })
        return Unit
    }
}

/**
 * The list's top bar title (ContentLambda kind 3, built by InboxListContent): the folder's name; a
 * tap opens the folder menu under it (menuOpen), one entry per folder with its unread count and the
 * Outbox; choosing one closes the menu and calls selectFolder with its name.
 */
object FolderTitle {
    @JvmStatic
    fun show(menuOpen: MutableState<Any?>, state: MainUiState, onSelect: Function1<Any?, Any?>, composer: Composer) {
        val folders = (state.folders as List<*>).map { it as FolderItem }
        val open = menuOpen.value == true
        val title = folders.firstOrNull { it.name == state.selectedFolder }?.display ?: when (state.selectedFolder) {
            "INBOX" -> "Inbox"
            "__outbox__" -> "Outbox"
            else -> state.selectedFolder
        }
        Ui.column(composer, spacingDp = 2f) {
            Ui.row(composer, Mod.clickable(Mod.padding(BaseModifier.EMPTY, 8f, 6f)) { menuOpen.value = !open }, spacingDp = 6f) {
                Ui.text(composer, title, sizeSp = 20f, bold = true, maxLines = 1, ellipsis = true)
                Ui.text(composer, if (open) "▴" else "▾")
            }
            composer.startReplaceGroup(if (open) 1 else 0)
            if (open) for (folder in folders) {
                Ui.row(composer, Mod.clickable(Mod.padding(BaseModifier.EMPTY, 16f, 8f)) { menuOpen.value = false; onSelect.invoke(folder.name) }, spacingDp = 8f) {
                    ComposeScreenContent(2, folder).invoke(Scope, composer, 0)
                }
            }
            // The Outbox pseudo-folder's entry: MenuActionInvoker kind 1 closes the menu and selects "__outbox__".
            if (open) Ui.row(composer, Mod.clickable(Mod.padding(BaseModifier.EMPTY, 16f, 8f)) { MenuActionInvoker(onSelect, menuOpen, 1).invoke() }) {
                Ui.text(composer, "Outbox", bold = state.selectedFolder == "__outbox__")
            }
            composer.endReplaceGroup()
        }
    }
}
