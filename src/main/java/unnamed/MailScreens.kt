package unnamed

import com.torvavia.mail.MainActivity

/**
 * The screens AdaptiveDetailLambda routes to, with the parameter lists it passes. Settings is
 * SettingsContent; the other bodies are written with the toolkit's Kotlin forms (MessageListComposables,
 * MessageDetailScreen, ComposeScreen, SettingsScreens, ToolScreens).
 *
 * The router's names (compose, search, folders, ...) and its state flag names are not the screens
 * they show: each function's comment names the screen, the MainUiState flag that opens it and the
 * actions mainScreen hands it (see MailComposables.mainScreen).
 */
object MailScreens {
    /** While the app starts (booting). */
    @JvmStatic
    fun loading(changed: Int, composer: UiComposer) = Ui.text(composer, "Loading")

    /**
     * Sign in (authRequired or no user): address and password, and the two-factor code once the
     * server asks for one; the button calls onSignIn(email, password), with the code through the
     * view model's sign-in reference. The error text is MailViewModel.errorMessage's.
     */
    @JvmStatic
    fun signIn(state: MainUiState, onSignIn: Function2<Any?, Any?, Any?>, composer: UiComposer, changed: Int) {
        val email = Ui.remember(composer) { mutableStateOf("") }
        val password = Ui.remember(composer) { mutableStateOf("") }
        val code = Ui.remember(composer) { mutableStateOf("") }
        Ui.column(composer, Mod.padding(Mod.fillMaxWidth(), 24f), spacingDp = 12f) {
            Ui.text(composer, "Sign in", sizeSp = 22f, bold = true)
            Ui.textField(composer, email.value, { email.value = it }, Mod.fillMaxWidth(), label = "Email address")
            Ui.textField(composer, password.value, { password.value = it }, Mod.fillMaxWidth(), label = "Password", password = true)
            if (state.need2FaCode) Ui.textField(composer, code.value, { code.value = it }, Mod.fillMaxWidth(), label = "Two-factor code")
            state.errorMessage?.let { Ui.text(composer, it, color = Colors.of(0xFFB3261EL)) }
            Ui.button(composer, if (state.signingIn) "Signing in…" else "Sign in", {
                if (onSignIn is OpenActionRef) onSignIn.invoke(email.value, password.value, code.value) else onSignIn.invoke(email.value, password.value)
            }, Mod.fillMaxWidth(), enabled = !state.signingIn)
        }
    }

    /**
     * The contacts screen (showContacts): closeContacts, loadContacts(query), saveContact(contact),
     * deleteContact(id).
     */
    @JvmStatic
    fun compose(state: MainUiState, onClose: Function0<Any?>, onLoad: Function1<Any?, Any?>, onSave: Function1<Any?, Any?>, onDelete: Function1<Any?, Any?>, composer: UiComposer, changed: Int) =
        SettingsScreens.contacts(state, onClose, onLoad, onSave, onDelete, composer)

    /** The signature editor (showSignature): closeSignature, saveSignature(text). */
    @JvmStatic
    fun search(state: MainUiState, onClose: Function0<Any?>, onSave: Function1<Any?, Any?>, composer: UiComposer, changed: Int) =
        SettingsScreens.signature(state, onClose, onSave, composer)

    /** Scheduled messages (showScheduled): closeScheduled, cancelScheduled(id). */
    @JvmStatic
    fun folders(state: MainUiState, onClose: Function0<Any?>, onCancel: Function1<Any?, Any?>, composer: UiComposer, changed: Int) =
        SettingsScreens.scheduled(state, onClose, onCancel, composer)

    /** The vacation reply (showVacation): closeVacation, saveVacation(subject, body, enabled). */
    @JvmStatic
    fun filters(state: MainUiState, onClose: Function0<Any?>, onSave: Function3<Any?, Any?, Any?, Any?>, composer: UiComposer, changed: Int) =
        SettingsScreens.vacation(state, onClose, onSave, composer)

    /** Filters (showFilters): closeFilters, runFilters, saveFilter(rule), deleteFilter(id). */
    @JvmStatic
    fun contacts(changed: Int, composer: UiComposer, onClose: Function0<Any?>, onRun: Function0<Any?>, onSave: Function1<Any?, Any?>, onDelete: Function1<Any?, Any?>, state: MainUiState) =
        SettingsScreens.filters(state, onClose, onRun, onSave, onDelete, composer)

    /**
     * Settings (showSettings): the appearance and its setter; signOut, closeSettings,
     * openNotificationSettings, openContacts, openSignature, openVacation, openScheduled,
     * openFilters; openTool(name), closeTools.
     */
    @JvmStatic
    fun settings(state: MainUiState, appearance: SettingsModel, onAppearance: Function1<Any?, Any?>, onSignOut: Function0<Any?>, onClose: Function0<Any?>,
                 onNotifications: Function0<Any?>, onContacts: Function0<Any?>, onSignature: Function0<Any?>, onVacation: Function0<Any?>,
                 onScheduled: Function0<Any?>, onFilters: Function0<Any?>, onTool: Function1<Any?, Any?>, onCloseTools: Function0<Any?>, composer: UiComposer, changed: Int) =
        SettingsContent(onClose as Function0<Any?>, state.user, onContacts as Function0<Any?>, onSignature as Function0<Any?>, onVacation as Function0<Any?>, onScheduled as Function0<Any?>, state,
            onFilters as Function0<Any?>, onNotifications as Function0<Any?>, AvailabilityState.NONE_AVAILABLE, composer.host.context, onTool as Function1<Any?, Any?>, appearance,
            onAppearance as Function1<Any?, Any?>, onSignOut as Function0<Any?>).invoke(lw1(0f, 0f, 0f, 0f), composer, 0)

    /** The compose screen (composing): cancelCompose, openAdvancedCompose, sendMail(draft), saveDraft(draft). */
    @JvmStatic
    fun labels(changed: Int, composer: UiComposer, onCancel: Function0<Any?>, onAdvanced: Function0<Any?>, onSend: Function1<Any?, Any?>, onSaveDraft: Function1<Any?, Any?>, state: MainUiState) =
        ComposeScreen.compose(state, onCancel, onAdvanced, onSend, onSaveDraft, composer)

    /**
     * The conversation (openThread): closeThread; toggle, open in full, reply to, forward and star one
     * message of it (each by id).
     */
    @JvmStatic
    fun itemScreen(state: MainUiState, onClose: Function0<Any?>, onToggle: Function1<Any?, Any?>, onOpenFull: Function1<Any?, Any?>, onReply: Function1<Any?, Any?>, onForward: Function1<Any?, Any?>,
                   onStar: Function1<Any?, Any?>, composer: UiComposer, changed: Int) =
        MessageDetailScreen.thread(state, onClose, onToggle, onOpenFull, onReply, onForward, onStar, composer)

    /**
     * The message list, in mainScreen's order: refresh, manualRefresh, openConversation(item),
     * twoArgAction1, undoPending, toggleSelect(item), clearSelection, bulkArchive, bulkDelete,
     * bulkMarkRead(read), bulkStar(starred), threeArgAction0, bulkSpam, bulkSnooze(until),
     * bulkMoveToLabel(label), bulkMute, setListFilter(filter), selectFolder(folder), search(query),
     * openMessage(id), startCompose, clearStatus, openSettings, retryOutbox(id), discardOutbox(id),
     * selectCategory(category).
     */
    @JvmStatic
    fun messageList(state: MainUiState, refresh: Function0<Any?>, manualRefresh: Function0<Any?>, openConversation: Function1<Any?, Any?>, twoArgAction1: Function2<Any?, Any?, Any?>,
                    undoPending: Function0<Any?>, toggleSelect: Function1<Any?, Any?>, clearSelection: Function0<Any?>, bulkArchive: Function0<Any?>,
                    bulkDelete: Function0<Any?>, bulkMarkRead: Function1<Any?, Any?>, bulkStar: Function1<Any?, Any?>, threeArgAction0: Function3<Any?, Any?, Any?, Any?>,
                    bulkSpam: Function0<Any?>, bulkSnooze: Function1<Any?, Any?>, bulkMoveToLabel: Function1<Any?, Any?>, bulkMute: Function0<Any?>, setListFilter: Function1<Any?, Any?>,
                    selectFolder: Function1<Any?, Any?>, search: Function1<Any?, Any?>, openMessage: Function1<Any?, Any?>, startCompose: Function0<Any?>, clearStatus: Function0<Any?>,
                    openSettings: Function0<Any?>, retryOutbox: Function1<Any?, Any?>, discardOutbox: Function1<Any?, Any?>, selectCategory: Function1<Any?, Any?>,
                    composer: UiComposer, changed: Int) {
        // As a Scaffold: the top bar (InboxListContent: the folder title and Settings, or the
        // selection bar while rows are selected), the body (MailboxContent) and the compose button.
        // refresh, openMessage and threeArgAction0 have no place on this screen; twoArgAction1 runs nothing, so the
        // rows' thread action sheet gets the bulk actions instead (ThreadSheetAction).
        val menuOpen = composer.remember { mutableStateOf<Any?>(false) }
        val listState = composer.remember { ListStateHolder() }
        val selected = (state.selectedUids as Set<*>).size
        val filter = FilterState(state.query, state.searchSpec)
        Ui.column(composer, Mod.fillMaxSize()) {
            InboxListContent(selected > 0, selected, state, clearSelection, bulkArchive, bulkDelete, bulkMarkRead, bulkStar, bulkSpam, bulkSnooze,
                bulkMoveToLabel, bulkMute, menuOpen, listState, selectFolder, openSettings).invoke(composer, 0)
            Ui.box(composer, Mod.weight(Mod.fillMaxWidth(), 1f)) {
                MailboxContent(state, filter.active(), filter, FilterController(search), false, search, Conversations.of(state.messages), manualRefresh,
                    retryOutbox, discardOutbox, clearStatus, setListFilter, selectCategory, ThreadSheetAction(clearSelection, toggleSelect, bulkArchive,
                        bulkDelete, bulkMarkRead, bulkStar, bulkSpam, bulkSnooze, bulkMoveToLabel), openConversation, toggleSelect, undoPending,
                    listState).invoke(ContentPadding.NONE, composer, 0)
            }
            Ui.row(composer, Mod.padding(Mod.fillMaxWidth(), 16f, 8f)) {
                Ui.spacer(composer, Mod.weight(BaseModifier.EMPTY, 1f))
                Ui.button(composer, "Compose", { startCompose.invoke() })
            }
        }
    }

    /**
     * The open message (openMessage): closeMessage, toggleStar, startReply, startReplyAll,
     * startForward, archiveOpen, spamOpen, deleteOpen, markUnreadAndClose, snooze(until),
     * twoArgAction2, twoArgAction3, openAttachment(messageId, partId, attachment), messageAction(name).
     */
    @JvmStatic
    fun messageDetail(state: MainUiState, closeMessage: Function0<Any?>, toggleStar: Function0<Any?>, startReply: Function0<Any?>, startReplyAll: Function0<Any?>,
                      startForward: Function0<Any?>, archiveOpen: Function0<Any?>, spamOpen: Function0<Any?>, deleteOpen: Function0<Any?>,
                      markUnreadAndClose: Function0<Any?>, snooze: Function1<Any?, Any?>, twoArgAction2: Function2<Any?, Any?, Any?>, twoArgAction3: Function2<Any?, Any?, Any?>,
                      openAttachment: Function3<Any?, Any?, Any?, Any?>, messageAction: Function1<Any?, Any?>, composer: UiComposer, changed: Int) =
        MessageDetailScreen.detail(state, closeMessage, toggleStar, startReply, startReplyAll, startForward, archiveOpen, spamOpen,
            deleteOpen, markUnreadAndClose, snooze, openAttachment, messageAction, composer)

    /** Notification settings (showNotificationSettings): closeNotificationSettings. Called as UiSupport.helpScreen. */
    @JvmStatic
    fun helpScreen(state: MainUiState, onClose: Function0<Any?>, composer: UiComposer, changed: Int) = SettingsScreens.notifications(state, onClose, composer)

    /**
     * The catalog overlay (OverlayState.visible), shown instead of the main screen; called as
     * ViewTreeSupport.showOverlay. It shows the tour intro (ComposeScreenContent kind 6, with the app's
     * name) and closes through onClose (closeCatalog). Nothing in the tree sets the overlay visible.
     */
    @JvmStatic
    fun catalogOverlay(overlay: OverlayState, onClose: Function0<Any?>, composer: Composer, changed: Int) =
        Ui.column(composer, Mod.padding(Mod.fillMaxWidth(), 24f), spacingDp = 12f) {
            val appName = composer.host.context.getString(com.torvavia.mail.R.string.app_name)
            ComposeScreenContent(6, TourState(appName)).invoke(Scope, composer, 0)
            Ui.button(composer, "Close", { onClose.invoke() })
        }

    /** A send option of the compose body (SendOptionsPanel): its label and an On/Off toggle. */
    @JvmStatic
    fun OptionSwitch(label: String, checked: Boolean, onCheckedChange: Function1<Any?, Any?>, composer: ComposerImpl, changed: Int) =
        Ui.row(composer, Mod.fillMaxWidth()) {
            Ui.text(composer, label, Mod.weight(BaseModifier.EMPTY, 1f))
            Ui.button(composer, if (checked) "On" else "Off", { onCheckedChange.invoke(!checked) })
        }

    /** The compose body's editor toolbar: Link opens the insert-link dialog (onLink). */
    @JvmStatic
    fun EditorToolbar(editor: PriorityState, onLink: Function0<Any?>, composer: ComposerImpl, changed: Int) =
        Ui.row(composer, spacingDp = 8f) { Ui.button(composer, "Link", { onLink.invoke() }) }
}

/** Advanced compose (advancedCompose): the session cookie and closeAdvancedCompose. */
object NoticeScreen {
    @JvmStatic
    fun content(cookie: String, onClose: Function0<Any?>, composer: UiComposer, changed: Int) = ComposeScreen.advanced(cookie, onClose, composer)
}

/** The seven tool panels (ToolScreens); each gets the tool actions (ToolbarActions). */
object AccountScreens {
    /** showFollowUps */
    @JvmStatic fun profile(state: MainUiState, tools: ScreenModel, composer: UiComposer, changed: Int) = ToolScreens.followUps(state, tools as ToolbarActions, composer)
    /** showPhishingReports */
    @JvmStatic fun signature(state: MainUiState, tools: ScreenModel, composer: UiComposer, changed: Int) = ToolScreens.phishingReports(state, tools as ToolbarActions, composer)
    /** showDirectory */
    @JvmStatic fun notifications(state: MainUiState, tools: ScreenModel, composer: UiComposer, changed: Int) = ToolScreens.directory(state, tools as ToolbarActions, composer)
    /** showAiAsk */
    @JvmStatic fun appearance(state: MainUiState, tools: ScreenModel, composer: UiComposer, changed: Int) = ToolScreens.ask(state, tools as ToolbarActions, composer)
    /** showSessions */
    @JvmStatic fun privacy(state: MainUiState, tools: ScreenModel, composer: UiComposer, changed: Int) = ToolScreens.sessions(state, tools as ToolbarActions, composer)
    /** showStorage */
    @JvmStatic fun storage(state: MainUiState, tools: ScreenModel, composer: UiComposer, changed: Int) = ToolScreens.storage(state, tools as ToolbarActions, composer)
    /** showTwoFactor */
    @JvmStatic fun about(state: MainUiState, tools: ScreenModel, composer: UiComposer, changed: Int) = ToolScreens.twoFactor(state, tools as ToolbarActions, composer)
}

/**
 * The update notice (updateAvailable, updateDownloading, updateProgress, updateError,
 * updateMessage; downloadAndInstallUpdate, dismissUpdate, clearUpdateMessage), drawn over the
 * screen: while an update is known, its download progress or the install and dismiss actions, and
 * the error; the update message with its clear action. Nothing in the tree says where an update
 * comes from (InitialLoadEffect finds none), so no update shows as the tree stands.
 */
object NoticeDialog {
    @JvmStatic
    fun show(notice: UpdateInfo?, downloading: Boolean, progress: Int, error: String?, message: String?, onInstall: Function0<Any?>,
             onDismiss: Function0<Any?>, onClear: Function0<Any?>, composer: Composer, changed: Int) {
        composer.startReplaceGroup(0x4e6f74)
        if (notice != null || message != null) Ui.box(composer, Mod.fillMaxSize(), Alignments.center) {
            Ui.column(composer, Mod.padding(Mod.background(Mod.padding(BaseModifier.EMPTY, 24f), Colors.of(0xFFF3EDF7L), 16f), 20f), spacingDp = 10f) {
                composer.startReplaceGroup(if (notice != null) 0x557064 else 0x4d7367)
                if (notice != null) {
                    if (downloading) Ui.text(composer, "Downloading\u2026 $progress%")
                    error?.let { Ui.text(composer, it, color = Colors.of(0xFFB3261EL)) }
                    Ui.row(composer, spacingDp = 8f) {
                        Ui.button(composer, "Dismiss", { onDismiss.invoke() })
                        Ui.button(composer, "Download and install", { onInstall.invoke() }, enabled = !downloading)
                    }
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(0x4d6567)
                message?.let {
                    Ui.text(composer, it)
                    Ui.button(composer, "Clear", { onClear.invoke() })
                }
                composer.endReplaceGroup()
            }
        }
        composer.endReplaceGroup()
    }
}

/** Draws over the whole window after everything else; nothing is drawn there. */
object OverlayHost {
    @JvmStatic
    fun render(overlay: OverlayState, composer: Composer, changed: Int) {}
}

/** The tool panels' model: MailViewModel.screenState() (ToolbarActions) is one. */
open class ScreenModel

/** The appearance setting the settings screen shows and sets. */
open class SettingsModel

/** The appearance value MainActivity reads from its state and hands to mainScreen. */
class MessageActions : SettingsModel()

/** The catalog overlay's state; closeCatalog (ThreadActionFunction id 6) hides it. */
open class CatalogModel {
    @JvmField val catalogVisible: MutableState<Boolean> = mutableStateOf(false)
}

/** The catalog overlay's state under the name MainActivity reads it by. */
class OverlayState : CatalogModel() {
    @JvmField val visible: MutableState<Boolean> = catalogVisible
}

/**
 * The activity's root content (setContent's lambda; kind 0): MailComposables.rootContent; kind 3
 * is the message list's top bar title (InboxListContent): FolderTitle. The tree's ContentLambda.java
 * is another class of another build and stays out of the build.
 */
class ContentLambda private constructor(private val kind: Int, private val activity: MainActivity?, private val menuOpen: MutableState<Any?>?,
                                        private val state: MainUiState?, private val onSelect: Function1<Any?, Any?>?) : Function2<Any?, Any?, Any?> {
    constructor(kind: Int, activity: MainActivity) : this(kind, activity, null, null, null)

    @Suppress("UNCHECKED_CAST")
    constructor(menuOpen: MutableState<*>, state: MainUiState, listState: ListState, onSelect: Function1<Any?, Any?>, kind: Int) :
        this(kind, null, menuOpen as MutableState<Any?>, state, onSelect)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        if (kind == 3) FolderTitle.show(menuOpen!!, state!!, onSelect!!, composer as Composer)
        else MailComposables.rootContent(activity!!, composer as Composer)
        return Unit
    }
}
