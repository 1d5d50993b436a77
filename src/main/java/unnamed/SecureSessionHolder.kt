/*
 * Holds one untyped delegate whose type depends on which constructor built it, with variant
 * recording that choice. Each method casts delegate to the type it needs, so calling a method that
 * does not match the constructor fails at the cast. The Context constructor creates the keystore
 * master key or reuses the existing one. It then builds two key managers from that alias and wraps
 * their primitives, along with a private SharedPreferences file, in the g40 that readCookie reads.
 * Other constructors hold a View for the soft keyboard, a key-to-value table, per-pointer history,
 * animation specs, a side sheet or a profile-install receiver.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.profileinstaller.ProfileInstallReceiver
import com.torvavia.mail.MainActivity
import com.torvavia.mail.R
import com.google.android.material.sidesheet.SideSheetBehavior
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.Arrays
import javax.crypto.KeyGenerator
import kotlin.coroutines.coroutineContext

class SecureSessionHolder : g91, r60, zc, c02 {
    /**
     * Set by every constructor. Among the methods, only get reads it.
     */
    val variant: Int

    /**
     * Null only for variant 15 or when null is passed in explicitly.
     */
    var delegate: Any? = null

    constructor(context: Context) {
        variant = 7
        context.applicationContext
        // The purpose 3, GCM, NoPadding and 256-bit settings must match the checks that follow,
        // which throw IllegalArgumentException for any other key size, block mode, purpose or
        // padding.
        val spec = KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
            .setBlockModes("GCM")
            .setEncryptionPaddings("NoPadding")
            .setKeySize(256)
            .build()
        if (spec == null) {
            throw NullPointerException("KeyGenParameterSpec was null after build() check")
        }
        if (spec.keySize != 256) {
            throw IllegalArgumentException("invalid key size, want 256 bits got " + spec.keySize + " bits")
        }
        if (!Arrays.equals(spec.blockModes, arrayOf("GCM"))) {
            throw IllegalArgumentException("invalid block mode, want GCM got " + Arrays.toString(spec.blockModes))
        }
        if (spec.purposes != 3) {
            throw IllegalArgumentException(
                "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + spec.purposes
            )
        }
        if (!Arrays.equals(spec.encryptionPaddings, arrayOf("NoPadding"))) {
            throw IllegalArgumentException(
                "invalid padding mode, want NoPadding got " + Arrays.toString(spec.encryptionPaddings)
            )
        }
        // User-authenticated keys are accepted only with a validity window of at least one second.
        // A duration below 1 is rejected as per-operation authentication.
        if (spec.isUserAuthenticationRequired && spec.userAuthenticationValidityDurationSeconds < 1) {
            throw IllegalArgumentException(
                "per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)"
            )
        }
        // Create the master key in the Android keystore if it does not exist yet
        synchronized(bu0.a) {
            // The existence check and key generation run under the lock on bu0.a, so two holders
            // built at the same time do not both generate a key for this alias. A key that already
            // exists is reused.
            val alias = spec.keystoreAlias
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // An AndroidKeyStore instance must be loaded before containsAlias can be called.
            keyStore.load(null)
            if (!keyStore.containsAlias(alias)) {
                try {
                    val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                    keyGenerator.init(spec)
                    keyGenerator.generateKey()
                } catch (e: ProviderException) {
                    // Provider failures during generation are rethrown as
                    // GeneralSecurityException, so callers handle one checked type.
                    throw GeneralSecurityException(e.message, e)
                }
            }
        }
        val keystoreAlias = spec.keystoreAlias
        // read for its class initialisation
        uy.a
        vb1.g(wy.b)
        if (!yv1.a()) {
            vb1.e(d3(x4::class.java, arrayOf(b3(6, ty::class.java)), 6), true)
        }
        r2.a()
        val applicationContext = context.applicationContext
        val keyManagerBuilder = l9()
        keyManagerBuilder.f = ix1.A("AES256_SIV")
        // A null application context stops construction before either key manager is built.
        if (applicationContext == null) {
            throw IllegalArgumentException("need an Android context")
        }
        keyManagerBuilder.a = applicationContext
        keyManagerBuilder.b = "__androidx_security_crypto_encrypted_prefs_key_keyset__"
        keyManagerBuilder.c = "finitemail.secure.session"
        // The key and value managers share the same master key URI and preferences name. They
        // differ only in the template and keyset name set on them.
        val keyUri = "android-keystore://" + keystoreAlias
        if (!keyUri.startsWith("android-keystore://")) {
            throw IllegalArgumentException("key URI must start with android-keystore://")
        }
        keyManagerBuilder.d = keyUri
        val keyManager = keyManagerBuilder.a()
        val keyHandle = synchronized(keyManager) {
            (keyManager.e as h2).s()
        }
        val valueManagerBuilder = l9()
        valueManagerBuilder.f = ix1.A("AES256_GCM")
        valueManagerBuilder.a = applicationContext
        valueManagerBuilder.b = "__androidx_security_crypto_encrypted_prefs_value_keyset__"
        valueManagerBuilder.c = "finitemail.secure.session"
        val valueUri = "android-keystore://" + keystoreAlias
        if (!valueUri.startsWith("android-keystore://")) {
            throw IllegalArgumentException("key URI must start with android-keystore://")
        }
        valueManagerBuilder.d = valueUri
        val valueManager = valueManagerBuilder.a()
        val valueHandle = synchronized(valueManager) {
            (valueManager.e as h2).s()
        }
        // The key-side handle is asked for a ty primitive and the value-side handle for a q2. Both
        // are passed to g40 together with the preferences file.
        val deterministicAead = keyHandle.v(ty::class.java) as ty
        val aead = valueHandle.v(q2::class.java) as q2
        // Mode 0 is Context.MODE_PRIVATE.
        val sharedPreferences = applicationContext.getSharedPreferences("finitemail.secure.session", 0)
        delegate = g40(sharedPreferences, aead, deterministicAead)
    }

    /**
     * Stores the tag and delegate as given. The View constructor uses it with variant 9 so that
     * the holder keeps the View.
     */
    constructor(variant: Int, delegate: Any?) {
        this.variant = variant
        this.delegate = delegate
    }

    constructor(context: ny) {
        variant = 12
        delegate = a60(qo1.a, context)
    }

    constructor(view: View) {
        variant = 10
        // On API 30 and above the view goes into an fo1. Below that it is wrapped in a variant-9
        // holder.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = fo1(9, view)
            controller.f = view
            delegate = controller
        } else {
            delegate = SecureSessionHolder(9, view)
        }
    }

    constructor(variant: Int) {
        this.variant = variant
        // Variant 5 gets the hx0 that add, removeValue and removeAllOccurrences cast to. Variant
        // 15 leaves delegate null. Any other value gets the lp0 that produceEvent reads and
        // updates per pointer id.
        when (variant) {
            5 -> delegate = hx0()
            15 -> {}
            else -> delegate = lp0()
        }
    }

    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: yc?) {
        variant = 18
        // With a threshold the spec is a v41. Without one it is a variant-16 holder whose g60 uses
        // 0.01 as its threshold.
        val animations: r60 = if (visibilityThreshold != null) {
            v41(dampingRatio, stiffness, visibilityThreshold)
        } else {
            SecureSessionHolder(dampingRatio, stiffness)
        }
        delegate = gc0(animations)
    }

    constructor(dampingRatio: Float, stiffness: Float) {
        variant = 16
        delegate = g60(dampingRatio, stiffness, 0.01f)
    }

    constructor(sideSheet: SideSheetBehavior<*>) {
        variant = 8
        delegate = sideSheet
        p6(9, this)
    }

    override fun a(): Boolean {
        return false
    }

    /**
     * b, h, k and m all forward to a gc0, so they work only when delegate is one, as the
     * variant-18 constructor sets.
     */
    override fun b(initialValue: yc, targetValue: yc, initialVelocity: yc): Long {
        return (delegate as gc0).b(initialValue, targetValue, initialVelocity)
    }

    override suspend fun c(collector: s60) {
        // The collector is wrapped with the caller's coroutine context. The finally block calls m
        // on the wrapper even when the delegate block throws or is cancelled.
        val safeCollector = ig1(collector, coroutineContext)
        try {
            (delegate as suspend s60.() -> Unit).invoke(safeCollector)
        } finally {
            safeCollector.m()
        }
    }

    fun add(key: Any?, value: Any?) {
        val holder = delegate as hx0
        // A negative index means the key is absent. Its bitwise inverse is the slot to fill, for
        // example -4 inverts to 3.
        val index = holder.d(key)
        val absent = index < 0
        val existing = if (absent) null else holder.c[index]
        var stored = value
        // An existing lx0 takes the new value. A different single value is replaced by an lx0
        // holding both. The identical instance (===) leaves the entry as it is, so adding the same
        // object twice never builds an lx0.
        if (existing != null) {
            if (existing is lx0) {
                existing.a(value)
                stored = existing
            } else if (existing !== value) {
                // A second value for the key turns the entry into a set
                val values = lx0()
                values.a(existing)
                values.a(value)
                stored = values
            } else {
                stored = existing
            }
        }
        if (absent) {
            val slot = index.inv()
            holder.b[slot] = key
            holder.c[slot] = stored
            return
        }
        holder.c[index] = stored
    }

    override fun g() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * index is ignored. Variant 16 returns its g60, and every other variant casts delegate to d60.
     */
    override fun get(index: Int): d60 {
        return when (variant) {
            16 -> delegate as g60
            else -> delegate as d60
        }
    }

    override fun h(playTimeNanos: Long, initialValue: yc, targetValue: yc, initialVelocity: yc): yc {
        return (delegate as gc0).h(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun i(code: Int, data: Any?) {
        // Codes not listed here, such as 9, log an empty string.
        val responseCode: String = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 6, 7 and 8 are logged as errors, with data cast to Throwable. Other codes go
        // to debug and ignore data. In every case the code is then stored on the receiver.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", responseCode)
        } else {
            Log.e("ProfileInstaller", responseCode, data as Throwable?)
        }
        (delegate as ProfileInstallReceiver).resultCode = code
    }

    override fun k(playTimeNanos: Long, initialValue: yc, targetValue: yc, initialVelocity: yc): yc {
        return (delegate as gc0).k(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    fun readCookie(): String {
        // Gives an empty string both as the lookup default and when the lookup returns null.
        return (delegate as g40).getString("cookie", "") ?: ""
    }

    override fun m(initialValue: yc, targetValue: yc, initialVelocity: yc): yc {
        return (delegate as gc0).m(initialValue, targetValue, initialVelocity)
    }

    fun hideSoftInput() {
        // Does nothing when delegate is null. Flag 0 passes no hide options.
        val view = delegate as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun applySplashTheme() {
        val value = TypedValue()
        val activity = delegate as MainActivity
        val theme = activity.theme
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, value, true)
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, value, true)) {
            theme.getDrawable(value.resourceId)
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, value, true)
        // Only a resolved postSplashScreenTheme with a nonzero resource id changes the activity
        // theme. An id of 0 keeps the current theme.
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, value, true)) {
            val resourceId = value.resourceId
            if (resourceId != 0) {
                activity.setTheme(resourceId)
            }
        }
    }

    fun onStop() {}

    fun produceEvent(input: te0, positionCalculator: g7): v70 {
        val previous = delegate as lp0
        val changes = input.e as List<*>
        val result = lp0(changes.size)
        // For each change, looks up the state last recorded for its id in the lp0 delegate. It
        // builds an n71 from the current and previous time, position and down flag, then records
        // or removes that id's state for the next call.
        for (i in 0 until changes.size) {
            val change = changes[i] as q71
            val id = change.a
            val index = ei0.n(previous.e, previous.g, id)
            var entry: Any? = if (index < 0) null else previous.f[index]
            // An entry equal to qw.h is handled the same as a missing entry.
            if (entry === qw.h) {
                entry = null
            }
            val last = entry as o71?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer with no history uses its own b and d as the previous time and position and
            // reports not down. Its first event therefore has previous values equal to current
            // ones.
            if (last == null) {
                previousTime = change.b
                previousPosition = change.d
                previousDown = false
            } else {
                previousTime = last.a
                previousDown = last.c
                // A stored position is passed through positionCalculator.E. A fresh change's d is
                // used as it is.
                previousPosition = positionCalculator.E(last.b)
            }
            result.b(
                change.a,
                n71(
                    change.a, change.b, change.d, change.e, change.f, previousTime, previousPosition,
                    previousDown, change.g, change.i, change.j, change.k
                )
            )
            // Only pointers that are still down are remembered. An up change removes the id, so a
            // later down with that id starts with no history.
            val down = change.e
            if (down) {
                previous.b(id, o71(change.b, change.c, down))
            } else {
                previous.c(id)
            }
        }
        return v70(result, input)
    }

    fun removeValue(key: Any?, value: Any?): Boolean {
        val holder = delegate as hx0
        // A null from holder.e means the key is absent, and the method returns false.
        val stored = holder.e(key) ?: return false
        if (stored is lx0) {
            // The key itself is removed only when the value was removed and g() then reports true.
            val result = stored.j(value)
            if (result && stored.g()) {
                holder.g(key)
            }
            return result
        }
        // A single value is compared with ==, while add compares with ===, so an equal but
        // distinct object is removed here yet counts as different in add.
        if (stored == value) {
            holder.g(key)
            return true
        }
        return false
    }

    fun removeAllOccurrences(value: Any?) {
        val holder = delegate as hx0
        val metadata = holder.a
        // Each metadata word covers 8 slots, one per byte, since slot is group*8 + offset and the
        // word shifts 8 bits per offset. The loop visits words 0 through size - 2.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var group = 0
            while (true) {
                var word = metadata[group]
                // Skip groups in which every slot is empty or deleted
                if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                    // For group < lastIndex, (group - lastIndex).inv() is non-negative, so ushr 31
                    // gives 0 and 8 slots are scanned. For group == lastIndex it is -1, which
                    // gives 1, so 7 slots are scanned.
                    val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                    for (offset in 0 until slotCount) {
                        // A low byte below 0x80 marks a full slot
                        if ((word and 0xffL) < 128L) {
                            val slot = (group shl 3) + offset
                            val stored = holder.c[slot]
                            // An lx0 entry has value removed, and its slot is cleared only if g()
                            // then reports true. A single entry is cleared only when it is the
                            // same instance.
                            val emptied = if (stored is lx0) {
                                stored.j(value)
                                stored.g()
                            } else {
                                stored === value
                            }
                            if (emptied) {
                                holder.h(slot)
                            }
                        }
                        word = word shr 8
                    }
                    // A 7-slot scan happens only on the last group, so the method returns there.
                    if (slotCount != 8) {
                        return
                    }
                }
                if (group == lastIndex) {
                    return
                }
                group++
            }
        }
    }

    fun showSoftInput() {
        val root = delegate as View?
        if (root != null) {
            var view: View?
            if (!root.isInEditMode && !root.onCheckIsTextEditor()) {
                view = root.rootView.findFocus()
            } else {
                root.requestFocus()
                view = root
            }
            if (view == null) {
                // Falls back to the window's content view when nothing has focus.
                view = root.rootView.findViewById<View>(android.R.id.content)
            }
            // The request is posted only if the chosen view's window has focus. Otherwise nothing
            // happens.
            if (view != null && view.hasWindowFocus()) {
                view.post(p6(10, view))
            }
        }
    }

    fun updateSelection(value: vt1, position: Long, isStart: Boolean, adjustment: kc0) {
        val manager = delegate as kt1
        // The result of kt1.a is tested with vu1.c to choose between ib0.Cursor and ib0.Selection,
        // and that choice is passed to n.
        manager.n(
            if (vu1.c(kt1.a(manager, value, position, isStart, false, adjustment, false))) ib0.Cursor
            else ib0.Selection
        )
    }
}
