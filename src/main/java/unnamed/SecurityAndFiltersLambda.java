/*
 * Draws four Jetpack Compose screen bodies from one Function3 class: a mail-filter list, a contact
 * search list, a security settings section and an email detail view. The kind field, fixed by
 * whichever constructor built the instance, picks the branch in invoke. All four constructors
 * store their arguments in the same three Object slots (callback, holder, payload), and invoke
 * casts them back by kind, so a slot's real type depends on the constructor used. The caller
 * supplies a receiver scope, a Composer and an int of change flags. Each branch either skips or
 * emits layout nodes and replace groups whose start and end calls must pair up in order, and user
 * actions leave through remembered callback lambdas.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One composable lambda with a receiver scope: invoke takes the scope, the Composer and the change
 * flags, emits UI for the screen chosen by kind, and always returns Unit.INSTANCE.
 */
public final class SecurityAndFiltersLambda implements Function3 {
    /**
     * Set only by the constructors: 0 is the filter list, 1 the contact list, 2 the security
     * section and 3 the email detail. invoke's switch sends every value other than 0, 1 and 2 to
     * the detail branch.
     */
    public final int kind;
    /**
     * Snapshot of screen state that every kind reads: filters and filtersLoading for kind 0,
     * contacts and contactsLoading for kind 1, twoFaEnabled for kind 2, and messageLoading for
     * kind 3.
     */
    public final MainUiState uiState;
    /**
     * Untyped slot: a Function1 callback for kinds 0, 1 and 2, but the EmailDetail (possibly null)
     * for kind 3.
     */
    public final Object callback;
    /**
     * Untyped slot: a MutableState for kinds 0, 1 and 3, and the Android Context for kind 2.
     */
    public final Object holder;
    /**
     * Untyped slot: the second Function1 for kind 0, a second MutableState for kind 1, the
     * AvailabilityState for kind 2, and the Function3 content for kind 3.
     */
    public final Object payload;

    /**
     * Builds the kind 0 filter list. Both callbacks and the state holder are handed to the
     * FilterLambda that draws the rows. Only uiState and the two callbacks decide when that lambda
     * is rebuilt; the holder does not.
     */
    public SecurityAndFiltersLambda(MainUiState uiState, Function1 callback, Function1 callback2, MutableState mutableState) {
        this.kind = 0;
        this.uiState = uiState;
        this.callback = callback;
        this.payload = callback2;
        this.holder = mutableState;
    }

    /**
     * Builds the kind 1 contact list: mutableState holds the search query text, callback receives
     * query edits through ContactLambda, and mutableState2 goes to the ContactsList row builder.
     */
    public SecurityAndFiltersLambda(Function1 callback, MainUiState uiState, MutableState mutableState, MutableState mutableState2) {
        this.kind = 1;
        this.callback = callback;
        this.uiState = uiState;
        this.holder = mutableState;
        this.payload = mutableState2;
    }

    /**
     * Builds the kind 3 email detail view. emailDetail may be null, which shows a spinner.
     * mutableState holds a Boolean that hides the collapsed body card once true.
     * composeContentFunction is forwarded into the actions card.
     */
    public SecurityAndFiltersLambda(MainUiState mainUiState, EmailDetail emailDetail, MutableState mutableState, Function3 composeContentFunction) {
        this.kind = 3;
        this.uiState = mainUiState;
        this.callback = emailDetail;
        this.holder = mutableState;
        this.payload = composeContentFunction;
    }

    /**
     * Builds the kind 2 security section. The context is used only to pick account icons for the
     * availability banner, and callback1 is wrapped into the click handlers of both settings rows.
     */
    public SecurityAndFiltersLambda(AvailabilityState availabilityState, Context context, MainUiState mainUiState, Function1 callback1) {
        this.kind = 2;
        this.payload = availabilityState;
        this.holder = context;
        this.uiState = mainUiState;
        this.callback = callback1;
    }

    /**
     * Kind 2 body: an optional availability banner, then a "Two-factor authentication" row and an
     * "Active sessions" row, each with a lazily built icon and a remembered click handler made
     * from callback1.
     */
    private final Object renderSecuritySection(Object receiver, Object composerObj, Object flags) {
        AvailabilityState availabilityState = (AvailabilityState) this.payload;
        Context context = (Context) this.holder;
        Function1 callback1 = (Function1) this.callback;
        BoxScopeHolder boxScopeHolder = (BoxScopeHolder) receiver;
        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) flags).intValue();
        // The receiver scope is not otherwise used, but getClass throws NullPointerException on a
        // null receiver before anything is emitted.
        boxScopeHolder.getClass();
        // The receiver is never compared here, so the flags alone decide skipping. With flags 16
        // and a composer that allows skipping, the whole section is skipped. With flags 17, or 0,
        // 16 & 17 fails the match and the section is drawn.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AvailabilityState availabilityState2 = AvailabilityState.NONE_AVAILABLE;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // Both arms open a replace group with its own key, so switching between banner and no
            // banner swaps group content cleanly. The else arm keeps an empty group for the same
            // reason.
            if (availabilityState != availabilityState2) {
                composer.startReplaceGroup(1382465302);
                // The account icon comes from the Context, and the banner shows the current
                // availability state. It is drawn only when the state is anything other than
                // NONE_AVAILABLE.
                SecurityAndFiltersSingletons.availabilityBanner(AccountIcons.INSTANCE.forContext(context), availabilityState, composer, 8);
                // Divider with a small vertical padding, separating the banner from the settings
                // rows. It sits inside the banner's group, so it disappears together with the
                // banner.
                ColorKt.divider(androidx.compose.foundation.layout.c.j(emptyModifier, 0.0f, 4.0f, 1), 0.0f, 0L, composer, 6, 6);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1382684410);
                composer.end(false);
            }
            // The shield icon is built on first use and kept in a static field on IconCache. Every
            // later composition and every instance reuse the same built vector instead of
            // rebuilding the path.
            ImageVectorRef imageVectorRef = IconCache.shield;
            ImageVectorRef imageVectorRef2 = imageVectorRef;
            if (imageVectorRef == null) {
                // A 24 by 24 viewport, filled with the black brush created below. The path
                // commands in the list are absolute and relative moves, lines and curves that are
                // closed at the end.
                VectorBuilder vectorBuilder = new VectorBuilder("Filled.Shield", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = VectorDefaults.fillType;
                BrushHolder brushHolder = new BrushHolder(ColorValue.black);
                ArrayList arrayList = new ArrayList(32);
                arrayList.add(new PathMoveToLike(12.0f, 1.0f));
                arrayList.add(new PathLineLike(3.0f, 5.0f));
                arrayList.add(new PathRelativeVertical(6.0f));
                arrayList.add(new PathRelativeCurve(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f));
                arrayList.add(new PathRelativeCurve(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f));
                arrayList.add(new PathVertical(5.0f));
                arrayList.add(new PathRelativeLine(-9.0f, -4.0f));
                arrayList.add(CloseCommand.INSTANCE);
                // Adds the collected path commands as one filled path before build turns the
                // builder into the immutable vector that gets cached.
                VectorBuilder.addPath(vectorBuilder, arrayList, 0, brushHolder);
                imageVectorRef2 = vectorBuilder.build();
                IconCache.shield = imageVectorRef2;
            }
            // Row subtitle: "On" when twoFaEnabled is true, otherwise a prompt to add a TOTP code
            // at sign-in.
            String twoFaSummary = this.uiState.twoFaEnabled ? "On" : "Add a TOTP code at sign-in";
            LocalKey typographyProvider = TypographyProvider.LOCAL;
            // The icon tint is read from the composition local each time, so a theme change
            // recolors the row without rebuilding the cached vector.
            long tint = ((TypographyValues) composer.consume(typographyProvider)).iconColor;
            // The click handler is rebuilt only when callback1 changes or the slot is still the
            // EMPTY marker on first composition. Otherwise the stored CallbackLambda is reused, so
            // settingsRow sees a stable function.
            boolean changed = composer.changed(callback1);
            Object remembered = composer.rememberedValue();
            EmptyKey emptyKey = ComposerConstants.EMPTY;
            if (changed || remembered == emptyKey) {
                // The second argument, 3 here and 4 for the sessions row, makes the two handlers
                // distinct actions over the same callback1.
                remembered = new CallbackLambda(callback1, 3);
                composer.updateRememberedValue(remembered);
            }
            // Two-factor row, built from the cached shield icon, the fixed title, the computed
            // summary, the tint and the remembered click handler.
            MailComposables.settingsRow(imageVectorRef2, "Two-factor authentication", twoFaSummary, tint, (Function0) remembered, composer, 48, 0);
            // Same padded divider as under the banner, this time between the two settings rows.
            ColorKt.divider(androidx.compose.foundation.layout.c.j(emptyModifier, 0.0f, 4.0f, 1), 0.0f, 0L, composer, 6, 6);
            // Same lazy static caching as the shield icon, but stored on
            // ModifierChain.devicesIcon.
            ImageVectorRef imageVectorRef3 = ModifierChain.devicesIcon;
            ImageVectorRef imageVectorRef4 = imageVectorRef3;
            if (imageVectorRef3 == null) {
                VectorBuilder vectorBuilder2 = new VectorBuilder("Filled.Devices", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType2 = VectorDefaults.fillType;
                BrushHolder brushHolder2 = new BrushHolder(ColorValue.black);
                // PathBuilder collects three closed subpaths, each starting with its own moveTo.
                // path.nodes then hands the collected commands to addPath, just as the plain list
                // did for the shield.
                PathBuilder path = new PathBuilder(0);
                path.moveTo(4.0f, 6.0f);
                path.horizontalLineToRelative(18.0f);
                path.lineTo(22.0f, 4.0f);
                path.lineTo(4.0f, 4.0f);
                path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                path.verticalLineToRelative(11.0f);
                path.lineTo(0.0f, 17.0f);
                path.verticalLineToRelative(3.0f);
                path.horizontalLineToRelative(14.0f);
                path.verticalLineToRelative(-3.0f);
                path.lineTo(4.0f, 17.0f);
                path.lineTo(4.0f, 6.0f);
                path.close();
                path.moveTo(23.0f, 8.0f);
                path.horizontalLineToRelative(-6.0f);
                path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                path.verticalLineToRelative(10.0f);
                path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                path.horizontalLineToRelative(6.0f);
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                path.lineTo(24.0f, 9.0f);
                path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                path.close();
                path.moveTo(22.0f, 17.0f);
                path.horizontalLineToRelative(-4.0f);
                path.verticalLineToRelative(-7.0f);
                path.horizontalLineToRelative(4.0f);
                path.verticalLineToRelative(7.0f);
                path.close();
                VectorBuilder.addPath(vectorBuilder2, path.nodes, 0, brushHolder2);
                imageVectorRef4 = vectorBuilder2.build();
                ModifierChain.devicesIcon = imageVectorRef4;
            }
            // The tint is read again instead of reusing the first value; both reads come from the
            // same composition local.
            long tint2 = ((TypographyValues) composer.consume(typographyProvider)).iconColor;
            boolean changed2 = composer.changed(callback1);
            Object remembered2 = composer.rememberedValue();
            // Second remembered slot, read after the first. Remember reads consume slots in call
            // order, so the two handlers must stay in this order to each find their own stored
            // value.
            if (changed2 || remembered2 == emptyKey) {
                remembered2 = new CallbackLambda(callback1, 4);
                composer.updateRememberedValue(remembered2);
            }
            // Sessions row, which passes different flag bits (432) than the two-factor row (48) to
            // settingsRow.
            MailComposables.settingsRow(imageVectorRef4, "Active sessions", "See and sign out other signed-in devices", tint2, (Function0) remembered2, composer, 432, 0);
        }
        // Both the skipped and the drawn paths return Unit, as Function3 requires.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObj, Object flags) {
        // The fields are copied to locals once, so each branch casts the untyped slots to the
        // types its constructor stored.
        int kind = this.kind;
        MainUiState mainUiState = this.uiState;
        Unit unit = Unit.INSTANCE;
        EmptyKey emptyKey = ComposerConstants.EMPTY;
        Object payload = this.payload;
        Object holder = this.holder;
        Object callback = this.callback;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        // Cases 0 and 1 are written inline, case 2 delegates to renderSecuritySection, and default
        // handles kind 3 along with any other value.
        switch (kind) {
            case 0:
                ContentPadding padding = (ContentPadding) receiver;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) flags).intValue();
                padding.getClass();
                // When bits 6 are clear, the padding is compared and bit 4 (changed) or 2 (same)
                // is added. Example: flags 16 with the same padding gives 18, and 18 & 19 is 18,
                // so the body is skipped if the composer allows it. A changed padding gives 20,
                // and 20 & 19 is 16, so the body is drawn.
                if ((((intValue & 6) == 0 ? intValue | (composer.changed(padding) ? 4 : 2) : intValue) & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The scaffold padding is applied first and the fill after it, so the box
                    // fills only the space left inside the padding.
                    Modifier padded = androidx.compose.foundation.layout.c.g(modifier, padding);
                    FillElement fillElement = androidx.compose.foundation.layout.d.c;
                    Modifier filled = padded.then(fillElement);
                    // Outer Box aligned top-start. Its measure policy, composition locals, key
                    // hash and modifier are set on the node right after the node is created or
                    // reused.
                    MeasurePolicy policy = BoxLayout.measurePolicy(Alignment.topStart, false);
                    int keyHash = composer.compoundKeyHash;
                    CompositionContext locals = composer.currentCompositionLocalMap();
                    Modifier materialized = ModifierChain.materialize(composer, filled);
                    ComposeNodeCompanion.INSTANCE.getClass();
                    LayoutNodeFactory layoutNodeFactory = ComposeNodeFields.nodeFactory;
                    // Node protocol: a new layout node is created only while inserting, otherwise
                    // the existing one is reused. The node stays open until the matching end(true)
                    // below.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter nodeSetter = ComposeNodeFields.setMeasurePolicy;
                    MailTheme.update(composer, nodeSetter, policy);
                    NodeSetter nodeSetter2 = ComposeNodeFields.setLocalMap;
                    MailTheme.update(composer, nodeSetter2, locals);
                    Function2 function2 = ComposeNodeFields.setCompositeKeyHash;
                    // The compound key hash is written when the node is new, or when the stored
                    // value differs from the current hash. An unchanged reused node skips the
                    // write.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposeUtil.applyKeyHash(keyHash, composer, keyHash, function2);
                    }
                    NodeSetter nodeSetter3 = ComposeNodeFields.setModifier;
                    MailTheme.update(composer, nodeSetter3, materialized);
                    MainUiState mainUiState2 = this.uiState;
                    // Three states, checked in order. A spinner appears only while loading with no
                    // filters yet. An empty list that is not loading gets the empty-state column.
                    // Any non-empty list is drawn even while a reload is running.
                    boolean loading = mainUiState2.filtersLoading;
                    List filters = mainUiState2.filters;
                    if (loading && filters.isEmpty()) {
                        // Each of the three states opens a replace group with its own key, so
                        // moving between loading, empty and list replaces the old content rather
                        // than reusing its slots.
                        composer.startReplaceGroup(-1423540876);
                        // Inner Box centered and filling the outer one, so the spinner sits in the
                        // middle of the screen.
                        MeasurePolicy policy2 = BoxLayout.measurePolicy(Alignment.center, false);
                        int keyHash2 = composer.compoundKeyHash;
                        CompositionContext locals2 = composer.currentCompositionLocalMap();
                        Modifier materialized2 = ModifierChain.materialize(composer, fillElement);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(layoutNodeFactory);
                        } else {
                            composer.useNode();
                        }
                        MailTheme.update(composer, nodeSetter, policy2);
                        MailTheme.update(composer, nodeSetter2, locals2);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash2)) {
                            ComposeUtil.applyKeyHash(keyHash2, composer, keyHash2, function2);
                        }
                        MailTheme.update(composer, nodeSetter3, materialized2);
                        ProgressIndicatorKt.spinner(null, 0L, 0.0f, 0L, 0, composer, 0, 31);
                        // end(true) closes the spinner's Box node, then end(false) closes the
                        // replace group. Reversing this pair would break the group nesting.
                        composer.end(true);
                        composer.end(false);
                    } else if (filters.isEmpty()) {
                        composer.startReplaceGroup(-1179928096);
                        // The fill element is made vertically scrollable with a remembered scroll
                        // state, then padded by 32, so the empty-state text can scroll on short
                        // screens.
                        Modifier scrollPadded = androidx.compose.foundation.layout.c.h(Constraints.verticalScroll(fillElement, Constraints.rememberScrollState(composer)), 32.0f);
                        HorizontalAlignment alignment = Alignment.centerHorizontally;
                        // The column centers its children both vertically and horizontally.
                        ColumnLayout columnLayout = Columns.columnPolicy(Arrangement.center, alignment, composer, 54);
                        int keyHash3 = composer.compoundKeyHash;
                        CompositionContext locals3 = composer.currentCompositionLocalMap();
                        Modifier materialized3 = ModifierChain.materialize(composer, scrollPadded);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(layoutNodeFactory);
                        } else {
                            composer.useNode();
                        }
                        MailTheme.update(composer, nodeSetter, columnLayout);
                        MailTheme.update(composer, nodeSetter2, locals3);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash3)) {
                            ComposeUtil.applyKeyHash(keyHash3, composer, keyHash3, function2);
                        }
                        MailTheme.update(composer, nodeSetter3, materialized3);
                        // Filter icon at size 48 in the muted text color, followed by a 12 spacer,
                        // the title, a 6 spacer and a longer hint text.
                        ImageVectorRef filterIcon = StreamUtil.filterIcon();
                        long mutedColor = ((TypographyValues) composer.consume(TypographyProvider.LOCAL)).mutedText;
                        IconView.icon(filterIcon, null, androidx.compose.foundation.layout.d.k(modifier, 48.0f), mutedColor, composer, 432, 0);
                        MailTheme.spacer(composer, androidx.compose.foundation.layout.d.k(modifier, 12.0f));
                        // The title uses the titleStyle from the ResourceHolder composition local;
                        // the hint below uses the muted color and a TextStyleRef(3).
                        TextKt.text("No filters yet", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ResourceHolder) composer.consume(ResourceKey.LOCAL)).titleStyle, composer, 6, 0, 65534);
                        MailTheme.spacer(composer, androidx.compose.foundation.layout.d.k(modifier, 6.0f));
                        TextKt.text("Create a rule to auto-sort incoming mail — e.g. star everything from your manager, or archive newsletters.", null, ((TypographyValues) composer.consume(TypographyProvider.LOCAL)).mutedText, 0L, null, null, 0L, new TextStyleRef(3), 0L, 0, false, 0, 0, null, composer, 6, 0, 130554);
                        composer.end(true);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1423506134);
                        // The list fills the box with 12 padding, and the list call receives a
                        // Shape built from 10.
                        Modifier listPadding = androidx.compose.foundation.layout.c.h(fillElement, 12.0f);
                        Shape shape = new Shape(10.0f);
                        // The row builder depends on the uiState instance and both callbacks.
                        // Bitwise OR, rather than ||, makes every changed call run, so each
                        // comparison keeps its slot position in every composition.
                        boolean listChanged = composer.changedInstance(mainUiState2) | composer.changed((Function1) callback) | composer.changed((Function1) payload);
                        Object remembered = composer.rememberedValue();
                        if (listChanged || remembered == emptyKey) {
                            // FilterLambda receives the state, both callbacks and the holder, and
                            // is what turns uiState.filters into list rows.
                            remembered = new FilterLambda(mainUiState2, (Function1) callback, (Function1) payload, (MutableState) holder, 0);
                            composer.updateRememberedValue(remembered);
                        }
                        SectionSwitch.list(listPadding, null, null, shape, null, null, false, (Function1) remembered, composer, 24582, 238);
                        composer.end(false);
                    }
                    // Closes the outer Box node opened at the start of the branch.
                    composer.end(true);
                }
                return unit;
            case 1:
                // Kind 1 casts: holder is the query text, payload is the state passed to the
                // contact rows, and callback receives query edits.
                Function1 callback1 = (Function1) callback;
                MutableState mutableState = (MutableState) holder;
                MutableState mutableState2 = (MutableState) payload;
                ContentPadding padding2 = (ContentPadding) receiver;
                Composer composer2 = (Composer) composerObj;
                int intValue2 = ((Integer) flags).intValue();
                BoxAlignment alignment2 = Alignment.center;
                padding2.getClass();
                // Same skip test as kind 0. Example: flags 16 with an unchanged padding gives 18
                // and skips; a changed padding gives 20, so 20 & 19 is 16 and the list is drawn.
                if ((((intValue2 & 6) == 0 ? intValue2 | (composer2.changed(padding2) ? 4 : 2) : intValue2) & 19) == 18 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Modifier padded2 = androidx.compose.foundation.layout.c.g(modifier, padding2);
                    FillElement fillElement2 = androidx.compose.foundation.layout.d.c;
                    Modifier filled2 = padded2.then(fillElement2);
                    // The outer node here is a top-start Column, not a Box, so the search field
                    // and the list area stack vertically.
                    ColumnLayout columnLayout2 = Columns.columnPolicy(Arrangement.top, Alignment.start, composer2, 0);
                    int keyHash4 = composer2.compoundKeyHash;
                    CompositionContext locals4 = composer2.currentCompositionLocalMap();
                    Modifier materialized4 = ModifierChain.materialize(composer2, filled2);
                    ComposeNodeCompanion.INSTANCE.getClass();
                    LayoutNodeFactory layoutNodeFactory2 = ComposeNodeFields.nodeFactory;
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(layoutNodeFactory2);
                    } else {
                        composer2.useNode();
                    }
                    NodeSetter nodeSetter4 = ComposeNodeFields.setMeasurePolicy;
                    MailTheme.update(composer2, nodeSetter4, columnLayout2);
                    NodeSetter nodeSetter5 = ComposeNodeFields.setLocalMap;
                    MailTheme.update(composer2, nodeSetter5, locals4);
                    Function2 function22 = ComposeNodeFields.setCompositeKeyHash;
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash4)) {
                        ComposeUtil.applyKeyHash(keyHash4, composer2, keyHash4, function22);
                    }
                    MailTheme.update(composer2, ComposeNodeFields.setModifier, materialized4);
                    // Reading the query from the holder here means the field always shows the
                    // holder's latest text.
                    String query = (String) mutableState.getValue();
                    Modifier fieldModifier = androidx.compose.foundation.layout.c.i(androidx.compose.foundation.layout.d.a, 16.0f, 8.0f);
                    // The change handler is keyed only on callback1. The MutableState captured
                    // with it is not compared, so a new holder instance with the same callback
                    // keeps the old handler.
                    boolean callbackChanged = composer2.changed(callback1);
                    Object remembered2 = composer2.rememberedValue();
                    if (callbackChanged || remembered2 == emptyKey) {
                        remembered2 = new ContactLambda(callback1, mutableState, 2);
                        composer2.updateRememberedValue(remembered2);
                    }
                    // Outlined search field, with its label and leading icon taken from shared
                    // singletons on SecurityAndFiltersSingletons and its modifier padded by 16 and
                    // 8.
                    TextFields.outlinedField(query, (Function1) remembered2, fieldModifier, false, null, null, SecurityAndFiltersSingletons.contactSearchLabel, SecurityAndFiltersSingletons.contactSearchIcon, null, null, null, null, true, 0, 0, null, null, composer2, 113246592, 12582912, 8257144);
                    // Unlike kind 0, loading takes priority here: while contactsLoading is true
                    // the spinner replaces the list even if contacts are already present.
                    if (mainUiState.contactsLoading) {
                        composer2.startReplaceGroup(-1318561385);
                        // The spinner box is padded by 24 and centered, but does not fill the
                        // screen, so it sits just under the search field.
                        Modifier spinnerPadding = androidx.compose.foundation.layout.c.h(androidx.compose.foundation.layout.d.a, 24.0f);
                        MeasurePolicy policy3 = BoxLayout.measurePolicy(alignment2, false);
                        int keyHash5 = composer2.compoundKeyHash;
                        CompositionContext locals5 = composer2.currentCompositionLocalMap();
                        Modifier materialized5 = ModifierChain.materialize(composer2, spinnerPadding);
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode(layoutNodeFactory2);
                        } else {
                            composer2.useNode();
                        }
                        MailTheme.update(composer2, nodeSetter4, policy3);
                        MailTheme.update(composer2, nodeSetter5, locals5);
                        if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash5)) {
                            ComposeUtil.applyKeyHash(keyHash5, composer2, keyHash5, function22);
                        }
                        MailTheme.update(composer2, ComposeNodeFields.setModifier, materialized5);
                        ProgressIndicatorKt.spinner(null, 0L, 0.0f, 0L, 0, composer2, 0, 31);
                        composer2.end(true);
                        composer2.end(false);
                    } else if (mainUiState.contacts.isEmpty()) {
                        composer2.startReplaceGroup(-1318556210);
                        MeasurePolicy policy4 = BoxLayout.measurePolicy(alignment2, false);
                        int keyHash6 = composer2.compoundKeyHash;
                        CompositionContext locals6 = composer2.currentCompositionLocalMap();
                        Modifier materialized6 = ModifierChain.materialize(composer2, fillElement2);
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode(layoutNodeFactory2);
                        } else {
                            composer2.useNode();
                        }
                        MailTheme.update(composer2, nodeSetter4, policy4);
                        MailTheme.update(composer2, nodeSetter5, locals6);
                        if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash6)) {
                            ComposeUtil.applyKeyHash(keyHash6, composer2, keyHash6, function22);
                        }
                        MailTheme.update(composer2, ComposeNodeFields.setModifier, materialized6);
                        TextKt.text("No contacts yet. Tap + to add one.", null, ((TypographyValues) composer2.consume(TypographyProvider.LOCAL)).mutedText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131066);
                        composer2.end(true);
                        composer2.end(false);
                    } else {
                        composer2.startReplaceGroup(-1318548008);
                        // Horizontal padding of 16 is applied to the filling list area.
                        Modifier listPadding2 = androidx.compose.foundation.layout.c.j(fillElement2, 16.0f, 0.0f, 2);
                        Shape shape2 = new Shape(8.0f);
                        // The ContactsList builder is rebuilt only when the uiState instance
                        // changes. mutableState2 is captured but not compared.
                        boolean stateChanged = composer2.changedInstance(mainUiState);
                        Object remembered3 = composer2.rememberedValue();
                        if (stateChanged || remembered3 == emptyKey) {
                            remembered3 = new ContactsList(mainUiState, 2, mutableState2);
                            composer2.updateRememberedValue(remembered3);
                        }
                        SectionSwitch.list(listPadding2, null, null, shape2, null, null, false, (Function1) remembered3, composer2, 24582, 238);
                        composer2.end(false);
                    }
                    // Closes the outer Column node opened at the top of this branch.
                    composer2.end(true);
                }
                return unit;
            case 2:
                // Kind 2 has its own method because it takes a BoxScopeHolder receiver rather than
                // padding and uses a different skip test.
                return renderSecuritySection(receiver, composerObj, flags);
            // Kind 3 email detail. callback holds the EmailDetail, holder the Boolean expansion
            // state, and payload the Function3 passed to the actions card.
            default:
                EmailDetail emailDetail = (EmailDetail) callback;
                MutableState mutableState3 = (MutableState) holder;
                Function3 contentFunction = (Function3) payload;
                ContentPadding padding3 = (ContentPadding) receiver;
                Composer composer3 = (Composer) composerObj;
                int intValue3 = ((Integer) flags).intValue();
                padding3.getClass();
                // Same skip test as kinds 0 and 1, based on whether the padding receiver changed.
                if ((((intValue3 & 6) == 0 ? intValue3 | (composer3.changed(padding3) ? 4 : 2) : intValue3) & 19) == 18 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    Modifier padded3 = androidx.compose.foundation.layout.c.g(modifier, padding3);
                    FillElement fillElement3 = androidx.compose.foundation.layout.d.c;
                    Modifier filled3 = padded3.then(fillElement3);
                    MeasurePolicy policy5 = BoxLayout.measurePolicy(Alignment.topStart, false);
                    int keyHash7 = composer3.compoundKeyHash;
                    CompositionContext locals7 = composer3.currentCompositionLocalMap();
                    Modifier materialized7 = ModifierChain.materialize(composer3, filled3);
                    ComposeNodeCompanion.INSTANCE.getClass();
                    LayoutNodeFactory layoutNodeFactory3 = ComposeNodeFields.nodeFactory;
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(layoutNodeFactory3);
                    } else {
                        composer3.useNode();
                    }
                    NodeSetter nodeSetter6 = ComposeNodeFields.setMeasurePolicy;
                    MailTheme.update(composer3, nodeSetter6, policy5);
                    NodeSetter nodeSetter7 = ComposeNodeFields.setLocalMap;
                    MailTheme.update(composer3, nodeSetter7, locals7);
                    Function2 function23 = ComposeNodeFields.setCompositeKeyHash;
                    if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), keyHash7)) {
                        ComposeUtil.applyKeyHash(keyHash7, composer3, keyHash7, function23);
                    }
                    MailTheme.update(composer3, ComposeNodeFields.setModifier, materialized7);
                    // The detail is drawn only when no message is loading and an EmailDetail is
                    // present. A reload, or a null detail, falls through to the centered spinner
                    // at the end.
                    if (!mainUiState.messageLoading && emailDetail != null) {
                        String emailId = emailDetail.id;
                        List attachments = emailDetail.attachments;
                        boolean flagged = emailDetail.flagged;
                        String dateText = emailDetail.date;
                        ExpandState expandState = emailDetail.expandState;
                        EmailAddress emailAddress = emailDetail.sender;
                        String address = emailAddress.address;
                        composer3.startReplaceGroup(1451853330);
                        // Dark mode is inferred from the theme background. Luminance below 0.5
                        // counts as dark, and the result is passed to WebLambda and included in
                        // its remember key.
                        boolean darkTheme = ColorKt.luminance(MailTheme.colors(composer3).background) < 0.5f;
                        // Outer Column that fills the box. It holds the header column, a divider
                        // and the body, and is closed by the end(true) near the end of this
                        // branch.
                        ColumnLayout columnLayout3 = Columns.columnPolicy(Arrangement.top, Alignment.start, composer3, 0);
                        int keyHash8 = composer3.compoundKeyHash;
                        CompositionContext locals8 = composer3.currentCompositionLocalMap();
                        Modifier materialized8 = ModifierChain.materialize(composer3, fillElement3);
                        composer3.startReusableNode();
                        if (composer3.inserting) {
                            composer3.createNode(layoutNodeFactory3);
                        } else {
                            composer3.useNode();
                        }
                        MailTheme.update(composer3, nodeSetter6, columnLayout3);
                        MailTheme.update(composer3, nodeSetter7, locals8);
                        if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), keyHash8)) {
                            ComposeUtil.applyKeyHash(keyHash8, composer3, keyHash8, function23);
                        }
                        MailTheme.update(composer3, ComposeNodeFields.setModifier, materialized8);
                        // Header column with 16 padding on all sides. Its arrangement argument is
                        // a Shape built from 10.
                        Modifier headerPadding = androidx.compose.foundation.layout.c.h(androidx.compose.foundation.layout.d.a, 16.0f);
                        ColumnLayout columnLayout4 = Columns.columnPolicy(new Shape(10.0f), Alignment.start, composer3, 6);
                        int keyHash9 = composer3.compoundKeyHash;
                        CompositionContext locals9 = composer3.currentCompositionLocalMap();
                        Modifier materialized9 = ModifierChain.materialize(composer3, headerPadding);
                        composer3.startReusableNode();
                        if (composer3.inserting) {
                            composer3.createNode(layoutNodeFactory3);
                        } else {
                            composer3.useNode();
                        }
                        MailTheme.update(composer3, nodeSetter6, columnLayout4);
                        MailTheme.update(composer3, nodeSetter7, locals9);
                        if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), keyHash9)) {
                            ComposeUtil.applyKeyHash(keyHash9, composer3, keyHash9, function23);
                        }
                        MailTheme.update(composer3, ComposeNodeFields.setModifier, materialized9);
                        // The subject is drawn semi-bold in the headline style.
                        TextKt.text(emailDetail.subject, null, 0L, 0L, FontWeights.semiBold, null, 0L, null, 0L, 0, false, 0, 0, MailTheme.typography(composer3).headlineStyle, composer3, 196608, 0, 65502);
                        // Sender row, vertically centered: avatar, 12 spacer, a weighted name
                        // column, then an end-aligned date column.
                        LayoutResult rowLayout = RowKt.rowPolicy(Arrangement.start, Alignment.centerVertically, composer3, 48);
                        int keyHash10 = composer3.compoundKeyHash;
                        CompositionContext locals10 = composer3.currentCompositionLocalMap();
                        Modifier materialized10 = ModifierChain.materialize(composer3, modifier);
                        composer3.startReusableNode();
                        if (composer3.inserting) {
                            composer3.createNode(layoutNodeFactory3);
                        } else {
                            composer3.useNode();
                        }
                        MailTheme.update(composer3, nodeSetter6, rowLayout);
                        MailTheme.update(composer3, nodeSetter7, locals10);
                        if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), keyHash10)) {
                            ComposeUtil.applyKeyHash(keyHash10, composer3, keyHash10, function23);
                        }
                        MailTheme.update(composer3, ComposeNodeFields.setModifier, materialized10);
                        // The avatar is drawn from the sender's display name at size 40.
                        MailComposables.avatar(emailAddress.displayName(), 40, composer3, 48);
                        MailTheme.spacer(composer3, androidx.compose.foundation.layout.d.k(modifier, 12.0f));
                        // Weight 1 makes the name column take all width the avatar and date column
                        // leave, pushing the date column to the row's end.
                        Modifier weighted = WeightModifier.weight(1.0f);
                        ColumnLayout columnLayout5 = Columns.columnPolicy(Arrangement.top, Alignment.start, composer3, 0);
                        int keyHash11 = composer3.compoundKeyHash;
                        CompositionContext locals11 = composer3.currentCompositionLocalMap();
                        Modifier materialized11 = ModifierChain.materialize(composer3, weighted);
                        composer3.startReusableNode();
                        if (composer3.inserting) {
                            composer3.createNode(layoutNodeFactory3);
                        } else {
                            composer3.useNode();
                        }
                        MailTheme.update(composer3, nodeSetter6, columnLayout5);
                        MailTheme.update(composer3, nodeSetter7, locals11);
                        if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), keyHash11)) {
                            ComposeUtil.applyKeyHash(keyHash11, composer3, keyHash11, function23);
                        }
                        MailTheme.update(composer3, ComposeNodeFields.setModifier, materialized11);
                        TextKt.text(emailAddress.displayName(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, MailTheme.typography(composer3).nameStyle, composer3, 0, 0, 65534);
                        // Address line only when the address is not blank. The else arm opens an
                        // empty group under another key, so the shared end(false) below closes
                        // whichever group was opened.
                        if (!StringsKt.isBlank(address)) {
                            composer3.startReplaceGroup(429266726);
                            TextStyleValue detailStyle = MailTheme.typography(composer3).detailStyle;
                            TextKt.text(address, null, MailTheme.colors(composer3).mutedText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, detailStyle, composer3, 0, 0, 65530);
                        } else {
                            composer3.startReplaceGroup(429378202);
                        }
                        // end(false) closes the address group, then end(true) closes the weighted
                        // name column node.
                        composer3.end(false);
                        composer3.end(true);
                        // End-aligned column holding the formatted date label and, when available,
                        // the local time.
                        ColumnLayout columnLayout6 = Columns.columnPolicy(Arrangement.top, Alignment.end, composer3, 48);
                        int keyHash12 = composer3.compoundKeyHash;
                        CompositionContext locals12 = composer3.currentCompositionLocalMap();
                        Modifier materialized12 = ModifierChain.materialize(composer3, modifier);
                        composer3.startReusableNode();
                        if (composer3.inserting) {
                            composer3.createNode(layoutNodeFactory3);
                        } else {
                            composer3.useNode();
                        }
                        MailTheme.update(composer3, nodeSetter6, columnLayout6);
                        MailTheme.update(composer3, nodeSetter7, locals12);
                        if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), keyHash12)) {
                            ComposeUtil.applyKeyHash(keyHash12, composer3, keyHash12, function23);
                        }
                        MailTheme.update(composer3, ComposeNodeFields.setModifier, materialized12);
                        // formatDateLabel receives the raw date string; it runs no matter whether
                        // the time parse below succeeds.
                        String dateLabel = MailComposables.formatDateLabel(dateText);
                        TextStyleValue captionStyle = MailTheme.typography(composer3).captionStyle;
                        TextKt.text(dateLabel, null, MailTheme.colors(composer3).mutedText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer3, 0, 0, 65530);
                        // Time of day in IST; left blank when the date can't be parsed
                        String timeText;
                        if (StringsKt.isBlank(dateText)) {
                            timeText = "";
                        } else {
                            Object parsed;
                            try {
                                // Parses the date as an RFC 1123 header, moves the instant to the
                                // Asia/Kolkata zone, and formats it on a 12-hour clock in English.
                                // Example: a header time of 09:00:00 GMT becomes 14:30 local,
                                // shown as "02:30 PM IST".
                                parsed = ZonedDateTime.parse(dateText, DateTimeFormatter.RFC_1123_DATE_TIME).withZoneSameInstant(ZoneId.of("Asia/Kolkata")).format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)) + " IST";
                            } catch (Throwable th) {
                                // Any Throwable, not only a parse error, is caught here and
                                // wrapped in a Failure, so a bad header or an unknown zone never
                                // escapes composition.
                                parsed = new Failure(th);
                            }
                            // A Failure result maps to "", which the blank check below turns into
                            // no time line at all.
                            timeText = (String) (parsed instanceof Failure ? "" : parsed);
                        }
                        if (!StringsKt.isBlank(timeText)) {
                            composer3.startReplaceGroup(471142153);
                            TextStyleValue captionStyle2 = MailTheme.typography(composer3).captionStyle;
                            TextKt.text(timeText, null, MailTheme.colors(composer3).mutedText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle2, composer3, 0, 0, 65530);
                        } else {
                            composer3.startReplaceGroup(471242097);
                        }
                        // Three closes in nested order: the time replace group, the date column
                        // node, then the sender row node.
                        composer3.end(false);
                        composer3.end(true);
                        composer3.end(true);
                        // Recipient line only when the list is non-empty, placed inside its own
                        // replace group.
                        if (!emailDetail.recipients.isEmpty()) {
                            composer3.startReplaceGroup(-1127419351);
                            List recipients = emailDetail.recipients;
                            Object remembered4 = composer3.rememberedValue();
                            // The transform is remembered with no key, so one ListLambda(1) is
                            // created on first composition and reused for the life of this slot.
                            if (remembered4 == emptyKey) {
                                remembered4 = new ListLambda(1);
                                composer3.updateRememberedValue(remembered4);
                            }
                            // Joins every recipient, each passed through the transform, with ", "
                            // and prefixes "To: ". A limit of -1 means no truncation, so the "..."
                            // marker is never added. Two recipients give "To: " followed by both
                            // mapped values separated by a comma.
                            String recipientsText = "To: ".concat(CollectionsKt.joinToString(recipients, ", ", "", "", -1, "...", (Function1) remembered4));
                            TextStyleValue detailStyle2 = MailTheme.typography(composer3).detailStyle;
                            TextKt.text(recipientsText, null, MailTheme.colors(composer3).mutedText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, detailStyle2, composer3, 0, 0, 65530);
                        } else {
                            composer3.startReplaceGroup(-1127274240);
                        }
                        composer3.end(false);
                        // The chip row appears when the message is flagged, or when expandState
                        // says its chip is shown. With neither, only an empty group is opened and
                        // closed.
                        if (!flagged && !expandState.isShown()) {
                            composer3.startReplaceGroup(-1125702912);
                            composer3.end(false);
                        } else {
                            composer3.startReplaceGroup(-1127062727);
                            // Row of chips with a Shape built from 6 as the arrangement argument,
                            // centered vertically.
                            LayoutResult rowLayout2 = RowKt.rowPolicy(new Shape(6.0f), Alignment.centerVertically, composer3, 54);
                            int keyHash13 = composer3.compoundKeyHash;
                            CompositionContext locals13 = composer3.currentCompositionLocalMap();
                            Modifier materialized13 = ModifierChain.materialize(composer3, modifier);
                            composer3.startReusableNode();
                            if (composer3.inserting) {
                                composer3.createNode(layoutNodeFactory3);
                            } else {
                                composer3.useNode();
                            }
                            MailTheme.update(composer3, nodeSetter6, rowLayout2);
                            MailTheme.update(composer3, nodeSetter7, locals13);
                            if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), keyHash13)) {
                                ComposeUtil.applyKeyHash(keyHash13, composer3, keyHash13, function23);
                            }
                            MailTheme.update(composer3, ComposeNodeFields.setModifier, materialized13);
                            // Flag chip with a fixed label and icon from the singletons and a
                            // ClickHandler(11) remembered once, with no key.
                            if (flagged) {
                                composer3.startReplaceGroup(-1289989522);
                                Object remembered5 = composer3.rememberedValue();
                                if (remembered5 == emptyKey) {
                                    remembered5 = new ClickHandler(11);
                                    composer3.updateRememberedValue(remembered5);
                                }
                                MailState.chip((Function0) remembered5, SecurityAndFiltersSingletons.flagChipLabel, null, false, SecurityAndFiltersSingletons.flagChipIcon, null, null, null, null, composer3, 24630, 2028);
                                composer3.end(false);
                            } else {
                                composer3.startReplaceGroup(-1289766570);
                                composer3.end(false);
                            }
                            // Expand chip. Its label comes from a ScreenLambda over the email and
                            // its icon from a ToggleLambda over the active flag, both wrapped with
                            // rememberLambda under fixed keys.
                            if (expandState.isShown()) {
                                composer3.startReplaceGroup(-1289678158);
                                boolean active = expandState.active;
                                long iconColor;
                                // The icon color picks the theme's primary color when active and
                                // its inactive color otherwise. Each arm opens its own group,
                                // closed by the shared end(false) below.
                                if (active) {
                                    composer3.startReplaceGroup(1343892211);
                                    iconColor = MailTheme.colors(composer3).primary;
                                } else {
                                    composer3.startReplaceGroup(1343893457);
                                    iconColor = MailTheme.colors(composer3).inactive;
                                }
                                composer3.end(false);
                                // 16 marks an unspecified color; those fall back to the default chip colors
                                long baseColor = ColorValue.UNSPECIFIED;
                                // The defaults come from the TypographyValues composition local
                                // and fill every slot that the marker check leaves unset.
                                ColorSet defaults = SecurityAndFiltersSingletons.defaultChipColors((TypographyValues) composer3.consume(TypographyProvider.LOCAL));
                                // baseColor is fixed to the 16 marker, so every slot except the
                                // leading icon takes the default. Only the leading icon reflects
                                // the active state.
                                long container = baseColor != 16L ? baseColor : defaults.container;
                                long label = baseColor != 16L ? baseColor : defaults.label;
                                long leadingIcon = iconColor != 16L ? iconColor : defaults.leadingIcon;
                                long trailingIcon = baseColor != 16L ? baseColor : defaults.trailingIcon;
                                long disabledContainer = baseColor != 16L ? baseColor : defaults.disabledContainer;
                                long disabledLabel = baseColor != 16L ? baseColor : defaults.disabledLabel;
                                long disabledLeadingIcon = baseColor != 16L ? baseColor : defaults.disabledLeadingIcon;
                                long disabledTrailingIcon = baseColor != 16L ? baseColor : defaults.disabledTrailingIcon;
                                // The eight colors are passed to ColorSet in the order enabled
                                // container, label, leading icon, trailing icon, then their four
                                // disabled versions.
                                ColorSet colorSet = new ColorSet(container, label, leadingIcon, trailingIcon, disabledContainer, disabledLabel, disabledLeadingIcon, disabledTrailingIcon);
                                Object remembered6 = composer3.rememberedValue();
                                if (remembered6 == emptyKey) {
                                    remembered6 = new ClickHandler(12);
                                    composer3.updateRememberedValue(remembered6);
                                }
                                // The chip's click handler is ClickHandler(12), remembered once,
                                // and the colorSet built above is passed so only the leading icon
                                // follows the active state.
                                MailState.chip((Function0) remembered6, Composables.rememberLambda(285495863, new ScreenLambda(emailDetail, 1), composer3), null, false, Composables.rememberLambda(1821730196, new ToggleLambda(0, active), composer3), null, colorSet, null, null, composer3, 24630, 1900);
                                composer3.end(false);
                            } else {
                                composer3.startReplaceGroup(-1288844010);
                                composer3.end(false);
                            }
                            // end(true) closes the chip Row node, then end(false) closes the group
                            // opened for the whole chip row.
                            composer3.end(true);
                            composer3.end(false);
                        }
                        // The attachments row appears only when there is at least one attachment.
                        // It scrolls horizontally with a remembered scroll state so long lists
                        // stay on one line.
                        if (!attachments.isEmpty()) {
                            composer3.startReplaceGroup(-1125630124);
                            Modifier scrolled = Constraints.horizontalScroll(androidx.compose.foundation.layout.d.a, Constraints.rememberScrollState(composer3));
                            LayoutResult rowLayout3 = RowKt.rowPolicy(new Shape(6.0f), Alignment.centerVertically, composer3, 54);
                            int keyHash14 = composer3.compoundKeyHash;
                            CompositionContext locals14 = composer3.currentCompositionLocalMap();
                            Modifier materialized14 = ModifierChain.materialize(composer3, scrolled);
                            composer3.startReusableNode();
                            if (composer3.inserting) {
                                composer3.createNode(layoutNodeFactory3);
                            } else {
                                composer3.useNode();
                            }
                            MailTheme.update(composer3, nodeSetter6, rowLayout3);
                            MailTheme.update(composer3, nodeSetter7, locals14);
                            if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), keyHash14)) {
                                ComposeUtil.applyKeyHash(keyHash14, composer3, keyHash14, function23);
                            }
                            MailTheme.update(composer3, ComposeNodeFields.setModifier, materialized14);
                            // The loop sits inside its own replace group, so the number of chips
                            // can change between compositions without disturbing the groups around
                            // it.
                            composer3.startReplaceGroup(542793132);
                            Iterator it = attachments.iterator();
                            while (it.hasNext()) {
                                // One attachmentChip per item, in list order. Each element is cast
                                // to AttachmentItem, so any other element type throws
                                // ClassCastException.
                                MailComposables.attachmentChip((AttachmentItem) it.next(), composer3, 0);
                            }
                            composer3.end(false);
                            composer3.end(true);
                            composer3.end(false);
                        } else {
                            composer3.startReplaceGroup(-1125157312);
                            composer3.end(false);
                        }
                        // Actions card only when the email has actions. Its content is a
                        // ClickLambda over the email and the Function3 received through the
                        // constructor.
                        if (!emailDetail.actions.isEmpty()) {
                            composer3.startReplaceGroup(-1125052315);
                            Composables.card(androidx.compose.foundation.layout.d.a, ShapeHolder.rounded(12.0f), null, null, Composables.rememberLambda(843404860, new ClickLambda(emailDetail, 2, contentFunction), composer3), composer3, 196614, 28);
                            composer3.end(false);
                        } else {
                            composer3.startReplaceGroup(-1123734784);
                            composer3.end(false);
                        }
                        // Closes the 16-padded header column, so the divider and body below span
                        // the full width.
                        composer3.end(true);
                        ColorKt.divider(null, 0.0f, 0L, composer3, 0, 7);
                        // A non-blank HTML body goes to the embedded view path; otherwise the
                        // plain text path is used.
                        if (!StringsKt.isBlank(emailDetail.htmlBody)) {
                            composer3.startReplaceGroup(-1247555238);
                            boolean booleanValue = ((Boolean) mutableState3.getValue()).booleanValue();
                            MutableState mutableState4 = mutableState3;
                            // While the holder is false, a collapsed card built from ExpandLambda
                            // over the same holder is drawn above the web content. Once it becomes
                            // true, the card gives way to an empty group.
                            if (!booleanValue) {
                                composer3.startReplaceGroup(-1247419117);
                                Composables.card(androidx.compose.foundation.layout.c.i(androidx.compose.foundation.layout.d.a, 16.0f, 6.0f), ShapeHolder.rounded(12.0f), StreamUtil.cardColors(((TypographyValues) composer3.consume(TypographyProvider.LOCAL)).cardColor, composer3), null, Composables.rememberLambda(-371323760, new ExpandLambda(mutableState3, 1), composer3), composer3, 196614, 24);
                                composer3.end(false);
                            } else {
                                composer3.startReplaceGroup(-1245767158);
                                composer3.end(false);
                            }
                            // Single-element arrays act as mutable holders shared with WebLambda.
                            // Both are keyed on the email id, so opening another message resets
                            // them to "" and false.
                            boolean idChanged = composer3.changed(emailId);
                            Object remembered7 = composer3.rememberedValue();
                            if (idChanged || remembered7 == emptyKey) {
                                remembered7 = new String[]{""};
                                composer3.updateRememberedValue(remembered7);
                            }
                            String[] strArr = (String[]) remembered7;
                            boolean idChanged2 = composer3.changed(emailId);
                            Object remembered8 = composer3.rememberedValue();
                            if (idChanged2 || remembered8 == emptyKey) {
                                remembered8 = new boolean[]{false};
                                composer3.updateRememberedValue(remembered8);
                            }
                            boolean[] zArr = (boolean[]) remembered8;
                            // The base value is null only when the fixed string is blank. It is
                            // passed to WebLambda and compared in its remember key like the other
                            // inputs.
                            String baseUrl = StringsKt.isBlank("https://mail.example") ? null : "https://mail.example";
                            // The body view's modifier starts from BoxScopeHolder.decorate applied
                            // to the empty modifier, then adds the shared layout element.
                            Modifier viewModifier = BoxScopeHolder.decorate(modifier).then(androidx.compose.foundation.layout.d.a);
                            // BodyLambda wraps the expansion holder and is rebuilt only when that
                            // holder instance changes.
                            boolean expandChanged = composer3.changed(mutableState4);
                            Object remembered9 = composer3.rememberedValue();
                            if (expandChanged || remembered9 == emptyKey) {
                                remembered9 = new BodyLambda(mutableState4, 1);
                                composer3.updateRememberedValue(remembered9);
                            }
                            Function1 callback12 = (Function1) remembered9;
                            // ListLambda(2) is remembered with no key, so it is created once per
                            // slot.
                            Object remembered10 = composer3.rememberedValue();
                            if (remembered10 == emptyKey) {
                                remembered10 = new ListLambda(2);
                                composer3.updateRememberedValue(remembered10);
                            }
                            // WebLambda is rebuilt when the holder, the email, the dark flag,
                            // either array or the base value changes. Rebuilding it gives the
                            // interop call a new function to apply to its view.
                            boolean webChanged = composer3.changed(mutableState4) | composer3.changedInstance(emailDetail) | composer3.changedBoolean(darkTheme) | composer3.changedInstance(strArr) | composer3.changedInstance(zArr) | composer3.changed(baseUrl);
                            Object remembered11 = composer3.rememberedValue();
                            if (webChanged || remembered11 == emptyKey) {
                                remembered11 = new WebLambda(emailDetail, darkTheme, strArr, zArr, baseUrl, mutableState4);
                                composer3.updateRememberedValue(remembered11);
                            }
                            // The view interop call receives BodyLambda, the modifier,
                            // ListLambda(2) and WebLambda. Which of these creates, updates or
                            // releases the view is decided inside that call.
                            androidx.compose.ui.viewinterop.a.b(callback12, viewModifier, (Function1) remembered10, (Function1) remembered11, composer3, 3072);
                            composer3.end(false);
                        } else {
                            composer3.startReplaceGroup(-1242292182);
                            // The plain body falls back to "(No text content)" when blank. It is
                            // drawn in the body style, scrollable vertically and padded by 16.
                            String textBody = emailDetail.textBody;
                            TextKt.text(StringsKt.isBlank(textBody) ? "(No text content)" : textBody, androidx.compose.foundation.layout.c.h(Constraints.verticalScroll(BoxScopeHolder.decorate(modifier).then(androidx.compose.foundation.layout.d.a), Constraints.rememberScrollState(composer3)), 16.0f), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ResourceHolder) composer3.consume(ResourceKey.LOCAL)).bodyStyle, composer3, 0, 0, 65532);
                            composer3.end(false);
                        }
                        // end(true) closes the outer detail Column, then end(false) closes the
                        // group opened for the loaded-detail state.
                        composer3.end(true);
                        composer3.end(false);
                    } else {
                        // Loading or missing detail: a centered Box filling the area holds a
                        // spinner, under a group key of its own so it swaps cleanly with the
                        // detail content.
                        composer3.startReplaceGroup(1847933743);
                        MeasurePolicy policy6 = BoxLayout.measurePolicy(Alignment.center, false);
                        int keyHash15 = composer3.compoundKeyHash;
                        CompositionContext locals15 = composer3.currentCompositionLocalMap();
                        Modifier materialized15 = ModifierChain.materialize(composer3, fillElement3);
                        composer3.startReusableNode();
                        if (composer3.inserting) {
                            composer3.createNode(layoutNodeFactory3);
                        } else {
                            composer3.useNode();
                        }
                        MailTheme.update(composer3, nodeSetter6, policy6);
                        MailTheme.update(composer3, nodeSetter7, locals15);
                        if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), keyHash15)) {
                            ComposeUtil.applyKeyHash(keyHash15, composer3, keyHash15, function23);
                        }
                        MailTheme.update(composer3, ComposeNodeFields.setModifier, materialized15);
                        ProgressIndicatorKt.spinner(null, 0L, 0.0f, 0L, 0, composer3, 0, 31);
                        composer3.end(true);
                        composer3.end(false);
                    }
                    // Closes the top-start Box node that all kind 3 content sits in, before the
                    // branch returns Unit.
                    composer3.end(true);
                }
                return unit;
        }
    }
}
