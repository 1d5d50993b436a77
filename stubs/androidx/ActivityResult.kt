// Stand-ins for AndroidX activity-result: ActivityResultRegistry (ResultRegistry, the activity's
// own), ActivityResultRegistry.LifecycleContainer (LifecycleObservers), the LifecycleEventObserver
// that register() attaches (ResultLifecycleObserver), ActivityResultLauncher (ResultLauncher),
// ActivityResultCallback (ResultCallback) and the app's no-op callback (XpToast). The one contract
// the app registers (new ModifierChain(3) = ActivityResultContracts.RequestPermission) is kept as
// an opaque object: launching asks for the one permission given, and the result is whether it
// was granted.
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager

/** ActivityResultCallback. */
fun interface ResultCallback {
    fun onActivityResult(result: Any?)
}

/** The app's permission-result callback: the result is not used. */
class XpToast : ResultCallback {
    override fun onActivityResult(result: Any?) {}
}

/** ActivityResultRegistry.LifecycleContainer: a lifecycle and the observers put on it for one key. */
class LifecycleObservers(@JvmField val lifecycle: LifecycleTracker) {
    @JvmField val observers = ArrayList<Any>()

    fun clearObservers() {
        for (observer in observers) lifecycle.removeObserver(observer)
        observers.clear()
    }
}

/** The observer register() attaches: the callback takes results while the owner is started. */
class ResultLifecycleObserver(
    private val registry: ResultRegistry,
    private val key: String,
    private val callback: ResultCallback,
    private val contract: Any?,
) : LifecycleEventObserver {
    override fun onStateChanged(source: Any?, event: LifecycleEvent) {
        when (event) {
            LifecycleEvent.ON_START -> {
                registry.keyToCallback[key] = callback
                if (registry.pendingResults.containsKey(key)) callback.onActivityResult(registry.pendingResults.remove(key))
            }
            LifecycleEvent.ON_STOP -> registry.keyToCallback.remove(key)
            LifecycleEvent.ON_DESTROY -> registry.unregister(key)
            else -> {}
        }
    }
}

/**
 * ComponentActivity's ActivityResultRegistry: request codes by key, the callbacks of started
 * owners, results that came while none was started, and onLaunch (a permission request).
 */
class ResultRegistry(private val activity: Activity) {
    @JvmField val lifecycleContainers = LinkedHashMap<String, LifecycleObservers>()
    internal val keyToCallback = HashMap<String, ResultCallback>()
    internal val pendingResults = HashMap<String, Any?>()
    private val keyToRc = HashMap<String, Int>()
    private val rcToKey = HashMap<Int, String>()
    private var nextRc = INITIAL_REQUEST_CODE

    /** Gives [key] a request code of its own, once. */
    fun registerKey(key: String) {
        if (keyToRc.containsKey(key)) return
        while (rcToKey.containsKey(nextRc)) nextRc++
        keyToRc[key] = nextRc
        rcToKey[nextRc] = key
    }

    fun unregister(key: String) {
        keyToRc.remove(key)?.let { rcToKey.remove(it) }
        keyToCallback.remove(key)
        pendingResults.remove(key)
        lifecycleContainers.remove(key)?.clearObservers()
    }

    fun launch(key: String, contract: Any?, input: Any?) {
        val requestCode = checkNotNull(keyToRc[key]) {
            "Attempting to launch an unregistered ActivityResultLauncher with contract $contract and input $input. " +
                "You must ensure the ActivityResultLauncher is registered before calling launch()."
        }
        activity.requestPermissions(arrayOf(input as String), requestCode)
    }

    /** Hands a result to its key's callback (or keeps it until one is started); false if the code is not ours. */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = rcToKey[requestCode] ?: return false
        val grants = data?.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)
        val granted = resultCode == Activity.RESULT_OK && grants != null && grants.isNotEmpty() &&
            grants[0] == PackageManager.PERMISSION_GRANTED
        val callback = keyToCallback[key]
        if (callback != null) callback.onActivityResult(granted) else pendingResults[key] = granted
        return true
    }

    companion object {
        const val EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS"
        const val EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
        private const val INITIAL_REQUEST_CODE = 0x00010000
    }
}

/** ActivityResultLauncher: launches the registry's request for its key. */
class ResultLauncher(
    private val registry: ResultRegistry,
    private val key: String,
    private val contract: Any?,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) {
    fun launch(input: Any?) = registry.launch(key, contract, input)

    fun unregister() = registry.unregister(key)
}

/** The renamed ActivityResultContracts class the app builds; kind 3 is RequestPermission. */
class ModifierChain(@JvmField val kind: Int)
