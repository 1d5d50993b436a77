/*
 * Robolectric tests of signing in and out. Each test starts a TestMailServer with its accounts but
 * no stored session. A Screen starts on whichever screen the app's stored session selects. Tests
 * log in directly through AppSession to set up a stored session, and they read isLoggedIn from a
 * fresh AppSession to check the outcome.
 */
package com.torvavia.mail

import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppSession
import unnamed.TestMailServer

/** The program's start (MailApp, then MainActivity) and signing in and out from its screens. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var server: TestMailServer
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Using accounts() alone, without signedIn, leaves the app signed out, so a Screen starts on
     * sign-in.
     */
    @Before fun start() { server = TestMailServer(TestMailServer.accounts()) }
    @After fun stop() = server.close()

    private fun signInWith(email: String, password: String) =
        Screen().await("Email address").type("Email address", email).type("Password", password).tap("Sign in")

    @Test fun aFreshStartShowsTheSignInScreen() {
        assertTrue("Inbox" !in Screen().await("Email address").texts())
    }

    @Test fun thePasswordFieldShowsDotsForWhatIsTyped() {
        val screen = Screen().await("Email address").type("Password", "ana-pass")
        // The field is found by its hint, since its text is what was typed.
        val field = screen.views().filterIsInstance<EditText>().first { it.hint == "Password" }
        assertTrue(field.transformationMethod is PasswordTransformationMethod)
    }

    @Test fun aStoredSessionStartsOnTheMessageList() {
        // The login happens before any Screen is built, and that alone must be enough for the app
        // to skip sign-in.
        runBlocking { AppSession(context).login(TestMailServer.ANA, "ana-pass", "") }
        assertTrue("Email address" !in Screen().await("Inbox").texts())
    }

    @Test fun signingInReachesTheInbox() {
        signInWith(TestMailServer.ANA, "ana-pass").await("Inbox")
        assertTrue(AppSession(context).isLoggedIn)
    }

    @Test fun aWrongPasswordOrAnAddressWithoutDomainShowsItsMessage() {
        signInWith(TestMailServer.ANA, "wrong").await("Incorrect email or password.")
        // Each failure shows its own message, and neither attempt stores a session.
        signInWith("ana", "ana-pass").await("Enter your full email address.")
        assertFalse(AppSession(context).isLoggedIn)
    }

    @Test fun twoFactorAsksForTheCodeAndAcceptsAValidOne() {
        val screen = signInWith(TestMailServer.CLEO, "cleo-pass").await("Two-factor code required.")
        // totp makes the current code from CLEO_SECRET. Only the code is typed before Sign in, so
        // the earlier address and password must still be in their fields.
        screen.type("Two-factor code", TestMailServer.totp(TestMailServer.CLEO_SECRET)).tap("Sign in").await("Inbox")
    }

    @Test fun signingOutReturnsToSignIn() {
        runBlocking { AppSession(context).login(TestMailServer.ANA, "ana-pass", "") }
        Screen().await("Inbox").tap("Settings").await("Sign out").tap("Sign out").await("Email address")
        assertFalse(AppSession(context).isLoggedIn)
    }
}
