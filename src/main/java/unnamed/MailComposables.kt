package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.app.Notification

/** Helpers the screens and jobs share. */
object MailComposables {
    private const val CHANNEL_ID = "new_mail"

    /**
     * Posts one notification for each new unread INBOX message that is not open and whose thread
     * is not muted. Tapping it opens the message in MainActivity.
     */
    @JvmStatic
    fun postNewMailNotifications(context: Context, userEmail: String, newUnread: List<MessageItem>, openIds: Set<String>, muted: Set<*>) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "New mail", NotificationManager.IMPORTANCE_DEFAULT))
        for (item in newUnread) {
            if (item.uid in openIds || threadKey(item.subject) in muted) continue
            val open = Intent().setClassName(context, "com.torvavia.mail.MainActivity")
                .putExtra("com.torvavia.mail.EXTRA_FOLDER", "INBOX")
                .putExtra("com.torvavia.mail.EXTRA_UID", item.uid)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val tap = PendingIntent.getActivity(context, item.uid.hashCode(), open,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val notification = Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_email)
                .setContentTitle(item.from.name.ifBlank { item.from.email })
                .setContentText(item.subject)
                .setSubText(userEmail)
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build()
            manager.notify(item.uid.hashCode(), notification)
        }
    }

    /** A thread's key: its subject without reply and forward prefixes, in lower case. */
    private fun threadKey(subject: String) =
        subject.trim().replace(Regex("^((re|fwd?|aw|sv)\\s*:\\s*)+", RegexOption.IGNORE_CASE), "").trim().lowercase()
}
