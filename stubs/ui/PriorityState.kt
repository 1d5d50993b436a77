// Stands in for the rich-text editor's state (RichTextState, named PriorityState by the compose body
// SendOptionsPanel, which hands it to its editor toolbar and editor area; we1 is the same state under the
// insert-link dialog's name): its text, and the HTML the send takes, with the inserted links.
package unnamed

import android.text.TextUtils

/** RichTextState's companion type. */
interface te0

class PriorityState(text: String) : we1(text) {
    /** The editor's text; a change (the cursor then at its end) schedules a new pass. */
    var text: String
        get() = j().a.d
        set(value) {
            if (value != text) w(vt1(value, xu0.d(value.length, value.length)))
        }

    /** The text as HTML (toHtml), each link span's text as its link. */
    fun toHtml(): String = links().fold(MailComposables.textToHtml(text)) { html, span ->
        val label = TextUtils.htmlEncode(span.d)
        html.replaceFirst(label, "<a href=\"" + TextUtils.htmlEncode((span.g as fe1).url) + "\">" + label + "</a>")
    }

    companion object : te0
}
