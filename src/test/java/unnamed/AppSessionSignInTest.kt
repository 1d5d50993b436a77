/*
 * Checks sign-in and sign-out through AppSession against a TestMailServer seeded with the three
 * accounts and no messages, started fresh for each test. Each test builds its own AppSession on
 * the Robolectric application, so a session written by one instance is seen by the next through
 * the same stored state; the restore test depends on this. Failures are caught by the failure
 * helper and judged by their message or type. Sign-in state is read from isLoggedIn and
 * getSession.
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

/** Signing in and out through AppSession against the mail server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppSessionSignInTest {
    private lateinit var server: TestMailServer
    private val context get() = RuntimeEnvironment.getApplication()

    @Before fun start() { server = TestMailServer(TestMailServer.accounts()) }
    @After fun stop() = server.close()

    private fun failure(block: suspend () -> Unit): Throwable = try {
        runBlocking { block() }
        fail("expected a failure")
        // fail returns Unit, so this throw gives the try branch type Nothing and the whole
        // expression type Throwable.
        throw AssertionError()
    } catch (e: Throwable) { e }

    @Test fun signInWithTheRightPassword() = runBlocking {
        val session = AppSession(context)
        // login returns a nullable account; the !! ends the test with a NullPointerException if
        // none comes back.
        val account = session.login(TestMailServer.ANA, "ana-pass", "")!!
        assertEquals(TestMailServer.ANA, account.user)
        assertTrue(session.isLoggedIn)
        assertEquals(TestMailServer.ANA, session.getSession().user)
    }

    @Test fun aWrongPasswordGetsTheServersError() {
        val session = AppSession(context)
        val e = failure { session.login(TestMailServer.ANA, "nope", "") }
        // The message is passed as the assertion text so a failing run shows what the server said.
        assertTrue(e.message!!, e.message!!.contains("Authentication"))
        assertFalse(session.isLoggedIn)
    }

    @Test fun twoFactorAsksForTheCodeThenAcceptsAValidOne() = runBlocking {
        val session = AppSession(context)
        val e = failure { session.login(TestMailServer.CLEO, "cleo-pass", "") }
        // "wo-factor" matches the message whether its first word is capitalised or not.
        assertTrue(e.message!!, e.message!!.contains("wo-factor"))
        assertFalse(session.isLoggedIn)
        val code = TestMailServer.totp(TestMailServer.CLEO_SECRET)
        // The wrong code is chosen to differ from the valid one: if the current code is 000000,
        // 111111 is sent instead.
        val wrong = failure { session.login(TestMailServer.CLEO, "cleo-pass", if (code == "000000") "111111" else "000000") }
        assertTrue(wrong.message!!, wrong.message!!.contains("wo-factor"))
        assertEquals(TestMailServer.CLEO, session.login(TestMailServer.CLEO, "cleo-pass", code)!!.user)
    }

    @Test fun getSessionRestoresTheAccountFromTheStoredCookie() = runBlocking {
        AppSession(context).login(TestMailServer.BEN, "ben-pass", "")
        // This second instance has not logged in itself, so being signed in here comes from the
        // cookie the first one stored.
        val restarted = AppSession(context)
        assertTrue(restarted.isLoggedIn)
        assertEquals(TestMailServer.BEN, restarted.getSession().user)
    }

    @Test fun signOutClearsTheStore() = runBlocking {
        val session = AppSession(context)
        session.login(TestMailServer.ANA, "ana-pass", "")
        session.logout()
        assertFalse(session.isLoggedIn)
        // A fresh SessionStore on the same context reads an empty CSRF token, so sign-out cleared
        // the stored state and not just this instance.
        assertEquals("", SessionStore(context).csrfToken())
        assertTrue(failure { session.getSession() } is SessionExpiredException)
    }
}
