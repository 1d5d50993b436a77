package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The job of snooze (MailActionFunction kind 20): the open message is snoozed until the time
 * [label] names (MailViewModel.snoozeUntil: "later", "weekend", "nextweek", otherwise tomorrow
 * 08:00); on success it leaves the list, closes, and the status reads "Snoozed" as after a bulk
 * snooze. Nothing happens when no message is open. A failure is handled as in FilterJob (a failure
 * that is not a session expiry shows its text in errorMessage).
 */
class MailViewModelSnoozeOperation(private val viewModel: MailViewModel, private val label: String, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val message = viewModel.state.value.openMessage ?: return
        try {
            viewModel.env.session.snoozeMessage(message.folder, message.id, MailViewModel.snoozeUntil(label))
        } catch (e: Throwable) {
            if (!viewModel.handleSessionExpired(e)) {
                viewModel.state.update { it.copy(errorMessage = MailViewModel.errorMessage(e)) }
            }
            return
        }
        viewModel.state.update { state ->
            state.copy(
                messages = state.messages.filter { (it as MessageItem).id != message.id },
                openMessage = null,
                statusMessage = "Snoozed"
            )
        }
    }
}
