// Stands in for the rich-text editor's state (RichTextState, named PriorityState by the compose body
// SendOptionsPanel, which hands it to its editor toolbar and editor area): a plain stand-in holding the
// editor's text as state, and the HTML the send takes.
package unnamed

/** RichTextState's companion type. */
interface te0

class PriorityState(text: String) {
    private val state = SnapshotState(text)

    /** The editor's text; a change schedules a new pass. */
    var text: String
        get() = state.value
        set(value) { state.value = value }

    /** The text as HTML (toHtml), as the send and the draft take it. */
    fun toHtml(): String = MailComposables.textToHtml(text)

    companion object : te0
}
