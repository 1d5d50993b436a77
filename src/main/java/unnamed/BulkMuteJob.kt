package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The job of bulkMute (ThreadActionFunction id 14): the thread of each selected message of [folder]
 * is muted, then worker 5 reloads the muted thread keys. The loop follows the bulk move job
 * (MailSyncJob variant 9): a session expiry stops the rest, other failures skip the message.
 */
class BulkMuteJob(
    private val targets: List<*>,
    private val viewModel: MailViewModel,
    private val folder: String,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val session = viewModel.env.session
        for (item in targets) {
            try {
                session.muteThread(folder, (item as MessageItem).id)
            } catch (e: Throwable) {
                if (viewModel.handleSessionExpired(e)) break
            }
        }
        MailSyncWorker(viewModel, null, 5)(scope)
    }
}
