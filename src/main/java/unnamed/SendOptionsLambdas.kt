package unnamed

/**
 * The lambdas, labels and composables the compose body (SendOptionsPanel, another build's names)
 * calls, written from its calls: its states are MutableStates, its editor PriorityState, its
 * attachments an xn1 of Recipient.
 */

/** The send options the account's plan allows (SendOptionsPanel kind 0 shows one control each): MailFeatures' nine flags. */
class SendOptions(features: MailFeatures) {
    @JvmField val passwordProtect = features.passwordProtected
    @JvmField val noForward = features.noForward
    @JvmField val noReply = features.noReply
    @JvmField val privacyView = features.privacyView
    @JvmField val premiumDelivery = features.premiumMail
    @JvmField val encryptMessage = features.encrypted
    @JvmField val readReceipt = features.readReceipt
    @JvmField val deliveryReceipt = features.deliveryReceipt
    @JvmField val priority = features.priority
}

/** One attachment of the message being written (a card of the body's list), with the view model that reads it for the send. */
class Recipient(@JvmField val attachment: PendingAttachment, @JvmField val viewModel: MailViewModel)

/**
 * A click on one of the body's states: 13, 8 and 9 choose the priority low, normal and high; 11 opens
 * the editor's link dialog; 10 (Cc/Bcc) and 12 (Options) show or hide their part.
 */
class StateClickAction(private val state: MutableState<Any?>, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        state.value = when (kind) {
            13 -> "low"
            8 -> "normal"
            9 -> "high"
            11 -> true
            else -> !(state.value as Boolean)
        }
        return Unit
    }
}

/** The Cc/Bcc toggle's content. */
class CcBccToggleContent(private val shown: MutableState<Any?>, kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        Ui.text(composer as Composer, "Cc/Bcc", bold = shown.value as Boolean)
        return Unit
    }
}

/** An attachment's card: its name, and Remove, which takes it off the list. */
class AttachmentCard(private val list: xn1, kind: Int, private val entry: Recipient) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        composer as Composer
        Ui.row(composer, spacingDp = 6f) {
            Ui.text(composer, entry.attachment.name)
            Ui.button(composer, "Remove", { list.remove(entry) })
        }
        return Unit
    }
}

/**
 * Builds the draft from the fields, the options, the editor's HTML and the attachments, and hands it
 * to the callback: save draft (kind 0) or send (kind 1). Nothing is handed on when an attachment
 * cannot be read or is over the limit (encodeAttachments has shown why).
 */
class DraftSubmitAction(
    private val callback: Function1<Any?, Any?>, private val editor: PriorityState, private val state: MainUiState, private val attachments: xn1,
    private val subject: MutableState<Any?>, private val cc: MutableState<Any?>, private val bcc: MutableState<Any?>, private val priority: MutableState<Any?>, private val deliveryReceipt: MutableState<Any?>,
    private val readReceipt: MutableState<Any?>, private val encrypt: MutableState<Any?>, private val premium: MutableState<Any?>, private val privacyView: MutableState<Any?>, private val noReply: MutableState<Any?>,
    private val noForward: MutableState<Any?>, private val password: MutableState<Any?>, private val passwordHint: MutableState<Any?>, private val to: MutableState<Any?>, kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val pending = attachments.map { (it as Recipient).attachment }
        @Suppress("UNCHECKED_CAST")
        val encoded = if (pending.isEmpty()) ArrayList() else (attachments[0] as Recipient).viewModel.encodeAttachments(pending) as ArrayList<AttachmentPayload>?
        if (encoded == null) return Unit
        callback.invoke(OutgoingMessage(to.value as String, cc.value as String, bcc.value as String, subject.value as String, editor.toHtml(),
            priority.value as String, deliveryReceipt.value as Boolean, readReceipt.value as Boolean, encrypt.value as Boolean,
            noReply.value as Boolean, noForward.value as Boolean, premium.value as Boolean, password.value as Boolean,
            privacyView.value as Boolean, passwordHint.value as String, encoded, 0L))
        return Unit
    }
}

/** The top bar's text button: the attachment picker, for any type of file. */
class AttachFilesAction(kind: Int, private val launcher: ActivityResultLauncher) : Function0<Any?> {
    override fun invoke(): Any? {
        launcher.launch(arrayOf("*/*"))
        return Unit
    }
}

/** The Send button's content: SendIconContent (a spinner while sending, else the Send icon). */
class SendButtonContent(private val state: MainUiState, kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        SendIconContent(state, (Ui.colors(composer as UiComposer) as TypographyValues).primary).invoke(composer, changed)
        return Unit
    }
}

/** The compose body's labels: the fields' and the priority chips' texts and the top bar's actions. */
object SendOptionsSlots {
    private fun label(text: String) = ComposableBlock(text.hashCode(), SearchSlot(text, false), false)
    @JvmField val titleLabel = label("To")
    @JvmField val subjectLabel = label("Cc")
    @JvmField val bodyLabel = label("Bcc")
    @JvmField val recipientLabel = label("Subject")
    @JvmField val passwordHintLabel = label("Password hint")
    @JvmField val lowPriorityLabel = label("Low")
    @JvmField val normalPriorityLabel = label("Normal")
    @JvmField val highPriorityLabel = label("High")
    @JvmField val leadingIcon = ComposableBlock(15, ActionItems.get(15), false)
    @JvmField val secondaryIcon = ComposableBlock(18, ActionItems.get(18), false)
    @JvmField val textButtonLabel = ComposableBlock(19, ActionItems.get(19), false)
}

/** The insert-link dialog's labels (LinkDialogContent): the text field's, the link field's, Insert and Close. */
object LinkDialogSlots {
    private fun label(text: String) = ComposableBlock(text.hashCode(), SearchSlot(text, false), false)
    @JvmField val textLabel = label("Text")
    @JvmField val linkLabel = label("Link address")
    @JvmField val insertLabel = label("Insert")
    @JvmField val closeLabel = label("Close")
}

/** A field's or a switch's change (the compose body, the insert-link dialog): the state takes the new value. */
class StateSetter(private val state: MutableState<Any?>, kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}

/** The rich editor's text area. */
object EditorViews {
    @JvmStatic
    fun EditorArea(editor: PriorityState, modifier: UiModifier, composer: ComposerImpl, changed: Int) =
        Ui.textField(composer, editor.text, { editor.text = it }, modifier, label = "Message", singleLine = false)
}
