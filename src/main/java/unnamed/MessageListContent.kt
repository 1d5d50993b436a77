package unnamed

import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The list's rows are conversations: the folder's messages (MainUiState.messages) grouped by their
 * subject without reply and forward prefixes, as the server keys threads; a message without a
 * subject is a conversation of its own. Each conversation's messages run oldest to newest, so its
 * last message is the newest (openConversation opens the last one).
 */
object Conversations {
    @JvmStatic
    fun of(messages: List<*>): List<MessageState> =
        messages.map { it as MessageItem }.groupBy { threadKey(it.subject).ifEmpty { "uid:" + it.uid } }
            .map { (key, items) -> MessageState(key, items.sortedWith(compareBy({ MessageDates.epoch(it.date) }, { it.uid.toLongOrNull() ?: 0L }))) }

    private fun threadKey(subject: String) =
        subject.replace(Regex("^\\s*((re|fwd?|aw|wg)\\s*(\\[\\d+])?\\s*:\\s*)+", RegexOption.IGNORE_CASE), "").trim().split(Regex("\\s+")).joinToString(" ").lowercase()
}

/** Message dates as the server sends them (RFC 1123) and as a row shows them. */
object MessageDates {
    /** Seconds since the epoch, or 0 for a date that does not parse. */
    fun epoch(date: String): Long = parse(date)?.toEpochSecond() ?: 0L

    private fun parse(date: String): ZonedDateTime? =
        try { ZonedDateTime.parse(date, DateTimeFormatter.RFC_1123_DATE_TIME) } catch (e: Exception) { null }

    /** Today's messages show their time, this year's their day and month, older ones the year too. */
    fun label(date: String): String {
        val local = parse(date)?.withZoneSameInstant(ZoneId.systemDefault()) ?: return date
        val today = LocalDate.now()
        val pattern = when {
            local.toLocalDate() == today -> "HH:mm"
            local.year == today.year -> "MMM d"
            else -> "MMM d, yyyy"
        }
        return local.format(DateTimeFormatter.ofPattern(pattern, Locale.US))
    }
}

/** The list's order (MailboxContent's kind 2): pinned conversations first, then the newest message first. */
class MessageOrder(kind: Int, private val state: MainUiState) : Comparator<Any?> {
    private fun pinned(c: MessageState) = c.messages.any { it.messageId in state.pinnedIds || it.uid in state.pinnedIds }
    private fun newest(c: MessageState) = c.messages.maxOf { MessageDates.epoch(it.date) }

    override fun compare(a: Any?, b: Any?): Int {
        a as MessageState
        b as MessageState
        if (pinned(a) != pinned(b)) return if (pinned(a)) -1 else 1
        return newest(b).compareTo(newest(a)).takeIf { it != 0 }
            ?: (b.messages.last().uid.toLongOrNull() ?: 0L).compareTo(a.messages.last().uid.toLongOrNull() ?: 0L)
    }
}

/**
 * The list body inside the pull-to-refresh box (MailboxContent builds it): the status notice with
 * its dismiss, one row per conversation (or "Loading…" / "No messages"), then the undo bar while a
 * bulk move waits in its undo window. A tap on a row opens it, a long press selects it; while rows
 * are selected a tap selects too. A row shows the sender (the recipients in sent and draft
 * folders), the count of a conversation, the date, the subject, attachment and star marks and,
 * unless compact, the snippet; unread rows are bold. A row's "⋮" opens the thread action sheet
 * (ComposableSlotLambda kind 1), whose rows call itemAction, the list's two-argument action, with the
 * conversation and the action.
 */
class MessageListContent(
    private val state: MainUiState, private val conversations: List<*>, private val itemAction: Function2<Any?, Any?, Any?>, private val compact: Boolean,
    private val sentOrDraft: Boolean, private val onOpen: Function1<Any?, Any?>, private val onToggleSelect: Function1<Any?, Any?>, private val onUndo: Function0<Any?>,
    private val listState: ListStateHolder, private val onDismissNotice: Function0<Any?>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composer as UiComposer
        val colors = Ui.colors(composer)
        Ui.column(composer, Mod.fillMaxSize()) {
            composer.startReplaceGroup(0x4e6f74)
            state.statusMessage?.let { MessageListComposables.showTitleText(it, onDismissNotice, composer, 0) }
            composer.endReplaceGroup()
            composer.startReplaceGroup(if (conversations.isEmpty()) 0x456d70 else 0x4c7374)
            if (conversations.isEmpty()) {
                Ui.box(composer, Mod.weight(Mod.fillMaxWidth(), 1f), Alignments.containerAlignment) {
                    Ui.text(composer, if (state.messagesLoading) "Loading…" else "No messages", Mod.padding(BaseModifier.EMPTY, 32f), colors.onSurfaceVariant)
                }
            } else {
                val selecting = (state.selectedUids as Set<*>).isNotEmpty()
                val sheet = Ui.remember(composer) { mutableStateOf<MessageState?>(null) }
                Ui.list(composer, Mod.weight(Mod.fillMaxWidth(), 1f)) {
                    val scope = ListScope(composer)
                    for (conversation in conversations) scope.item((conversation as MessageState).id) { row(composer, conversation, selecting, sheet) }
                }
                sheet.value?.let { MessageDetailScreen.threadSheet(it, state.labels, itemAction, { sheet.value = null }, composer) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(0x556e64)
            state.pendingUndo?.let { undo ->
                Ui.row(composer, Mod.background(Mod.padding(Mod.fillMaxWidth(), 16f, 6f), Colors.of(0xFF322F35L)), spacingDp = 12f) {
                    Ui.text(composer, undo.label, Mod.weight(BaseModifier.EMPTY, 1f), Colors.of(0xFFF5EFF7L))
                    Ui.button(composer, "Undo", { onUndo.invoke() })
                }
            }
            composer.endReplaceGroup()
        }
        return Unit
    }

    private fun row(composer: UiComposer, conversation: MessageState, selecting: Boolean, sheet: MutableState<MessageState?>) {
        val colors = Ui.colors(composer)
        val latest = conversation.messages.last()
        val unread = conversation.isUnread()
        val selected = conversation.messages.all { it.id in state.selectedUids }
        var modifier = Mod.padding(Mod.fillMaxWidth(), 16f, 10f)
        if (selected) modifier = Mod.background(modifier, Colors.of(0xFFE8DEF8L))
        modifier = Mod.combinedClickable(modifier, { (if (selecting) onToggleSelect else onOpen).invoke(conversation) }, { onToggleSelect.invoke(conversation) })
        Ui.column(composer, modifier, spacingDp = 2f) {
            Ui.row(composer, Mod.fillMaxWidth(), spacingDp = 8f) {
                val who = if (sentOrDraft) "To: " + latest.to.joinToString(", ") { it.displayName() } else latest.from.displayName()
                Ui.text(composer, who, Mod.weight(BaseModifier.EMPTY, 1f), bold = unread, maxLines = 1, ellipsis = true)
                if (conversation.messages.size > 1) Ui.text(composer, conversation.messages.size.toString(), color = colors.onSurfaceVariant)
                Ui.text(composer, MessageDates.label(latest.date), color = colors.onSurfaceVariant, bold = unread)
            }
            Ui.row(composer, Mod.fillMaxWidth(), spacingDp = 8f) {
                Ui.text(composer, latest.subject.ifBlank { "(No subject)" }, Mod.weight(BaseModifier.EMPTY, 1f), bold = unread, maxLines = 1, ellipsis = true)
                if (conversation.hasAttachments()) Ui.text(composer, "📎")
                if (conversation.isStarred()) Ui.text(composer, "★", color = Colors.of(0xFFE8A200L))
                Ui.button(composer, "⋮", { sheet.value = conversation })
            }
            if (!compact && latest.snippet.isNotBlank())
                Ui.text(composer, latest.snippet, color = colors.onSurfaceVariant, maxLines = 1, ellipsis = true)
        }
    }
}

/** The outbox pseudo-folder's list (MailboxContent's LazyColumn content): one sending row per queued message. */
class OutboxList(private val state: MainUiState, private val onRetry: Function1<Any?, Any?>, private val onDiscard: Function1<Any?, Any?>, kind: Int) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        scope as ListScope
        for (item in state.outbox as List<*>) scope.item((item as OutboxItem).id) {
            MessageListComposables.SendingStatus(item, onRetry, onDiscard, scope.composer as UiComposer, 0)
        }
        return Unit
    }
}

/** A chip's or a tab's label (MailboxContent's kinds 1 and 2): its text. */
class ChipLabel(private val label: String, kind: Int) : Function2<Any?, Any?, Any?>, TextSlot {
    override val slotText get() = label

    override fun invoke(composer: Any?, changed: Any?): Any? {
        Ui.text(composer as Composer, label)
        return Unit
    }
}

/** A filter chip's click: setListFilter(key). */
class ChipSelectAction(kind: Int, private val key: String, private val onSelect: Function1<Any?, Any?>) : Function0<Any?> {
    override fun invoke(): Any? = onSelect.invoke(key)
}

/** A category tab's click: selectCategory(key). */
class TabSelectAction(private val onSelect: Function1<Any?, Any?>, private val state: MainUiState, private val key: String, kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = onSelect.invoke(key)
}

/**
 * The search's filters: the typed query and what MailActionFunction's search parsed out of it
 * (is:unread, is:starred, has:attachment, from:, to:, subject:). The filter header shows while any
 * of those is set.
 */
class FilterState(@JvmField val query: String, @JvmField val spec: SearchSpec) {
    fun active() = spec.unread != null || spec.starred || spec.hasAttachment || spec.from.isNotBlank() || spec.to.isNotBlank() || spec.subject.isNotBlank()
}

/** Runs a new search (the list's search action). */
class FilterController(private val search: Function1<Any?, Any?>) {
    fun search(query: String) {
        search.invoke(query)
    }
}

/** The filter header's actions: 0 clears the filters and keeps the free text, 1 clears the whole search. */
class FilterPanelAction(private val controller: FilterController, private val filter: FilterState, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        controller.search(if (kind == 0) filter.spec.query else "")
        return Unit
    }
}
