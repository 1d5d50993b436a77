package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The undo window of a bulk move. When it ends, the move still pending is committed through
 * finishMove; undo cancels this job (moveJob) first.
 */
class PendingTask(private val viewModel: MailViewModel, completion: Any?, variant: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(UNDO_WINDOW_MS)
        viewModel.state.value.pendingUndo?.let { viewModel.finishMove(it) }
    }

    companion object {
        const val UNDO_WINDOW_MS = 5000L
    }
}
