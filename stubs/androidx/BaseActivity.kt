// Stand-in for AndroidX activity's ComponentActivity (renamed BaseActivity), on android.app.Activity,
// with the helpers it owns: the saved-state registry controller and registry (SavedStateController,
// SavedStateStore), the context-available helper (ContextAvailability), OnBackPressedDispatcher /
// OnBackPressedCallback (BackDispatcher / BackCallback), lifecycle-runtime-ktx's lifecycleScope, the
// view-model store and its producer lambdas (ActivityProducer), and ContextCompat's
// checkSelfPermission (PermissionCheck). Only the members MainActivity (an R8 merge of
// FragmentActivity and the app's activity) uses, plus the back API below.
//
// Back API for the toolkit's back handler (StreamUtil.backHandler):
//   (activity as BaseActivity).getBackDispatcher().addCallback(owner, callback)
// where callback is a BackCallback: `isEnabled` (isEnabled()/setEnabled(boolean) from Java) and
// `handleOnBackPressed()`; `callback.remove()` takes it off again. A back press runs the most
// recently added enabled callback; with none enabled, the activity's own back action runs (it
// finishes). Callbacks added with this activity as owner are dropped when it is destroyed.
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Process
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger
import java.util.function.Consumer

open class BaseActivity : Activity(), ViewModelStoreOwner {
    @JvmField val savedStateController = SavedStateController()
    @JvmField val configurationListeners = CopyOnWriteArrayList<Consumer<Any?>>()
    @JvmField val newIntentListeners = CopyOnWriteArrayList<Consumer<Any?>>()
    @JvmField val contextAvailability = ContextAvailability()
    @JvmField val resultRegistry = ResultRegistry(this)
    @JvmField val nextLocalRequestCode = AtomicInteger()
    @JvmField val activityLifecycle = LifecycleTracker(this)
    private var store: ModelStore? = null
    private val backDispatcher = BackDispatcher { super.onBackPressed() }

    /** lifecycleScope: coroutines on the main thread, cancelled when the activity is destroyed. */
    val lifecycleScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    fun getBackDispatcher(): BackDispatcher = backDispatcher

    /** The view-model store, kept across a configuration change (ensureViewModelStore). */
    fun modelStore(): ModelStore =
        store ?: ((lastNonConfigurationInstance as? ModelStore) ?: ModelStore()).also { store = it }

    override val viewModelStore: ViewModelStore get() = modelStore()

    @Deprecated("Deprecated in Java")
    override fun onRetainNonConfigurationInstance(): Any? = store

    override fun onCreate(savedInstanceState: Bundle?) {
        savedStateController.registry.performRestore(savedInstanceState)
        contextAvailability.dispatch(this)
        super.onCreate(savedInstanceState)
        // The store of the activity this one replaces is only reachable until onResume.
        modelStore()
        activityLifecycle.handleLifecycleEvent(LifecycleEvent.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        activityLifecycle.handleLifecycleEvent(LifecycleEvent.ON_START)
    }

    override fun onResume() {
        super.onResume()
        activityLifecycle.handleLifecycleEvent(LifecycleEvent.ON_RESUME)
    }

    override fun onPause() {
        activityLifecycle.handleLifecycleEvent(LifecycleEvent.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        activityLifecycle.handleLifecycleEvent(LifecycleEvent.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        activityLifecycle.handleLifecycleEvent(LifecycleEvent.ON_DESTROY)
        lifecycleScope.cancel()
        backDispatcher.removeOwner(this)
        contextAvailability.context = null
        if (!isChangingConfigurations) store?.clear()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        activityLifecycle.moveToState(LifecycleState.CREATED)
        super.onSaveInstanceState(outState)
        savedStateController.registry.performSave(outState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        for (listener in configurationListeners) listener.accept(newConfig)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        for (listener in newIntentListeners) listener.accept(intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        backDispatcher.onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!resultRegistry.dispatchResult(requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val data = Intent().putExtra(ResultRegistry.EXTRA_PERMISSIONS, permissions)
            .putExtra(ResultRegistry.EXTRA_PERMISSION_GRANT_RESULTS, grantResults)
        if (!resultRegistry.dispatchResult(requestCode, RESULT_OK, data)) super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}

/** SavedStateRegistryController: holds the registry. */
class SavedStateController {
    @JvmField val registry = SavedStateStore()
}

/**
 * SavedStateRegistry: providers by key; their bundles go into the saved instance state, along with
 * the restored ones of keys not registered again.
 */
class SavedStateStore {
    private val providers = LinkedHashMap<String, SavedStateProvider>()
    private var restored: Bundle? = null

    fun registerProvider(key: String, provider: SavedStateProvider) {
        require(key !in providers) { "SavedStateProvider with the given key is already registered" }
        providers[key] = provider
    }

    fun performRestore(savedState: Bundle?) {
        restored = savedState?.getBundle(SAVED_COMPONENTS_KEY)
    }

    fun performSave(outState: Bundle) {
        val components = Bundle()
        restored?.let { components.putAll(it) }
        for ((key, provider) in providers) components.putBundle(key, provider.saveState())
        if (!components.isEmpty) outState.putBundle(SAVED_COMPONENTS_KEY, components)
    }

    private companion object {
        const val SAVED_COMPONENTS_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key"
    }
}

/** SavedStateRegistry.SavedStateProvider. */
fun interface SavedStateProvider {
    fun saveState(): Bundle
}

/** ContextAwareHelper: the context once available, and the listeners waiting for it. */
class ContextAvailability {
    @JvmField var context: BaseActivity? = null
    @JvmField val listeners: MutableSet<ContextAvailableListener> = CopyOnWriteArraySet()

    fun dispatch(context: BaseActivity) {
        this.context = context
        for (listener in listeners) listener.onContextAvailable(context)
    }
}

/** OnContextAvailableListener. */
fun interface ContextAvailableListener {
    fun onContextAvailable(context: Context)
}

/** OnBackPressedCallback: enabled or not; handles a back press; can be removed. */
abstract class BackCallback(enabled: Boolean) {
    var isEnabled: Boolean = enabled
    internal var dispatcher: BackDispatcher? = null
    internal var owner: Any? = null

    abstract fun handleOnBackPressed()

    fun remove() {
        dispatcher?.remove(this)
    }
}

/**
 * OnBackPressedDispatcher: the most recently added enabled callback handles a back press; with none
 * enabled, [fallback] (the activity's own back action) runs.
 */
class BackDispatcher(private val fallback: Runnable) {
    private val callbacks = ArrayList<BackCallback>()

    fun addCallback(owner: Any?, callback: BackCallback) {
        // A destroyed owner never gets its callback called, as with a DESTROYED LifecycleOwner.
        if (owner is BaseActivity && owner.activityLifecycle.state == LifecycleState.DESTROYED) return
        callback.remove()
        callback.dispatcher = this
        callback.owner = owner
        callbacks.add(callback)
    }

    fun onBackPressed() {
        val callback = callbacks.lastOrNull { it.isEnabled }
        if (callback != null) callback.handleOnBackPressed() else fallback.run()
    }

    internal fun remove(callback: BackCallback) {
        callbacks.remove(callback)
        callback.dispatcher = null
        callback.owner = null
    }

    internal fun removeOwner(owner: Any) {
        for (callback in callbacks.filter { it.owner === owner }) remove(callback)
    }
}

/**
 * The activity's view-model producer lambdas: kind 4 `{ viewModelStore }`, kind 5
 * `{ defaultViewModelCreationExtras }`. The one factory used (ViewModelFactory) reads no extras, so
 * kind 5 gives the empty ones.
 */
class ActivityProducer(private val activity: BaseActivity, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        4 -> activity.modelStore()
        else -> CreationExtras.Empty
    }
}

/** ContextCompat.checkSelfPermission: 0 (PERMISSION_GRANTED) or -1. */
object PermissionCheck {
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        context.checkPermission(permission, Process.myPid(), Process.myUid())
}
