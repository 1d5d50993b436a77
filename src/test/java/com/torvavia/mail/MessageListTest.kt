/*
 * Robolectric tests of the message list against a TestMailServer seeded with four inbox messages
 * and one archived one. Screen actions drive the UI, and two local helpers poll for up to 15
 * seconds: awaitGone until a text leaves the screen, awaitServer until a folder's subjects match.
 * Between checks, each helper idles the main looper so work posted to it runs. The bulk-archive
 * tests advance the looper clock by PendingTask.UNDO_WINDOW_MS so the delayed move runs, or, after
 * Undo, stays cancelled.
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
import unnamed.PendingTask
import unnamed.TestMailServer
import java.time.Duration

/** The message list: folders, search, chips and tabs, refresh, opening a row, selection and bulk archive with its undo window. */
@RunWith(RobolectricTestRunner::class)
class MessageListTest {
    private lateinit var server: TestMailServer
    private val session get() = AppSession(RuntimeEnvironment.getApplication())

    @Before fun start() { server = TestMailServer.signedIn(MESSAGES) }

    @After fun stop() = server.close()

    /**
     * Waits for a seeded inbox subject as the sign the list has loaded.
     */
    private fun inbox() = Screen().await("Invoice 2024-17")

    /** Waits until the text no longer shows. */
    private fun Screen.awaitGone(text: String): Screen {
        // The 15 seconds are wall time. The 20 ms sleep gives work off the main looper time to
        // progress.
        val end = System.currentTimeMillis() + 15_000
        while (text in texts()) {
            // The failure message lists every text on screen.
            if (System.currentTimeMillis() > end) throw AssertionError("\"$text\" still shows: ${texts()}")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return this
    }

    /** Runs the main looper until the server's folder holds exactly these subjects. */
    private fun awaitServer(folder: String, subjects: Set<String>) {
        val end = System.currentTimeMillis() + 15_000
        var now: Set<String>
        while (true) {
            // Reads the folder through a fresh AppSession. Sets are compared, so order does not
            // matter and duplicate subjects collapse.
            now = runBlocking { session.getMessages(folder, "") }.map { it.subject }.toSet()
            // On timeout the loop just stops, and the assertEquals below reports the last set
            // seen.
            if (now == subjects || System.currentTimeMillis() > end) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(subjects, now)
    }

    @Test fun theInboxListsSenderSubjectAndDate() {
        val texts = inbox().await("Contract draft").texts()
        // Dates show as short month, day and year. The archived message must not appear in the
        // inbox.
        assertTrue(listOf("Ben Ortiz", "Mar 5, 2024", "Carla Mendes", "Mar 6, 2024", "Lunch plans").all { it in texts })
        assertFalse("Offsite dates" in texts)
    }

    @Test fun choosingAnotherFolderShowsItsMessages() {
        inbox().tap("Inbox").tap("Archive").await("Offsite dates").awaitGone("Invoice 2024-17")
    }

    @Test fun aSearchNarrowsTheListAndAnEmptySearchShowsTheWholeFolderAgain() {
        // The lower-case term still finds the capitalised subject.
        val screen = inbox().type("Search mail", "invoice").awaitGone("Contract draft").await("Invoice 2024-17")
        // Typing an empty string clears the term and brings back all three messages.
        screen.type("Search mail", "").await("Contract draft").await("Lunch plans").await("Invoice 2024-17")
    }

    @Test fun searchFiltersShowTheirHeaderUntilCleared() {
        // is:starred is read as a filter and shows the header. Clear search removes both, and the
        // full list returns.
        inbox().await("Contract draft").type("Search mail", "is:starred").await("Search filters on").awaitGone("Invoice 2024-17")
            .await("Contract draft").tap("Clear search").awaitGone("Search filters on").await("Invoice 2024-17")
    }

    @Test fun eachChipFilters() {
        val screen = inbox().await("Contract draft")
        // As these assertions read the shared seed, only Invoice 2024-17 is unread and has
        // attachments, and only Contract draft is starred.
        screen.tap("Unread").awaitGone("Contract draft").awaitGone("Lunch plans").await("Invoice 2024-17")
        screen.tap("Starred").awaitGone("Invoice 2024-17").await("Contract draft")
        screen.tap("Attachments").awaitGone("Contract draft").await("Invoice 2024-17")
        screen.tap("All").await("Contract draft").await("Lunch plans").await("Invoice 2024-17")
    }

    @Test fun theCategoryTabsSplitTheInbox() {
        val screen = inbox().await("Spring sale")
        // Spring sale, seeded here with a list_unsubscribe header, shows under Promotions and not
        // under Primary.
        screen.tap("Promotions").awaitGone("Invoice 2024-17").await("Spring sale")
        screen.tap("Primary").await("Invoice 2024-17").awaitGone("Spring sale")
    }

    @Test fun pullingTheListDownRefreshesIt() {
        val screen = inbox()
        // Moves the one archived message into the inbox behind the app's back, so only a refresh
        // can show it.
        runBlocking { session.getMessages("Archive", "").first().let { session.moveMessage("Archive", it.uid, "INBOX") } }
        assertFalse("Offsite dates" in screen.texts())
        // pull is the swipe-down gesture on the list.
        screen.pull().await("Offsite dates")
    }

    @Test fun tappingARowOpensItsMessage() {
        val screen = inbox().tap("Contract draft")
        val end = System.currentTimeMillis() + 15_000
        // Polls the view model's state rather than the screen, since the assertion checks
        // openMessage.
        while (screen.activity.getViewModel().state.value.openMessage?.subject != "Contract draft" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("Contract draft", screen.activity.getViewModel().state.value.openMessage?.subject)
    }

    @Test fun twoSelectedRowsArchivedMoveOnTheServerAfterTheUndoWindow() {
        // press is a long press that starts selection, and each later tap adds a row. Archive
        // hides both rows at once with a "2 archived" notice.
        inbox().press("Invoice 2024-17").await("1 selected").tap("Lunch plans").await("2 selected").tap("Archive")
            .await("2 archived").awaitGone("Invoice 2024-17").awaitGone("Lunch plans")
        // Straight after archiving, the server inbox still holds all four messages, because the
        // move waits for the undo window.
        awaitServer("INBOX", setOf("Invoice 2024-17", "Lunch plans", "Contract draft", "Spring sale"))
        // idleFor advances Robolectric's main-looper clock by the window, so the delayed move runs
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PendingTask.UNDO_WINDOW_MS))
        // Archive now holds its seeded message plus the two moved rows.
        awaitServer("Archive", setOf("Offsite dates", "Invoice 2024-17", "Lunch plans"))
    }

    @Test fun starringSelectedRowsStarsThemOnTheServer() {
        inbox().press("Lunch plans").await("1 selected").tap("Star").awaitGone("1 selected")
        val end = System.currentTimeMillis() + 15_000
        // Polls until the server reports the row starred or 15 seconds pass. The single() below
        // then fails if the row never got starred.
        while (runBlocking { session.getMessages("INBOX", "") }.none { it.subject == "Lunch plans" && it.starred } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(runBlocking { session.getMessages("INBOX", "") }.single { it.subject == "Lunch plans" }.starred)
    }

    @Test fun undoKeepsTheArchivedRows() {
        inbox().press("Invoice 2024-17").tap("Lunch plans").await("2 selected").tap("Archive").await("2 archived")
            .tap("Undo").await("Invoice 2024-17").await("Lunch plans").awaitGone("2 archived")
        // Undo has already brought both rows back, and advancing past the window must then move
        // nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PendingTask.UNDO_WINDOW_MS))
        // The real sleep gives any work off the main looper time to finish before the server is
        // read.
        Thread.sleep(500)
        awaitServer("INBOX", setOf("Invoice 2024-17", "Lunch plans", "Contract draft", "Spring sale"))
        // Archive still holds only its seeded message.
        awaitServer("Archive", setOf("Offsite dates"))
    }

    companion object {
        private const val ANA = TestMailServer.ANA

        /** Four in Ana's inbox (one of them a promotion), one in her archive; noon UTC in March 2024. */
        private val MESSAGES = TestMailServer.INBOX + """,
            {"account": "$ANA", "folder": "INBOX", "from": "Northwind <news@northwind.example>", "to": "$ANA",
             "subject": "Spring sale", "date": 1709899200, "seen": true, "text": "Everything 30% off.",
             "list_unsubscribe": "<mailto:unsubscribe@northwind.example>"},
            {"account": "$ANA", "folder": "Archive", "from": "Ben Ortiz <ben@torvavia.test>", "to": "$ANA",
             "subject": "Offsite dates", "date": 1706788800, "seen": true, "text": "The 20th and 21st."}
        """
    }
}
