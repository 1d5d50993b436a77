package unnamed

import android.content.Context
import android.content.Intent
import com.torvavia.mail.MailMonitorService

/** Static helpers of the app; MainActivity.onStop starts the new-mail monitor through it. */
object IconCache {
    /** Icons.Filled.PieChart's cache (ComposeScreenContent fills it). */
    @JvmField var pieChart: ImageVectorRef? = null
    /** The shield icon, built once by the Security section (SecurityAndFiltersLambda kind 2). */
    @JvmField var shield: ImageVectorRef? = null

    /** TopAppBarDefaults.topAppBarColors(containerColor) (InboxListContent's top bar). */
    /** Icons.Filled.MarkEmailUnread, built on first use by the thread action sheet (ComposableSlotLambda kind 1). */
    @JvmField var markEmailUnread: ImageVectorRef? = null

    /** Icons.Outlined.StarBorder, merged under this name. */
    @JvmStatic fun starBorderIcon() = ImageVectorRef("Outlined.StarBorder")

    /** Icons.Filled.AttachFile, merged under this name. */
    @JvmStatic fun attachFileIcon() = ImageVectorRef("Filled.AttachFile")

    /** Icons.Filled.Report, merged under this name. */
    @JvmStatic fun reportIcon() = ImageVectorRef("Filled.Report")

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
