package unnamed

import android.app.Activity
import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebView
import android.webkit.WebViewClient

/** Hands the open message to the print service once its page has loaded. */
class EmailWebViewClient(private val activity: Activity, private val email: EmailDetail) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        val job = email.subject.ifBlank { "Message" }
        (activity.getSystemService(Context.PRINT_SERVICE) as PrintManager)
            .print(job, view.createPrintDocumentAdapter(job), PrintAttributes.Builder().build())
    }
}
