package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The bulk snooze job MailActionFunction starts (bulkSnooze) after dropping the messages from the
 * list: each id is snoozed in [folder] until [until] (epoch seconds, MailViewModel.snoozeUntil). It
 * follows the bulk move job (MailSyncJob variant 9): a session expiry stops the rest, other
 * failures skip the message, and the folders are reloaded at the end.
 */
class SnoozeJob(
    private val ids: Set<*>,
    private val viewModel: MailViewModel,
    private val folder: String,
    private val until: Long,
    completion: Any?,
    variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val session = viewModel.env.session
        for (id in ids) {
            try {
                session.snoozeMessage(folder, id as String, until)
            } catch (e: Throwable) {
                if (viewModel.handleSessionExpired(e)) break
            }
        }
        viewModel.refresh()
    }
}
