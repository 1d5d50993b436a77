/*
 * Two jobs carry out a user's action on one open message through the view model's session and
 * report the result into the view model's state flow. MessageActionJob picks a branch from its
 * action string, runs the session call inside runCatching, then sets a status line or reloads
 * lists on success, or writes an error message on failure. MoveMessageJob moves the message to
 * another folder, drops it from the shown list and refreshes. Both change state through update, so
 * each change is applied to the latest state value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.io.File

internal class MessageActionJob(
    private val viewModel: MailViewModel,
    private val message: EmailDetail,
    private val action: String
) : suspend (CoroutineScope) -> Unit {
    /** The form SettingsActionFunction starts: the action first, the unused completion last. */
    constructor(action: String, viewModel: MailViewModel, message: EmailDetail, completion: Any?) : this(viewModel, message, action)

    /**
     * The given scope is not used; invoking the job just runs the action on the caller's
     * coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = runAction()

    private suspend fun runAction() {
        val account = message.folder // the folder the message is in; the client calls take it first
        // An action string that matches no branch does nothing, with no status and no error.
        when (action) {
            "pin" -> runCatching { client().pinMessage(account, message.id) }
                .onSuccess {
                    // Pinning reloads the pinned list before setting the status; unpinning below
                    // reloads it but sets no status.
                    viewModel.reloadPinned()
                    setStatus("Pinned to top")
                }
                .onFailure(::showError)
            "unpin" -> runCatching { client().unpinMessage(message.messageId) }
                .onSuccess { viewModel.reloadPinned() }
                .onFailure(::showError)
            "followup" -> runCatching { client().addFollowup(account, message.id) }
                .onSuccess { setStatus("Flagged for follow-up") }
                .onFailure(::showError)
            "cancel_snooze" -> runCatching { client().cancelSnooze(message.messageId) }
                .onSuccess {
                    // Cancelling a snooze closes the open message and sets the status in one
                    // update, then reloads the current folder and refreshes.
                    viewModel.state.update { it.copy(openMessage = null, statusMessage = "Snooze cancelled") }
                    reloadFolder()
                    viewModel.refresh()
                }
                .onFailure(::showError)
            "sweep" -> runCatching { client().sweepFolder(account, message.from.email, "archive") }
                .onSuccess { moved ->
                    setStatus("Archived $moved message(s) from ${message.from.email}")
                    // The sweep archives every message from this sender in the folder, so the
                    // shown list is reloaded to drop them; moved is the count the session returns.
                    reloadFolder()
                }
                .onFailure(::showError)
            "vip" -> runCatching { client().setVip(message.from.email, !message.vip) }
                .onSuccess { viewModel.reloadMessage(message.id) }
                .onFailure(::showError)
            "read_receipt" -> runCatching { client().sendReadReceipt(account, message.id) }
                .onSuccess { setStatus("Read receipt sent") }
                .onFailure(::showError)
            "view_source" -> runCatching {
                // client() is resolved on the calling dispatcher, so only the export and the read of
                // the exported file move to Dispatchers.IO.
                val client = client()
                // The export is written to a file named after the message id plus .eml, and the
                // whole file is read back as text for the source view.
                withContext(Dispatchers.IO) { client.exportMessage(account, message.id, "${message.id}.eml").readText() }
            }
                .onSuccess { source ->
                    viewModel.state.update { it.copy(statusMessage = null, errorMessage = null) }
                    // Status and error are cleared first; if no onViewSource callback is set, the
                    // source text is dropped.
                    viewModel.onViewSource?.invoke(source)
                }
                .onFailure(::showError)
            "unsubscribe" -> runCatching { client().unsubscribe(account, message.id) }
                .onSuccess { result -> setStatus(result) }
                .onFailure(::showError)
            "print" -> viewModel.dispatcher?.invoke()
            "download_eml" -> runCatching { client().exportMessage(account, message.id, message.subject) }
                .onSuccess { file: File -> viewModel.onEmlReady?.invoke(file) }
                .onFailure(::showError)
            "block" -> runCatching {
                // A new rule (id 0) that sends the sender's mail to spam.
                client().saveRule(Rule(0, "Block ${message.from.email}", message.from.email, "", "", false, false, false, false, false, true, 0, true))
            }
                .onSuccess { setStatus("Blocked ${message.from.email}") }
                .onFailure(::showError)
            "report_phishing" -> runCatching { client().reportPhishing(account, message.id) }
                .onSuccess {
                    setStatus("Reported and quarantined")
                    // Reporting quarantines the message, so the message list is refreshed after
                    // the status is set.
                    viewModel.refreshMessages()
                }
                .onFailure(::showError)
        }
    }

    /**
     * The view model's AppSession.
     */
    private fun client() = viewModel.env.session

    private fun setStatus(text: String) {
        // Only statusMessage changes; any error message already in state stays.
        viewModel.state.update { it.copy(statusMessage = text) }
    }

    // Reloads the list for the folder and filter currently shown
    private fun reloadFolder() {
        // The reload reuses the folder and search query taken from the state at the time of the
        // call.
        viewModel.loadMessages(viewModel.state.value.selectedFolder, viewModel.state.value.searchSpec.query, false)
    }

    private fun showError(err: Throwable) {
        // Unlike MoveMessageJob, this path does not first offer the error to handleSessionExpired.
        viewModel.state.update { it.copy(errorMessage = MailViewModel.errorMessage(err)) }
    }
}

internal class MoveMessageJob(
    private val targetFolder: String,
    private val viewModel: MailViewModel,
    private val message: EmailDetail
) {
    suspend operator fun invoke() {
        // The id is captured once so the list filter below compares against the moved message.
        val id = message.id
        runCatching {
            viewModel.env.session.moveMessage(message.folder, id, targetFolder)
        }.onSuccess {
            // The moved item is removed from the local list and the message closed in one update,
            // so the view changes before refresh runs.
            viewModel.state.update { state ->
                state.copy(
                    messages = state.messages.filter { (it as MessageItem).id != id },
                    openMessage = null,
                    statusMessage = "Moved"
                )
            }
            viewModel.refresh()
        }.onFailure { err ->
            // Errors the view model handles itself are not shown
            if (!viewModel.handleSessionExpired(err)) {
                // Reached only when handleSessionExpired returns false for this error.
                viewModel.state.update { it.copy(errorMessage = MailViewModel.errorMessage(err)) }
            }
        }
    }
}
