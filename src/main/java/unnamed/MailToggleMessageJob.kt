package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Stores a message's new star on the server after the state already shows it: toggleThreadStar
 * (MailActionFunction kind 16) and toggleStar (ThreadActionFunction id 17) start it. The body is
 * MailSyncContinuation.kt's markStarred, which ignores failures.
 */
class MailToggleMessageJob(
    private val viewModel: MailViewModel,
    private val folder: String,
    private val uid: String,
    private val starred: Boolean,
    completion: Any?,
    variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.markStarred(folder, uid, starred)
}
