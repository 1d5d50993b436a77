package unnamed

import android.content.Context
import android.content.Intent
import com.torvavia.mail.MailMonitorService

/** Static helpers of the app; MainActivity.onStop starts the new-mail monitor through it. */
object IconCache {
    /** TopAppBarDefaults.topAppBarColors(containerColor) (InboxListContent's top bar). */
    @JvmStatic
    fun barColors(containerColor: Long, composer: Composer) = AppBars.colors(containerColor, composer)

    /** The 14 dp icon of ActionItemLambda kind 12 (which icon the tree does not tell). */
    @JvmStatic
    fun getIcon() = ImageVectorRef("IconCache.icon")

    /** Starts the new-mail monitor service; the caller has checked that monitoring is on. */
    @JvmStatic
    fun startMonitoring(context: Context) {
        context.startService(Intent(context, MailMonitorService::class.java))
    }
}
