/*
 * Opens each tool panel reached from settings against a signed-in TestMailServer seeded with two
 * inbox messages and one archived message. State each panel lists (follow-ups, phishing reports,
 * sessions, a two-factor account) is set up beforehand through AppSession calls. After acting on
 * the screen, tests check the texts, the view model state or the server again. Effects that land
 * after the first looper idle are waited for with until, which polls a condition and idles the
 * main looper.
 */
package com.torvavia.mail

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

/** The tool panels from settings: follow-ups, phishing reports, directory, storage, ask, sessions, two-factor. */
@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    /**
     * A fresh signed-in server for each test, closed after it.
     */
    private lateinit var server: TestMailServer
    /**
     * A new AppSession on every use; setup calls and checks go straight to the server through it.
     */
    private val session get() = AppSession(RuntimeEnvironment.getApplication())

    @Before fun start() { server = TestMailServer.signedIn(MESSAGES) }

    @After fun stop() = server.close()

    /** Opens settings from the inbox, then the tool row with this title. */
    private fun open(row: String) = Screen().await("Settings").tap("Settings").await(row).tap(row)

    /**
     * single throws unless exactly one inbox message has the subject, so inbox subjects must stay
     * unique.
     */
    private fun uid(subject: String) = runBlocking { session.getMessages("INBOX", "") }.single { it.subject == subject }.uid


    @Test fun followUpsShowTheFlaggedMessagesAndClearRemovesOneOnTheServer() {
        // Two messages are flagged before the panel opens, so both show with a Clear button each.
        runBlocking { session.addFollowup("INBOX", uid("Lunch plans")); session.addFollowup("INBOX", uid("Invoice 2024-17")) }
        val screen = open("Follow-ups").await("Lunch plans").await("Invoice 2024-17")
        // Screen finds the last matching view, so this clears the lower of the two entries.
        screen.tap("Clear")
        until("follow-up not cleared") { runBlocking { session.getFollowups() }.size == 1 }
        // One Clear button left means the cleared entry has gone from the list.
        until("cleared follow-up still shows") { screen.texts().count { it == "Clear" } == 1 }
    }

    @Test fun phishingReportsShowTheReportsMade() {
        runBlocking { session.reportPhishing("INBOX", uid("Lunch plans")) }
        val texts = open("My phishing reports").await("Lunch plans").texts()
        // A report shows the reported message's sender address along with its subject.
        assertTrue("dana@example.org" in texts)
    }

    @Test fun directoryShowsTheAccountsAndBackReturnsToSettings() {
        val screen = open("Directory").await("Ben Ortiz").await("cleo@torvavia.test")
        screen.tap("Back").await("Storage usage")
        // Back closes the directory and leaves settings open in the view model state.
        assertFalse(screen.activity.getViewModel().state.value.showDirectory)
        assertTrue(screen.activity.getViewModel().state.value.showSettings)
    }

    @Test fun storageShowsEachFolder() {
        val screen = open("Storage usage").await("Inbox")
        val report = runBlocking { session.getStorageReport() }
        assertTrue(report.items.all { it.display in screen.texts() })
        // Only the first folder's size label is checked, and only as the start of a text.
        assertTrue(screen.texts().any { it.startsWith(report.items.first().sizeLabel) })
    }

    @Test fun askAnswersFromTheMailbox() {
        val screen = open("Ask your mailbox").await("Question").type("Question", "invoice").tap("Ask")
        // Only the invoice mentions "invoice", so the answer counts one message and names its
        // subject.
        until("no answer") { screen.texts().any { it.startsWith("1 message mentions invoice") && "Invoice 2024-17" in it } }
    }

    @Test fun revokingAnotherSessionEndsItOnTheServer() {
        // A second sign-in is this device's; the first stays open on the server as another device.
        runBlocking { session.login(TestMailServer.ANA, "ana-pass", "") }
        // The earlier sign-in and this one make two sessions.
        assertEquals(2, runBlocking { session.getSessions() }.size)
        // Sign out here ends the other session's row, not this device.
        val screen = open("Active sessions").await("This device").tap("Sign out")
        until("other session not revoked") { runBlocking { session.getSessions() }.size == 1 }
        until("revoked session still shows") { "Sign out" !in screen.texts() }
    }

    /**
     * With the existing sign-in, two more logins make three sessions.
     */
    @Test fun signOutOtherSessionsEndsThemAll() {
        repeat(2) { runBlocking { session.login(TestMailServer.ANA, "ana-pass", "") } }
        open("Active sessions").await("This device").tap("Sign out other sessions").await("Signed out of other sessions")
        // Only one session, the current one, may remain.
        until("other sessions not revoked") { runBlocking { session.getSessions() }.map { it.current } == listOf(true) }
    }

    @Test fun twoFactorSetupShowsTheSecretAndOnlyAValidCodeTurnsItOn() {
        val screen = open("Two-factor authentication").await("Set up").tap("Set up").await("Turn on")
        // The secret is read from the view model so the test can compute a valid code from it.
        val secret = screen.activity.getViewModel().state.value.twoFaSetup.secret
        assertTrue(secret in screen.texts())
        // A wrong code is refused with the server's message and two-factor stays off.
        screen.type("Code", "000000").tap("Turn on").await("Invalid two-factor code.")
        assertFalse(runBlocking { session.get2faStatus() })
        screen.type("Code", TestMailServer.totp(secret)).tap("Turn on").await("Turn off")
        assertTrue(runBlocking { session.get2faStatus() })
    }

    @Test fun aValidCodeTurnsTwoFactorOff() {
        // CLEO has two-factor on with CLEO_SECRET, so the login needs a current code.
        runBlocking { session.login(TestMailServer.CLEO, "cleo-pass", TestMailServer.totp(TestMailServer.CLEO_SECRET)) }
        val screen = open("Two-factor authentication").await("Turn off")
        screen.type("Code", TestMailServer.totp(TestMailServer.CLEO_SECRET)).tap("Turn off").await("Set up")
        assertFalse(runBlocking { session.get2faStatus() })
    }

    companion object {
        private const val ANA = TestMailServer.ANA
        /**
         * Two inbox messages and one in Archive; only the inbox ones have follow-up and phishing
         * tests run against them.
         */
        private val MESSAGES = """
            {"account": "$ANA", "folder": "INBOX", "from": "Ben Ortiz <ben@torvavia.test>", "to": "$ANA",
             "subject": "Invoice 2024-17", "date": 1709640000, "text": "The totals for February."},
            {"account": "$ANA", "folder": "INBOX", "from": "Dana Reyes <dana@example.org>", "to": "$ANA",
             "subject": "Lunch plans", "date": 1709812800, "seen": true, "text": "Thursday at noon?"},
            {"account": "$ANA", "folder": "Archive", "from": "Ben Ortiz <ben@torvavia.test>", "to": "$ANA",
             "subject": "Offsite plan", "date": 1709300000, "seen": true, "text": "We meet at the lake house."}
        """
    }
}
