// Stand-ins for AndroidX lifecycle: LifecycleRegistry (LifecycleTracker), Lifecycle.State
// (LifecycleState), Lifecycle.Event (LifecycleEvent), LifecycleEventObserver, and
// ViewTreeLifecycleOwner / ViewTreeViewModelStoreOwner (ViewTreeLifecycle / ViewTreeModelStore),
// which read the owners MainActivity tags on its decor view.
package unnamed

import android.os.Looper
import android.view.View
import com.torvavia.mail.R

/** Lifecycle.State, in its order: DESTROYED < INITIALIZED < CREATED < STARTED < RESUMED. */
enum class LifecycleState { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

/** Lifecycle.Event with the state each one leads to. */
enum class LifecycleEvent(@JvmField val targetState: LifecycleState?) {
    ON_CREATE(LifecycleState.CREATED),
    ON_START(LifecycleState.STARTED),
    ON_RESUME(LifecycleState.RESUMED),
    ON_PAUSE(LifecycleState.STARTED),
    ON_STOP(LifecycleState.CREATED),
    ON_DESTROY(LifecycleState.DESTROYED),
    ON_ANY(null);

    companion object {
        /** The event that leaves [state] upward (Event.upFrom). */
        @JvmStatic
        fun upFrom(state: LifecycleState): LifecycleEvent? = when (state) {
            LifecycleState.INITIALIZED -> ON_CREATE
            LifecycleState.CREATED -> ON_START
            LifecycleState.STARTED -> ON_RESUME
            else -> null
        }

        /** The event that leaves [state] downward (Event.downFrom). */
        @JvmStatic
        fun downFrom(state: LifecycleState): LifecycleEvent? = when (state) {
            LifecycleState.CREATED -> ON_DESTROY
            LifecycleState.STARTED -> ON_STOP
            LifecycleState.RESUMED -> ON_PAUSE
            else -> null
        }
    }
}

/** LifecycleEventObserver. */
fun interface LifecycleEventObserver {
    fun onStateChanged(source: Any?, event: LifecycleEvent)
}

/**
 * LifecycleRegistry: the current [state] of [owner] and the observers that get every event on the
 * way to a new state. An observer added later is first brought up to the current state.
 */
class LifecycleTracker(private val owner: Any?) {
    @JvmField var state: LifecycleState = LifecycleState.INITIALIZED
    private val observers = LinkedHashMap<Any, LifecycleState>()

    fun handleLifecycleEvent(event: LifecycleEvent) {
        enforceMainThread("handleLifecycleEvent")
        moveToState(event.targetState ?: return)
    }

    fun moveToState(next: LifecycleState) {
        check(!(state == LifecycleState.INITIALIZED && next == LifecycleState.DESTROYED)) {
            "State must be at least CREATED to move to $next, but was $state in component $owner"
        }
        state = next
        for (observer in observers.keys.toList()) sync(observer)
        if (state == LifecycleState.DESTROYED) observers.clear()
    }

    fun addObserver(observer: Any) {
        if (observer in observers) return
        observers[observer] = if (state == LifecycleState.DESTROYED) LifecycleState.DESTROYED else LifecycleState.INITIALIZED
        sync(observer)
    }

    fun removeObserver(observer: Any) {
        observers.remove(observer)
    }

    /** Lifecycle methods must be called on the main thread. */
    fun enforceMainThread(methodName: String) {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Method $methodName must be called on the main thread" }
    }

    private fun sync(observer: Any) {
        var at = observers[observer] ?: return
        while (at != state && observers.containsKey(observer)) {
            val event = (if (at < state) LifecycleEvent.upFrom(at) else LifecycleEvent.downFrom(at)) ?: break
            at = event.targetState!!
            observers[observer] = at
            (observer as? LifecycleEventObserver)?.onStateChanged(owner, event)
        }
    }
}

/** ViewTreeLifecycleOwner.findViewTreeLifecycleOwner: the nearest owner tagged on the view or a parent. */
object ViewTreeLifecycle {
    @JvmStatic
    fun findOwner(view: View): Any? = findTag(view, R.id.view_tree_lifecycle_owner)

    internal fun findTag(view: View, key: Int): Any? {
        var current: View? = view
        while (current != null) {
            current.getTag(key)?.let { return it }
            current = current.parent as? View
        }
        return null
    }
}

/** ViewTreeViewModelStoreOwner.findViewTreeViewModelStoreOwner. */
object ViewTreeModelStore {
    @JvmStatic
    fun findOwner(view: View): Any? = ViewTreeLifecycle.findTag(view, R.id.view_tree_view_model_store_owner)
}
