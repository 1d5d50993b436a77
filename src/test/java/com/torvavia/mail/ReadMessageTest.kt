/*
 * Robolectric tests of the open message, its actions and the thread action sheet. The server is
 * seeded with the shared inbox plus an HTML-only message and a two-message conversation. Each test
 * starts from the list through open or sheet and taps through the UI. Where an action reaches the
 * server, the test polls with until through a fresh AppSession, since the change can land after
 * the tap. View-model callbacks such as onViewSource and onEmlReady are replaced so the test
 * captures their argument.
 */
package com.torvavia.mail

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppSession
import unnamed.PendingTask
import unnamed.TestMailServer
import java.io.File
import java.time.Duration

/** The open message: header and body, the actions on it, its attachment, the overflow menu, the conversation. */
@RunWith(RobolectricTestRunner::class)
class ReadMessageTest {
    private lateinit var server: TestMailServer
    private val session get() = AppSession(RuntimeEnvironment.getApplication())

    @Before fun start() { server = TestMailServer.signedIn(MESSAGES) }

    @After fun stop() = server.close()

    /** Opens the row with this subject and waits for the detail (its reply card) and its body. */
    private fun open(subject: String, body: String) = Screen().await(subject).tap(subject).await("Reply all").await(body)


    /**
     * Reads the folder afresh on each call, so polling loops see changes.
     */
    private fun subjects(folder: String) = runBlocking { session.getMessages(folder, "") }.map { it.subject }

    @Test fun openingAMessageShowsSenderSubjectDateAndBodyAndBackClosesIt() {
        val screen = open("Contract draft", "Two comments on section 4.")
        val texts = screen.texts()
        // Both the sender's display name and address show, along with the short date.
        assertTrue(listOf("Carla Mendes", "carla@partner.example", "Mar 6, 2024", "Reply").all { it in texts })
        screen.tap("Back").await("Invoice 2024-17")
        assertFalse("Reply all" in screen.texts())
        // Back must also clear openMessage in the view model, not just hide the view.
        assertEquals(null, screen.activity.getViewModel().state.value.openMessage)
    }

    @Test fun theSenderCheckChipShowsItsLabelInTheChipColours() {
        val label = open("Invoice 2024-17", "The totals for February.").views()
            .filterIsInstance<TextView>().single { it.isShown && it.text.toString() == "Verified sender" }
        // single() requires exactly one shown view with the label. Alpha 255 means its text colour
        // is fully opaque.
        assertEquals(255, Color.alpha(label.currentTextColor))
    }

    @Test fun aPickedReactionShowsOnTheMessageAndThePickerCloses() {
        // The first escaped label opens the reaction picker, and the second is one of its choices.
        val screen = open("Contract draft", "Two comments on section 4.").tap("\ud83d\ude00+").await("\ud83d\udc4d").tap("\ud83d\udc4d")
        assertEquals(1, screen.texts().count { it == "\ud83d\udc4d" })
        // Another choice no longer showing means the picker closed after the pick.
        assertFalse("\ud83d\udd25" in screen.texts())
    }

    @Test fun backClosesTheReactionsPickerBeforeTheMessage() {
        val screen = open("Contract draft", "Two comments on section 4.").tap("\ud83d\ude00+").await("\ud83d\udc4d")
        // The first back closes only the picker and leaves the message open. The second back
        // returns to the list.
        screen.activity.onBackPressed()
        screen.await("Reply all")
        assertFalse("\ud83d\udc4d" in screen.texts())
        screen.activity.onBackPressed()
        screen.await("Invoice 2024-17")
        assertFalse("Reply all" in screen.texts())
    }

    @Test fun anHtmlMessageLoadsTheHtmlWithRemoteImagesHiddenUntilShown() {
        // Agenda is seeded with html only, so its body goes into a WebView. The notice shows
        // because remote images start blocked.
        val screen = Screen().await("Agenda").tap("Agenda").await("Reply all").await("Remote images are hidden.")
        val web = screen.views().filterIsInstance<WebView>().single()
        // The shadow keeps the last data passed to loadDataWithBaseURL, so the markup must reach
        // the WebView unescaped.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("<i>section 4</i>"))
        // blockNetworkImage is the WebView setting that stops network image loads. Show images
        // must clear it and remove the notice.
        assertTrue(web.settings.blockNetworkImage)
        screen.tap("Show images")
        assertFalse("Remote images are hidden." in screen.texts())
        assertFalse(web.settings.blockNetworkImage)
    }

    @Test fun archiveMovesTheMessageOnTheServerAndClosesIt() {
        // Done is the on-screen confirmation, and the server move is polled separately.
        open("Lunch plans", "Thursday at noon?").tap("Archive").await("Done")
        until("not archived") { "Lunch plans" in subjects("Archive") }
    }

    @Test fun starStarsTheMessageOnTheServer() {
        open("Lunch plans", "Thursday at noon?").tap("Star")
        until("not starred") { runBlocking { session.getMessages("INBOX", "") }.single { it.subject == "Lunch plans" }.starred }
    }

    @Test fun deleteMovesTheMessageToTrash() {
        // Delete and Spam are each checked only by the subject appearing in the server's Trash or
        // Spam folder.
        open("Lunch plans", "Thursday at noon?").tap("Delete")
        until("not deleted") { "Lunch plans" in subjects("Trash") }
    }

    @Test fun spamMovesTheMessageToSpam() {
        open("Lunch plans", "Thursday at noon?").tap("Spam")
        until("not reported") { "Lunch plans" in subjects("Spam") }
    }

    @Test fun markUnreadClosesTheMessageAndMarksItUnreadOnTheServer() {
        // Mark unread also closes the message, so the list shows again.
        val screen = open("Lunch plans", "Thursday at noon?").tap("Mark unread").await("Invoice 2024-17")
        assertFalse("Reply all" in screen.texts())
        until("still read") { runBlocking { session.getMessages("INBOX", "") }.single { it.subject == "Lunch plans" }.let { !it.seen } }
    }

    @Test fun snoozeHidesTheMessageOnTheServer() {
        open("Lunch plans", "Thursday at noon?").tap("More").tap("Snooze: Next week")
        // Only the message's absence from the server's INBOX listing is checked.
        until("not snoozed") { "Lunch plans" !in subjects("INBOX") }
    }

    @Test fun anAttachmentOpensThroughTheFileProvider() {
        val screen = open("Invoice 2024-17", "The totals for February.").tap("invoice.txt")
        var started: Intent? = null
        // nextStartedActivity can be null until the app starts the viewer, so it is polled until
        // an ACTION_VIEW intent arrives.
        until("no intent") { started = shadowOf(screen.activity).nextStartedActivity; started?.action == Intent.ACTION_VIEW }
        val intent = started!!
        // The Uri must come from the app's FileProvider authority, not from a plain file Uri.
        assertEquals("com.torvavia.mail.fileprovider", intent.data!!.authority)
        // The shared file, found by the Uri's last segment among the app's files.
        val name = intent.data!!.lastPathSegment!!
        // walk recurses through both directories, and first throws if no regular file has that
        // name.
        val file = listOf(screen.activity.cacheDir, screen.activity.filesDir).flatMap { it.walk().toList() }.first { it.isFile && it.name == name }
        assertEquals("Total 640.00", file.readText())
    }

    @Test fun viewSourceHandsOnTheRawMessage() {
        val screen = open("Lunch plans", "Thursday at noon?")
        var source: String? = null
        // Replacing the callback captures the raw source the app hands over.
        screen.activity.getViewModel().onViewSource = { source = it }
        screen.tap("More").tap("View source")
        until("no source") { source != null }
        assertTrue(source!!.contains("Subject: Lunch plans"))
    }

    @Test fun downloadEmlWritesTheFile() {
        val screen = open("Lunch plans", "Thursday at noon?")
        var file: File? = null
        // onEmlReady receives the written File, and its content must include the body.
        screen.activity.getViewModel().onEmlReady = { file = it }
        screen.tap("More").tap("Download as .eml")
        until("no file") { file != null }
        assertNotNull(file)
        assertTrue(file!!.readText().contains("Thursday at noon?"))
    }

    @Test fun theMenuEntriesRunTheirOwnActions() {
        val screen = open("Lunch plans", "Thursday at noon?")
        // Each entry confirms with its own message, which shows the taps reach different actions.
        screen.tap("More").tap("Follow up").await("Flagged for follow-up")
        screen.tap("More").tap("Send read receipt").await("Read receipt sent")
        screen.tap("More").tap("Block sender").await("Blocked dana@example.org")
        // Block sender must leave an enabled spam rule that matches the sender's address.
        assertTrue(runBlocking { session.getRules() }.any { it.fromContains == "dana@example.org" && it.spam && it.enabled })
    }

    @Test fun reportPhishingReportsTheMessage() {
        open("Lunch plans", "Thursday at noon?").tap("More").tap("Report phishing").await("Reported and quarantined")
    }

    @Test fun aConversationOpensWithItsLatestMessageExpandedAndStarsFromThere() {
        // The latest reply's text shows at once. The earlier message's body appears only after its
        // sender's name is tapped.
        val screen = Screen().await("Re: Offsite plan").tap("Re: Offsite plan").await("Open").await("Sounds good, see you there.").await("Dana Reyes")
        screen.tap("Ben Ortiz").await("We meet at the lake house.")
        screen.tap("Star")
        // Star from the conversation view must star the reply on the server.
        until("not starred") { runBlocking { session.getMessages("INBOX", "") }.any { it.subject == "Re: Offsite plan" && it.starred } }
        screen.tap("Back").await("Invoice 2024-17")
    }

    /**
     * Both conversation messages are matched by a subject ending in "Offsite plan".
     */
    private fun offsite() = runBlocking { session.getMessages("INBOX", "") }.filter { it.subject.endsWith("Offsite plan") }

    /** The thread action sheet of the last row, the Offsite plan conversation (its first message's subject heads it). */
    private fun sheet() = Screen().await("Re: Offsite plan").tap("\u22ee").await("Offsite plan").await("Report spam")

    @Test fun backClosesTheThreadSheetAndLeavesTheList() {
        val screen = sheet()
        // Back closes only the sheet: the list stays and the activity keeps running.
        screen.activity.onBackPressed()
        screen.await("Re: Offsite plan")
        assertFalse("Report spam" in screen.texts())
        assertFalse(screen.activity.isFinishing)
    }

    @Test fun theThreadSheetStarsAndMarksTheConversationUnreadOnTheServer() {
        val screen = sheet().tap("Star")
        // The sheet acts on every message of the conversation.
        until("not starred") { offsite().all { it.starred } }
        // Reopened, the sheet offers Remove star, since the thread is now starred.
        screen.tap("\u22ee").await("Remove star").tap("Mark as unread")
        until("still read") { offsite().none { it.seen } }
    }

    @Test fun theThreadSheetArchivesTheConversation() {
        sheet().tap("Archive").await("2 archived")
        // Archiving from the sheet waits out the same undo window, so the clock is advanced before
        // the server is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PendingTask.UNDO_WINDOW_MS))
        until("not archived") { subjects("Archive").containsAll(listOf("Offsite plan", "Re: Offsite plan")) }
    }

    @Test fun theThreadSheetReportsTheConversationAsSpam() {
        sheet().tap("Report spam").await("Reported spam")
        until("not in Spam") { subjects("Spam").containsAll(listOf("Offsite plan", "Re: Offsite plan")) }
        // Spam must move both messages, and neither may end up in Trash.
        assertTrue(subjects("Trash").none { it.endsWith("Offsite plan") })
    }

    @Test fun theThreadSheetMovesTheConversationToALabel() {
        sheet().tap("Move to label\u2026").tap("Work")
        // Labels are read from each message's detail through getMessage.
        until("not labelled") { offsite().all { m -> runBlocking { session.getMessage("INBOX", m.uid) }.labels.any { it.name == "Work" } } }
    }

    @Test fun theThreadSheetSnoozesTheConversation() {
        sheet().tap("Snooze\u2026").tap("Snooze: Next week")
        // Snoozed messages leave the INBOX listing, so an empty result means both were snoozed.
        until("not snoozed") { offsite().isEmpty() }
    }

    companion object {
        private const val ANA = TestMailServer.ANA

        /**
         * The reply's larger date value makes it the conversation's latest message.
         */
        private val MESSAGES = TestMailServer.INBOX + """,
            {"account": "$ANA", "folder": "INBOX", "from": "Carla Mendes <carla@partner.example>", "to": "$ANA",
             "subject": "Agenda", "date": 1709899200, "seen": true,
             "html": "<p>Hello Ana,</p><p>I added two comments to <i>section 4</i>.</p>"},
            {"account": "$ANA", "folder": "INBOX", "from": "Ben Ortiz <ben@torvavia.test>", "to": "$ANA",
             "subject": "Offsite plan", "date": 1709300000, "seen": true, "text": "We meet at the lake house."},
            {"account": "$ANA", "folder": "INBOX", "from": "Dana Reyes <dana@example.org>", "to": "$ANA",
             "subject": "Re: Offsite plan", "date": 1709400000, "seen": true, "text": "Sounds good, see you there."}
        """
    }
}
