/*
 * Drives the settings screens through Screen against a TestMailServer that starts signed in with
 * two inbox messages, and checks each outcome where it lands: on the server through AppSession
 * reads, in the app's view model, or in the "mail.monitor" shared preferences. Every test first
 * waits for the invoice subject in the inbox, so the message list has loaded before Settings is
 * tapped. Screen actions only idle the main looper once, so server effects are polled with
 * awaitServer until they appear.
 */
package com.torvavia.mail

import android.content.Context
import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppSession
import unnamed.TestMailServer
import unnamed.TestMailServer.Companion.ANA

/** Settings and its screens: signature, vacation reply, contacts, filters, scheduled mail, notifications. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Created signed in before each test and closed after it, so no server state carries from one
     * test to the next.
     */
    private lateinit var server: TestMailServer
    /**
     * A getter, so each use builds a new AppSession on the application; test reads go to the
     * server rather than to what the screen shows.
     */
    private val session get() = AppSession(RuntimeEnvironment.getApplication())

    @Before fun start() { server = TestMailServer.signedIn(MESSAGES) }

    @After fun stop() = server.close()

    /**
     * The default argument launches a new MainActivity on each call, which is how the vacation and
     * notification tests check that saved values come back after a restart; "Mail" marks that the
     * settings screen is up.
     */
    private fun settings(screen: Screen = Screen()) = screen.await("Invoice 2024-17").tap("Settings").await("Mail")

    /** Runs the main looper until the server's answer passes the check. */
    private fun <T> awaitServer(read: suspend AppSession.() -> T, check: (T) -> Boolean): T {
        // The server is read before the deadline is checked, so at least one read always runs and
        // the error reports the last value seen.
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            val now = runBlocking { session.read() }
            if (check(now)) return now
            if (System.currentTimeMillis() > end) throw AssertionError("the server holds $now")
            // Idling between reads lets queued main-thread work run, such as the app's own save
            // call finishing.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test fun eachRowOpensItsScreenAndBackReturns() {
        val screen = settings()
        // Each pair is a row and a text that shows only on that row's screen; tapping Back must
        // bring back the settings screen ("Mail") before the next row is tapped.
        for ((row, shows) in listOf("Signature" to "Save", "Vacation reply" to "Auto-responder", "Scheduled" to "Cancel",
                "Filters" to "No filters yet", "Contacts" to "No contacts yet. Tap + to add one.", "Notification settings" to "Notify me about new mail")) {
            // A scheduled message is created first, so the Scheduled screen has an entry whose
            // Cancel button can show.
            if (row == "Scheduled") runBlocking { schedule("Quarterly numbers") }
            screen.tap(row).await(shows).tap("Back").await("Mail")
        }
        // After every round trip, the account, the remaining rows and Sign out still show.
        assertTrue(listOf(ANA, "Two-factor authentication", "Storage usage", "Sign out").all { it in screen.texts() })
    }

    @Test fun aSavedSignatureIsStoredAndStartsANewMessage() {
        // Saving returns to the settings screen; the stored value is then checked on the server,
        // not on the screen.
        val screen = settings().tap("Signature").await("Save").type("Signature", "Ana Lima, Torvavia").tap("Save").await("Mail")
        awaitServer({ getProfile().signature }) { it == "Ana Lima, Torvavia" }
        screen.tap("Back").await("Compose").tap("Compose")
        // A new draft's body is two blank lines, the "-- " separator line and then the signature;
        // it is read from the view model state because the body is not checked through the screen.
        assertEquals("\n\n-- \nAna Lima, Torvavia", (screen.activity.getViewModel().state.value as unnamed.MainUiState).composeDraft.body)
    }

    @Test fun aVacationReplySavedShowsOnTheNextStart() {
        // Tapping Auto-responder switches the reply on before its fields are filled.
        settings().tap("Vacation reply").await("Out of office").tap("Auto-responder")
            .type("Subject", "Away until Monday").type("Message", "Back on the 12th.").tap("Save").await("Mail")
        awaitServer({ getVacation() }) { it.enabled && it.subject == "Away until Monday" && it.body == "Back on the 12th." }
        // A second settings() call starts a fresh activity, so these texts come from the server's
        // stored reply.
        val texts = settings().tap("Vacation reply").await("Away until Monday").texts()
        assertTrue("Back on the 12th." in texts && "Auto-responder on" in texts)
    }

    @Test fun aContactIsAddedEditedAndDeletedOnTheServer() {
        val screen = settings().tap("Contacts").await("No contacts yet. Tap + to add one.")
        screen.tap("+").type("Email", "dana@example.org").type("Name", "Dana Reyes").tap("Save").await("Dana Reyes")
        // An empty query lists every contact; the list must be exactly the one added, with its
        // name.
        awaitServer({ getContacts("") }) { it.map { c -> c.email to c.name } == listOf("dana@example.org" to "Dana Reyes") }
        // Only Company is typed on the edit form; the check then confirms that a single contact
        // remains and carries it.
        screen.tap("Dana Reyes").type("Company", "Reyes & Co").tap("Save")
        awaitServer({ getContacts("") }) { it.singleOrNull()?.company == "Reyes & Co" }
        screen.await("Dana Reyes").tap("Dana Reyes").tap("Delete").await("No contacts yet. Tap + to add one.")
        awaitServer({ getContacts("") }) { it.isEmpty() }
    }

    /**
     * Without an email, saving shows the required-field message and the server stays without
     * contacts.
     */
    @Test fun savingAContactWithoutAnAddressShowsItsMessage() {
        settings().tap("Contacts").await("No contacts yet. Tap + to add one.").tap("+").type("Name", "Nobody").tap("Save")
            .await("Email is required.")
        assertTrue(runBlocking { session.getContacts("") }.isEmpty())
    }

    @Test fun aSavedFilterRunsAndMovesMatchingMail() {
        // Only the sale message's sender contains "northwind", so the rule should match just that
        // one inbox message.
        val screen = settings().tap("Filters").await("No filters yet").tap("+")
            .type("Name", "Sales").type("From contains", "northwind").tap("Archive").tap("Save").await("Sales")
        awaitServer({ getRules() }) { it.singleOrNull()?.let { r -> r.fromContains == "northwind" && r.archive } == true }
        // Run applies the saved rules; the count of 1 in the status is the single match.
        screen.tap("Run").await("Filters applied — 1 moved")
        assertEquals(listOf("Spring sale"), runBlocking { session.getMessages("Archive", "") }.map { it.subject })
        assertFalse("Spring sale" in runBlocking { session.getMessages("INBOX", "") }.map { it.subject })
    }

    @Test fun aFilterWithoutAConditionShowsTheServersMessage() {
        // Star is picked but no condition is given, so the server refuses the rule, its message
        // shows and no rule is stored.
        settings().tap("Filters").await("No filters yet").tap("+").type("Name", "Everything").tap("Star").tap("Save")
            .await("A rule needs at least one condition.")
        assertTrue(runBlocking { session.getRules() }.isEmpty())
    }

    @Test fun aScheduledMessageCanBeCancelled() {
        runBlocking { schedule("Quarterly numbers") }
        // The entry shows its recipient as a "To:" line; Cancel must empty the server's scheduled
        // list.
        settings().tap("Scheduled").await("Quarterly numbers").await("To: ben@torvavia.test").tap("Cancel")
        awaitServer({ getScheduledMessages() }) { it.isEmpty() }
    }

    @Test fun theNotificationChoicesPersist() {
        // Vibrate is toggled and the "Don't show" visibility is picked before leaving.
        settings().tap("Notification settings").await("Vibrate").tap("Vibrate").tap("Don't show").tap("Back").await("Mail")
        val texts = settings().tap("Notification settings").await("Vibrate").texts()
        // Switch labels are read in screen order after reopening.
        assertEquals(listOf("On", "On", "Off"), texts.filter { it == "On" || it == "Off" })
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mail.monitor", Context.MODE_PRIVATE)
        assertEquals("SECRET", prefs.getString("visibility:$ANA", null))
    }

    @Test fun aSoundPickedInThePickerIsKept() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mail.monitor", Context.MODE_PRIVATE)
        // A sound is stored beforehand, so the test can tell that picking Default replaces it.
        prefs.edit().putString("sound_uri:$ANA", "content://media/internal/audio/media/7").apply()
        val screen = settings().tap("Notification settings").await("Vibrate").tap("Sound").await("Notification sound").tap("Default")
        // Default is stored as an empty string rather than removing the key, and the picker
        // closes.
        assertEquals("", prefs.getString("sound_uri:$ANA", null))
        assertFalse("Notification sound" in screen.texts())
    }

    @Test fun turningNewMailNotificationsOffStopsTheMonitorAndHidesTheChoices() {
        val screen = settings().tap("Notification settings").await("Vibrate").tap("Notify me about new mail")
        assertFalse("Vibrate" in screen.texts())
        // Switching new-mail notifications off turns the session's monitoring flag off as well as
        // hiding the other choices.
        assertFalse(session.monitoringEnabled())
    }

    /**
     * Sends to BEN with the send time one day (86,400 seconds) after now in epoch seconds, an
     * empty attachment list, and every boolean flag false.
     */
    private suspend fun schedule(subject: String) = session.sendMessage(TestMailServer.BEN, "", "", subject, "Attached.", "normal",
        false, false, false, false, false, false, false, false, "", ArrayList(), System.currentTimeMillis() / 1000 + 86_400)

    companion object {
        // Two inbox messages for ANA; the second is already seen and comes from the sender the
        // filter test matches.
        private val MESSAGES = """
            {"account": "$ANA", "folder": "INBOX", "from": "Ben Ortiz <ben@torvavia.test>", "to": "$ANA",
             "subject": "Invoice 2024-17", "date": 1709640000, "text": "The totals for February."},
            {"account": "$ANA", "folder": "INBOX", "from": "Northwind <news@northwind.example>", "to": "$ANA",
             "subject": "Spring sale", "date": 1709899200, "seen": true, "text": "Everything 30% off."}
        """
    }
}
