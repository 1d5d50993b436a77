package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The bulk flag job MailActionFunction starts after changing the list locally: variant 0 marks the
 * selected messages read or unread (bulkMarkRead), variant 1 stars or unstars them (bulkStar). It
 * follows the bulk move job (MailSyncJob variant 9): one session call per message, a session expiry
 * stops the rest, other failures skip the message, and the folders are reloaded at the end.
 */
class BulkUpdateJob(
    private val targets: List<*>,
    private val viewModel: MailViewModel,
    private val folder: String,
    private val value: Boolean,
    completion: Any?,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val session = viewModel.env.session
        for (item in targets) {
            val uid = (item as MessageItem).id
            try {
                if (variant == 0) session.markRead(folder, uid, value) else session.starMessage(folder, uid, value)
            } catch (e: Throwable) {
                if (viewModel.handleSessionExpired(e)) break
            }
        }
        viewModel.refresh()
    }
}
