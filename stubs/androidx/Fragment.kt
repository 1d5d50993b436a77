// Stand-ins for the AndroidX fragment plumbing that R8 merged into MainActivity (FragmentActivity):
// FragmentActivity.HostCallbacks (FragmentHost), FragmentController (HostController), FragmentManager
// (FragmentHostManager) with its FragmentStore, FragmentManagerViewModel (ManagerState) and
// FragmentLayoutInflaterFactory (InflaterFactory), Fragment (HostedFragment),
// FragmentContainerView (FragmentView), FragmentActivity.init()'s lambdas (StateNotSavedListener,
// HostAttachListener, LifecycleStateSaver), LoaderManagerImpl.LoaderViewModel (LoaderStore) with
// its SparseArrayCompat (IntMap), and R8's throw helper (Unsupported). The app uses no fragments
// and no loaders: the fragment manager holds none and only keeps its state numbers and flags.
//
// HostController carries two more roles under the same R8 name: core-splashscreen's
// SplashScreen.Impl (HostController(activity).install(); MailTheme is Impl31, and both are
// SplashScreenImpl) and the app's session-cookie holder (HostController(sessionStore).label()).
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.torvavia.mail.MainActivity
import java.io.FileDescriptor
import java.io.PrintWriter
import java.util.function.Consumer
import kotlin.reflect.KClass

/** FragmentActivity.HostCallbacks: the activity and its fragment manager. */
class FragmentHost(@JvmField val activity: MainActivity?) {
    @JvmField val fragmentManager = FragmentHostManager()
}

/** core-splashscreen's SplashScreen.Impl / Impl31: install() switches from the splash theme. */
interface SplashScreenImpl {
    fun install()
}

/**
 * FragmentController (host = FragmentHost), SplashScreen.Impl (host = the activity) and the
 * session-cookie holder (host = the SessionStore), one R8 class.
 */
class HostController(@JvmField val host: Any?) : SplashScreenImpl {
    constructor(host: FragmentHost) : this(host as Any?)

    /** FragmentController.noteStateNotSaved. */
    fun noteStateNotSaved() {
        (host as FragmentHost).fragmentManager.noteStateNotSaved()
    }

    /** FragmentController.attachHost(null). */
    fun attachHost() {
        val fragmentHost = host as FragmentHost
        fragmentHost.fragmentManager.attachController(fragmentHost)
    }

    /**
     * SplashScreen.Impl.install: applies the theme set as postSplashScreenTheme of a splash theme.
     * The manifest gives the activity its app theme directly (no splash theme), so there is
     * nothing to switch.
     */
    override fun install() {}

    /** The session cookie ("fm_session=…", or "" when signed out). */
    fun label(): String = (host as SessionStore).cookie()
}

/** FragmentManager, holding no fragments: its state number and flags. */
class FragmentHostManager {
    @JvmField val store = FragmentStore()
    @JvmField val managerState = ManagerState()
    @JvmField val inflaterFactory = InflaterFactory()
    @JvmField var stateSaved = false
    @JvmField var stopped = false
    private var destroyed = false
    private var curState = -1
    private var host: FragmentHost? = null

    fun attachController(host: FragmentHost) {
        check(this.host == null) { "Already attached" }
        this.host = host
    }

    fun noteStateNotSaved() {
        stateSaved = false
        stopped = false
        managerState.stateSaved = false
    }

    fun dispatchState(state: Int) {
        curState = state
        execPendingActions(true)
    }

    fun dispatchDestroy() {
        destroyed = true
        execPendingActions(true)
        dispatchState(-1)
        host = null
    }

    /** No fragment takes a context-menu item. */
    fun dispatchContextItemSelected(): Boolean = false

    /** There are no pending transactions; returns whether any ran. */
    @Suppress("UNUSED_PARAMETER")
    fun execPendingActions(allowStateLoss: Boolean): Boolean = false

    @Suppress("UNUSED_PARAMETER")
    fun dump(prefix: String, fd: FileDescriptor?, writer: PrintWriter, args: Array<String>?) {
        writer.print(prefix); writer.println("FragmentManager misc state:")
        writer.print(prefix); writer.print("  mHost="); writer.println(host)
        writer.print(prefix); writer.print("  mCurState="); writer.print(curState)
        writer.print(" mStateSaved="); writer.print(stateSaved)
        writer.print(" mStopped="); writer.print(stopped)
        writer.print(" mDestroyed="); writer.println(destroyed)
    }
}

/** FragmentStore: the added fragments (none). */
class FragmentStore {
    fun fragments(): List<HostedFragment?> = emptyList()
}

/** FragmentManagerViewModel: whether the state is saved. */
class ManagerState {
    @JvmField var stateSaved = false
}

/** FragmentLayoutInflaterFactory: the app inflates no <fragment> tags or containers, so none is made. */
class InflaterFactory {
    @Suppress("UNUSED_PARAMETER")
    fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? = null
}

/** Fragment (none is ever created): its host, child manager and lifecycle. */
open class HostedFragment {
    @JvmField var host: FragmentHost? = null
    @JvmField val lifecycle = LifecycleTracker(this)
    private val children = FragmentHostManager()

    fun childFragmentManager(): FragmentHostManager = children
}

/** FragmentContainerView. */
class FragmentView(context: Context) : FrameLayout(context)

/** FragmentActivity.init()'s configuration (kind 0) and new-intent (kind 1) listeners. */
class StateNotSavedListener(private val activity: MainActivity, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        activity.fragments.noteStateNotSaved()
    }
}

/** FragmentActivity.init()'s context-available listener: attaches the fragment host. */
class HostAttachListener(private val activity: MainActivity, private val kind: Int) : ContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.fragments.attachHost()
    }
}

/**
 * FragmentActivity.init()'s saved-state provider ("android:support:lifecycle"): before the state is
 * saved, fragments are marked CREATED and the fragment lifecycle gets ON_STOP.
 */
class LifecycleStateSaver(private val activity: MainActivity, private val kind: Int) : SavedStateProvider {
    override fun saveState(): Bundle {
        while (MainActivity.moveStartedToCreated((activity.fragments.host as FragmentHost).fragmentManager)) {}
        activity.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP)
        return Bundle()
    }
}

/** LoaderManagerImpl.LoaderViewModel: the loaders (none). */
class LoaderStore : ViewModel() {
    @JvmField val loaders = IntMap()

    companion object {
        @JvmField
        val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = LoaderStore() as T
        }
    }
}

/** SparseArrayCompat: int keys to values. */
class IntMap {
    @JvmField var size = 0
    @JvmField var keys = IntArray(0)
    @JvmField var values = arrayOfNulls<Any>(0)
}

/** R8's throw helper for code it found unreachable. */
object Unsupported {
    @JvmStatic
    fun raise() {
        throw UnsupportedOperationException()
    }
}
