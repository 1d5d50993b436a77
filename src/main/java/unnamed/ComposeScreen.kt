package unnamed

import android.net.Uri
import android.provider.OpenableColumns
import android.text.Html
import android.webkit.CookieManager
import android.webkit.WebView
import com.torvavia.mail.MainActivity

/**
 * The compose screen (MailScreens.labels) and the advanced compose panel (NoticeScreen.content).
 * The screen is SendOptionsPanel (another build's compose body): its top bar (kind 1: Cancel, Save
 * draft, Attach files, Send) and its body (kind 0: To with the Cc/Bcc toggle, Cc, Bcc, Subject, the
 * attachment cards, the editor, the Options section with the send options the account's
 * MailFeatures allow, the error line). This object holds what that body takes: the states it is
 * given, the attachment picker, Advanced and the scheduled send (ActionItemLambda's labels).
 */
object ComposeScreen {
    /** The states of the message being written, kept while the screen shows. */
    private class Fields(draft: ComposeDraft) {
        val to = mutableStateOf<Any?>(draft.to)
        val cc = mutableStateOf<Any?>(draft.cc)
        val bcc = mutableStateOf<Any?>(draft.bcc)
        val subject = mutableStateOf<Any?>(draft.subject)
        // A draft opened from the server carries its HTML body; the editor loads it as text.
        val editor = PriorityState(if (draft.body.isEmpty() && draft.htmlBody.isNotBlank()) Html.fromHtml(draft.htmlBody, 0).toString().trim() else draft.body)
        val showCcBcc = mutableStateOf<Any?>(draft.cc.isNotBlank() || draft.bcc.isNotBlank())
        val linkDialog = mutableStateOf<Any?>(false)
        val linkText = mutableStateOf<Any?>("")
        val linkAddress = mutableStateOf<Any?>("")
        val attachments = xn1()
        val optionsOpen = mutableStateOf<Any?>(false)
        val scheduleOpen = mutableStateOf<Any?>(false)
        val priority = mutableStateOf<Any?>("normal")
        val deliveryReceipt = mutableStateOf<Any?>(false)
        val readReceipt = mutableStateOf<Any?>(false)
        val encrypt = mutableStateOf<Any?>(false)
        val premium = mutableStateOf<Any?>(false)
        val privacyView = mutableStateOf<Any?>(false)
        val noReply = mutableStateOf<Any?>(false)
        val noForward = mutableStateOf<Any?>(false)
        val password = mutableStateOf<Any?>(false)
        val passwordHint = mutableStateOf<Any?>("")

        /** The draft builder (SendOptionsPanel's DraftSubmitAction) handing the draft to onDraft. */
        fun draft(state: MainUiState, onDraft: Function1<Any?, Any?>, kind: Int) = DraftSubmitAction(onDraft, editor, state, attachments, subject, cc, bcc, priority, deliveryReceipt,
            readReceipt, encrypt, premium, privacyView, noReply, noForward, password, passwordHint, to, kind)
    }

    /**
     * rememberLauncherForActivityResult(OpenMultipleDocuments): registered with the activity's result
     * registry while the screen shows; the picked files join the attachments.
     */
    private class AttachmentPicker(activity: MainActivity, attachments: xn1) : RememberObserver {
        val launcher = activity.resultRegistry.register("compose_attachments#" + System.identityHashCode(this), OpenMultipleDocuments()) { picked ->
            attachments.addAll((picked as List<*>).map { Recipient(pending(activity, it as Uri), activity.getViewModel()) })
        }

        override fun onForgotten() = launcher.unregister()

        /** The file's name (its display name, or the last part of its path) and type. */
        private fun pending(activity: MainActivity, uri: Uri): PendingAttachment {
            val resolver = activity.contentResolver
            val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { c -> if (c.moveToFirst()) c.getString(0) else null }
            return PendingAttachment(uri, name ?: uri.lastPathSegment ?: "attachment", resolver.getType(uri) ?: "application/octet-stream")
        }
    }

    private fun callback(target: Function1<Any?, Any?>) = object : Function1<Any?, Any?> {
        override fun invoke(p1: Any?): Any? = target.invoke(p1)
    }

    fun compose(state: MainUiState, onCancel: Function0<Any?>, onAdvanced: Function0<Any?>, onSend: Function1<Any?, Any?>, onSaveDraft: Function1<Any?, Any?>, composer: UiComposer) {
        val activity = composer.context as MainActivity
        val f = Ui.remember(composer) { Fields(state.composeDraft) }
        val picker = Ui.remember(composer) { AttachmentPicker(activity, f.attachments) }
        val cancel = object : Function0<Any?> {
            override fun invoke(): Any? = onCancel.invoke()
        }
        val bar = SendOptionsPanel(cancel, callback(onSaveDraft), f.subject, f.cc, f.bcc, f.priority, f.editor, f.deliveryReceipt, f.readReceipt,
            f.encrypt, f.premium, f.privacyView, f.noReply, f.noForward, f.password, f.passwordHint, f.to, state, f.attachments, picker.launcher,
            callback(onSend))
        val body = SendOptionsPanel(f.cc, f.bcc, f.subject, f.attachments, f.editor, f.optionsOpen, SendOptions(state.user?.features ?: MailFeatures()),
            f.deliveryReceipt, f.readReceipt, f.encrypt, f.premium, f.privacyView, f.noReply, f.noForward, f.password, f.passwordHint, state, f.to,
            f.showCcBcc, f.linkDialog, f.priority)
        Ui.column(composer, Mod.fillMaxSize()) {
            Ui.row(composer, Mod.padding(Mod.fillMaxWidth(), 8f, 4f), spacingDp = 4f) {
                bar.invoke(ContentScope, composer, 0)
                Ui.spacer(composer, Mod.weight(BaseModifier.EMPTY, 1f))
                MenuItems.button(composer, ActionItems.get(20)) { f.scheduleOpen.value = !(f.scheduleOpen.value as Boolean) }
                MenuItems.button(composer, ActionItems.get(17)) { onAdvanced.invoke() }
            }
            composer.startReplaceGroup(0x536368)
            if (f.scheduleOpen.value as Boolean) {
                MenuItems.item(composer, ActionItems.get(21), DismissAction({
                    f.draft(state, callback({ message: Any? -> onSend.invoke((message as OutgoingMessage).copy(scheduledAt = System.currentTimeMillis() / 1000 + 3600)) }), 1).invoke()
                }, f.scheduleOpen, 1))
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(0x4c6e6b)
            if (f.linkDialog.value as Boolean) linkDialog(f, composer)
            composer.endReplaceGroup()
            Ui.box(composer, Mod.weight(Mod.fillMaxWidth(), 1f)) { body.invoke(t31(ContentPadding.NONE), composer, 0) }
        }
    }

    /**
     * The editor's insert-link dialog (the toolbar's Link opens it): its fields (LinkDialogContent kind 1)
     * and its buttons (kind 7): Insert puts the link into the editor (kind 6, which closes the dialog),
     * Close closes it.
     */
    private fun linkDialog(f: Fields, composer: UiComposer) {
        val insert = object : Function0<Any?> {
            override fun invoke(): Any? = LinkDialogContent(f.editor, 6, f.linkDialog).invoke(f.linkText.value, f.linkAddress.value)
        }
        val close = object : Function0<Any?> {
            override fun invoke(): Any? {
                f.linkDialog.value = false
                return Unit
            }
        }
        Ui.column(composer, Mod.padding(Mod.fillMaxWidth(), 16f, 8f)) {
            LinkDialogContent(f.linkText, 1, f.linkAddress).invoke(composer, 0)
            LinkDialogContent(insert, 7, close).invoke(composer, 0)
        }
    }


    /**
     * Advanced compose (advancedCompose): the web client at the server's address, signed in with the
     * session cookie the panel is given, and a close (closeAdvancedCompose).
     */
    fun advanced(cookie: String, onClose: Function0<Any?>, composer: UiComposer) {
        Ui.column(composer, Mod.fillMaxSize()) {
            Ui.row(composer, Mod.padding(Mod.fillMaxWidth(), 8f, 4f), spacingDp = 8f) {
                Ui.button(composer, "Back", { onClose.invoke() })
                Ui.text(composer, "Advanced", sizeSp = 20f, bold = true)
            }
            composer.emit(0x416476, { LeafNode(it, WebView(it)) }, { node ->
                val url = AppConfig.BASE_URL + "/"
                if (node.widget.tag != url) {
                    node.widget.tag = url
                    if (cookie.isNotBlank()) CookieManager.getInstance().setCookie(url, cookie)
                    node.widget.loadUrl(url)
                }
                node.modifier = Mod.weight(Mod.fillMaxWidth(), 1f)
            })
        }
    }
}
