package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The view model's jobs that take one id, started from Java as `FilterJob(viewModel, id, null,
 * variant)`; variant selects the body: 1 clearFollowUp(id) and 3 deleteFilter(id)
 * (SettingsActionFunction kinds 5 and 1), 0 cancelScheduled(id) and 2 deleteContact(id)
 * (MailActionFunction kinds 29 and 27). Any other variant does nothing. A failure that is not a
 * session expiry shows its text in errorMessage.
 */
class FilterJob(
    private val viewModel: MailViewModel,
    private val id: Int,
    completion: Any?,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val session = viewModel.env.session
        val state = viewModel.state
        try {
            when (variant) {
                0 -> {
                    session.cancelScheduled(id)
                    viewModel.loadScheduled()
                }
                2 -> {
                    session.deleteContact(id)
                    viewModel.loadContacts("")
                }
                1 -> {
                    session.clearFollowup(id)
                    // Worker 3 reloads the follow-ups.
                    MailSyncWorker(viewModel, null, 3)(scope)
                }
                3 -> {
                    // The server answers with the rules that remain.
                    val rules = session.deleteRule(id)
                    state.update { it.copy(filters = rules) }
                }
            }
        } catch (e: Throwable) {
            if (!viewModel.handleSessionExpired(e)) {
                state.update { it.copy(errorMessage = MailViewModel.errorMessage(e)) }
            }
        }
    }
}
