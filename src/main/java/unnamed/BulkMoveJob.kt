package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The job of bulkMoveToLabel (MailActionFunction kind 10): the label [labelId] is applied to each
 * selected message of [folder]. It follows the bulk move job (MailSyncJob variant 9): a session
 * expiry stops the rest, other failures skip the message, and the folders are reloaded at the end.
 */
class BulkMoveJob(
    private val targets: List<*>,
    private val viewModel: MailViewModel,
    private val folder: String,
    private val labelId: Int,
    completion: Any?,
    variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val session = viewModel.env.session
        for (item in targets) {
            try {
                session.applyLabel(folder, (item as MessageItem).id, labelId)
            } catch (e: Throwable) {
                if (viewModel.handleSessionExpired(e)) break
            }
        }
        viewModel.refresh()
    }
}
