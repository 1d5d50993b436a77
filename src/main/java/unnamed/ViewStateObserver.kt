package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Delegates CoroutineScope to source, so coroutines started here use its context and cancellation.
 */
class ViewStateObserver(
    val view: View,
    val stateHolder: StateHolder,
    val source: CoroutineScope,
) : CoroutineScope by source {
    /**
     * Starts null; observe hands this same reference to the session block.
     */
    val collectJob = AtomicReference<Any?>(null)

    // Hands the collector binding and the shared job slot to one block; never returns normally.
    suspend fun observe(collector: StateCollector): Nothing =
        ng0.v(SessionBlock(CollectorBinding(collector, 2, this), collectJob, ObserverBlock(this, null, 5), null, 14))
}
