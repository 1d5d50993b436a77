/*
 * Robolectric tests that drive the compose screen with Screen taps and typing, then check the
 * result on the server through AppSession calls. Each test starts a TestMailServer signed in with
 * the one seeded message in MESSAGES and a temporary --state file, and closes it afterwards. The
 * app's stored session belongs to ANA until asBen logs in as BEN, so each test reads ANA's folders
 * before it calls asBen. Waits go through await for screen text and until for a condition.
 */
package com.torvavia.mail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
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
import org.robolectric.shadows.ShadowToast
import unnamed.AppSession
import unnamed.TestMailServer
import java.io.File
import java.net.URI

/** Writing mail: send with an attachment, reply, reply all, drafts, the outbox and its retry, the checks on a send. */
@RunWith(RobolectricTestRunner::class)
class ComposeTest {
    private lateinit var server: TestMailServer
    /**
     * This is a getter, so each read builds a new AppSession on the application context. After
     * asBen's login, the next read sees BEN's session rather than ANA's.
     */
    private val session get() = AppSession(RuntimeEnvironment.getApplication())
    /**
     * createTempFile reserves a unique path, and delete removes the file, so the first server
     * starts with no saved state. The retry test restarts the server on this same path.
     */
    private val state = File.createTempFile("state", ".json").apply { delete(); deleteOnExit() }

    @Before fun start() { server = TestMailServer.signedIn(MESSAGES, listOf("--state", state.path)) }

    @After fun stop() = server.close()


    /** The text of the field whose hint is the label. */
    private fun Screen.field(label: String) = views().filterIsInstance<EditText>().first { it.isShown && it.hint?.toString() == label }.text.toString()

    /**
     * Starts on the inbox by waiting for the seeded Budget row. It opens Compose, waits for the
     * Cc/Bcc toggle as the sign the editor is up, then fills the three fields found by their
     * hints.
     */
    private fun compose(to: String, subject: String, body: String) =
        Screen().await("Budget").tap("Compose").await("Cc/Bcc").type("To", to).type("Subject", subject).type("Message", body)

    /** Hands the document picker's result (one file) back to the activity as Android does. */
    private fun Screen.attach(file: File): Screen {
        tap("Attach files")
        // Robolectric records the ACTION_OPEN_DOCUMENT intent instead of showing a picker.
        // receiveResult answers that same intent with RESULT_OK and a file Uri, as if the user had
        // picked the file.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, started.intent.action)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The file name appearing on screen is the sign the activity accepted the result.
        return await(file.name)
    }

    /** Ben's mailbox, seen through his own session (the app's stored session is Ana's until then). */
    private fun <T> asBen(block: suspend AppSession.() -> T): T = runBlocking { session.run { login(BEN, "ben-pass", ""); block() } }

    @Test fun aMessageWithCcBccAnAttachmentAndASendOptionReachesTheOtherAccountsAndSitsInSent() {
        // Values cycle through 0..250, so index 251 wraps back to 0. A dropped or shifted byte
        // anywhere in the 3000 changes the content.
        val bytes = ByteArray(3000) { (it % 251).toByte() }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "report.bin").apply { writeBytes(bytes) }
        // Bcc goes to ANA, the sending account, so the message also lands in her INBOX, which the
        // check two steps later relies on. High is the priority picked under Options.
        compose(BEN, "Quarterly report", "See the attached file.").tap("Cc/Bcc").type("Cc", "dana@example.org").type("Bcc", ANA)
            .attach(file).tap("Options").tap("High").tap("Send").await("Message sent")
        // until polls because the copy in Sent can appear after the sent notice.
        until("not in Sent") { runBlocking { session.getMessages("Sent", "") }.any { it.subject == "Quarterly report" } }
        assertTrue(runBlocking { session.getMessages("INBOX", "") }.any { it.subject == "Quarterly report" })
        // From here on the stored session is BEN's. The pair destructures into the attachment
        // bytes as BEN downloads them and the raw text of the exported message.
        val (received, raw) = asBen {
            val item = getMessages("INBOX", "").single { it.subject == "Quarterly report" }
            val detail = getMessage("INBOX", item.id)
            downloadAttachment("INBOX", item.id, detail.attachments.single { it.name == "report.bin" }).readBytes() to
                exportMessage("INBOX", item.id, "report.eml").readText()
        }
        assertTrue(bytes.contentEquals(received))
        // The raw message must carry the Cc header and X-Priority 1 for High. It must have no Bcc
        // header, so BEN cannot see the blind recipient.
        assertTrue(raw.contains("Cc: dana@example.org") && raw.contains("X-Priority: 1") && !raw.contains("Bcc:"))
    }

    @Test fun aLinkInsertedInTheEditorIsSentAsALink() {
        // The body typed as "Read " and the inserted link text must show joined in the editor
        // before sending.
        compose(BEN, "Guide", "Read ").tap("Link").type("Text", "the guide").type("Link address", "https://docs.test/guide")
            .tap("Insert").await("Read the guide").tap("Send").await("Message sent")
        val html = asBen { getMessages("INBOX", "").single { it.subject == "Guide" }.let { getMessage("INBOX", it.id).html } }
        // The html is passed as the assertion message, so a failure prints what BEN received.
        assertTrue(html, html.contains("Read <a href=\"https://docs.test/guide\">the guide</a>"))
    }

    @Test fun aReplyQuotesTheOriginalAndGoesToItsSender() {
        // Waiting for Reply all confirms the detail view is open. Reply then opens the editor
        // already filled from the message.
        val screen = Screen().await("Budget").tap("Budget").await("Reply all").tap("Reply").await("Cc/Bcc")
        assertEquals(BEN, screen.field("To"))
        assertEquals("Re: Budget", screen.field("Subject"))
        // The quote header ends in "wrote ---" and a newline, then the original text follows.
        assertTrue(screen.field("Message").contains("wrote ---\nThe numbers for May."))
        screen.tap("Send").await("Message sent")
        val text = asBen { getMessages("INBOX", "").single { it.subject == "Re: Budget" }.let { getMessage("INBOX", it.id).text } }
        assertTrue(text.contains("The numbers for May."))
    }

    @Test fun replyAllAddsTheOtherRecipientsButNotOneself() {
        // Waiting for "Bcc" means the Cc and Bcc fields are already expanded.
        val screen = Screen().await("Budget").tap("Budget").await("Reply all").tap("Reply all").await("Bcc")
        // The seed lists ANA in both To and Cc. Reply all keeps the sender and the other To
        // address in To and CLEO in Cc, with ANA removed from both.
        assertEquals("$BEN, dana@example.org", screen.field("To"))
        assertEquals(CLEO, screen.field("Cc"))
    }

    @Test fun aSavedDraftReopensWithItsFields() {
        compose(BEN, "Offsite agenda", "First the budget.").tap("Save draft").await("Saved to Drafts")
        // until polls because the draft can reach the server's Drafts folder after the saved
        // notice.
        until("no draft") { runBlocking { session.getMessages("Drafts", "") }.any { it.subject == "Offsite agenda" } }
        // Tapping Inbox and then Drafts switches folders. Tapping the draft reopens it in the
        // editor.
        val screen = Screen().await("Budget").tap("Inbox").tap("Drafts").await("Offsite agenda").tap("Offsite agenda").await("Cc/Bcc")
        assertEquals(BEN, screen.field("To"))
        assertEquals("Offsite agenda", screen.field("Subject"))
        assertEquals("First the budget.", screen.field("Message"))
    }

    @Test fun sendingWithNoRecipientShowsWhyInTheOutbox() {
        // An empty To still queues the mail. The outbox shows the reason and "(no recipient)"
        // where the address would be.
        compose("", "Nobody", "Hello?").tap("Send").await("Not sent: Add at least one recipient.").await("To: (no recipient)")
    }

    @Test fun aFailedSendStaysInTheOutboxViewAndRetrySendsItOnceTheServerIsBack() {
        val screen = compose(BEN, "While offline", "Queued.")
        // The port is kept so the restarted server listens where the app already points. Closing
        // the server makes the send fail.
        val port = URI(server.baseUrl).port
        server.close()
        // The failed send offers Retry, and the Outbox folder lists it with its recipient and
        // subject.
        screen.tap("Send").await("Retry").tap("Inbox").tap("Outbox").await("To: $BEN").await("While offline")
        // Same accounts, state path and port as before, so the retry reaches a server holding the
        // earlier data.
        server = TestMailServer(TestMailServer.accounts(MESSAGES), listOf("--state", state.path, "--port", "$port"))
        screen.tap("Retry").await("Message sent")
        // Once sent, the mail is gone from the outbox view.
        assertFalse("While offline" in screen.texts())
        assertTrue(asBen { getMessages("INBOX", "") }.any { it.subject == "While offline" })
    }

    @Test fun aFileOverTenMegabytesGivesAMessageAndCanBeRemoved() {
        // 10 * 1024 * 1024 + 1 is 10,485,761 bytes, one byte over the 10 MB limit named in the
        // toast.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "big.bin").apply { writeBytes(ByteArray(10 * 1024 * 1024 + 1)) }
        val screen = compose(BEN, "Too big", "Large file.").attach(file).tap("Send")
        // The rejection appears as a toast, not as on-screen text, so the latest toast is polled.
        until("no message") { ShadowToast.getTextOfLatestToast() == "big.bin is larger than 10 MB" }
        // The outbox stays empty, so the send was refused before anything was queued.
        assertTrue(screen.activity.getViewModel().state.value.outbox.isEmpty())
        // Remove drops the attachment. The send then succeeds, and BEN's copy has no attachments.
        screen.tap("Remove").tap("Send").await("Message sent")
        assertTrue(asBen { getMessages("INBOX", "") }.single { it.subject == "Too big" }.let { !it.hasAttachments })
    }

    @Test fun aFileGoneBeforeTheSendGivesAMessageAndTheMailStays() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "gone.txt").apply { writeText("notes") }
        val screen = compose(BEN, "Notes", "Attached.").attach(file)
        // The file is deleted after it was attached, so the send finds it missing.
        file.delete()
        screen.tap("Send")
        until("no message") { ShadowToast.getTextOfLatestToast() == "Could not read gone.txt" }
        // The compose screen still holds the mail, so removing the attachment and sending again
        // succeeds.
        screen.await("Notes").tap("Remove").tap("Send").await("Message sent")
    }

    companion object {
        private const val ANA = TestMailServer.ANA
        private const val BEN = TestMailServer.BEN
        private const val CLEO = TestMailServer.CLEO
        /**
         * One INBOX message for ANA from BEN. Its To and Cc both list ANA beside another address,
         * which the reply-all test depends on.
         */
        private val MESSAGES = """
            {"account": "$ANA", "folder": "INBOX", "from": "Ben Ortiz <$BEN>", "to": "$ANA, dana@example.org", "cc": "$CLEO, $ANA",
             "subject": "Budget", "date": 1709640000, "text": "The numbers for May."}
        """
    }
}
