package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The job of saveDraft (MailActionFunction kind 22), started after the composer closed with "Saved
 * to Drafts": [request] is saved as a draft, updating the draft the composer was opened from
 * (composeDraft.draftId) when there is one. A failure is handled as in FilterJob (a failure that is
 * not a session expiry shows its text in errorMessage).
 */
class MailViewModelSaveDraftAction(private val viewModel: MailViewModel, private val request: OutgoingMessage, completion: Any?, variant: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val draftId = viewModel.state.value.composeDraft?.draftId.orEmpty()
            viewModel.env.session.saveDraft(
                request.to, request.cc, request.bcc, request.subject, request.body, request.priority, request.attachments, draftId
            )
        } catch (e: Throwable) {
            if (!viewModel.handleSessionExpired(e)) {
                viewModel.state.update { it.copy(errorMessage = MailViewModel.errorMessage(e)) }
            }
        }
    }
}
