package unnamed

import android.net.Uri
import android.provider.OpenableColumns
import android.text.Html
import android.webkit.CookieManager
import android.webkit.WebView
import com.torvavia.mail.MainActivity

/**
 * The compose screen (MailScreens.labels) and the advanced compose panel (NoticeScreen.content),
 * drawn with the toolkit's Kotlin forms. The body follows SendOptionsPanel (another build's compose
 * body): its top bar (kind 1: close, save draft, a text button, Send with SendIconContent's spinner
 * while sending) and its body (kind 0: To with the Cc/Bcc toggle, Cc, Bcc, Subject, the attachment
 * chips, the editor, the Options section with the send options the account's MailFeatures allow,
 * the error line). The top bar shows the main version's own labels, ActionItemLambda's kinds 15 and
 * 17 to 21 (Cancel, Advanced, Save draft, Attach files, Schedule send, In 1 hour), and its Send is
 * SendIconContent.
 */
object ComposeScreen {
    /** The priority choices (SendOptionsPanel's "low", "normal" and "high"). */
    private val PRIORITIES = listOf("Low" to "low", "Normal" to "normal", "High" to "high")

    /** The fields and options of the message being written, kept while the screen shows. */
    private class Fields(draft: ComposeDraft) {
        val to = mutableStateOf(draft.to)
        val cc = mutableStateOf(draft.cc)
        val bcc = mutableStateOf(draft.bcc)
        val subject = mutableStateOf(draft.subject)
        // A draft opened from the server carries its HTML body; the editor loads it as text.
        val body = mutableStateOf(if (draft.body.isEmpty() && draft.htmlBody.isNotBlank()) Html.fromHtml(draft.htmlBody, 0).toString().trim() else draft.body)
        val showCcBcc = mutableStateOf(draft.cc.isNotBlank() || draft.bcc.isNotBlank())
        val attachments = mutableStateOf(listOf<PendingAttachment>())
        val optionsOpen = mutableStateOf(false)
        val scheduleOpen = mutableStateOf(false)
        val priority = mutableStateOf("normal")
        val deliveryReceipt = mutableStateOf(false)
        val readReceipt = mutableStateOf(false)
        val encrypt = mutableStateOf(false)
        val premium = mutableStateOf(false)
        val privacyView = mutableStateOf(false)
        val noReply = mutableStateOf(false)
        val noForward = mutableStateOf(false)
        val password = mutableStateOf(false)
        val passwordHint = mutableStateOf("")

        /**
         * The request sendMail and saveDraft take, with the editor's text as HTML and the
         * attachments encoded; null when an attachment cannot be read or is over the limit
         * (encodeAttachments has shown why).
         */
        fun request(viewModel: MailViewModel, scheduledAt: Long): OutgoingMessage? {
            @Suppress("UNCHECKED_CAST")
            val encoded = viewModel.encodeAttachments(attachments.value) as ArrayList<AttachmentPayload>? ?: return null
            return OutgoingMessage(to.value, cc.value, bcc.value, subject.value, MailComposables.textToHtml(body.value), priority.value,
                deliveryReceipt.value, readReceipt.value, encrypt.value, noReply.value, noForward.value, premium.value, password.value,
                privacyView.value, passwordHint.value, encoded, scheduledAt)
        }
    }

    /**
     * rememberLauncherForActivityResult(OpenMultipleDocuments): registered with the activity's result
     * registry while the screen shows; the picked files join the attachments.
     */
    private class AttachmentPicker(activity: MainActivity, attachments: MutableState<List<PendingAttachment>>) : RememberObserver {
        val launcher = activity.resultRegistry.register("compose_attachments#" + System.identityHashCode(this), OpenMultipleDocuments()) { picked ->
            attachments.value = attachments.value + (picked as List<*>).map { pending(activity, it as Uri) }
        }

        override fun onForgotten() = launcher.unregister()

        /** The file's name (its display name, or the last part of its path) and type. */
        private fun pending(activity: MainActivity, uri: Uri): PendingAttachment {
            val resolver = activity.contentResolver
            val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { c -> if (c.moveToFirst()) c.getString(0) else null }
            return PendingAttachment(uri, name ?: uri.lastPathSegment ?: "attachment", resolver.getType(uri) ?: "application/octet-stream")
        }
    }

    fun compose(state: MainUiState, onCancel: NoArgFunction, onAdvanced: NoArgFunction, onSend: Callback1, onSaveDraft: Callback1, composer: UiComposer) {
        val activity = composer.context as MainActivity
        val fields = Ui.remember(composer) { Fields(state.composeDraft) }
        val picker = Ui.remember(composer) { AttachmentPicker(activity, fields.attachments) }
        val features = state.user?.features ?: MailFeatures()
        val colors = Ui.colors(composer)
        Ui.column(composer, Mod.fillMaxSize()) {
            Ui.row(composer, Mod.padding(Mod.fillMaxWidth(), 8f, 4f), spacingDp = 4f) {
                MenuItems.button(composer, ActionItems.get(15)) { onCancel.invoke() }
                Ui.spacer(composer, Mod.weight(BaseModifier.EMPTY, 1f))
                MenuItems.button(composer, ActionItems.get(19)) { picker.launcher.launch(arrayOf("*/*")) }
                MenuItems.button(composer, ActionItems.get(20)) { fields.scheduleOpen.value = !fields.scheduleOpen.value }
                MenuItems.button(composer, ActionItems.get(17)) { onAdvanced.invoke() }
                MenuItems.button(composer, ActionItems.get(18)) { fields.request(activity.getViewModel(), 0L)?.let { onSaveDraft.invoke(it) } }
                MenuItems.button(composer, SendIconContent(state, (colors as TypographyValues).primary)) {
                    fields.request(activity.getViewModel(), 0L)?.let { onSend.invoke(it) }
                }
            }
            composer.startReplaceGroup(0x536368)
            if (fields.scheduleOpen.value) {
                MenuItems.item(composer, ActionItems.get(21), DismissAction({
                    fields.request(activity.getViewModel(), System.currentTimeMillis() / 1000 + 3600)?.let { onSend.invoke(it) }
                }, fields.scheduleOpen, 1))
            }
            composer.endReplaceGroup()
            Ui.column(composer, Mod.padding(Mod.verticalScroll(Mod.weight(Mod.fillMaxWidth(), 1f)), 16f), spacingDp = 12f) {
                Ui.row(composer, Mod.fillMaxWidth()) {
                    Ui.textField(composer, fields.to.value, { fields.to.value = it }, Mod.weight(BaseModifier.EMPTY, 1f), label = "To")
                    Ui.button(composer, "Cc/Bcc", { fields.showCcBcc.value = !fields.showCcBcc.value })
                }
                composer.startReplaceGroup(0x436342)
                if (fields.showCcBcc.value) {
                    Ui.textField(composer, fields.cc.value, { fields.cc.value = it }, Mod.fillMaxWidth(), label = "Cc")
                    Ui.textField(composer, fields.bcc.value, { fields.bcc.value = it }, Mod.fillMaxWidth(), label = "Bcc")
                }
                composer.endReplaceGroup()
                Ui.textField(composer, fields.subject.value, { fields.subject.value = it }, Mod.fillMaxWidth(), label = "Subject")
                composer.startReplaceGroup(0x417474)
                for (attachment in fields.attachments.value) {
                    Ui.row(composer, Mod.border(Mod.padding(BaseModifier.EMPTY, 8f, 0f), 1f, colors.outline, 10f), spacingDp = 6f) {
                        Ui.text(composer, attachment.name)
                        Ui.button(composer, "Remove", { fields.attachments.value = fields.attachments.value - attachment })
                    }
                }
                composer.endReplaceGroup()
                Ui.textField(composer, fields.body.value, { fields.body.value = it }, Mod.size(Mod.fillMaxWidth(), null, 260f), label = "Message", singleLine = false)
                Ui.row(composer, Mod.clickable(BaseModifier.EMPTY) { fields.optionsOpen.value = !fields.optionsOpen.value }) {
                    Ui.text(composer, "Options", bold = true)
                }
                composer.startReplaceGroup(0x4f7074)
                if (fields.optionsOpen.value) options(fields, features, composer)
                composer.endReplaceGroup()
                composer.startReplaceGroup(0x457272)
                state.errorMessage?.takeIf { it.isNotBlank() }?.let { Ui.text(composer, it, color = Colors.of(0xFFB3261EL)) }
                composer.endReplaceGroup()
            }
        }
    }

    /** The Options section: one control per send option the account's features allow. */
    private fun options(fields: Fields, features: MailFeatures, composer: UiComposer) {
        composer.startReplaceGroup(0x507269)
        if (features.priority) {
            Ui.text(composer, "Priority")
            Ui.row(composer, spacingDp = 8f) {
                for ((label, value) in PRIORITIES) Ui.button(composer, (if (fields.priority.value == value) "✓ " else "") + label, { fields.priority.value = value })
            }
        }
        composer.endReplaceGroup()
        optionSwitch(composer, features.deliveryReceipt, "Delivery receipt", fields.deliveryReceipt)
        optionSwitch(composer, features.readReceipt, "Read receipt", fields.readReceipt)
        optionSwitch(composer, features.encrypted, "Encrypt message", fields.encrypt)
        optionSwitch(composer, features.premiumMail, "Premium delivery", fields.premium)
        optionSwitch(composer, features.privacyView, "Privacy view (hide until revealed)", fields.privacyView)
        optionSwitch(composer, features.noReply, "No reply", fields.noReply)
        optionSwitch(composer, features.noForward, "No forward", fields.noForward)
        optionSwitch(composer, features.passwordProtected, "Password protect", fields.password)
        composer.startReplaceGroup(0x48696e)
        if (features.passwordProtected && fields.password.value) {
            Ui.textField(composer, fields.passwordHint.value, { fields.passwordHint.value = it }, Mod.fillMaxWidth(), label = "Password hint")
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(0x506c6e)
        if (features == MailFeatures()) Ui.text(composer, "Your plan includes the standard send options.", color = Ui.colors(composer).onSurfaceVariant)
        composer.endReplaceGroup()
    }

    /** MailScreens.OptionSwitch, shown only when the option is allowed: the label and an On/Off toggle. */
    private fun optionSwitch(composer: UiComposer, allowed: Boolean, label: String, checked: MutableState<Boolean>) {
        composer.startReplaceGroup(label.hashCode())
        if (allowed) {
            Ui.row(composer, Mod.fillMaxWidth()) {
                Ui.text(composer, label, Mod.weight(BaseModifier.EMPTY, 1f))
                Ui.button(composer, if (checked.value) "On" else "Off", { checked.value = !checked.value })
            }
        }
        composer.endReplaceGroup()
    }

    /**
     * Advanced compose (advancedCompose): the web client at the server's address, signed in with the
     * session cookie the panel is given, and a close (closeAdvancedCompose).
     */
    fun advanced(cookie: String, onClose: NoArgFunction, composer: UiComposer) {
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
