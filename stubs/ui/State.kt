// Stands in for Compose runtime's State / MutableState (mutableStateOf) and collectAsState: a write
// that changes a state's value, or a new value of a collected StateFlow, schedules a new pass.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** State under the name NewMailNotificationSection declares it by (getValue). */
interface State {
    val value: Any?
}

/** State<T> */
interface ObservableValue<T> : State {
    override val value: T
}

/** MutableState<T> */
interface MutableState<T> : ObservableValue<T> {
    override var value: T
}

/** MutableState under the name ComposableSlotLambda declares it by; mutableStateOf makes one. */
interface ValueState<T> : MutableState<T>

class SnapshotState<T>(initial: T) : ValueState<T> {
    @Volatile override var value: T = initial
        set(v) {
            if (field == v) return
            field = v
            Recomposer.invalidate()
        }
}

fun <T> mutableStateOf(value: T): ValueState<T> = SnapshotState(value)

/** A StateFlow read as state: its current value, with a pass scheduled on each new value. */
class FlowState<T>(private val flow: StateFlow<T>) : ObservableValue<T>, RememberObserver {
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    init {
        scope.launch { flow.collect { Recomposer.invalidate() } }
    }

    override val value: T get() = flow.value

    override fun onForgotten() = scope.cancel()
}

/** collectAsState(): remembered in the current group. */
fun <T> collectAsState(flow: StateFlow<T>, composer: SlotComposer): ObservableValue<T> = composer.remember { FlowState(flow) }
