package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** MailViewModel.loadMessages starts it with the folder, the search query and background (a quiet monitor refresh). */
class MailSyncContinuation(private val viewModel: MailViewModel, private val folder: String, private val query: String, private val background: Boolean, completion: Any?, variant: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.syncMessages(folder, query, background)
}

/**
 * The new-mail monitor's baseline, the highest inbox UID seen ("last_uid" in the monitor's
 * preferences): hands notify the unread mail above it, then advances it. Nothing while the monitor
 * is off.
 */
internal suspend fun newMailSinceBaseline(context: Context, fresh: List<MessageItem>, notify: suspend (List<MessageItem>) -> Unit) {
    val prefs = context.applicationContext.getSharedPreferences("mail.monitor", Context.MODE_PRIVATE)
    // The monitor is on unless it has been explicitly disabled.
    if (prefs.getBoolean("enabled", true)) {
        fresh.mapNotNull { it.uid.toLongOrNull() }.maxOrNull()?.let { maxUid ->
            val lastUid = prefs.getLong("last_uid", 0L)
            if (lastUid == 0L) {
                // First sync: record the baseline without notifying for existing mail.
                prefs.edit().putLong("last_uid", maxUid).apply()
            } else if (maxUid > lastUid) {
                // Non-numeric UIDs count as 0, so they are never treated as new.
                val newUnread = fresh.filter { (it.uid.toLongOrNull() ?: 0L) > lastUid && !it.seen }
                // A failure to notify fails the check before the baseline moves.
                if (newUnread.isNotEmpty()) notify(newUnread)
                // The baseline advances even when every new message is already read.
                prefs.edit().putLong("last_uid", maxUid).apply()
            }
        }
    }
}

internal suspend fun MailViewModel.syncMessages(folder: String, accountKey: String, refreshMonitor: Boolean) {
    val loaded = runCatching { env.session.getMessages(folder, accountKey) }
    loaded.onSuccess { fresh ->
        val merged = mergeMessages(folder, fresh) as List<MessageItem>
        // Apply only if the user still views this folder and query; a monitor refresh also skips
        // an identical list so state is not re-emitted for nothing.
        state.update { current ->
            if (current.selectedFolder == folder && current.searchSpec.query == accountKey && (!refreshMonitor || current.messages != merged)) current.copy(messages = merged, messagesLoading = false) else current
        }
        // New-mail monitor: tracks the highest inbox UID seen and notifies for unread mail above it.
        if (refreshMonitor && folder == "INBOX" && accountKey.isBlank()) {
            val userEmail = state.value.user?.user
            if (userEmail != null && fresh.isNotEmpty()) {
                newMailSinceBaseline(env.context, fresh) { newUnread ->
                    // Ids of the message or thread currently open on screen.
                    val openIds = buildSet {
                        // The open message counts only if it is in this folder; thread
                        // ids always count.
                        state.value.openMessage?.let { if (it.folder == folder) add(it.id) }
                        state.value.openThread?.let { addAll(it.messageIds()) }
                    }
                    MailComposables.postNewMailNotifications(
                        env.context, userEmail, newUnread, openIds, state.value.mutedThreadKeys,
                    )
                }
            }
        }
        // Prefetch only when there is no search query, and never for the outbox or drafts.
        if (accountKey.isBlank() && folder != "__outbox__" && !folder.equals("draft", ignoreCase = true)) {
            // Replace any earlier prefetch with this one.
            loadJob?.cancel()
            // Prefetch threads for the newest unread messages that aren't cached yet.
            val visibleTargets = merged.take(25).filter { !it.seen && threadCache["$folder:${it.uid}"] == null }
            if (visibleTargets.isNotEmpty()) {
                loadJob = viewModelScope.launch(Dispatchers.IO) {
                    for (m in visibleTargets) {
                        // A failed thread fetch is skipped and the remaining messages still load.
                        runCatching { env.session.getMessage(folder, m.uid) }.onSuccess { reply -> applyEmail(reply) }
                    }
                }
            }
        }
    }
    // Errors reach the UI only for foreground loads; auth errors and monitor refreshes stay silent
    // and leave messagesLoading untouched here.
    loaded.exceptionOrNull()?.takeIf { !handleSessionExpired(it) && !refreshMonitor }?.let { e -> state.update { it.copy(messagesLoading = false, errorMessage = errorText(e)) } }
}

/**
 * savingVacation is cleared on both success and failure.
 */
internal suspend fun MailViewModel.applyVacation(subject: String, body: String, enabled: Boolean) {
    runCatching { env.session.saveVacation(enabled, subject, body) }.onSuccess { vacation ->
        state.update {
            it.copy(
                statusMessage = if (vacation.enabled) "Auto-responder on" else "Auto-responder off",
                showVacation = false,
                vacation = vacation,
                savingVacation = false,
            )
        }
    }.onFailure { e -> state.update { it.copy(errorMessage = errorText(e), savingVacation = false) } }
}

internal suspend fun MailViewModel.markStarred(folder: String, uid: String, starred: Boolean) {
    // Failures are ignored.
    runCatching { env.session.starMessage(folder, uid, starred) }
}

