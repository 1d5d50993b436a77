package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until the producer returns; no new coroutine is launched.
 */
suspend fun <T> CoroutineScope.forwardToHolder(
    holder: MutableState<T>,
    producer: suspend StateProducerScope<T>.() -> Unit,
) {
    // Runs the producer with the holder and this scope's context.
    StateProducerScope(holder, coroutineContext).producer()
}
