// Stand-ins for AndroidX activity-result: ActivityResultRegistry (ResultRegistry, the activity's
// own), ActivityResultRegistry.LifecycleContainer (LifecycleObservers), the LifecycleEventObserver
// that register() attaches (ResultLifecycleObserver), ActivityResultLauncher (ResultLauncher),
// ActivityResultCallback (ResultCallback) and the app's no-op callback (XpToast). The contract
// MainActivity registers (new ModifierChain(3) = ActivityResultContracts.RequestPermission) is kept
// as an opaque object: launching asks for the one permission given, and the result is whether it
// was granted. A ResultContract (ActivityResultContract; OpenMultipleDocuments, which the compose
// screen registers as rememberLauncherForActivityResult does) starts its intent for a result.
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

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
    private val keyToContract = HashMap<String, ResultContract>()
    private val rcToKey = HashMap<Int, String>()
    private var nextRc = INITIAL_REQUEST_CODE

    /** Gives [key] a request code of its own, once. */
    fun registerKey(key: String) {
        if (keyToRc.containsKey(key)) return
        while (rcToKey.containsKey(nextRc)) nextRc++
        keyToRc[key] = nextRc
        rcToKey[nextRc] = key
    }

    /** register(key, contract, callback) with no lifecycle owner: the callback takes results until unregistered. */
    fun register(key: String, contract: ResultContract, callback: ResultCallback): ResultLauncher {
        registerKey(key)
        keyToContract[key] = contract
        keyToCallback[key] = callback
        return ResultLauncher(this, key, contract, 0)
    }

    fun unregister(key: String) {
        keyToContract.remove(key)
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
        if (contract is ResultContract) activity.startActivityForResult(contract.createIntent(activity, input), requestCode)
        else activity.requestPermissions(arrayOf(input as String), requestCode)
    }

    /** Hands a result to its key's callback (or keeps it until one is started); false if the code is not ours. */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = rcToKey[requestCode] ?: return false
        keyToContract[key]?.let { contract ->
            keyToCallback[key]?.onActivityResult(contract.parseResult(resultCode, data))
            return true
        }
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
) : ActivityResultLauncher {
    override fun launch(input: Any?) = registry.launch(key, contract, input)

    fun unregister() = registry.unregister(key)
}

/** ActivityResultContract: the intent a launch starts, and how its result reads. */
interface ResultContract {
    fun createIntent(context: Context, input: Any?): Intent
    fun parseResult(resultCode: Int, intent: Intent?): Any?
}

/** ActivityResultContracts.OpenMultipleDocuments: input the MIME types, result the picked Uris (none if cancelled). */
class OpenMultipleDocuments : ResultContract {
    override fun createIntent(context: Context, input: Any?): Intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        .putExtra(Intent.EXTRA_MIME_TYPES, input as Array<*>).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true).setType("*/*")

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
        if (resultCode != Activity.RESULT_OK || intent == null) return emptyList()
        val clip = intent.clipData
        val uris = LinkedHashSet<Uri>()
        intent.data?.let { uris.add(it) }
        if (clip != null) for (i in 0 until clip.itemCount) clip.getItemAt(i).uri?.let { uris.add(it) }
        return uris.toList()
    }
}

/** The renamed ActivityResultContracts class the app builds; kind 3 is RequestPermission. */
class ModifierChain(@JvmField val kind: Int) {
    companion object {
        /** ComposedModifier materialize (R8 merged it here): the modifier itself (ModifierUtil.materialize). */
        @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = ModifierUtil.materialize(composer as UiComposer, modifier as UiModifier)

        /** The devices icon, built once by the Security section (SecurityAndFiltersLambda kind 2). */
        @JvmField var devicesIcon: ImageVectorRef? = null
        /** Modifier materialize (ComposedModifier), merged under this name: ModifierUtil.materialize. */
        @JvmStatic fun materialize(composer: UiComposer, modifier: UiModifier): UiModifier = ModifierUtil.materialize(composer, modifier)
        /** Icons.AutoMirrored.Filled.ArrowBack, merged under this name. */
        @JvmStatic fun getBackIcon() = ImageVectorRef("AutoMirrored.Filled.ArrowBack")
    }
}
