package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The view model's save jobs, started from Java as `MarkReadAction(viewModel, item, null,
 * variant)` (the name is the callers'; neither body marks anything read): 20 saveFilter(rule)
 * (SettingsActionFunction kind 0) and 19 saveContact(contact) (MailActionFunction kind 26). Any
 * other variant does nothing. A failure that is not a session expiry shows its text in
 * errorMessage.
 */
class MarkReadAction(
    private val viewModel: MailViewModel,
    private val item: Any?,
    completion: Any?,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val session = viewModel.env.session
        val state = viewModel.state
        try {
            when (variant) {
                19 -> {
                    session.saveContact(item as Contact)
                    viewModel.loadContacts("")
                }
                20 -> {
                    // The server answers with the full rule list, the saved rule included.
                    val rules = session.saveRule(item as Rule)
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
