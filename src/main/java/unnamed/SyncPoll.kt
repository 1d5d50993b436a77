package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Reloads the open folder in the background every 25 seconds while the app is in use (the same
 * pace as the new-mail monitor that runs while it is not).
 */
class SyncPoll(private val viewModel: MailViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            delay(POLL_INTERVAL_MS)
            val state = viewModel.state.value
            viewModel.loadMessages(state.selectedFolder, state.searchSpec.query, true)
        }
    }

    companion object {
        const val POLL_INTERVAL_MS = 25_000L
    }
}
