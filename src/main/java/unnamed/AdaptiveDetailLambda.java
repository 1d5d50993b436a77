/*
 * Chooses and composes the one screen a mail client shows for the current MainUiState, inside a
 * layout scope that supplies screen density and packed constraints. invoke reads the state's flags
 * once and follows a fixed priority: the loading screen, then sign-in when authentication is
 * required or no user is present, then each full-screen panel, then the open conversation, and
 * last the message list and message detail. The arrangement of list and detail depends on the
 * width in dp. At 840 or more with no panel flag set, they sit side by side. Otherwise an open
 * message is shown alone; if none is open, the list sits inside a full-size box from 600 up to 840
 * and is composed plainly at other widths. Each callback captured by the constructor is handed
 * straight to the screen calls, and the class keeps no other state.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Composable lambda of three arguments: the host calls invoke with a layout scope, a UiComposer
 * and the changed flags, and invoke always returns Unit. Construction only stores references, so
 * one instance reflects one MainUiState snapshot.
 */
public final class AdaptiveDetailLambda implements Function3 {
    /**
     * Snapshot read in full at each invoke. It is also passed whole to every screen call except
     * the loading and notice screens, so each screen sees the same values the branch choice used.
     */
    public final MainUiState state;
    /**
     * Only used by the sign-in screen, which is reached when authRequired is set or user is null.
     */
    public final Function2 placeholder;
    /**
     * Passed with labelStyle to NoticeScreen.content, the branch taken when the advancedCompose
     * flag is set.
     */
    public final String label;
    public final Function0 labelStyle;
    public final Function0 titleStyle;
    public final Function1 leadingSlot;
    public final Function1 trailingSlot;
    public final Function1 actionSlot;
    public final Function0 bodySlot;
    public final Function1 bodyStyle;
    public final Function0 headerSlot;
    public final Function1 headerLayout;
    public final Function0 footerSlot;
    public final Function3 footerSource;
    public final Function0 contentSlot;
    public final Function1 contentStyle;
    public final Function1 overlaySlot;
    public final Function0 overlayStyle;
    /**
     * May be null. The seven account screens are shown only when it is not null; otherwise their
     * flags fall through to the branches after them.
     */
    public final ScreenModel emptyHint1;
    public final Function0 bannerSlot;
    /**
     * First argument of the settings screen, followed in order by the eleven callbacks from
     * toolbarSlot through tabStyle.
     */
    public final SettingsModel bannerLayout;
    public final Function1 toolbarSlot;
    public final Function0 toolbarStyle;
    public final Function0 dividerSlot;
    public final Function0 dividerStyle;
    public final Function0 scrimSlot;
    public final Function0 scrimStyle;
    public final Function0 fabSlot;
    public final Function0 fabStyle;
    public final Function0 fabLayout;
    public final Function1 tabSlot;
    public final Function0 tabStyle;
    /**
     * menuSlot, menuStyle, menuLayout and snackSlot go to the labels screen, with menuStyle passed
     * ahead of menuLayout even though the fields are declared the other way round.
     */
    public final Function0 menuSlot;
    public final Function1 menuLayout;
    public final Function0 menuStyle;
    public final Function1 snackSlot;
    /**
     * This field and the five after it, through dialogSlot, go to itemScreen, the
     * open-conversation screen.
     */
    public final Function0 snackStyle;
    public final Function1 snackLayout;
    public final Function1 sheetSlot;
    public final Function1 sheetLayout;
    public final Function1 sheetStyle;
    public final Function1 dialogSlot;
    /**
     * First of fourteen callbacks, through captionSlot, that both message-detail calls pass in the
     * same order. A change to that parameter list must be made in both places.
     */
    public final Function0 dialogStyle;
    public final Function0 chipSlot;
    public final Function0 chipStyle;
    public final Function0 chipLayout;
    public final Function0 badgeSlot;
    public final Function0 badgeStyle;
    public final Function0 badgeLayout;
    public final Function0 avatarSlot;
    public final Function0 avatarStyle;
    public final Function1 avatarLayout;
    public final Function2 titleLayout;
    public final Function2 subtitleLayout;
    public final Function3 captionLayout;
    public final Function1 captionSlot;
    /**
     * First of twenty-six callbacks, through scrollLayout, handed in the same order to all three
     * message-list calls.
     */
    public final Function0 iconSlot;
    public final Function0 iconStyle;
    public final Function1 iconLayout;
    public final Function2 imageLayout;
    public final Function0 imageSlot;
    public final Function1 imageStyle;
    public final Function0 progressSlot;
    public final Function0 progressStyle;
    public final Function0 progressLayout;
    public final Function1 progressBarLayout;
    public final Function1 indicatorLayout;
    public final Function3 indicatorSource;
    public final Function0 indicatorStyle;
    public final Function1 rippleLayout;
    public final Function1 rippleSource;
    public final Function0 rippleStyle;
    public final Function1 clickLayout;
    public final Function1 clickSource;
    public final Function1 clickStyle;
    public final Function1 hoverLayout;
    public final Function0 hoverStyle;
    public final Function0 focusStyle;
    public final Function0 pressStyle;
    public final Function1 dragLayout;
    public final Function1 dropLayout;
    public final Function1 scrollLayout;
    /**
     * Stores every argument as is, with no null checks. state must not be null, because invoke
     * dereferences it first; emptyHint1 may be null, because invoke tests it before use.
     */
    public AdaptiveDetailLambda(MainUiState state, Function2 placeholder, String label, Function0 labelStyle, Function0 titleStyle, Function1 leadingSlot, Function1 trailingSlot, Function1 actionSlot, Function0 bodySlot, Function1 bodyStyle, Function0 headerSlot, Function1 headerLayout, Function0 footerSlot, Function3 footerSource, Function0 contentSlot, Function1 contentStyle, Function1 overlaySlot, Function0 overlayStyle, ScreenModel emptyHint1, Function0 bannerSlot, SettingsModel bannerLayout, Function1 toolbarSlot, Function0 toolbarStyle, Function0 dividerSlot, Function0 dividerStyle, Function0 scrimSlot, Function0 scrimStyle, Function0 fabSlot, Function0 fabStyle, Function0 fabLayout, Function1 tabSlot, Function0 tabStyle, Function0 menuSlot, Function1 menuLayout, Function0 menuStyle, Function1 snackSlot, Function0 snackStyle, Function1 snackLayout, Function1 sheetSlot, Function1 sheetLayout, Function1 sheetStyle, Function1 dialogSlot, Function0 dialogStyle, Function0 chipSlot, Function0 chipStyle, Function0 chipLayout, Function0 badgeSlot, Function0 badgeStyle, Function0 badgeLayout, Function0 avatarSlot, Function0 avatarStyle, Function1 avatarLayout, Function2 titleLayout, Function2 subtitleLayout, Function3 captionLayout, Function1 captionSlot, Function0 iconSlot, Function0 iconStyle, Function1 iconLayout, Function2 imageLayout, Function0 imageSlot, Function1 imageStyle, Function0 progressSlot, Function0 progressStyle, Function0 progressLayout, Function1 progressBarLayout, Function1 indicatorLayout, Function3 indicatorSource, Function0 indicatorStyle, Function1 rippleLayout, Function1 rippleSource, Function0 rippleStyle, Function1 clickLayout, Function1 clickSource, Function1 clickStyle, Function1 hoverLayout, Function0 hoverStyle, Function0 focusStyle, Function0 pressStyle, Function1 dragLayout, Function1 dropLayout, Function1 scrollLayout) {
        this.state = state;
        this.placeholder = placeholder;
        this.label = label;
        this.labelStyle = labelStyle;
        this.titleStyle = titleStyle;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.actionSlot = actionSlot;
        this.bodySlot = bodySlot;
        this.bodyStyle = bodyStyle;
        this.headerSlot = headerSlot;
        this.headerLayout = headerLayout;
        this.footerSlot = footerSlot;
        this.footerSource = footerSource;
        this.contentSlot = contentSlot;
        this.contentStyle = contentStyle;
        this.overlaySlot = overlaySlot;
        this.overlayStyle = overlayStyle;
        this.emptyHint1 = emptyHint1;
        this.bannerSlot = bannerSlot;
        this.bannerLayout = bannerLayout;
        this.toolbarSlot = toolbarSlot;
        this.toolbarStyle = toolbarStyle;
        this.dividerSlot = dividerSlot;
        this.dividerStyle = dividerStyle;
        this.scrimSlot = scrimSlot;
        this.scrimStyle = scrimStyle;
        this.fabSlot = fabSlot;
        this.fabStyle = fabStyle;
        this.fabLayout = fabLayout;
        this.tabSlot = tabSlot;
        this.tabStyle = tabStyle;
        this.menuSlot = menuSlot;
        this.menuLayout = menuLayout;
        this.menuStyle = menuStyle;
        this.snackSlot = snackSlot;
        this.snackStyle = snackStyle;
        this.snackLayout = snackLayout;
        this.sheetSlot = sheetSlot;
        this.sheetLayout = sheetLayout;
        this.sheetStyle = sheetStyle;
        this.dialogSlot = dialogSlot;
        this.dialogStyle = dialogStyle;
        this.chipSlot = chipSlot;
        this.chipStyle = chipStyle;
        this.chipLayout = chipLayout;
        this.badgeSlot = badgeSlot;
        this.badgeStyle = badgeStyle;
        this.badgeLayout = badgeLayout;
        this.avatarSlot = avatarSlot;
        this.avatarStyle = avatarStyle;
        this.avatarLayout = avatarLayout;
        this.titleLayout = titleLayout;
        this.subtitleLayout = subtitleLayout;
        this.captionLayout = captionLayout;
        this.captionSlot = captionSlot;
        this.iconSlot = iconSlot;
        this.iconStyle = iconStyle;
        this.iconLayout = iconLayout;
        this.imageLayout = imageLayout;
        this.imageSlot = imageSlot;
        this.imageStyle = imageStyle;
        this.progressSlot = progressSlot;
        this.progressStyle = progressStyle;
        this.progressLayout = progressLayout;
        this.progressBarLayout = progressBarLayout;
        this.indicatorLayout = indicatorLayout;
        this.indicatorSource = indicatorSource;
        this.indicatorStyle = indicatorStyle;
        this.rippleLayout = rippleLayout;
        this.rippleSource = rippleSource;
        this.rippleStyle = rippleStyle;
        this.clickLayout = clickLayout;
        this.clickSource = clickSource;
        this.clickStyle = clickStyle;
        this.hoverLayout = hoverLayout;
        this.hoverStyle = hoverStyle;
        this.focusStyle = focusStyle;
        this.pressStyle = pressStyle;
        this.dragLayout = dragLayout;
        this.dropLayout = dropLayout;
        this.scrollLayout = scrollLayout;
    }
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        MainUiState mainUiState = this.state;
        // The local names are not the screens: each flag is the MainUiState field of the screen
        // its branch shows (the callbacks each branch hands on fit that screen's actions, see
        // MailScreens). notice = advanced compose, compose = contacts, search = signature,
        // folders = scheduled, filters = vacation reply, contacts = filters, the seven account
        // screens = the seven tool panels, help = notification settings, labels = compose, the
        // opened item = the open conversation.
        boolean showHelp = mainUiState.showNotificationSettings;
        boolean showAbout = mainUiState.showTwoFactor;
        boolean showStorage = mainUiState.showStorage;
        boolean showPrivacy = mainUiState.showSessions;
        boolean showAppearance = mainUiState.showAiAsk;
        boolean showNotifications = mainUiState.showDirectory;
        boolean showSignature = mainUiState.showPhishingReports;
        boolean showProfile = mainUiState.showFollowUps;
        boolean showLabels = mainUiState.composing;
        boolean showSettings = mainUiState.showSettings;
        boolean showContacts = mainUiState.showFilters;
        boolean showFilters = mainUiState.showVacation;
        boolean showFolders = mainUiState.showScheduled;
        boolean showSearch = mainUiState.showSignature;
        boolean showCompose = mainUiState.showContacts;
        boolean showNotice = mainUiState.advancedCompose;
        // A null user is treated like authRequired: both lead to the sign-in screen, and both rule
        // out two-pane.
        Account account = mainUiState.user;
        boolean isSignedOut = mainUiState.authRequired;
        boolean isLoading = mainUiState.booting;
        androidx.compose.foundation.layout.b scope = (androidx.compose.foundation.layout.b) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changedFlags = (Integer) changedArg;
        // paneAlignment is shared by the two-pane list box, the detail box and the medium-width
        // list box.
        BoxAlignment paneAlignment = Alignments.paneAlignment;
        // The packed constraints and the density both come from the scope; the maximum width is
        // converted with density.pxToDp before it is compared against 600 and 840.
        long constraints = scope.b;
        ScreenDensity density = scope.a;
        // Skip recomposition when the scope is unchanged
        if ((((changedFlags & 6) == 0 ? changedFlags | (composer.changed(scope) ? 4 : 2) : changedFlags) & 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // List and detail side by side only on wide screens with no other screen open
            int twoPane = Float.compare(ConstraintsUtil.hasBoundedWidth(constraints) ? density.pxToDp(ConstraintsUtil.maxWidth(constraints)) : Float.POSITIVE_INFINITY, 840.0F) >= 0 && !isLoading && !isSignedOut
                    && account != null && !showNotice && !showCompose && !showSearch && !showFolders && !showFilters && !showContacts && !showSettings && !showLabels && !showProfile && !showSignature && !showNotifications && !showAppearance
                    && !showPrivacy && !showStorage && !showAbout && !showHelp ? 1 : 0;
            // openMessage is read once. It chooses between detail and placeholder in two-pane, and
            // between detail and list in single pane.
            EmailDetail emailDetail = mainUiState.openMessage;
            if (isLoading) {
                // Every branch opens a replace group with its own key and closes it with
                // endGroup(false). Switching branches therefore lets the composer drop the old
                // screen's content rather than match it against the new one.
                composer.startReplaceGroup(863256307);
                MailScreens.loading(0, composer);
                composer.endGroup(false);
            } else if (!isSignedOut && account != null) {
                // Flags are tested in a fixed order and the first one set wins. For example, with
                // advancedCompose and showContacts both true, only NoticeScreen is composed.
                if (showNotice) {
                    composer.startReplaceGroup(863260870);
                    NoticeScreen.content(this.label, this.labelStyle, composer, 0);
                    composer.endGroup(false);
                } else if (showCompose) {
                    composer.startReplaceGroup(863264066);
                    MailScreens.compose(mainUiState, this.titleStyle, this.leadingSlot, this.trailingSlot, this.actionSlot, composer, 8);
                    composer.endGroup(false);
                } else if (showSearch) {
                    composer.startReplaceGroup(863268133);
                    MailScreens.search(mainUiState, this.bodySlot, this.bodyStyle, composer, 8);
                    composer.endGroup(false);
                } else if (showFolders) {
                    composer.startReplaceGroup(863271299);
                    MailScreens.folders(mainUiState, this.headerSlot, this.headerLayout, composer, 8);
                    composer.endGroup(false);
                } else if (showFilters) {
                    composer.startReplaceGroup(863274368);
                    MailScreens.filters(mainUiState, this.footerSlot, this.footerSource, composer, 8);
                    composer.endGroup(false);
                } else if (showContacts) {
                    composer.startReplaceGroup(863277338);
                    // contacts and labels take the changed value and the composer first and the
                    // state last, unlike the other screen calls.
                    MailScreens.contacts(8, composer, this.contentSlot, this.overlayStyle, this.contentStyle, this.overlaySlot, mainUiState);
                    composer.endGroup(false);
                } else {
                    // With emptyHint1 null, the seven account flags are ignored. For example,
                    // showFollowUps set alone falls through to the conversation, detail or list
                    // branches, and because that flag still blocks two-pane, the layout stays
                    // single pane.
                    ScreenModel screenModel = this.emptyHint1;
                    if (showProfile && screenModel != null) {
                        composer.startReplaceGroup(863281902);
                        AccountScreens.profile(mainUiState, screenModel, composer, 8);
                        composer.endGroup(false);
                    } else if (showSignature && screenModel != null) {
                        composer.startReplaceGroup(863285300);
                        AccountScreens.signature(mainUiState, screenModel, composer, 8);
                        composer.endGroup(false);
                    } else if (showNotifications && screenModel != null) {
                        composer.startReplaceGroup(863288686);
                        AccountScreens.notifications(mainUiState, screenModel, composer, 8);
                        composer.endGroup(false);
                    } else if (showAppearance && screenModel != null) {
                        composer.startReplaceGroup(863291820);
                        AccountScreens.appearance(mainUiState, screenModel, composer, 8);
                        composer.endGroup(false);
                    } else if (showPrivacy && screenModel != null) {
                        composer.startReplaceGroup(863294826);
                        AccountScreens.privacy(mainUiState, screenModel, composer, 8);
                        composer.endGroup(false);
                    } else if (showStorage && screenModel != null) {
                        composer.startReplaceGroup(863297869);
                        AccountScreens.storage(mainUiState, screenModel, composer, 8);
                        composer.endGroup(false);
                    } else if (showAbout && screenModel != null) {
                        composer.startReplaceGroup(863301038);
                        AccountScreens.about(mainUiState, screenModel, composer, 8);
                        composer.endGroup(false);
                    } else if (showHelp) {
                        composer.startReplaceGroup(863303848);
                        UiSupport.helpScreen(mainUiState, this.bannerSlot, composer, 8);
                        composer.endGroup(false);
                    } else if (showSettings) {
                        composer.startReplaceGroup(863307230);
                        MailScreens.settings(mainUiState, this.bannerLayout, this.toolbarSlot, this.toolbarStyle, this.dividerSlot, this.dividerStyle, this.scrimSlot, this.scrimStyle, this.fabSlot, this.fabStyle, this.fabLayout, this.tabSlot, this.tabStyle, composer, 8);
                        composer.endGroup(false);
                    } else if (showLabels) {
                        composer.startReplaceGroup(863315028);
                        MailScreens.labels(8, composer, this.menuSlot, this.menuStyle, this.menuLayout, this.snackSlot, mainUiState);
                        composer.endGroup(false);
                    } else if (mainUiState.openThread != null) {
                        composer.startReplaceGroup(863318883);
                        MailScreens.itemScreen(mainUiState, this.snackStyle, this.snackLayout, this.sheetSlot, this.sheetLayout, this.sheetStyle, this.dialogSlot, composer, 8);
                        composer.endGroup(false);
                    } else if (twoPane != 0) {
                        composer.startReplaceGroup(863324514);
                        FillElement fillElement = androidx.compose.foundation.layout.d.c;
                        // The row measure policy is built from the start arrangement and the row
                        // alignment. The hash, locals and modifier are taken before the node
                        // starts, so they describe this position in the composition.
                        RowPolicy rowPolicy = RowPolicies.measurePolicy(CommonStatics.startArrangement, Alignments.rowAlignment, composer, 0);
                        int rowHash = composer.compoundKeyHash;
                        LocalValues rowLocals = composer.currentLocals();
                        UiModifier rowModifier = ModifierUtil.materialize(composer, fillElement);
                        NodeConstructor nodeConstructor = NodeSetters.constructor;
                        // Each layout node follows the same order: start the node, create it on
                        // first insertion or reuse the existing one, then update the measure
                        // policy, the locals, the key hash and finally the modifier. The updates
                        // act on the current node, so none of them can move above startNode.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                        UiSupport.updateNode(composer, setMeasurePolicy, rowPolicy);
                        NodeSetter setLocals = NodeSetters.setLocals;
                        UiSupport.updateNode(composer, setLocals, rowLocals);
                        HashSetter setHash = NodeSetters.setCompositeKeyHash;
                        // The key hash is written only on insertion or when the remembered hash
                        // differs, so an unchanged row skips the write.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                            NodeHashes.applyHash(rowHash, composer, rowHash, setHash);
                        }
                        NodeSetter setModifier = NodeSetters.setModifier;
                        UiSupport.updateNode(composer, setModifier, rowModifier);
                        // The weights 0.38 and 0.62 add up to 1, so list and detail split the
                        // row's weighted width about 38 to 62. In a 1000 dp share, for example,
                        // the list gets 380 and the detail 620.
                        UiModifier listWeight = WeightModifiers.weighted(0.38F);
                        BoxPolicy listPolicy = BoxPolicies.measurePolicy(paneAlignment, false);
                        int listHash = composer.compoundKeyHash;
                        LocalValues listLocals = composer.currentLocals();
                        UiModifier listModifier = ModifierUtil.materialize(composer, listWeight);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        UiSupport.updateNode(composer, setMeasurePolicy, listPolicy);
                        UiSupport.updateNode(composer, setLocals, listLocals);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), listHash)) {
                            NodeHashes.applyHash(listHash, composer, listHash, setHash);
                        }
                        UiSupport.updateNode(composer, setModifier, listModifier);
                        MailScreens.messageList(mainUiState, this.iconSlot, this.iconStyle, this.iconLayout, this.imageLayout, this.imageSlot, this.imageStyle, this.progressSlot, this.progressStyle, this.progressLayout, this.progressBarLayout, this.indicatorLayout, this.indicatorSource, this.indicatorStyle, this.rippleLayout, this.rippleSource, this.rippleStyle, this.clickLayout, this.clickSource, this.clickStyle, this.hoverLayout, this.hoverStyle, this.focusStyle, this.pressStyle, this.dragLayout, this.dropLayout, this.scrollLayout, composer, 8);
                        // Closing the list node here makes the divider a sibling placed between
                        // list and detail, not a child of the list.
                        composer.endGroup(true);
                        Dividers.vertical(null, 0.0F, 0L, composer, 0);
                        UiModifier detailWeight = WeightModifiers.weighted(0.62F);
                        BoxPolicy detailPolicy = BoxPolicies.measurePolicy(paneAlignment, false);
                        int detailHash = composer.compoundKeyHash;
                        LocalValues detailLocals = composer.currentLocals();
                        UiModifier detailModifier = ModifierUtil.materialize(composer, detailWeight);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        UiSupport.updateNode(composer, setMeasurePolicy, detailPolicy);
                        UiSupport.updateNode(composer, setLocals, detailLocals);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), detailHash)) {
                            NodeHashes.applyHash(detailHash, composer, detailHash, setHash);
                        }
                        UiSupport.updateNode(composer, setModifier, detailModifier);
                        // The detail pane shows the open message or, when none is open, a prompt
                        // to pick one.
                        if (emailDetail != null) {
                            composer.startReplaceGroup(-921669431);
                            MailScreens.messageDetail(mainUiState, this.dialogStyle, this.chipSlot, this.chipStyle, this.chipLayout, this.badgeSlot, this.badgeStyle, this.badgeLayout, this.avatarSlot, this.avatarStyle, this.avatarLayout, this.titleLayout, this.subtitleLayout, this.captionLayout, this.captionSlot, composer, 8);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-921662246);
                            // The placeholder box reuses the row's fill element and aligns its
                            // text with placeholderAlignment.
                            BoxPolicy placeholderPolicy = BoxPolicies.measurePolicy(Alignments.placeholderAlignment, false);
                            int placeholderHash = composer.compoundKeyHash;
                            LocalValues placeholderLocals = composer.currentLocals();
                            UiModifier placeholderModifier = ModifierUtil.materialize(composer, fillElement);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(nodeConstructor);
                            } else {
                                composer.useNode();
                            }
                            UiSupport.updateNode(composer, setMeasurePolicy, placeholderPolicy);
                            UiSupport.updateNode(composer, setLocals, placeholderLocals);
                            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), placeholderHash)) {
                                NodeHashes.applyHash(placeholderHash, composer, placeholderHash, setHash);
                            }
                            UiSupport.updateNode(composer, setModifier, placeholderModifier);
                            // The text style comes from the TypeStyles composition local, so the
                            // prompt follows the current bodyStyle.
                            TextViews.text("Select a message to read", null, ((TypeStyles) composer.consume(TypeStyleLocal.KEY)).bodyStyle, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                            // Closes the placeholder node, then its replace group.
                            composer.endGroup(true);
                            composer.endGroup(false);
                        }
                        // Closes the detail node, the row node and the two-pane replace group, in
                        // reverse of the order they were opened. A missing or extra endGroup would
                        // leave the composer's groups out of step with the starts above.
                        composer.endGroup(true);
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else if (emailDetail != null) {
                        composer.startReplaceGroup(863358672);
                        MailScreens.messageDetail(mainUiState, this.dialogStyle, this.chipSlot, this.chipStyle, this.chipLayout, this.badgeSlot, this.badgeStyle, this.badgeLayout, this.avatarSlot, this.avatarStyle, this.avatarLayout, this.titleLayout, this.subtitleLayout, this.captionLayout, this.captionSlot, composer, 8);
                        composer.endGroup(false);
                    } else {
                        // The width is computed again exactly as in the two-pane test, here to
                        // choose among the list layouts.
                        composer.startReplaceGroup(994573288);
                        float widthDp;
                        if (ConstraintsUtil.hasBoundedWidth(constraints)) {
                            widthDp = density.pxToDp(ConstraintsUtil.maxWidth(constraints));
                        } else {
                            widthDp = Float.POSITIVE_INFINITY;
                        }
                        // Medium widths keep the list at a readable width inside a full-size box
                        if (Float.compare(widthDp, 600.0F) >= 0 && Float.compare(widthDp, 840.0F) < 0) {
                            // For example, 700 dp gives the boxed list; 600 is included and 840 is
                            // not. A width of 840 or more reaches this point only when a flag
                            // blocked two-pane, and it then takes the plain list below.
                            composer.startReplaceGroup(994827271);
                            FillElement fillElement = androidx.compose.foundation.layout.d.c;
                            BoxPolicy containerPolicy = BoxPolicies.measurePolicy(Alignments.containerAlignment, false);
                            int containerHash = composer.compoundKeyHash;
                            LocalValues containerLocals = composer.currentLocals();
                            UiModifier containerModifier = ModifierUtil.materialize(composer, fillElement);
                            NodeConstructor nodeConstructor = NodeSetters.constructor;
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(nodeConstructor);
                            } else {
                                composer.useNode();
                            }
                            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                            UiSupport.updateNode(composer, setMeasurePolicy, containerPolicy);
                            NodeSetter setLocals = NodeSetters.setLocals;
                            UiSupport.updateNode(composer, setLocals, containerLocals);
                            HashSetter setHash = NodeSetters.setCompositeKeyHash;
                            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), containerHash)) {
                                NodeHashes.applyHash(containerHash, composer, containerHash, setHash);
                            }
                            NodeSetter setModifier = NodeSetters.setModifier;
                            UiSupport.updateNode(composer, setModifier, containerModifier);
                            // The list box size is d.p applied to the empty modifier with 720,
                            // then chained with d.b.
                            UiModifier listSize = androidx.compose.foundation.layout.d.p(BaseModifier.EMPTY, 720.0F)
                                    .then(androidx.compose.foundation.layout.d.b);
                            BoxPolicy listPolicy = BoxPolicies.measurePolicy(paneAlignment, false);
                            int listHash = composer.compoundKeyHash;
                            LocalValues listLocals = composer.currentLocals();
                            UiModifier listModifier = ModifierUtil.materialize(composer, listSize);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(nodeConstructor);
                            } else {
                                composer.useNode();
                            }
                            UiSupport.updateNode(composer, setMeasurePolicy, listPolicy);
                            UiSupport.updateNode(composer, setLocals, listLocals);
                            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), listHash)) {
                                NodeHashes.applyHash(listHash, composer, listHash, setHash);
                            }
                            UiSupport.updateNode(composer, setModifier, listModifier);
                            MailScreens.messageList(mainUiState, this.iconSlot, this.iconStyle, this.iconLayout, this.imageLayout, this.imageSlot, this.imageStyle, this.progressSlot, this.progressStyle, this.progressLayout, this.progressBarLayout, this.indicatorLayout, this.indicatorSource, this.indicatorStyle, this.rippleLayout, this.rippleSource, this.rippleStyle, this.clickLayout, this.clickSource, this.clickStyle, this.hoverLayout, this.hoverStyle, this.focusStyle, this.pressStyle, this.dragLayout, this.dropLayout, this.scrollLayout, composer, 8);
                            // Closes the list node, the container node and the medium-width
                            // replace group.
                            composer.endGroup(true);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            // Plain list for widths under 600, or for wide screens where two-pane
                            // was blocked.
                            composer.startReplaceGroup(995511751);
                            MailScreens.messageList(mainUiState, this.iconSlot, this.iconStyle, this.iconLayout, this.imageLayout, this.imageSlot, this.imageStyle, this.progressSlot, this.progressStyle, this.progressLayout, this.progressBarLayout, this.indicatorLayout, this.indicatorSource, this.indicatorStyle, this.rippleLayout, this.rippleSource, this.rippleStyle, this.clickLayout, this.clickSource, this.clickStyle, this.hoverLayout, this.hoverStyle, this.focusStyle, this.pressStyle, this.dragLayout, this.dropLayout, this.scrollLayout, composer, 8);
                            composer.endGroup(false);
                        }
                        // Closes the list-layout replace group opened before the width check.
                        composer.endGroup(false);
                    }
                }
            } else {
                // Sign-in is composed with only the state and the placeholder callback.
                composer.startReplaceGroup(863258629);
                MailScreens.signIn(mainUiState, this.placeholder, composer, 8);
                composer.endGroup(false);
            }
        }
        // Returns Unit on every path, including the skipped one.
        return Unit.INSTANCE;
    }
}
