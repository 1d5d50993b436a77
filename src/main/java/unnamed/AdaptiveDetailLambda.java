package unnamed;

import androidx.compose.foundation.layout.FillElement;

/**
 * Compose content that shows exactly one screen chosen from the MainUiState flags. It only
 * forwards the callbacks it holds to the screen functions; each one must land in the parameter
 * position that screen expects.
 */
public final class AdaptiveDetailLambda implements ComposeContentFunction {
    public final MainUiState state;
    public final Callback2 placeholder;
    public final String label;
    public final NoArgFunction labelStyle;
    public final NoArgFunction titleStyle;
    public final Callback1 leadingSlot;
    public final Callback1 trailingSlot;
    public final Callback1 actionSlot;
    public final NoArgFunction bodySlot;
    public final Callback1 bodyStyle;
    public final NoArgFunction headerSlot;
    public final Callback1 headerLayout;
    public final NoArgFunction footerSlot;
    public final ComposeContentFunction footerSource;
    public final NoArgFunction contentSlot;
    public final Callback1 contentStyle;
    public final Callback1 overlaySlot;
    public final NoArgFunction overlayStyle;
    /**
     * May be null; when it is, the profile, signature, notifications, appearance, privacy, storage
     * and about flags are ignored.
     */
    public final ScreenModel emptyHint1;
    public final NoArgFunction bannerSlot;
    public final SettingsModel bannerLayout;
    public final Callback1 toolbarSlot;
    public final NoArgFunction toolbarStyle;
    public final NoArgFunction dividerSlot;
    public final NoArgFunction dividerStyle;
    public final NoArgFunction scrimSlot;
    public final NoArgFunction scrimStyle;
    public final NoArgFunction fabSlot;
    public final NoArgFunction fabStyle;
    public final NoArgFunction fabLayout;
    public final Callback1 tabSlot;
    public final NoArgFunction tabStyle;
    public final NoArgFunction menuSlot;
    public final Callback1 menuLayout;
    public final NoArgFunction menuStyle;
    public final Callback1 snackSlot;
    public final NoArgFunction snackStyle;
    public final Callback1 snackLayout;
    public final Callback1 sheetSlot;
    public final Callback1 sheetLayout;
    public final Callback1 sheetStyle;
    public final Callback1 dialogSlot;
    public final NoArgFunction dialogStyle;
    public final NoArgFunction chipSlot;
    public final NoArgFunction chipStyle;
    public final NoArgFunction chipLayout;
    public final NoArgFunction badgeSlot;
    public final NoArgFunction badgeStyle;
    public final NoArgFunction badgeLayout;
    public final NoArgFunction avatarSlot;
    public final NoArgFunction avatarStyle;
    public final Callback1 avatarLayout;
    public final Callback2 titleLayout;
    public final Callback2 subtitleLayout;
    public final ComposeContentFunction captionLayout;
    public final Callback1 captionSlot;
    public final NoArgFunction iconSlot;
    public final NoArgFunction iconStyle;
    public final Callback1 iconLayout;
    public final Callback2 imageLayout;
    public final NoArgFunction imageSlot;
    public final Callback1 imageStyle;
    public final NoArgFunction progressSlot;
    public final NoArgFunction progressStyle;
    public final NoArgFunction progressLayout;
    public final Callback1 progressBarLayout;
    public final Callback1 indicatorLayout;
    public final ComposeContentFunction indicatorSource;
    public final NoArgFunction indicatorStyle;
    public final Callback1 rippleLayout;
    public final Callback1 rippleSource;
    public final NoArgFunction rippleStyle;
    public final Callback1 clickLayout;
    public final Callback1 clickSource;
    public final Callback1 clickStyle;
    public final Callback1 hoverLayout;
    public final NoArgFunction hoverStyle;
    public final NoArgFunction focusStyle;
    public final NoArgFunction pressStyle;
    public final Callback1 dragLayout;
    public final Callback1 dropLayout;
    public final Callback1 scrollLayout;
    /**
     * Stores every argument as given, with no null checks and no copying.
     */
    public AdaptiveDetailLambda(MainUiState state, Callback2 placeholder, String label, NoArgFunction labelStyle, NoArgFunction titleStyle, Callback1 leadingSlot, Callback1 trailingSlot, Callback1 actionSlot, NoArgFunction bodySlot, Callback1 bodyStyle, NoArgFunction headerSlot, Callback1 headerLayout, NoArgFunction footerSlot, ComposeContentFunction footerSource, NoArgFunction contentSlot, Callback1 contentStyle, Callback1 overlaySlot, NoArgFunction overlayStyle, ScreenModel emptyHint1, NoArgFunction bannerSlot, SettingsModel bannerLayout, Callback1 toolbarSlot, NoArgFunction toolbarStyle, NoArgFunction dividerSlot, NoArgFunction dividerStyle, NoArgFunction scrimSlot, NoArgFunction scrimStyle, NoArgFunction fabSlot, NoArgFunction fabStyle, NoArgFunction fabLayout, Callback1 tabSlot, NoArgFunction tabStyle, NoArgFunction menuSlot, Callback1 menuLayout, NoArgFunction menuStyle, Callback1 snackSlot, NoArgFunction snackStyle, Callback1 snackLayout, Callback1 sheetSlot, Callback1 sheetLayout, Callback1 sheetStyle, Callback1 dialogSlot, NoArgFunction dialogStyle, NoArgFunction chipSlot, NoArgFunction chipStyle, NoArgFunction chipLayout, NoArgFunction badgeSlot, NoArgFunction badgeStyle, NoArgFunction badgeLayout, NoArgFunction avatarSlot, NoArgFunction avatarStyle, Callback1 avatarLayout, Callback2 titleLayout, Callback2 subtitleLayout, ComposeContentFunction captionLayout, Callback1 captionSlot, NoArgFunction iconSlot, NoArgFunction iconStyle, Callback1 iconLayout, Callback2 imageLayout, NoArgFunction imageSlot, Callback1 imageStyle, NoArgFunction progressSlot, NoArgFunction progressStyle, NoArgFunction progressLayout, Callback1 progressBarLayout, Callback1 indicatorLayout, ComposeContentFunction indicatorSource, NoArgFunction indicatorStyle, Callback1 rippleLayout, Callback1 rippleSource, NoArgFunction rippleStyle, Callback1 clickLayout, Callback1 clickSource, Callback1 clickStyle, Callback1 hoverLayout, NoArgFunction hoverStyle, NoArgFunction focusStyle, NoArgFunction pressStyle, Callback1 dragLayout, Callback1 dropLayout, Callback1 scrollLayout) {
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
        Account account = mainUiState.user;
        boolean isSignedOut = mainUiState.authRequired;
        boolean isLoading = mainUiState.booting;
        androidx.compose.foundation.layout.b scope = (androidx.compose.foundation.layout.b) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changedFlags = (Integer) changedArg;
        // The list and detail boxes share this alignment in both the two-pane and the medium-width
        // layouts.
        BoxAlignment paneAlignment = Alignments.paneAlignment;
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
            // Read before branching because both the two-pane and the single-pane paths use it.
            EmailDetail emailDetail = mainUiState.openMessage;
            // Loading takes priority over every other state, including signed out.
            if (isLoading) {
                // Each branch uses its own group key and must close it with endGroup, so the
                // composer never reuses one screen's slots for another.
                composer.startReplaceGroup(863256307);
                MailScreens.loading(0, composer);
                composer.endGroup(false);
            } else if (!isSignedOut && account != null) {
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
                    // Unlike most screen calls here, contacts takes the flags and composer first,
                    // and overlayStyle comes before contentStyle.
                    MailScreens.contacts(8, composer, this.contentSlot, this.overlayStyle, this.contentStyle, this.overlaySlot, mainUiState);
                    composer.endGroup(false);
                } else {
                    // The screens below are checked in this fixed order; if several flags are set,
                    // the first match wins.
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
                        // Like contacts, labels takes the flags and composer first.
                        MailScreens.labels(8, composer, this.menuSlot, this.menuStyle, this.menuLayout, this.snackSlot, mainUiState);
                        composer.endGroup(false);
                    } else if (mainUiState.openThread != null) {
                        composer.startReplaceGroup(863318883);
                        MailScreens.itemScreen(mainUiState, this.snackStyle, this.snackLayout, this.sheetSlot, this.sheetLayout, this.sheetStyle, this.dialogSlot, composer, 8);
                        composer.endGroup(false);
                    } else if (twoPane != 0) {
                        composer.startReplaceGroup(863324514);
                        // Reused later as the placeholder box modifier, so both fill their parent.
                        FillElement fillElement = androidx.compose.foundation.layout.d.c;
                        RowPolicy rowPolicy = RowPolicies.measurePolicy(CommonStatics.startArrangement, Alignments.rowAlignment, composer, 0);
                        int rowHash = composer.compoundKeyHash;
                        LocalValues rowLocals = composer.currentLocals();
                        UiModifier rowModifier = ModifierUtil.materialize(composer, fillElement);
                        NodeConstructor nodeConstructor = NodeSetters.constructor;
                        composer.startNode();
                        // On first composition a new layout node is created; on recomposition the
                        // existing node is reused.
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
                        // The key hash is written only when inserting or when the remembered hash
                        // differs.
                        if (composer.inserting || !ValueChecks.areEqual(composer.rememberedValue(), rowHash)) {
                            NodeHashes.applyHash(rowHash, composer, rowHash, setHash);
                        }
                        NodeSetter setModifier = NodeSetters.setModifier;
                        UiSupport.updateNode(composer, setModifier, rowModifier);
                        // The weights 0.38 and 0.62 sum to 1, so the list and detail split the
                        // width they share in a 38:62 ratio. For example, 1000 dp becomes 380 dp
                        // and 620 dp.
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
                        if (composer.inserting || !ValueChecks.areEqual(composer.rememberedValue(), listHash)) {
                            NodeHashes.applyHash(listHash, composer, listHash, setHash);
                        }
                        UiSupport.updateNode(composer, setModifier, listModifier);
                        // The same callback list is passed at every messageList call; keep all
                        // three in step.
                        MailScreens.messageList(mainUiState, this.iconSlot, this.iconStyle, this.iconLayout, this.imageLayout, this.imageSlot, this.imageStyle, this.progressSlot, this.progressStyle, this.progressLayout, this.progressBarLayout, this.indicatorLayout, this.indicatorSource, this.indicatorStyle, this.rippleLayout, this.rippleSource, this.rippleStyle, this.clickLayout, this.clickSource, this.clickStyle, this.hoverLayout, this.hoverStyle, this.focusStyle, this.pressStyle, this.dragLayout, this.dropLayout, this.scrollLayout, composer, 8);
                        // Closes the list node opened by startNode; the true must pair with that
                        // startNode.
                        composer.endGroup(true);
                        // Emitted between the two pane nodes, so the row order is list, divider,
                        // detail.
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
                        if (composer.inserting || !ValueChecks.areEqual(composer.rememberedValue(), detailHash)) {
                            NodeHashes.applyHash(detailHash, composer, detailHash, setHash);
                        }
                        UiSupport.updateNode(composer, setModifier, detailModifier);
                        // Without a selected message, the detail pane shows a centered hint
                        // instead of staying empty.
                        if (emailDetail != null) {
                            composer.startReplaceGroup(-921669431);
                            // The same callback list as the single-pane messageDetail call; keep
                            // both in step.
                            MailScreens.messageDetail(mainUiState, this.dialogStyle, this.chipSlot, this.chipStyle, this.chipLayout, this.badgeSlot, this.badgeStyle, this.badgeLayout, this.avatarSlot, this.avatarStyle, this.avatarLayout, this.titleLayout, this.subtitleLayout, this.captionLayout, this.captionSlot, composer, 8);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-921662246);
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
                            if (composer.inserting || !ValueChecks.areEqual(composer.rememberedValue(), placeholderHash)) {
                                NodeHashes.applyHash(placeholderHash, composer, placeholderHash, setHash);
                            }
                            UiSupport.updateNode(composer, setModifier, placeholderModifier);
                            TextViews.text("Select a message to read", null, ((TypeStyles) composer.consume(TypeStyleLocal.KEY)).bodyStyle, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                            // Closes the placeholder node first, then its replace group. Swapping
                            // the two would unbalance the group stack.
                            composer.endGroup(true);
                            composer.endGroup(false);
                        }
                        // Closes the detail node, then the row node, then the group started for
                        // the two-pane branch. The order matches how they were opened.
                        composer.endGroup(true);
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else if (emailDetail != null) {
                        composer.startReplaceGroup(863358672);
                        MailScreens.messageDetail(mainUiState, this.dialogStyle, this.chipSlot, this.chipStyle, this.chipLayout, this.badgeSlot, this.badgeStyle, this.badgeLayout, this.avatarSlot, this.avatarStyle, this.avatarLayout, this.titleLayout, this.subtitleLayout, this.captionLayout, this.captionSlot, composer, 8);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(994573288);
                        // The same width rule as the two-pane test: unbounded width counts as
                        // infinite.
                        float widthDp;
                        if (ConstraintsUtil.hasBoundedWidth(constraints)) {
                            widthDp = density.pxToDp(ConstraintsUtil.maxWidth(constraints));
                        } else {
                            widthDp = Float.POSITIVE_INFINITY;
                        }
                        // Medium widths keep the list at a readable width inside a full-size box
                        if (Float.compare(widthDp, 600.0F) >= 0 && Float.compare(widthDp, 840.0F) < 0) {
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
                            if (composer.inserting || !ValueChecks.areEqual(composer.rememberedValue(), containerHash)) {
                                NodeHashes.applyHash(containerHash, composer, containerHash, setHash);
                            }
                            NodeSetter setModifier = NodeSetters.setModifier;
                            UiSupport.updateNode(composer, setModifier, containerModifier);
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
                            if (composer.inserting || !ValueChecks.areEqual(composer.rememberedValue(), listHash)) {
                                NodeHashes.applyHash(listHash, composer, listHash, setHash);
                            }
                            UiSupport.updateNode(composer, setModifier, listModifier);
                            MailScreens.messageList(mainUiState, this.iconSlot, this.iconStyle, this.iconLayout, this.imageLayout, this.imageSlot, this.imageStyle, this.progressSlot, this.progressStyle, this.progressLayout, this.progressBarLayout, this.indicatorLayout, this.indicatorSource, this.indicatorStyle, this.rippleLayout, this.rippleSource, this.rippleStyle, this.clickLayout, this.clickSource, this.clickStyle, this.hoverLayout, this.hoverStyle, this.focusStyle, this.pressStyle, this.dragLayout, this.dropLayout, this.scrollLayout, composer, 8);
                            // Closes the list node, then the container node, then this width
                            // group, in the reverse order of opening.
                            composer.endGroup(true);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            // Narrow widths show the list with no wrapping box.
                            composer.startReplaceGroup(995511751);
                            MailScreens.messageList(mainUiState, this.iconSlot, this.iconStyle, this.iconLayout, this.imageLayout, this.imageSlot, this.imageStyle, this.progressSlot, this.progressStyle, this.progressLayout, this.progressBarLayout, this.indicatorLayout, this.indicatorSource, this.indicatorStyle, this.rippleLayout, this.rippleSource, this.rippleStyle, this.clickLayout, this.clickSource, this.clickStyle, this.hoverLayout, this.hoverStyle, this.focusStyle, this.pressStyle, this.dragLayout, this.dropLayout, this.scrollLayout, composer, 8);
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                    }
                }
            } else {
                // Shown whenever the user is signed out or the account is null, as long as the
                // state is not loading.
                composer.startReplaceGroup(863258629);
                MailScreens.signIn(mainUiState, this.placeholder, composer, 8);
                composer.endGroup(false);
            }
        }
        // Always returns the unit result; everything happens through the composer.
        return UnitResult.INSTANCE;
    }
}
