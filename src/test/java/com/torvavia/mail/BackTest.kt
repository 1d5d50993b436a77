/*
 * Robolectric UI tests of the back key against a signed-in TestMailServer, started before each
 * test and closed after it. A Screen drives the activity, and back presses call the activity's
 * onBackPressed directly.
 */
package com.torvavia.mail

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.TestMailServer

/** Back closes the top-most open panel and no other; from the inbox it leaves the app. */
@RunWith(RobolectricTestRunner::class)
class BackTest {
    private lateinit var server: TestMailServer

    @Before fun start() { server = TestMailServer.signedIn() }

    @After fun stop() = server.close()

    private fun back(screen: Screen): Screen {
        screen.activity.onBackPressed()
        return screen
    }

    @Test fun backClosesSettingsThenComposeThenLeaves() {
        val screen = Screen().await("Inbox").tap("Settings").await("Sign out")
        back(screen).await("Inbox")
        assertTrue("Sign out" !in screen.texts())
        screen.tap("Compose").await("Cc/Bcc")
        back(screen).await("Inbox")
        // Two presses have closed Settings and Compose, so the inbox is on top and the activity
        // must still be running. A third press must then finish it.
        assertFalse(screen.activity.isFinishing)
        back(screen)
        assertTrue(screen.activity.isFinishing)
    }
}
