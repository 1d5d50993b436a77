package unnamed

import android.content.Context
import android.content.Intent
import com.torvavia.mail.MailMonitorService

/** Static helpers of the app; MainActivity.onStop starts the new-mail monitor through it. */
object IconCache {
    /** Starts the new-mail monitor service; the caller has checked that monitoring is on. */
    @JvmStatic
    fun startMonitoring(context: Context) {
        context.startService(Intent(context, MailMonitorService::class.java))
    }
}
