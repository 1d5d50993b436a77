/*
 * Drives AppSession through each area of the mail API against a TestMailServer process. The server
 * is seeded with three messages for ANA, two in INBOX and one in Archive, and ANA is signed in
 * before each test. Each test calls one area and checks the outcome by listing folders, messages
 * or records again through the same session. The server is started in start and closed in stop, so
 * every test begins from the same seed. switchTo signs out and back in as another seeded account
 * when a test needs to see the recipient's side.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.util.Base64

/** The rules the app's jobs rest on, through AppSession against the mail server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppSessionMailTest {
    private lateinit var server: TestMailServer
    private lateinit var api: AppSession
    private val context get() = RuntimeEnvironment.getApplication()

    @Before fun start() {
        // The second message carries a list_unsubscribe value, which the unsubscribe test relies
        // on. The third sits in Archive, so INBOX starts with two messages and ANA holds three in
        // all, the count the storage test expects.
        server = TestMailServer(TestMailServer.accounts("""
            {"account": "${TestMailServer.ANA}", "folder": "INBOX", "from": "Dana Ruiz <dana@outside.test>",
             "to": "${TestMailServer.ANA}", "subject": "Quarterly report", "text": "The quarterly numbers are in."},
            {"account": "${TestMailServer.ANA}", "folder": "INBOX", "from": "News <news@list.test>",
             "to": "${TestMailServer.ANA}", "subject": "Weekly news", "text": "This week.", "list_unsubscribe": "<mailto:leave@${"list.test"}>"},
            {"account": "${TestMailServer.ANA}", "folder": "Archive", "from": "${TestMailServer.BEN}",
             "to": "${TestMailServer.ANA}", "subject": "Old trip", "text": "Photos from the trip."}"""))
        // The server comes first because its constructor sets the mail.base_url system property to
        // its own address.
        api = AppSession(context)
        // The empty last argument is the two-factor code; ANA's seeded account has no TOTP secret,
        // so none is asked.
        runBlocking { api.login(TestMailServer.ANA, "ana-pass", "") }
    }

    @After fun stop() = server.close()

    private fun inbox() = runBlocking { api.getMessages("INBOX", "") }
    /**
     * Subjects come back in the server's list order; where more than one can match, tests compare
     * sets or use contains.
     */
    private fun subjects(folder: String, search: String = "") = runBlocking { api.getMessages(folder, search).map { it.subject } }
    private fun uidOf(subject: String, folder: String = "INBOX") = runBlocking { api.getMessages(folder, "").first { it.subject == subject }.uid }
    /**
     * Signing out first drops ANA's stored session, so the session from this login is the one
     * every later call uses.
     */
    private fun switchTo(email: String, password: String) = runBlocking { api.logout(); api.login(email, password, "") }
    /**
     * If the block completes, fail throws an AssertionError that the catch returns like any other
     * throwable, so it is the caller's check of the message or type that fails the test.
     */
    private fun failure(block: suspend () -> Unit): Throwable = try {
        runBlocking { block() }
        // fail is declared to return Unit, so this throw gives the branch type Nothing and lets
        // the try expression be a Throwable.
        fail("expected a failure"); throw AssertionError()
    } catch (e: Throwable) { e }

    @Test fun sentMailReachesTheRecipientsInboxWithItsAttachmentAndStaysInSent() = runBlocking {
        val bytes = "col1,col2\n1,2\n".toByteArray()
        // NO_WRAP keeps the Base64 text on one line; the download at the end must give back
        // exactly these bytes.
        val file = AttachmentPayload("data.csv", "text/csv", Base64.encodeToString(bytes, Base64.NO_WRAP))
        // A send time of 0, unlike the epoch seconds passed in the scheduling test, is expected to
        // send at once, since Sent lists the message on the next line.
        api.sendMessage(TestMailServer.BEN, "", "", "Numbers", "<p>See the file</p>", "normal", false, false,
            false, false, false, false, false, false, "", arrayListOf(file), 0L)
        assertEquals(listOf("Numbers"), subjects("Sent"))
        // The delivered copy can only be listed from BEN's own session.
        switchTo(TestMailServer.BEN, "ben-pass")
        val got = api.getMessages("INBOX", "").single { it.subject == "Numbers" }
        assertEquals(TestMailServer.ANA, got.from.email)
        assertTrue(got.hasAttachments)
        val detail = api.getMessage("INBOX", got.uid)
        assertEquals("data.csv", detail.attachments.single().name)
        assertTrue(api.downloadAttachment("INBOX", got.uid, detail.attachments.single()).readBytes().contentEquals(bytes))
        // An empty To field is rejected with a message that mentions the recipient.
        assertTrue(failure { api.sendMessage("", "", "", "x", "y", "normal", false, false, false, false, false, false, false, false, "", arrayListOf(), 0L) }
            .message!!.contains("recipient"))
    }

    @Test fun flagsMovesAndDeletesShowInTheNextList() = runBlocking {
        val uid = uidOf("Quarterly report")
        api.starMessage("INBOX", uid, true)
        api.markRead("INBOX", uid, true)
        inbox().single { it.uid == uid }.let { assertTrue(it.starred && it.seen) }
        // Each step depends on the one before: after archiving, INBOX holds only the news message,
        // then the old trip is moved into INBOX, the news goes to Spam and the trip is deleted.
        api.archiveMessage("INBOX", uid)
        assertEquals(listOf("Weekly news"), subjects("INBOX"))
        assertTrue("Quarterly report" in subjects("Archive"))
        api.moveMessage("Archive", uidOf("Old trip", "Archive"), "INBOX")
        api.markSpam("INBOX", uidOf("Weekly news"))
        assertEquals(listOf("Weekly news"), subjects("Spam"))
        // Deleting from an ordinary folder moves the message to Trash, while deleting from Trash,
        // two lines on, removes it for good.
        api.deleteMessage("INBOX", uidOf("Old trip"))
        assertEquals(listOf("Old trip"), subjects("Trash"))
        api.deleteMessage("Trash", uidOf("Old trip", "Trash"))
        assertEquals(emptyList<String>(), subjects("Trash"))
        val folders = api.getFolders().associateBy { it.name }
        // Archive began with one message, lost the trip to INBOX and gained the report, so its
        // total is 1.
        assertEquals(1, folders.getValue("Archive").total)
    }

    @Test fun searchNarrowsTheListAndSnoozeHidesAMessageUntilCancelled() = runBlocking {
        // The phrase occurs only in the report's body text, not its subject, so the hit shows that
        // search reads the body.
        assertEquals(listOf("Quarterly report"), subjects("INBOX", "quarterly numbers"))
        val item = inbox().first { it.subject == "Weekly news" }
        // The snooze time is in epoch seconds, here an hour ahead, so the message stays hidden for
        // the rest of the test.
        api.snoozeMessage("INBOX", item.uid, System.currentTimeMillis() / 1000 + 3600)
        assertEquals(listOf("Quarterly report"), subjects("INBOX"))
        // Cancelling is keyed by messageId, not by folder and uid; afterwards both inbox messages
        // list again.
        api.cancelSnooze(item.messageId)
        assertEquals(2, inbox().size)
    }

    @Test fun marksOnAMessageShowInTheirLists() = runBlocking {
        val item = inbox().first { it.subject == "Quarterly report" }
        api.pinMessage("INBOX", item.uid)
        api.addFollowup("INBOX", item.uid)
        // The key returned here is what getMutedThreads reports for the thread.
        val key = api.muteThread("INBOX", item.uid)
        // VIP is set by sender address, and the report's list item then carries vip because it
        // comes from that sender.
        api.setVip("dana@outside.test", true)
        // first() throws on an empty list, so this relies on a fresh account already having at
        // least one label.
        val label = api.getLabels().first()
        api.applyLabel("INBOX", item.uid, label.id)
        assertEquals(listOf(item.messageId), api.getPins())
        assertEquals(setOf(key), api.getMutedThreads())
        val followup = api.getFollowups().single()
        assertEquals(item.messageId, followup.messageId)
        assertTrue(inbox().first { it.uid == item.uid }.vip)
        assertEquals(listOf(label.id), api.getMessage("INBOX", item.uid).labels.map { it.id })
        // Each mark is cleared by a different key: the pin by messageId, the follow-up by its own
        // id, the mute by folder and uid.
        api.unpinMessage(item.messageId)
        api.clearFollowup(followup.id)
        api.unmuteThread("INBOX", item.uid)
        assertTrue(api.getPins().isEmpty() && api.getFollowups().isEmpty() && api.getMutedThreads().isEmpty())
        // A phishing report is both listed by getPhishingReports and moves the message to Spam.
        api.reportPhishing("INBOX", item.uid)
        assertEquals("Quarterly report", api.getPhishingReports().single().subject)
        assertEquals(listOf("Quarterly report"), subjects("Spam"))
    }

    @Test fun unsubscribeNeedsTheListHeaderAndRawSourceHoldsTheMessage() = runBlocking {
        // Only the news message has the unsubscribe header in the seed; the report lacks it, and
        // that call fails with a message naming unsubscribe.
        assertTrue(api.unsubscribe("INBOX", uidOf("Weekly news")).isNotBlank())
        assertTrue(failure { api.unsubscribe("INBOX", uidOf("Quarterly report")) }.message!!.contains("unsubscribe"))
        // The export is read back as text and must hold the raw Subject header line and the body.
        val raw = api.exportMessage("INBOX", uidOf("Quarterly report"), "report.eml").readText()
        assertTrue(raw.contains("Subject: Quarterly report") && raw.contains("The quarterly numbers are in."))
    }

    @Test fun draftsAreSavedUpdatedAndDiscarded() = runBlocking {
        // An empty draft id saves a new draft; passing the returned uid back updates that draft in
        // place, so Drafts lists one message with the second subject.
        val uid = api.saveDraft(TestMailServer.BEN, "", "", "Plan", "first", "normal", arrayListOf(), "")
        assertEquals(uid, api.saveDraft(TestMailServer.BEN, "", "", "Plan v2", "second", "normal", arrayListOf(), uid))
        assertEquals(listOf("Plan v2"), subjects("Drafts"))
        api.discardDraft(uid)
        assertTrue(subjects("Drafts").isEmpty())
    }

    @Test fun scheduledMailIsDeliveredAtItsTimeAndCanBeCancelled() = runBlocking {
        // Send times are epoch seconds: the first is due in two seconds, the second in an hour,
        // and the second is cancelled before it is due.
        val soon = System.currentTimeMillis() / 1000 + 2
        api.sendMessage(TestMailServer.BEN, "", "", "Later", "later", "normal", false, false, false, false, false, false, false, false, "", arrayListOf(), soon)
        api.sendMessage(TestMailServer.BEN, "", "", "Never", "never", "normal", false, false, false, false, false, false, false, false, "", arrayListOf(), soon + 3600)
        assertEquals(setOf("Later", "Never"), api.getScheduledMessages().map { it.subject }.toSet())
        api.cancelScheduled(api.getScheduledMessages().first { it.subject == "Never" }.id)
        // 3.5 seconds passes the first send time with margin, so by then it has gone out and the
        // scheduled list is empty.
        Thread.sleep(3500)
        assertTrue(api.getScheduledMessages().isEmpty())
        switchTo(TestMailServer.BEN, "ben-pass")
        // BEN's seeded inbox is empty, so the delivered message is the only one.
        assertEquals(listOf("Later"), subjects("INBOX"))
    }

    @Test fun contactsAreCreatedUpdatedAndDeleted() = runBlocking {
        // An id of 0 creates a contact; copy keeps the stored id, so the second save updates
        // rather than adds.
        api.saveContact(Contact(0, "eve@outside.test", "Eve", "", "", ""))
        val eve = api.getContacts("eve").single()
        api.saveContact(eve.copy(name = "Eve Stone"))
        assertEquals("Eve Stone", api.getContacts("").single { it.id == eve.id }.name)
        // A blank email is rejected with a message naming Email.
        assertTrue(failure { api.saveContact(Contact(0, " ", "Nobody", "", "", "")) }.message!!.contains("Email"))
        api.deleteContact(eve.id)
        assertTrue(api.getContacts("").isEmpty())
    }

    @Test fun aRuleRunMovesMatchingMail() = runBlocking {
        // saveRule returns the account's rules, here just this one, with archive and markRead read
        // back as set.
        val rules = api.saveRule(Rule(0, "News", "news@list.test", "", "", false, true, false, true, false, false, 0, true))
        assertTrue(rules.single().archive && rules.single().markRead)
        // runRules gives 1 here, the news message from the rule's sender, which the next lines
        // find archived and read.
        assertEquals(1, api.runRules())
        assertEquals(listOf("Quarterly report"), subjects("INBOX"))
        assertTrue(api.getMessages("Archive", "").first { it.subject == "Weekly news" }.seen)
        // deleteRule returns the rules left, none here.
        assertTrue(api.deleteRule(rules.single().id).isEmpty())
    }

    @Test fun vacationIsKeptPerAccountAndRepliesToTheSender() = runBlocking {
        // Vacation settings belong to the signed-in account: ANA's is on, while BEN's stays off.
        api.saveVacation(true, "Away", "Back on Monday.")
        assertEquals("Away", api.getVacation().subject)
        switchTo(TestMailServer.BEN, "ben-pass")
        assertFalse(api.getVacation().enabled)
        // BEN writes to ANA, and ANA's vacation reply lands in BEN's empty inbox with the vacation
        // subject.
        api.sendMessage(TestMailServer.ANA, "", "", "Lunch?", "lunch", "normal", false, false, false, false, false, false, false, false, "", arrayListOf(), 0L)
        assertEquals(listOf("Away"), subjects("INBOX"))
    }

    @Test fun twoFactorIsEnabledWithAComputedCodeAndThenRequiredAtSignIn() = runBlocking {
        val setup = api.setup2fa()
        // A code with a letter is refused; matching "wo-factor" covers the message whether its
        // first word is capitalised or not.
        assertTrue(failure { api.enable2fa("12345x") }.message!!.contains("wo-factor"))
        // The code is computed from the secret setup2fa returned, for the current 30-second step.
        api.enable2fa(TestMailServer.totp(setup.secret))
        assertTrue(api.get2faStatus())
        api.logout()
        // Once enabled, signing in without a code fails and with one succeeds; turning it off
        // again needs a valid current code.
        assertTrue(failure { api.login(TestMailServer.ANA, "ana-pass", "") }.message!!.contains("wo-factor"))
        api.login(TestMailServer.ANA, "ana-pass", TestMailServer.totp(setup.secret))
        api.disable2fa(TestMailServer.totp(setup.secret))
        assertFalse(api.get2faStatus())
    }

    @Test fun revokingTheOtherSessionsLeavesOnlyThisOne() = runBlocking {
        val first = api.getSessions().single().sessionId
        // Signing in again while signed in adds a second session for ANA.
        api.login(TestMailServer.ANA, "ana-pass", "")
        assertEquals(2, api.getSessions().size)
        api.revokeOtherSessions()
        // The one left is the newer session, so it is marked current and differs from the first.
        val left = api.getSessions().single()
        assertTrue(left.current && left.sessionId != first)
        api.revokeSession(left.sessionId)
        // After the current session is revoked, the next call throws SessionExpiredException.
        assertTrue(failure { api.getFolders() } is SessionExpiredException)
    }

    @Test fun directoryStorageAndAskAreComputedFromTheStore() = runBlocking {
        // The directory lists the three seeded accounts.
        assertEquals(setOf(TestMailServer.ANA, TestMailServer.BEN, TestMailServer.CLEO), api.getDirectory().map { it.email }.toSet())
        val storage = api.getStorageReport()
        // Three is ANA's seeded message count, and the total must equal the sum of the per-item
        // sizes.
        assertEquals(3, storage.messages)
        assertEquals(storage.totalBytes, storage.items.sumOf { it.bytes })
        // The answer must name the matching message's subject.
        assertTrue(api.askAi("where is the quarterly report?").contains("Quarterly report"))
        val profile = api.getProfile().copy(signature = "-- Ana")
        api.saveProfile(profile)
        assertEquals("-- Ana", api.getProfile().signature)
        // Sweeping INBOX for the news sender archives one message, the only one from that sender.
        assertEquals(1, api.sweepFolder("INBOX", "news@list.test", "archive"))
    }
}
