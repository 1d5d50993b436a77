package unnamed

import android.content.Context

/** The one environment of the app: the mail server client and the application context. */
class AppEnvironment(@JvmField val session: AppSession, @JvmField val context: Context)
