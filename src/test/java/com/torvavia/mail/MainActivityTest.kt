package com.torvavia.mail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.After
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

/** The program's start: MailApp, then MainActivity, under Robolectric against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var server: TestMailServer

    @Before fun start() { server = TestMailServer(TestMailServer.accounts()) }
    @After fun stop() = server.close()

    private fun texts(root: View): List<String> = when (root) {
        is TextView -> if (root.isShown) listOf(root.text.toString()) else emptyList()
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Starts the app and runs the main looper until the screen shows the text. */
    private fun startAndFind(text: String): List<String> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val shown = texts(activity.window.decorView)
            if (text in shown) return shown
            Thread.sleep(20)
        }
        throw AssertionError("\"$text\" not shown: ${texts(activity.window.decorView)}")
    }

    @Test fun aFreshStartShowsTheSignInScreen() {
        assertTrue("Messages" !in startAndFind("Sign in"))
    }

    @Test fun aStoredSessionStartsOnTheMessageList() {
        runBlocking { AppSession(RuntimeEnvironment.getApplication()).login(TestMailServer.ANA, "ana-pass", "") }
        assertTrue("Sign in" !in startAndFind("Messages"))
    }
}
