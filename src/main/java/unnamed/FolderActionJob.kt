package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The view model's jobs that take one string, started from Java as
 * `FolderActionJob(viewModel, text, null, variant)`; variant selects the body:
 * 0 askMailbox(question), 2 revokeSession(sessionId), 3 twoFaDisable(code) and 4 twoFaEnable(code)
 * (SettingsActionFunction kinds 6, 7, 9 and 8), and 1 the contacts that match the text (all for a
 * blank one; MailViewModel.loadContacts). Any other variant does nothing. A failure that is not a
 * session expiry shows its text in errorMessage.
 */
class FolderActionJob(
    private val viewModel: MailViewModel,
    private val text: String,
    completion: Any?,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val session = viewModel.env.session
        val state = viewModel.state
        try {
            when (variant) {
                0 -> {
                    // The caller set aiAsking; the answer clears it.
                    val answer = session.askAi(text)
                    state.update { it.copy(aiAnswer = answer, aiAsking = false) }
                }
                1 -> {
                    val contacts = session.getContacts(text)
                    state.update { it.copy(contacts = contacts, contactsLoading = false) }
                }
                2 -> {
                    session.revokeSession(text)
                    viewModel.refreshSessions()
                }
                3 -> {
                    session.disable2fa(text)
                    // Worker 12 reloads the two-factor status.
                    MailSyncWorker(viewModel, null, 12)(scope)
                }
                4 -> {
                    session.enable2fa(text)
                    MailSyncWorker(viewModel, null, 12)(scope)
                }
            }
        } catch (e: Throwable) {
            // The question's flag is cleared whether or not the session expired.
            if (variant == 0) {
                state.update { it.copy(aiAsking = false) }
            }
            if (variant == 1) {
                state.update { it.copy(contactsLoading = false) }
            }
            if (!viewModel.handleSessionExpired(e)) {
                state.update { it.copy(errorMessage = MailViewModel.errorMessage(e)) }
            }
        }
    }
}
