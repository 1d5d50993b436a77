package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The job of markUnreadAndClose (ThreadActionFunction id 24): [message] is marked unread on the
 * server; on success its list row shows it unread, the message closes and the folders reload. A
 * failure is handled as in FilterJob (a failure that is not a session expiry shows its text in
 * errorMessage, and the message stays open).
 */
class OpenMessageTask(private val viewModel: MailViewModel, private val message: EmailDetail, completion: Any?, variant: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.env.session.markRead(message.folder, message.id, false)
        } catch (e: Throwable) {
            if (!viewModel.handleSessionExpired(e)) {
                viewModel.state.update { it.copy(errorMessage = MailViewModel.errorMessage(e)) }
            }
            return
        }
        viewModel.state.update { state ->
            state.copy(
                messages = state.messages.map { item -> if ((item as MessageItem).id == message.id) item.copy(seen = false) else item },
                openMessage = null
            )
        }
        viewModel.refresh()
    }
}
