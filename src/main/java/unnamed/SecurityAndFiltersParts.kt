package unnamed

import android.content.Context
import android.webkit.WebView

/**
 * The parts SecurityAndFiltersLambda's four bodies call, written from their calls: the filters list
 * (FilterLambda), the contacts search and list (ContactLambda, ContactsList with ListItemContent's
 * rows, ItemClickAction, ItemCardContent), the Security rows' actions (CallbackLambda), and the open
 * message's recipients, chips, actions card and HTML body (ListLambda, ScreenLambda, ToggleLambda,
 * ClickLambda, ExpandLambda, BodyLambda, WebLambda), with the static slots and rows they read
 * (SecurityAndFiltersSingletons, AccountIcons).
 */

/**
 * The filters list (SecurityAndFiltersLambda kind 0's LazyColumn content): one card per rule with its
 * name and conditions, its on/off switch (onSave with the rule turned over), Edit (editing = the rule,
 * which opens the editor) and Delete (onDelete(id)).
 */
class FilterLambda(private val state: MainUiState, private val onSave: Function1<Any?, Any?>, private val onDelete: Function1<Any?, Any?>,
                   private val editing: MutableState<Any?>, kind: Int) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        scope as ListScope
        val composer = scope.composer
        val colors = Ui.colors(composer) as TypographyValues
        for (rule in state.filters as List<Rule>) scope.item(rule.id) {
            Ui.column(composer, Mod.padding(Mod.border(Mod.fillMaxWidth(), 1f, colors.outline, 12f), 12f), spacingDp = 4f) {
                Ui.row(composer, Mod.fillMaxWidth(), spacingDp = 8f) {
                    Ui.text(composer, rule.name, Mod.weight(BaseModifier.EMPTY, 1f), bold = true)
                    Ui.text(composer, if (rule.enabled) "On" else "Off", Mod.clickable(BaseModifier.EMPTY) { onSave.invoke(rule.copy(enabled = !rule.enabled)) },
                        colors.primary, bold = true)
                }
                Ui.text(composer, conditions(rule), color = colors.onSurfaceVariant)
                Ui.row(composer, Mod.fillMaxWidth(), spacingDp = 8f) {
                    Ui.button(composer, "Edit", { editing.value = rule })
                    Ui.button(composer, "Delete", { onDelete.invoke(rule.id) })
                }
            }
        }
        return Unit
    }

    /** A rule's conditions and actions in words. */
    private fun conditions(rule: Rule): String = listOfNotNull(
        rule.fromContains.takeIf { it.isNotBlank() }?.let { "From: $it" }, rule.toContains.takeIf { it.isNotBlank() }?.let { "To: $it" },
        rule.subjectContains.takeIf { it.isNotBlank() }?.let { "Subject: $it" }, "Has attachment".takeIf { rule.hasAttachment },
        "Mark as read".takeIf { rule.markRead }, "Star".takeIf { rule.star }, "Archive".takeIf { rule.archive },
        "Delete".takeIf { rule.trash }, "Report spam".takeIf { rule.spam },
    ).joinToString(" · ")
}

/** The contacts search field's change (kind 1): the query state takes the text and loadContacts(query) runs. */
class ContactLambda(private val onLoad: Function1<Any?, Any?>, private val query: MutableState<Any?>, kind: Int) : Function1<Any?, Any?> {
    override fun invoke(text: Any?): Any? {
        query.value = text
        return onLoad.invoke(text)
    }
}

/** LazyItemScope, the receiver of a list item. */
object hl0

/** The contacts list (kind 1's LazyColumn content): one ListItemContent row per contact, keyed by its id. */
class ContactsList(private val state: MainUiState, kind: Int, private val selection: MutableState<Any?>) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        scope as ListScope
        val contacts = state.contacts as List<Contact>
        val row = ListItemContent(contacts, selection as MutableState<Any?>)
        contacts.forEachIndexed { index, contact -> scope.item(contact.id) { row.invoke(hl0, index, scope.composer, 0) } }
        return Unit
    }
}

/** A contact row's tap: the contact is selected for the editor (SubmitAction saves it). */
class ItemClickAction(private val contact: Contact, private val selection: MutableState<Any?>) : Function0<Any?> {
    override fun invoke(): Any? {
        selection.value = contact
        return Unit
    }
}

/** A contact row's card content: the name (or the address when there is none) and the address under it. */
class ItemCardContent(private val contact: Contact) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composer as Composer
        Ui.text(composer, contact.name.ifBlank { contact.email }, bold = true)
        composer.startReplaceGroup(0x456d)
        if (contact.name.isNotBlank()) Ui.text(composer, contact.email, color = Ui.colors(composer).onSurfaceVariant)
        composer.endReplaceGroup()
        return Unit
    }
}

/** The Security rows' taps (kind 2): openTool("2fa") for kind 3, openTool("sessions") for kind 4. */
class CallbackLambda(private val onTool: Function1<Any?, Any?>, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = onTool.invoke(if (kind == 3) "2fa" else "sessions")
}

/** Kind 1: a recipient's display name (the "To:" line); kind 2: the HTML view's release (AndroidView onRelease). */
class ListLambda(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        if (kind == 1) return (value as EmailAddress).displayName()
        (value as WebView).destroy()
        return Unit
    }
}

/** The sender check chip's label (ScreenLambda kind 1): whether the sender's SPF, DKIM and DMARC checks passed. */
class ScreenLambda(private val detail: EmailDetail, kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        Ui.text(composer as Composer, if (detail.security.passed) "Verified sender" else "Sender not verified")
        return Unit
    }
}

/** The sender check chip's icon (ToggleLambda kind 0): the shield, in the chip's leading icon colour. */
class ToggleLambda(kind: Int, private val active: Boolean) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composer as Composer
        IconView.icon(IconCache.shield ?: ImageVectorRef("Filled.Shield"), if (active) "Verified" else "Not verified",
            Mod.size(BaseModifier.EMPTY, 18f, 18f), composer.consumeLocal(ContentColor.KEY) as Long, composer, 0, 0)
        return Unit
    }
}

/** The open message's actions card (ClickLambda kind 2): each of the message's actions, drawn by the caller's content function. */
class ClickLambda(private val detail: EmailDetail, kind: Int, private val content: Function3<Any?, Any?, Any?, Any?>) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composer as Composer
        Ui.row(composer, Mod.fillMaxWidth(), spacingDp = 8f) {
            for (action in detail.actions) content.invoke(action, composer, 0)
        }
        return Unit
    }
}

/** The collapsed card over an HTML body (ExpandLambda kind 1): remote images stay hidden until "Show images" sets the expand state. */
class ExpandLambda(private val expanded: MutableState<Any?>, kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composer as Composer
        Ui.row(composer, Mod.fillMaxWidth(), spacingDp = 8f) {
            Ui.text(composer, "Remote images are hidden.", Mod.weight(BaseModifier.EMPTY, 1f))
            Ui.button(composer, "Show images", { expanded.value = true })
        }
        return Unit
    }
}

/** The HTML body's view (BodyLambda kind 1, AndroidView's factory): a WebView that loads no remote image while the body is collapsed. */
class BodyLambda(private val expanded: MutableState<Any?>, kind: Int) : Function1<Any?, Any?> {
    override fun invoke(context: Any?): Any? = WebView(context as Context).apply { settings.blockNetworkImage = expanded.value != true }
}

/**
 * The HTML body's update (AndroidView's update): the themed HTML (MailComposables.buildThemedHtml) is
 * loaded once per message and again when remote images are shown; loaded[0] keeps what was loaded
 * and shown[0] whether images were on.
 */
class WebLambda(private val detail: EmailDetail, private val dark: Boolean, private val loaded: Array<String>, private val shown: BooleanArray,
                private val baseUrl: String?, private val expanded: MutableState<Any?>) : Function1<Any?, Any?> {
    override fun invoke(view: Any?): Any? {
        view as WebView
        val html = MailComposables.buildThemedHtml(detail.htmlBody, dark)
        val images = expanded.value == true
        if (loaded[0] != html || shown[0] != images) {
            loaded[0] = html
            shown[0] = images
            view.settings.blockNetworkImage = !images
            view.loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null)
        }
        return Unit
    }
}

/** The static slots of SecurityAndFiltersLambda (its ComposableSingletons) and the Security banner. */
object SecurityAndFiltersSingletons {
    @JvmField val contactSearchLabel = ComposableBlock(0, SearchSlot("Search contacts", false), true)
    @JvmField val contactSearchIcon = ComposableBlock(1, SearchSlot("Search", true), true)
    @JvmField val flagChipLabel = ComposableBlock(2, ChipLabel("Starred", 0), true)
    @JvmField val flagChipIcon = ComposableBlock(3, SearchSlot("Starred", true), true)

    /** AssistChipDefaults.assistChipColors() of a colour scheme (Composables.chipColors). */
    @JvmStatic fun defaultChipColors(scheme: TypographyValues): ColorSet = Composables.chipColors(scheme).let {
        ColorSet(it.containerColor, it.labelColor, it.leadingIconColor, it.trailingIconColor, it.disabledContainerColor, it.disabledLabelColor,
            it.disabledLeadingIconColor, it.disabledTrailingIconColor)
    }

    /** The banner over the Security rows while something is available: the app's name and the availability. */
    @JvmStatic fun availabilityBanner(appName: Any?, availability: AvailabilityState, composer: Composer, changed: Int) =
        Ui.text(composer, "$appName: $availability", Mod.padding(Mod.fillMaxWidth(), 16f, 8f))
}

/** The app's name for the Security banner. */
object AccountIcons {
    fun forContext(context: Context): CharSequence = context.applicationInfo.loadLabel(context.packageManager)
}
