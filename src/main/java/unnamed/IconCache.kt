package unnamed

import android.content.Context
import android.content.Intent
import com.torvavia.mail.MailApp
import com.torvavia.mail.MailMonitorService

/** Static helpers of the app; MainActivity.onStop starts the new-mail monitor through it. */
object IconCache {
    /** Starts the new-mail monitor service while monitoring is on. */
    @JvmStatic
    fun startMonitoring(context: Context) {
        val env = (context.applicationContext as MailApp).repository
        if (env.session.monitoringEnabled()) {
            context.startService(Intent(context, MailMonitorService::class.java))
        }
    }
}
