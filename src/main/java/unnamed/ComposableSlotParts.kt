package unnamed

import android.net.Uri

/*
 * The handlers, content lambdas and values ComposableSlotLambda builds (the vacation reply, the thread
 * action sheet, the sound picker, the info card and the folder list), written from their calls there.
 */

/** The vacation reply's subject (kind 2) and message (kind 3) fields: typing sets the field's state. */
class TextChangeHandler(private val state: ValueState<String>, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(text: Any?): Any? {
        state.value = text as String
        return Unit
    }
}

/** The vacation reply's Save (ComposableSlotLambda kind 2): saveVacation(subject, message, enabled). */
class ContentHandler(private val save: Function3<Any?, Any?, Any?, Any?>, private val subject: ValueState<String>, private val message: ValueState<String>,
                     private val enabled: ValueState<Boolean>, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = save.invoke(subject.value, message.value, enabled.value)
}

/**
 * The vacation reply's card (ComposableSlotLambda kind 0): the auto-responder's switch, with the
 * texts of the status the save reports ("Auto-responder on" / "off"); a tap turns it over.
 */
class BodyContent(private val enabled: ValueState<Boolean>, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composer as UiComposer
        val on = enabled.value
        val colors = Ui.colors(composer) as TypographyValues
        Ui.row(composer, Mod.clickable(Mod.fillMaxWidth()) { enabled.value = !on }, spacingDp = 12f) {
            Ui.column(composer, Mod.weight(BaseModifier.EMPTY, 1f)) {
                Ui.text(composer, "Auto-responder", bold = true)
                Ui.text(composer, if (on) "Auto-responder on" else "Auto-responder off", color = colors.onSurfaceVariant)
            }
            Ui.text(composer, if (on) "On" else "Off", color = colors.primary, bold = true)
        }
        return Unit
    }
}

/** A button's label (the info card's button, kind 4; the sound picker's buttons): its text. */
open class ButtonLabel(override val slotText: String, private val kind: Int) : Function3<Any?, Any?, Any?, Any?>, TextSlot, (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = invoke(composer, changed)

    /** The same label as a content without scope (the settings Back button, the lock-screen chips). */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        Ui.text(composer as Composer, slotText)
        return Unit
    }
}

/** The info card's small button label (kind 4). */
class ButtonContent(text: String, kind: Int) : ButtonLabel(text, kind)

/** The sound picker's "Default" (kind 3): picks no sound (the blank name). */
class SoundHandler(private val onPick: Function1<Any?, Any?>, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = onPick.invoke("")
}

/** One sound of the sound picker (kind 3): picks its Uri's string form. */
class SoundItemHandler(private val onPick: Function1<Any?, Any?>, private val kind: Int, private val uri: Uri) : Function0<Any?> {
    override fun invoke(): Any? = onPick.invoke(uri.toString())
}

/** One notification sound of the sound picker: its title and Uri. */
class SoundItem(@JvmField val first: String, @JvmField val second: Uri)

/**
 * A row of the thread action sheet (kind 1): runs the sheet's action with the row's number (0
 * archive, 1 delete, 2 read toggle, 3 star toggle, 4 spam), then closes the sheet.
 */
class ActionCallback(private val onAction: Function2<Any?, Any?, Any?>, private val onDismiss: Function0<Any?>, private val action: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        onAction.invoke(action, null)
        return onDismiss.invoke()
    }
}

/** The folder list's folder and account values (the default kind); nothing in the tree builds one. */
open class FolderState
open class AccountState

/** The folder list's items (the default kind): each entry of the two lists as a row; a tap runs the action. */
class FolderHandler(private val list: List<*>, private val list2: List<*>, private val folderState: FolderState, private val accountState: AccountState,
                    private val onClick: Function0<Any?>) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        scope as ListScope
        for ((i, entry) in (list + list2).withIndex()) scope.item(i) {
            Ui.text(scope.composer, entry.toString(), Mod.padding(Mod.clickable(Mod.fillMaxWidth()) { onClick.invoke() }, 16f, 12f))
        }
        return Unit
    }
}

/** The vacation reply's composable singletons (kinds 0 and 2): the fields' labels, the message's placeholder and Save's label. */
object FormSlots {
    @JvmField val subjectLabel = ComposableBlock(0x53626a, SearchSlot("Subject", false), false)
    @JvmField val messageLabel = ComposableBlock(0x4d7367, SearchSlot("Message", false), false)
    @JvmField val messagePlaceholder = ComposableBlock(0x506c63, SearchSlot("The reply people get while you are away", false), false)
    @JvmField val saveLabel = ComposableBlock(0x536176, ButtonLabel("Save", 0), false)
}
