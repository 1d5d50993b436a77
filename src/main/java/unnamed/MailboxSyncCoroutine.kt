/*
 * Runs one mail operation through repository.services.client, chosen by caseId, and publishes the
 * outcome to repository.state. Each branch wraps the client call in runCatching. It then rebuilds
 * state with MailUiState.copy inside a loop that re-reads state.getValue(), derives the copy from
 * that value and repeats until state.i returns true. folder and email go to the client unchanged;
 * cases 2 and 3 also compare email with message ids or list uids.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

// caseId selects which of the five tasks runs.
class MailboxSyncCoroutine(
    val repository: MailViewModel,
    val folder: String,
    val email: String,
    val caseId: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Client exceptions never escape. Cases 0, 1, 3 and the fallback turn them into an error
     * message in state, while case 2 drops them.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (this.caseId) {
            0 -> {
                // Fills a draft from the fetched message.
                val result = runCatching {
                    (repository.services.client as MailClient).fetchMessage(folder, email)
                }
                // Only one of this block and the exceptionOrNull block below does anything, since
                // a Result holds either a value or an exception.
                result.onSuccess { message ->
                    val subject = if (message.subject == "(No subject)") "" else message.subject
                    val state = repository.state
                    while (true) {
                        val value = state.getValue()
                        // The copy is built from the freshly read value on each pass, so a retry
                        // never reuses stale fields. The draft joins message.addresses with ", "
                        // and uses the subject with the literal "(No subject)" turned into an
                        // empty string. It takes textBody only when vp1.b0 accepts htmlBody,
                        // otherwise an empty string, and passes email last.
                        if (state.i(value, MailUiState.copy(value as MailUiState, false, false, null, null, null, null, null, false, null, false, true, DraftContent(6, so.f0(message.addresses, ", ", null, null, ListItemFormatter(3), 30), subject, if (vp1.b0(message.htmlBody)) message.textBody else "", message.htmlBody, email), null, null, null, false, 0, null, null, false, false, null, false, null, false, false, null, false, null, 2147427327))) {
                            break
                        }
                    }
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    val state = repository.state
                    while (true) {
                        val value = state.getValue()
                        // The error text comes from MailViewModel.errorMessage, given this
                        // repository and the caught exception.
                        if (state.i(value, MailUiState.copy(value as MailUiState, false, false, null, null, null, null, null, false, null, false, false, null, null, MailViewModel.errorMessage(repository, error), null, false, 0, null, null, false, false, null, false, null, false, false, null, false, null, 2147449855))) {
                            break
                        }
                    }
                }
            }
            1 -> {
                // Loads the folder's message list and prefetches unseen, uncached messages.
                val state = repository.state
                val result = runCatching {
                    (repository.services.client as MailClient).fetchMessageList(folder, email)
                }
                result.onSuccess { list ->
                    while (true) {
                        val value = state.getValue()
                        // The fetched list goes in the same copy position that case 3 uses for its
                        // rebuilt list. This update finishes before any prefetch decision is made,
                        // so the list reaches state even when prefetching is skipped.
                        val updated = MailUiState.copy(value as MailUiState, false, false, null, null, null, null, list, false, null, false, false, null, null, null, null, false, 0, null, null, false, false, null, false, null, false, false, null, false, null, 2147483263)
                        if (state.i(value, updated)) {
                            break
                        }
                    }

                    // Prefetching is considered only when vp1.b0(email) holds, the folder is not
                    // the literal "__outbox__", and vp1.V(folder, "draft", true) is false.
                    if (vp1.b0(email) && folder != "__outbox__" && !vp1.V(folder, "draft", true)) {
                        val job = repository.prefetchJob
                        // Any earlier prefetch job gets c(null) here, before the field can be
                        // replaced below. If nothing qualifies, the old reference stays in
                        // prefetchJob.
                        job?.c(null)
                        val iterable = so.k0(25, list)
                        val collection = ArrayList<Any?>()
                        for (item in iterable) {
                            val summary = item as MessageSummary
                            // A candidate must be unseen and absent from messageCache under the
                            // key "folder:uid". For example, folder INBOX and uid 42 give
                            // "INBOX:42".
                            if (!summary.seen && repository.messageCache.get("$folder:${summary.uid}") == null) {
                                collection.add(item)
                            }
                        }
                        if (!collection.isEmpty()) {
                            // The candidates, the repository and the folder go to PrefetchTask,
                            // and the t42.z result is kept in prefetchJob for the next call to
                            // reach.
                            repository.prefetchJob = t42.z(t42.y(repository), nz.b, PrefetchTask(collection, repository, folder, null), 2)
                        }
                    }
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    while (true) {
                        val value = state.getValue()
                        // Same error path as case 0, built from the freshly read value.
                        if (state.i(value, MailUiState.copy(value as MailUiState, false, false, null, null, null, null, null, false, null, false, false, null, null, MailViewModel.errorMessage(repository, error), null, false, 0, null, null, false, false, null, false, null, false, false, null, false, null, 2147450623))) break
                    }
                }
            }
            2 -> {
                // Refreshes the open message if it is still the one shown; failures are ignored.
                runCatching {
                    (repository.services.client as MailClient).fetchMessage(folder, email)
                }.onSuccess { message ->
                    MailViewModel.storeMessage(repository, message)
                    val state = repository.state
                    // The open-message check reads state once, outside the retry loop.
                    // storeMessage has already run even if the view moved on, and state changes
                    // only if the open message id still equals email.
                    val openMessage = (state.getValue() as MailUiState).openMessage
                    if (openMessage?.id == email) {
                        while (true) {
                            val value = state.getValue()
                            val current = value as MailUiState
                            val updated = MailUiState.copy(current, false, false, null, null, null, null, null, false, message, false, false, null, null, null, null, false, 0, null, null, false, false, null, false, null, false, false, null, false, null, 2147483135)
                            if (state.i(value, updated)) {
                                break
                            }
                        }
                    }
                }
            }
            3 -> {
                // Opens the message and marks it in the list.
                val result = runCatching {
                    (repository.services.client as MailClient).fetchMessage(folder, email)
                }
                result.onSuccess { message ->
                    MailViewModel.storeMessage(repository, message)
                    val state = repository.state
                    while (true) {
                        val value = state.getValue()
                        val current = value as MailUiState
                        val messages = current.messageList
                        // The list is rebuilt on every retry from the current messageList, keeping
                        // order and size. Every summary whose uid equals email, not just the
                        // first, becomes a copy passing true; the others are added unchanged.
                        val updatedList = ArrayList<Any?>(to.R(messages))
                        for (item in messages) {
                            var summary = item as MessageSummary
                            if (summary.uid == email) {
                                summary = MessageSummary.copy(summary, true, false, 223)
                            }
                            updatedList.add(summary)
                        }
                        // The rebuilt list and the fetched message go into one copy, so state.i
                        // receives both changes together.
                        val updated = MailUiState.copy(current, false, false, null, null, null, null, updatedList, false, message, false, false, null, null, null, null, false, 0, null, null, false, false, null, false, null, false, false, null, false, null, 2147481983)
                        if (state.i(value, updated)) {
                            break
                        }
                    }
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    val state = repository.state
                    while (true) {
                        val value = state.getValue()
                        if (state.i(value, MailUiState.copy(value as MailUiState, false, false, null, null, null, null, null, false, null, false, false, null, null, MailViewModel.errorMessage(repository, error), null, false, 0, null, null, false, false, null, false, null, false, false, null, false, null, 2147449855))) break
                    }
                }
            }
            else -> {
                // Connects the account; on failure the stored preferences are cleared.
                val result = runCatching {
                    (repository.services.client as MailClient).connect(folder, email)
                }
                // This branch handles every caseId outside 0 to 3, including negatives. On success
                // the account is written to state first, then folders are refreshed, INBOX is
                // selected and a FolderTask is passed to t42.z, in that order.
                result.onSuccess { account ->
                    val state = repository.state
                    while (true) {
                        val value = state.getValue()
                        if (state.i(value, MailUiState.copy(value as MailUiState, false, false, account, null, null, null, null, false, null, false, false, null, null, null, null, false, 0, null, null, false, false, null, false, null, false, false, null, false, null, 2147450865))) {
                            break
                        }
                    }
                    repository.refreshFolders()
                    repository.selectFolder("INBOX")
                    t42.z(t42.y(repository), null, FolderTask(1, null, repository), 3)
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    // On failure every key in the client's stored SharedPreferences is removed.
                    // apply() changes the in-memory values at once and writes to disk in the
                    // background, and only then is the error published to state.
                    val editor = ((repository.services.client as MailClient).storage.preferences as SharedPreferences).edit()
                    editor.clear()
                    editor.apply()
                    val state = repository.state
                    while (true) {
                        val value = state.getValue()
                        if (state.i(value, MailUiState.copy(value as MailUiState, false, true, null, null, null, null, null, false, null, false, false, null, null, MailViewModel.errorMessage(repository, error), null, false, 0, null, null, false, false, null, false, null, false, false, null, false, null, 2147450873))) break
                    }
                }
            }
        }
    }
}
