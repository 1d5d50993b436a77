/*
 * Emits press interactions to mutex for one gesture: PendingPressStep runs in launchScope while
 * tryAwaitRelease waits, and whether that job is still active decides which events are sent.
 * holder.current is shared with that step and reset afterwards.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

class TimedJobRunner(private val scope: PressGestureScope, private val timeoutMillis: Offset, private val mutex: MutableInteractionSource, private val holder: CoroutineOwner) {

    suspend fun run(launchScope: CoroutineScope) {
        val job = launchScope.launch { PendingPressStep(holder, timeoutMillis, mutex, 0).run() }
        val completed = scope.tryAwaitRelease()
        if (job.isActive) {
            // cancelAndJoin waits until the step has stopped, so nothing from it runs after this
            // point.
            job.cancelAndJoin()
            // The press was never reported, so report it together with its release
            if (completed) {
                val press = PressInteraction.Press(timeoutMillis)
                val release = PressInteraction.Release(press)
                mutex.emit(press)
                mutex.emit(release)
            }
        } else {
            holder.current?.let { press ->
                mutex.emit(if (completed) PressInteraction.Release(press) else PressInteraction.Cancel(press))
            }
        }
        // Cleared on every path so the next gesture starts without a stale press.
        holder.current = null
    }
}
