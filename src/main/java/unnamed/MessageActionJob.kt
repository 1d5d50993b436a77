package unnamed

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Runs one named action against a single message. Client failures go to errorMessage instead of
 * propagating, except for "print", which is not wrapped.
 */
internal class MessageActionJob(
    private val viewModel: MailViewModel,
    private val message: EmailDetail,
    private val action: String
) {
    /**
     * An action string that matches no branch does nothing.
     */
    suspend operator fun invoke() = runAction()

    private suspend fun runAction() {
        val account = message.account
        when (action) {
            "pin" -> runCatching { client().pinMessage(account, message.id) }
                .onSuccess {
                    viewModel.reloadPinned()
                    setStatus("Pinned to top")
                }
                .onFailure(::showError)
            "unpin" -> runCatching { client().unpinMessage(message.threadId) }
                .onSuccess { viewModel.reloadPinned() }
                .onFailure(::showError)
            "followup" -> runCatching { MailClient.addFollowupFor(client(), account, message.id) }
                .onSuccess { setStatus("Flagged for follow-up") }
                .onFailure(::showError)
            "cancel_snooze" -> runCatching { client().cancelSnooze(message.threadId) }
                .onSuccess {
                    // Clears the selection and sets the status in one update, then reloads the
                    // folder and the counts.
                    viewModel.state.update { it.copy(selectedMessage = null, statusMessage = "Snooze cancelled") }
                    reloadFolder()
                    viewModel.refreshFolderCounts()
                }
                .onFailure(::showError)
            "sweep" -> runCatching { client().sweepArchive(account, message.sender.address, "archive") }
                .onSuccess { moved ->
                    setStatus("Archived $moved message(s) from ${message.sender.address}")
                    reloadFolder()
                }
                .onFailure(::showError)
            "vip" -> runCatching { client().setVip(message.sender.address, !message.isVip) }
                .onSuccess { viewModel.reloadMessage(message.id) }
                .onFailure(::showError)
            "read_receipt" -> runCatching { client().sendReadReceipt(account, message.id) }
                .onSuccess { setStatus("Read receipt sent") }
                .onFailure(::showError)
            "view_source" -> runCatching {
                // client() is resolved on the calling dispatcher, so only the viewSource call
                // itself moves to Dispatchers.IO.
                val client = client()
                withContext(Dispatchers.IO) { client.viewSource(account, message.id) }
            }
                .onSuccess { source ->
                    viewModel.state.update { it.copy(statusMessage = null, errorMessage = null) }
                    // Status and error are cleared first. If no onViewSource callback is set, the
                    // fetched source is dropped.
                    viewModel.onViewSource?.invoke(source)
                }
                .onFailure(::showError)
            "unsubscribe" -> runCatching { client().unsubscribe(account, message.id) }
                .onSuccess { result -> setStatus(result) }
                .onFailure(::showError)
            "print" -> viewModel.onPrint?.invoke()
            "download_eml" -> runCatching { client().downloadEml(account, message.id, message.subject) }
                .onSuccess { uri: Uri -> viewModel.onEmlReady?.invoke(uri) }
                .onFailure(::showError)
            "block" -> runCatching {
                client().deleteRule(MailRuleRequest("Block ${message.sender.address}", 7161, message.sender.address))
            }
                .onSuccess { setStatus("Blocked ${message.sender.address}") }
                .onFailure(::showError)
            "report_phishing" -> runCatching { client().reportPhishing(account, message.id) }
                .onSuccess {
                    setStatus("Reported and quarantined")
                    viewModel.refreshMessages()
                }
                .onFailure(::showError)
        }
    }

    /**
     * The cast throws if mailClient is not a MailClient. Inside runCatching this shows up as an
     * error message.
     */
    private fun client() = viewModel.services.mailClient as MailClient

    private fun setStatus(text: String) {
        viewModel.state.update { it.copy(statusMessage = text) }
    }

    // Reloads the list for the folder and filter currently shown
    private fun reloadFolder() {
        viewModel.loadMessages(viewModel.state.value.folder, viewModel.state.value.filter.query, false)
    }

    /**
     * Replaces errorMessage only and leaves statusMessage as it was.
     */
    private fun showError(err: Throwable) {
        viewModel.state.update { it.copy(errorMessage = MailViewModel.errorText(err)) }
    }
}

internal class MoveMessageJob(
    private val targetFolder: String,
    private val viewModel: MailViewModel,
    private val message: EmailDetail
) {
    suspend operator fun invoke() {
        val id = message.id
        runCatching {
            (viewModel.services.mailClient as MailClient).moveMessage(message.account, id, targetFolder)
        }.onSuccess {
            // Drops the moved message by id from the current list instead of reloading it, and
            // clears the selection in the same update. If the id is not in the list, the list is
            // unchanged.
            viewModel.state.update { state ->
                state.copy(
                    messages = state.messages.filter { it.id != id },
                    selectedMessage = null,
                    statusMessage = "Moved"
                )
            }
            // Counts change after a move, so they are refreshed even though the list was updated
            // locally.
            viewModel.refreshFolderCounts()
        }.onFailure { err ->
            // Errors the view model handles itself are not shown
            if (!viewModel.handleError(err)) {
                viewModel.state.update { it.copy(errorMessage = MailViewModel.errorText(err)) }
            }
        }
    }
}
