package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The view model's jobs that take one id and that MailActionFunction starts: variant 0
 * cancelScheduled(id) (kind 29), then the scheduled list reloads; variant 2 deleteContact(id) (kind
 * 27), then the contacts reload. Variants 1 and 3 of the same shape are FilterJob's. The first
 * commit has no body for these two; failures are handled as in FilterJob: a failure that is not a
 * session expiry shows its text in errorMessage.
 */
class IntCommandJob(
    private val viewModel: MailViewModel,
    private val id: Int,
    completion: Any?,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val session = viewModel.env.session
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
            }
        } catch (e: Throwable) {
            if (!viewModel.handleSessionExpired(e)) {
                viewModel.state.update { it.copy(errorMessage = MailViewModel.errorMessage(e)) }
            }
        }
    }
}
