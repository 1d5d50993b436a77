package unnamed

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun MailViewModel.syncMessages(folder: String, accountKey: String, refreshMonitor: Boolean) {
    val loaded = runCatching { (environment.api as FiniteMailApi).getMessages(folder, accountKey) }
    loaded.onSuccess { fresh ->
        val merged = mergeFolderMessages(folder, fresh)
        // Apply only if the user still views this folder and account; a monitor refresh also skips
        // an identical list so state is not re-emitted for nothing.
        state.update { current ->
            if (current.selectedFolder == folder && current.searchSpec.account == accountKey && (!refreshMonitor || current.messages != merged)) current.copy(messages = merged, loadingMessages = false) else current
        }
        // New-mail monitor: tracks the highest inbox UID seen and notifies for unread mail above it.
        if (refreshMonitor && folder == "INBOX" && accountKey.isBlank()) {
            val userEmail = state.value.user?.address
            if (userEmail != null && fresh.isNotEmpty()) {
                val prefs = environment.context.applicationContext.getSharedPreferences("mail.monitor", Context.MODE_PRIVATE)
                // The monitor is on unless it has been explicitly disabled.
                if (prefs.getBoolean("enabled", true)) {
                    fresh.mapNotNull { it.uid.toLongOrNull() }.maxOrNull()?.let { maxUid ->
                        val lastUid = prefs.getLong("last_uid", 0L)
                        if (lastUid == 0L) {
                            // First sync: record the baseline without notifying for existing mail.
                            prefs.edit { putLong("last_uid", maxUid) }
                        } else if (maxUid > lastUid) {
                            // Non-numeric UIDs count as 0, so they are never treated as new.
                            val newUnread = fresh.filter { (it.uid.toLongOrNull() ?: 0L) > lastUid && !it.isRead }
                            // The baseline advances even when every new message is already read.
                            prefs.edit { putLong("last_uid", maxUid) }
                            if (newUnread.isNotEmpty()) {
                                // Ids of the message or thread currently open on screen.
                                val openIds = buildSet {
                                    // The open message counts only if it is in this folder; thread
                                    // ids always count.
                                    state.value.openMessage?.let { if (it.folder == folder) add(it.id) }
                                    state.value.openThread?.let { addAll(it.ids()) }
                                }
                                MailComposables.postNewMailNotifications(
                                    environment.context, userEmail, newUnread, openIds, state.value.mutedThreadKeys,
                                )
                            }
                        }
                    }
                }
            }
        }
        // Prefetch only for the default account, and never for the outbox or drafts.
        if (accountKey.isBlank() && folder != "__outbox__" && !folder.equals("draft", ignoreCase = true)) {
            // Replace any earlier prefetch with this one.
            syncJob?.cancel()
            // Prefetch threads for the newest visible messages that aren't cached yet.
            val visibleTargets = merged.take(25).filter { !it.hidden && threadsByKey["$folder:${it.uid}"] == null }
            if (visibleTargets.isNotEmpty()) {
                syncJob = viewModelScope.launch(Dispatchers.IO) {
                    for (m in visibleTargets) {
                        // A failed thread fetch is skipped and the remaining messages still load.
                        runCatching { (environment.api as FiniteMailApi).getThread(folder, m.uid) }.onSuccess { reply -> mergeThread(folder, m.uid, reply) }
                    }
                }
            }
        }
    }
    // Errors reach the UI only for foreground loads; auth errors and monitor refreshes stay silent
    // and leave loadingMessages untouched.
    loaded.exceptionOrNull()?.takeIf { !isAuthError(it) && !refreshMonitor }?.let { e -> state.update { it.copy(loadingMessages = false, errorMessage = errorText(e)) } }
}

/**
 * savingVacation is cleared on both success and failure.
 */
internal suspend fun MailViewModel.applyVacation(subject: String, body: String, enabled: Boolean) {
    runCatching { (environment.api as FiniteMailApi).setVacation(subject, body, enabled) }.onSuccess { vacation ->
        state.update {
            it.copy(
                statusMessage = if (vacation.enabled) "Auto-responder on" else "Auto-responder off",
                vacationDialogOpen = false,
                vacation = vacation,
                savingVacation = false,
            )
        }
    }.onFailure { e -> state.update { it.copy(errorMessage = errorText(e), savingVacation = false) } }
}

internal suspend fun MailViewModel.markStarred(folder: String, uid: String, starred: Boolean) {
    // Failures are ignored.
    runCatching { (environment.api as FiniteMailApi).starMessage(folder, uid, starred) }
}
