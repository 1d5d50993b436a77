/*
 * Robolectric tests of MailMonitorService. Each test signs ANA in on a server seeded with one
 * earlier inbox message and lets MainActivity stop, which starts the service. The test builds the
 * service from the recorded intent and calls checkNewMail itself, once before BEN sends through a
 * separate session and once after. single() requires exactly one notification, so the earlier
 * message must not produce one. Started services and notifications are read back through
 * Robolectric shadows of the application context and NotificationManager.
 */
package com.torvavia.mail

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppSession
import unnamed.TestMailServer

/** The new-mail monitor: the service MainActivity starts on stop, its notification, and the stop on start. */
@RunWith(RobolectricTestRunner::class)
class NewMailMonitorTest {
    private lateinit var server: TestMailServer
    private val context get() = RuntimeEnvironment.getApplication()

    @Before fun start() {
        server = TestMailServer.signedIn("""{"account": "${TestMailServer.ANA}", "folder": "INBOX",
            "from": "dana@outside.test", "to": "${TestMailServer.ANA}", "subject": "Earlier", "text": "Seen before."}""")
    }

    @After fun stop() = server.close()

    /** Ben sends Ana a message, with a session of his own (its own preference files). */
    private fun benSends(subject: String) = runBlocking {
        // getApplicationContext returns the wrapper itself, and preference names get a "ben."
        // prefix. BEN's AppSession therefore keeps its login apart and leaves ANA's stored session
        // untouched.
        val own = object : ContextWrapper(context) {
            override fun getApplicationContext(): Context = this
            override fun getSharedPreferences(name: String, mode: Int) = super.getSharedPreferences("ben.$name", mode)
        }
        AppSession(own).run {
            login(TestMailServer.BEN, "ben-pass", "")
            // Only the recipient, subject, body and "normal" are set. The eight flags are false
            // and the remaining arguments are empty or zero.
            sendMessage(TestMailServer.ANA, "", "", subject, "Tomorrow at ten.", "normal", false, false,
                false, false, false, false, false, false, "", ArrayList(), 0L)
        }
    }

    /** Signs in, makes the choices on screen, stops the activity, runs the service it starts and delivers mail: the notification posted. */
    private fun notificationOfNewMail(choose: (Screen) -> Unit = {}): Notification {
        // setup takes the activity through create, start and resume, so the inbox shows.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        choose(Screen(activity.get()).await("Inbox"))
        // Pausing and stopping is what makes MainActivity start the monitor. The last started
        // service is taken as that one.
        activity.pause().stop()
        val started = shadowOf(context).allStartedServices.last()
        assertEquals(MailMonitorService::class.java.name, started.component!!.className)
        // Only create() runs, and the test drives each check itself instead of relying on any
        // schedule inside the service.
        val service = Robolectric.buildService(MailMonitorService::class.java, started).create().get()
        // The first check sees only the seeded Earlier message.
        runBlocking { service.checkNewMail() }
        benSends("Planning meeting")
        runBlocking { service.checkNewMail() }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if no notification or several were posted.
        return shadowOf(manager).allNotifications.single()
    }

    @Test fun newMailWhileStoppedIsNotifiedWithSenderAndSubject() {
        val notification = notificationOfNewMail()
        // The title is the sender's display name, not the address, and the text is the subject.
        assertEquals("Ben Ortiz", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Planning meeting", notification.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test fun theNotificationFollowsTheAccountsChoices() {
        val notification = notificationOfNewMail {
            // Toggles sound and vibration and picks Don't show in the notification settings before
            // the activity stops.
            it.tap("Settings").await("Notification settings").tap("Notification settings").await("Vibrate").tap("Play a sound for new mail").tap("Vibrate").tap("Don't show")
        }
        // Don't show maps to VISIBILITY_SECRET. Sound and vibration are read from the
        // notification's channel, which holds those settings on channel-based Android.
        assertEquals(Notification.VISIBILITY_SECRET, notification.visibility)
        val channel = context.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(notification.channelId)
        assertEquals(null, channel.sound)
        assertFalse(channel.shouldVibrate())
    }

    @Test fun theNotificationOpensItsMessage() {
        // savedIntent is the Intent wrapped in the notification's PendingIntent. It carries the
        // message uid as an extra.
        val intent = shadowOf(notificationOfNewMail().contentIntent).savedIntent
        val uid = intent.getStringExtra("com.torvavia.mail.EXTRA_UID")!!
        // Launching MainActivity with that intent must open the message, and the loop waits on the
        // view model for it.
        val viewModel = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().getViewModel()
        val end = System.currentTimeMillis() + 15_000
        while (viewModel.state.value.openMessage?.uid != uid && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(uid, viewModel.state.value.openMessage?.uid)
    }

    @Test fun startingTheActivityStopsTheService() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop()
        // startCommand puts the service into a running state before the stop arrives.
        val service = Robolectric.buildService(MailMonitorService::class.java, shadowOf(context).allStartedServices.last()).create().startCommand(0, 1)
        activity.start()
        val stop = shadowOf(context).allStartedServices.last()
        // Starting the activity again must send ACTION_STOP to the service.
        assertEquals(MailMonitorService.ACTION_STOP, stop.action)
        // Delivering the stop through startCommand must make the service stop itself, which the
        // shadow records.
        assertTrue(shadowOf(service.withIntent(stop).startCommand(0, 2).get()).isStoppedBySelf)
        // Ends the service lifecycle that Robolectric started.
        service.destroy()
    }
}
