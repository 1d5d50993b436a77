/*
 * Runs MailViewModel against a TestMailServer with two INBOX messages for ANA. It waits for each
 * state by idling the Robolectric main looper until a condition holds. For a signed-in start, a
 * separate AppSession logs in first, so the view model finds the stored session the way the app
 * does on restart. The tests cover start-up with and without a session, opening a message, and a
 * bulk archive whose commit waits out an undo window before the server changes.
 */
package unnamed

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
import java.time.Duration

/** The view model's jobs against the mail server stand-in, over the environment the app hands it. */
@RunWith(RobolectricTestRunner::class)
class MailViewModelTest {
    private lateinit var server: TestMailServer
    private val context get() = RuntimeEnvironment.getApplication()

    @Before fun start() {
        server = TestMailServer(TestMailServer.accounts("""
            {"account": "${TestMailServer.ANA}", "folder": "INBOX", "from": "Dana Ruiz <dana@outside.test>",
             "to": "${TestMailServer.ANA}", "subject": "Quarterly report", "text": "The quarterly numbers are in."},
            {"account": "${TestMailServer.ANA}", "folder": "INBOX", "from": "${TestMailServer.BEN}",
             "to": "${TestMailServer.ANA}", "subject": "Lunch", "text": "Noon at the corner."}"""))
    }

    @After fun stop() = server.close()

    private fun viewModel() = MailViewModel(AppEnvironment(AppSession(context), context))

    /** Runs the main looper until the state meets the condition. */
    private fun MailViewModel.await(what: String, condition: (MainUiState) -> Boolean): MainUiState {
        // Fifteen seconds bounds the wait; on timeout the error prints the last state seen.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            // Idling runs what has been posted to the main looper, and the sleep gives work on
            // other threads time to finish between checks.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition(state.value)) return state.value
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what: ${state.value}")
    }

    private fun signedIn(): MailViewModel {
        runBlocking { AppSession(context).login(TestMailServer.ANA, "ana-pass", "") }
        return viewModel()
    }

    @Test fun withoutAStoredSessionItAsksForSignIn() {
        // booting turning false marks the end of start-up; with no stored session the state then
        // asks for sign-in.
        val state = viewModel().await("sign-in") { !it.booting }
        assertTrue(state.authRequired)
        assertEquals(null, state.user)
    }

    @Test fun aStoredSessionIsRestoredWithFoldersAndTheInbox() {
        val state = signedIn().await("inbox") { it.user != null && it.messages.size == 2 && it.folders.isNotEmpty() }
        assertEquals(TestMailServer.ANA, state.user!!.user)
        assertFalse(state.authRequired)
        assertEquals("INBOX", state.selectedFolder)
        assertTrue((state.folders as List<FolderItem>).any { it.name == "Archive" })
        assertEquals(setOf("Quarterly report", "Lunch"), (state.messages as List<MessageItem>).map { it.subject }.toSet())
    }

    @Test fun openingAMessageShowsItsBody() {
        val vm = signedIn()
        val row = (vm.await("inbox") { it.messages.size == 2 }.messages as List<MessageItem>).first { it.subject == "Lunch" }
        vm.openMessage(row.uid)
        // Opening a message loads its body and also marks its row seen in the list.
        val state = vm.await("message") { it.openMessage != null }
        assertEquals("Noon at the corner.", state.openMessage!!.text)
        assertTrue((state.messages as List<MessageItem>).first { it.uid == row.uid }.seen)
    }

    @Test fun aBulkArchiveCommitsAfterItsUndoWindow() {
        val vm = signedIn()
        val rows = vm.await("inbox") { it.messages.size == 2 }.messages as List<MessageItem>
        // The rows leave the list at once and are held in pendingUndo, while the server still has
        // both in INBOX: nothing reaches the server until the undo window ends.
        vm.applyBulkAction("archive", "INBOX", "2 archived", rows)
        assertTrue(vm.state.value.messages.isEmpty())
        assertEquals(2, vm.state.value.pendingUndo!!.threads.size)
        assertEquals(2, runBlocking { AppSession(context).getMessages("INBOX", "") }.size)
        // Advancing the looper clock by UNDO_WINDOW_MS runs the delayed commit without waiting in
        // real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PendingTask.UNDO_WINDOW_MS))
        vm.await("commit") { it.pendingUndo == null }
        // The server-side moves may land after pendingUndo clears, so Archive is polled for up to
        // ten seconds before the count is checked.
        val end = System.currentTimeMillis() + 10_000
        while (runBlocking { AppSession(context).getMessages("Archive", "") }.size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        assertEquals(2, runBlocking { AppSession(context).getMessages("Archive", "") }.size)
    }
}
