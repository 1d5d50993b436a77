package com.torvavia.mail

import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.webkit.WebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView
import unnamed.TestMailServer
import java.lang.ref.WeakReference

/** Print from an open message; the tour overlay; the update notice. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OverlayAndPrintTest.LoadedWebView::class, OverlayAndPrintTest.PrintService::class])
class OverlayAndPrintTest {
    private lateinit var server: TestMailServer

    @Before fun start() {
        server = TestMailServer.signedIn(MESSAGES)
        LoadedWebView.loaded.clear()
        LoadedWebView.deferred = false
        PrintService.jobs.clear()
    }

    @After fun stop() = server.close()

    /** Opens Lunch plans, picks Print in its menu and waits for the page the print loads. */
    private fun print() {
        Screen().await("Lunch plans").tap("Lunch plans").await("Reply all").await("Thursday at noon?").tap("More").tap("Print")
        until("no page loaded") { LoadedWebView.loaded.isNotEmpty() }
    }

    @Test fun printFromAnOpenMessageReachesThePrintServiceWithItsContent() {
        print()
        val web = LoadedWebView.loaded.single().get()!!
        assertTrue(Shadow.extract<ShadowWebView>(web).lastLoadDataWithBaseURL.data.contains("Thursday at noon?"))
        assertEquals(listOf("Lunch plans"), PrintService.jobs)
    }

    @Test fun thePrintPageOutlivesAGarbageCollectionWhileItLoads() {
        LoadedWebView.deferred = true
        print()
        repeat(3) { System.gc() }
        val web = LoadedWebView.loaded.single().get() ?: throw AssertionError("the print page was dropped before it loaded")
        Shadow.extract<ShadowWebView>(web).webViewClient.onPageFinished(web, "about:blank")
        assertEquals(listOf("Lunch plans"), PrintService.jobs)
    }

    /**
     * Robolectric's WebView, remembering each one a page is loaded into (weakly: only the app keeps it).
     * Robolectric runs no page-load callbacks unless told to: the load succeeds here, so onPageFinished
     * runs as Android runs it; a deferred load finishes when the test says.
     */
    @Implements(WebView::class)
    class LoadedWebView : ShadowWebView() {
        @Implementation
        override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
            if (!deferred) performSuccessfulPageLoadClientCallbacks()
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
            loaded += WeakReference(realView as WebView)
        }

        companion object {
            val loaded = mutableListOf<WeakReference<WebView>>()
            var deferred = false
        }
    }

    /** The print service: records the name of each job handed to it. */
    @Implements(PrintManager::class)
    class PrintService {
        @Implementation
        fun print(printJobName: String, documentAdapter: PrintDocumentAdapter?, attributes: PrintAttributes?): PrintJob? {
            jobs += printJobName
            return null
        }

        companion object { val jobs = mutableListOf<String>() }
    }

    companion object {
        private const val ANA = TestMailServer.ANA

        private val MESSAGES = """
            {"account": "$ANA", "folder": "INBOX", "from": "Dana Reyes <dana@example.org>", "to": "$ANA",
             "subject": "Lunch plans", "date": 1709812800, "seen": true, "text": "Thursday at noon?"}
        """
    }
}
