package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The signed-in session: the fm_session cookie and the CSRF token, kept in SharedPreferences so
 * that they outlive a restart, and cleared on sign-out. It never holds the password.
 */
class SessionStore(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("session", Context.MODE_PRIVATE)

    fun cookie(): String = prefs.getString("cookie", "") ?: ""

    fun csrfToken(): String = prefs.getString("csrf_token", "") ?: ""

    fun clear() {
        prefs.edit().clear().apply()
    }
}
