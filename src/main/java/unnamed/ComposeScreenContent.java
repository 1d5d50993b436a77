/*
 * Renders one of eight screen fragments through a single Function3 entry point: the constructor
 * stores a branch selector and its payload, and invoke, called with a receiver, a Composer and a
 * change mask, casts the payload and emits that branch's content. Each layout branch follows one
 * sequence per node: compute a measure policy, read the compound key hash and the current locals,
 * materialize the modifier, start a reusable node, create or reuse it, set policy, locals, key
 * hash and modifier, emit the children, and close the node with end(true). Conditional pieces sit
 * inside replace groups with fixed keys, each closed with end(false). Click actions are kept
 * through rememberedValue and rebuilt only when composer.changed reports a changed input or the
 * slot still holds the empty sentinel. Most vector icons are built on first use and cached in
 * static fields that every instance shares.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One composable body shared by several screens. kind picks the branch, and payload must be the
 * type that branch casts to: 0 Account, 1 Function1, 2 Folder, 3 ReactionState, 4 DirectionSource,
 * 5 Context with a Scope receiver, 6 TourState. Any other kind falls to default and expects a
 * BannerState. A mismatched kind and payload throws ClassCastException at the cast. Every branch
 * returns Unit.a.
 */
public final class ComposeScreenContent implements Function3 {
    /**
     * Final and set only by the constructor, so one instance always renders the same branch on
     * every recomposition.
     */
    public final int kind;
    /**
     * Typed only as Object. The branch cast happens on each invoke rather than at construction, so
     * a wrong pairing surfaces at the first composition, not when the instance is created.
     */
    public final Object payload;

    /**
     * Performs no validation. A null payload passes every cast, but cases 4 and 6 and the default
     * branch read a member of the payload directly and would then throw NullPointerException,
     * while case 0 checks account for null before reading user and role.
     */
    public ComposeScreenContent(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Arguments arrive untyped, as Function3 requires. composerArg must be a Composer and
     * changedArg a boxed Integer; unboxing a null changedArg throws NullPointerException. Only
     * case 5 reads receiver.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;

        // The value the code treats as an empty remembered slot. Every remembered action compares
        // against it by identity, so the first composition always builds and stores its action.
        CipherFactory empty = ComposerConstants.empty;
        // Base modifier that the row paddings, the chip clips and the dividers below are built on.
        FillMaxWidth fillMaxWidth = FillMaxWidth.instance;

        Unit unit = Unit.INSTANCE;

        Object payload = this.payload;

        // Every case returns unit, whether it skipped to the group end or composed its content.
        switch (kind) {
            case 0:
                Account account = (Account) payload;

                // Entry test shared by every case except 5. The body is skipped only when bit 0x10
                // is set, bit 0x1 is clear and composer.getSkipping() returns true; getSkipping() is not called
                // otherwise. Example: changed = 16 gives 16 & 0x11 = 16, so getSkipping() decides; changed =
                // 17 gives 17, so the body always runs.
                if ((changed & 0x11) == 16 && composer.getSkipping()) composer.skipToGroupEnd();

                else {
                    Modifier card = androidx.compose.foundation.layout.c.h(fillMaxWidth, 18.0F);
                    AlignmentOption verticalAlignment = Alignment.o;

                    // The row's measure policy must exist before the node starts, because it is
                    // the first value set on the node right after createNode or useNode.
                    LayoutResult rowPolicy = RowKt.a(new SpacedArrangement(14.0F), verticalAlignment, composer, 54);

                    // Key hash, locals and modifier are captured before startReusableNode, and
                    // each is then written to the node in the setter block below.
                    int rowKeyHash = composer.compoundKeyHash;
                    LocalValues rowLocals = composer.currentCompositionLocalMap();
                    Modifier rowModifier = ModifierChain.materialize(composer, card);

                    LayoutNodeFactory nodeFactory = ComposeNodeFields.nodeConstructor;

                    // Opens the row node. The second of the two composer.end(true) calls at the
                    // end of this case closes it, after the column opened below has been closed.
                    composer.startReusableNode();

                    // Exactly one of createNode(nodeFactory) and useNode() runs, chosen by composer.inserting. The
                    // setters that follow run in both cases.
                    if (composer.inserting) composer.createNode(nodeFactory);

                    else composer.useNode();

                    // Setter order is policy, locals, key hash, modifier. The column, each emoji
                    // row and the swipe box repeat the same order.
                    MailTheme.set(composer, ComposeNodeFields.setMeasurePolicy, rowPolicy);
                    MailTheme.set(composer, ComposeNodeFields.setLocals, rowLocals);

                    KeyHashSetter keyHashSetter = ComposeNodeFields.setKeyHash;

                    // Runs when composer.inserting is true or the value from composer.rememberedValue() no longer equals
                    // rowKeyHash. The same check repeats for every node built in this method.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) ComposeUtil.updateKeyHash(rowKeyHash, composer, rowKeyHash, keyHashSetter);

                    MailTheme.set(composer, ComposeNodeFields.setModifier, rowModifier);

                    // Computed once and reused for the header, the name text and the comparison
                    // that hides an address identical to it.
                    String display = MailComposables.displayName(account);
                    // The header is the row's first child; the column built next is its second.
                    MailComposables.SectionHeader(display, 56, composer, 48);

                    // Column modifier weighted 1.0F; it is materialized below with the column's
                    // own key hash and locals.
                    Modifier column = LayoutScope.weight(1.0F);

                    ColumnLayoutScope columnPolicy = ColumnLayout.measurePolicy(Arrangement.d, Alignment.q, composer, 0);

                    int columnKeyHash = composer.compoundKeyHash;
                    LocalValues columnLocals = composer.currentCompositionLocalMap();
                    Modifier columnModifier = ModifierChain.materialize(composer, column);

                    // Opens the column nested inside the row; the first composer.end(true) at the
                    // end of this case closes it.
                    composer.startReusableNode();

                    if (composer.inserting) composer.createNode(nodeFactory);

                    else composer.useNode();

                    MailTheme.set(composer, ComposeNodeFields.setMeasurePolicy, columnPolicy);
                    MailTheme.set(composer, ComposeNodeFields.setLocals, columnLocals);

                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) ComposeUtil.updateKeyHash(columnKeyHash, composer, columnKeyHash, keyHashSetter);

                    MailTheme.set(composer, ComposeNodeFields.setModifier, columnModifier);

                    // The same typography key serves the name style here and the address style in
                    // the group below.
                    ResourceKey typographyKey = ResourceLocals.local;
                    TextStyleValue nameStyle = ((ResourceHolder) composer.consume(typographyKey)).titleMedium;
                    TextKt.b(display, null, 0L, 0L, TextStyleRef.emphasis, null, 0L, null, 0L, 2, false, 1, 0, nameStyle, composer, 196608, 3120, 55262);

                    // The address is shown only when account is non-null, user is not blank and
                    // user differs from display. Example: user "x" with display "x" gives null, so
                    // only the empty group -1026603241 is emitted and no second line appears.
                    String address = account != null && !StringsKt.isBlank(account.user) && !account.user.equals(display) ? account.user : null;

                    // The two branches pass neighbouring keys (-1026603241 and -1026603240) to
                    // composer.startReplaceGroup, and each is followed by composer.end(false). Any content added
                    // here must keep that pairing in both branches.
                    if (address == null) {
                        composer.startReplaceGroup(-1026603241);
                        composer.end(false);
                    }

                    else {
                        composer.startReplaceGroup(-1026603240);

                        TextStyleValue addressStyle = ((ResourceHolder) composer.consume(typographyKey)).bodySmall;
                        TextKt.b(address, null, ((TypographyValues) composer.consume(TypographyProvider.local)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, addressStyle, composer, 0, 3120, 55290);
                        composer.end(false);
                    }

                    // role is null when account is null; the next line also turns a blank role
                    // into null, so the empty group -1026330410 covers all three cases.
                    String role = account == null ? null : account.role;
                    role = role != null && !StringsKt.isBlank(role) ? role : null;

                    if (role == null) {
                        composer.startReplaceGroup(-1026330410);
                        composer.end(false);
                    }

                    else {
                        composer.startReplaceGroup(-1026330409);

                        String roleLabel;

                        if (StringsKt.isBlank(role)) roleLabel = "";

                        else if (role.equalsIgnoreCase("org_admin")) roleLabel = "Organisation admin";

                        else {
                            // Splits on underscore, hyphen and space, case-sensitive, with no
                            // limit. Example: "team_lead" gives ["team", "lead"], while "a__b"
                            // gives ["a", "", "b"] and the loop below drops the empty part.
                            Iterable parts = StringsKt.split(role, new char[]{'_', '-', ' '}, false, 0);
                            List words = new ArrayList();

                            // Drops blank parts so doubled separators do not produce extra spaces
                            // in the joined label.
                            for (Object part : parts) {
                                if (!StringsKt.isBlank((String) part)) words.add(part);
                            }

                            // Joins the kept parts with single spaces and no prefix or suffix. A
                            // limit of -1 means no limit, so the "..." truncation text never
                            // applies; each part first passes through SegmentTransform(3).
                            String joined = CollectionsKt.joinToString(words, " ", "", "", -1, "...", new SegmentTransform(3));
                            // Uppercases only the first character and keeps the rest as the
                            // transform returned it. Example: role "_-" is not blank, yet every
                            // part is empty and dropped, so joined is "" and the label stays
                            // empty.
                            roleLabel = joined.length() > 0 ? Character.toUpperCase(joined.charAt(0)) + joined.substring(1) : joined;
                        }

                        // The role line uses labelMedium and the colour from ColorPalette.current,
                        // unlike the name and address lines.
                        TextStyleValue roleStyle = ((ResourceHolder) composer.consume(ResourceLocals.local)).labelMedium;
                        TextKt.b(roleLabel, null, ColorPalette.current(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, roleStyle, composer, 0, 0, 65530);
                        composer.end(false);
                    }

                    // The first end(true) closes the column and the next closes the row. Both must
                    // follow the role group and stay in this order, or the node tree would nest
                    // wrongly.
                    composer.end(true);
                    composer.end(true);
                }
                return unit;

            case 1:
                // callback is the only input of the five row actions, and each action is
                // remembered against composer.changed(callback).
                Function1 callback = (Function1) payload;

                if ((changed & 0x11) == 16 && composer.getSkipping()) composer.skipToGroupEnd();

                else {
                    // Reads the cached flag icon from its static field; it is null until this
                    // branch first builds it.
                    ImageVectorRef flagIcon = Arrangement.s;

                    // Icons are built once and cached in static fields.
                    if (flagIcon == null) {
                        // Named vector with four 24.0F dimensions. Its single path is filled with
                        // a BrushHolder around ColorValue.defaultColor.
                        VectorBuilder builder = new VectorBuilder("Filled.Flag", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);

                        int fillType = PathConstants.defaultFillType;
                        BrushHolder onPrimaryDarkColor = new BrushHolder(ColorValue.defaultColor);

                        PathBuilder path = new PathBuilder(0);

                        path.moveTo(14.4F, 6.0F);
                        path.lineTo(14.0F, 4.0F);
                        path.horizontalLineTo(5.0F);
                        path.verticalLineToRelative(17.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(-7.0F);
                        path.horizontalLineToRelative(5.6F);
                        path.lineToRelative(0.4F, 2.0F);
                        path.horizontalLineToRelative(7.0F);
                        path.verticalLineTo(6.0F);
                        path.close();

                        // Every subpath of one PathBuilder goes into a single addPath call, so all
                        // of them share one fill.
                        VectorBuilder.addPath(builder, path.nodes, 0, onPrimaryDarkColor);
                        flagIcon = builder.build();

                        // Stores the built icon so later calls, and other instances, skip the path
                        // building entirely.
                        Arrangement.s = flagIcon;
                    }

                    // A new action is built only when composer.changed(callback) returns true or the
                    // stored value is the empty sentinel. Otherwise the object from composer.rememberedValue()
                    // is passed on unchanged. The same pattern repeats for every entry in this
                    // case.
                    boolean followUpsChanged = composer.changed(callback);
                    Object followUpsAction = composer.rememberedValue();
                    if (followUpsChanged || followUpsAction == empty) {
                        followUpsAction = new ToggleAction(callback, 5);
                        composer.updateRememberedValue(followUpsAction);
                    }
                    // Each row receives an icon, a title, a subtitle, 0L and the remembered action
                    // cast to Function0; the four rows below use the same call shape.
                    MailComposables.ShowLabeledValue(flagIcon, "Follow-ups", "Messages you flagged to come back to", 0L, (Function0) followUpsAction, composer, 432, 8);
                    // A divider follows each row except the last, so four dividers separate the
                    // five rows.
                    Dividers.divider(androidx.compose.foundation.layout.c.j(fillMaxWidth, 0.0F, 4.0F, 1), 0.0F, 0L, composer, 6, 6);

                    // Unlike the other icons here, this one comes from IconCache.reportIcon()
                    // rather than from a static field checked in this method.
                    ImageVectorRef reportIcon = IconCache.reportIcon();
                    boolean reportsChanged = composer.changed(callback);
                    Object reportsAction = composer.rememberedValue();
                    if (reportsChanged || reportsAction == empty) {
                        reportsAction = new ToggleAction(callback, 6);
                        composer.updateRememberedValue(reportsAction);
                    }
                    MailComposables.ShowLabeledValue(reportIcon, "My phishing reports", "Messages you reported", 0L, (Function0) reportsAction, composer, 432, 8);
                    Dividers.divider(androidx.compose.foundation.layout.c.j(fillMaxWidth, 0.0F, 4.0F, 1), 0.0F, 0L, composer, 6, 6);

                    // Same build-once pattern as the flag icon, with six closed subpaths in one
                    // path and the result cached in IconStore.groups.
                    ImageVectorRef groupsIcon = IconStore.groups;
                    if (groupsIcon == null) {
                        VectorBuilder builder = new VectorBuilder("Filled.Groups", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);

                        int fillType = PathConstants.defaultFillType;
                        BrushHolder onPrimaryDarkColor = new BrushHolder(ColorValue.defaultColor);

                        PathBuilder path = new PathBuilder(0);

                        path.moveTo(12.0F, 12.75F);
                        path.curveToRelative(1.63F, 0.0F, 3.07F, 0.39F, 4.24F, 0.9F);
                        path.curveToRelative(1.08F, 0.48F, 1.76F, 1.56F, 1.76F, 2.73F);
                        path.lineTo(18.0F, 18.0F);
                        path.horizontalLineTo(6.0F);
                        path.lineToRelative(0.0F, -1.61F);
                        path.curveToRelative(0.0F, -1.18F, 0.68F, -2.26F, 1.76F, -2.73F);
                        path.curveTo(8.93F, 13.14F, 10.37F, 12.75F, 12.0F, 12.75F);
                        path.close();

                        path.moveTo(4.0F, 13.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.reflectiveCurveToRelative(-2.0F, 0.9F, -2.0F, 2.0F);
                        path.curveTo(2.0F, 12.1F, 2.9F, 13.0F, 4.0F, 13.0F);
                        path.close();

                        path.moveTo(5.13F, 14.1F);
                        path.curveTo(4.76F, 14.04F, 4.39F, 14.0F, 4.0F, 14.0F);
                        path.curveToRelative(-0.99F, 0.0F, -1.93F, 0.21F, -2.78F, 0.58F);
                        path.curveTo(0.48F, 14.9F, 0.0F, 15.62F, 0.0F, 16.43F);
                        path.verticalLineTo(18.0F);
                        path.lineToRelative(4.5F, 0.0F);
                        path.verticalLineToRelative(-1.61F);
                        path.curveTo(4.5F, 15.56F, 4.73F, 14.78F, 5.13F, 14.1F);
                        path.close();

                        path.moveTo(20.0F, 13.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.reflectiveCurveToRelative(-2.0F, 0.9F, -2.0F, 2.0F);
                        path.curveTo(18.0F, 12.1F, 18.9F, 13.0F, 20.0F, 13.0F);
                        path.close();

                        path.moveTo(24.0F, 16.43F);
                        path.curveToRelative(0.0F, -0.81F, -0.48F, -1.53F, -1.22F, -1.85F);
                        path.curveTo(21.93F, 14.21F, 20.99F, 14.0F, 20.0F, 14.0F);
                        path.curveToRelative(-0.39F, 0.0F, -0.76F, 0.04F, -1.13F, 0.1F);
                        path.curveToRelative(0.4F, 0.68F, 0.63F, 1.46F, 0.63F, 2.29F);
                        path.verticalLineTo(18.0F);
                        path.lineToRelative(4.5F, 0.0F);
                        path.verticalLineTo(16.43F);
                        path.close();

                        path.moveTo(12.0F, 6.0F);
                        path.curveToRelative(1.66F, 0.0F, 3.0F, 1.34F, 3.0F, 3.0F);
                        path.curveToRelative(0.0F, 1.66F, -1.34F, 3.0F, -3.0F, 3.0F);
                        path.reflectiveCurveToRelative(-3.0F, -1.34F, -3.0F, -3.0F);
                        path.curveTo(9.0F, 7.34F, 10.34F, 6.0F, 12.0F, 6.0F);
                        path.close();

                        VectorBuilder.addPath(builder, path.nodes, 0, onPrimaryDarkColor);
                        groupsIcon = builder.build();

                        IconStore.groups = groupsIcon;
                    }
                    // composer.changed is called again for each entry instead of reusing the first
                    // result. The changed and rememberedValue calls must keep this order across
                    // recompositions so each action reads its own slot.
                    boolean directoryChanged = composer.changed(callback);
                    Object directoryAction = composer.rememberedValue();
                    if (directoryChanged || directoryAction == empty) {
                        directoryAction = new ToggleAction(callback, 7);
                        composer.updateRememberedValue(directoryAction);
                    }

                    MailComposables.ShowLabeledValue(groupsIcon, "Directory", "Find people in your organisation", 0L, (Function0) directoryAction, composer, 432, 8);
                    Dividers.divider(androidx.compose.foundation.layout.c.j(fillMaxWidth, 0.0F, 4.0F, 1), 0.0F, 0L, composer, 6, 6);

                    // Same build-once pattern with three closed subpaths, cached in
                    // IconCache.pieChart.
                    ImageVectorRef pieChartIcon = IconCache.pieChart;
                    if (pieChartIcon == null) {
                        VectorBuilder builder = new VectorBuilder("Filled.PieChart", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);

                        int fillType = PathConstants.defaultFillType;
                        BrushHolder onPrimaryDarkColor = new BrushHolder(ColorValue.defaultColor);

                        PathBuilder path = new PathBuilder(0);

                        path.moveTo(11.0F, 2.0F);
                        path.verticalLineToRelative(20.0F);
                        path.curveToRelative(-5.07F, -0.5F, -9.0F, -4.79F, -9.0F, -10.0F);
                        path.reflectiveCurveToRelative(3.93F, -9.5F, 9.0F, -10.0F);
                        path.close();

                        path.moveTo(13.03F, 2.0F);
                        path.verticalLineToRelative(8.99F);
                        path.lineTo(22.0F, 10.99F);
                        path.curveToRelative(-0.47F, -4.74F, -4.24F, -8.52F, -8.97F, -8.99F);
                        path.close();

                        path.moveTo(13.03F, 13.01F);
                        path.lineTo(13.03F, 22.0F);
                        path.curveToRelative(4.74F, -0.47F, 8.5F, -4.25F, 8.97F, -8.99F);
                        path.horizontalLineToRelative(-8.97F);
                        path.close();

                        VectorBuilder.addPath(builder, path.nodes, 0, onPrimaryDarkColor);

                        pieChartIcon = builder.build();
                        IconCache.pieChart = pieChartIcon;
                    }
                    boolean storageChanged = composer.changed(callback);
                    Object storageAction = composer.rememberedValue();
                    if (storageChanged || storageAction == empty) {
                        storageAction = new ToggleAction(callback, 8);
                        composer.updateRememberedValue(storageAction);
                    }

                    MailComposables.ShowLabeledValue(pieChartIcon, "Storage usage", "See what's using your mailbox quota", 0L, (Function0) storageAction, composer, 432, 8);
                    Dividers.divider(androidx.compose.foundation.layout.c.j(fillMaxWidth, 0.0F, 4.0F, 1), 0.0F, 0L, composer, 6, 6);

                    // Same build-once pattern with four closed subpaths, cached in
                    // MailTheme.smartToy.
                    ImageVectorRef smartToyIcon = MailTheme.smartToy;
                    if (smartToyIcon == null) {
                        VectorBuilder builder = new VectorBuilder("Filled.SmartToy", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);

                        int fillType = PathConstants.defaultFillType;
                        BrushHolder br = new BrushHolder(ColorValue.defaultColor);

                        PathBuilder path = new PathBuilder(0);

                        path.moveTo(20.0F, 9.0F);
                        path.verticalLineTo(7.0F);
                        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.horizontalLineToRelative(-3.0F);
                        path.curveToRelative(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                        path.reflectiveCurveTo(9.0F, 3.34F, 9.0F, 5.0F);
                        path.horizontalLineTo(6.0F);
                        path.curveTo(4.9F, 5.0F, 4.0F, 5.9F, 4.0F, 7.0F);
                        path.verticalLineToRelative(2.0F);
                        path.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                        path.curveToRelative(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                        path.verticalLineToRelative(4.0F);
                        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.horizontalLineToRelative(12.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.verticalLineToRelative(-4.0F);
                        path.curveToRelative(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
                        path.curveTo(23.0F, 10.34F, 21.66F, 9.0F, 20.0F, 9.0F);
                        path.close();

                        path.moveTo(7.5F, 11.5F);
                        path.curveTo(7.5F, 10.67F, 8.17F, 10.0F, 9.0F, 10.0F);
                        path.reflectiveCurveToRelative(1.5F, 0.67F, 1.5F, 1.5F);
                        path.reflectiveCurveTo(9.83F, 13.0F, 9.0F, 13.0F);
                        path.reflectiveCurveTo(7.5F, 12.33F, 7.5F, 11.5F);
                        path.close();

                        path.moveTo(16.0F, 17.0F);
                        path.horizontalLineTo(8.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(8.0F);
                        path.verticalLineTo(17.0F);
                        path.close();

                        path.moveTo(15.0F, 13.0F);
                        path.curveToRelative(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                        path.reflectiveCurveTo(14.17F, 10.0F, 15.0F, 10.0F);
                        path.reflectiveCurveToRelative(1.5F, 0.67F, 1.5F, 1.5F);
                        path.reflectiveCurveTo(15.83F, 13.0F, 15.0F, 13.0F);
                        path.close();

                        VectorBuilder.addPath(builder, path.nodes, 0, br);
                        smartToyIcon = builder.build();
                        MailTheme.smartToy = smartToyIcon;
                    }
                    // The last action takes the integer 9; the five actions pass 5 through 9 in
                    // row order.
                    boolean askChanged = composer.changed(callback);
                    Object askAction = composer.rememberedValue();
                    if (askChanged || askAction == empty) {
                        askAction = new ToggleAction(callback, 9);
                        composer.updateRememberedValue(askAction);
                    }

                    // The final row has no divider after it.
                    MailComposables.ShowLabeledValue(smartToyIcon, "Ask your mailbox", "Local Q&A \u2014 nothing leaves this mailbox", 0L, (Function0) askAction, composer, 432, 8);
                }
                return unit;

            case 2:
                Folder folder = (Folder) payload;

                if ((changed & 0x11) == 16 && composer.getSkipping()) composer.skipToGroupEnd();

                else {
                    // All content is delegated to FolderComposables.show; only folder and composer
                    // are real arguments, with null, false and 0 passed for the rest.
                    FolderComposables.show(folder, null, null, null, null, false, null, composer, 0);
                }
                return unit;

            case 3:
                ReactionState reactions = (ReactionState) payload;

                if ((changed & 0x11) == 16 && composer.getSkipping()) composer.skipToGroupEnd();

                else {
                    // Emoji picker laid out in rows of eight.
                    List emoji = CollectionsKt.chunked(ArraysKt.toList(new String[]{"\ud83d\ude00", "\ud83d\ude01", "\ud83d\ude02", "\ud83e\udd23",
                            "\ud83d\ude0a", "\ud83d\ude0d", "\ud83d\ude09", "\ud83d\ude4c", "\ud83d\udc4d",
                            "\ud83d\udc4f", "\ud83d\ude4f", "\ud83c\udf89", "\ud83d\udd25", "\u2705",
                            "\u2764\ufe0f", "\ud83d\udcaf", "\ud83d\ude0e", "\ud83e\udd14", "\ud83d\ude05",
                            "\ud83d\ude4b", "\ud83d\udc40", "\u2b50", "\u26a1", "\ud83d\udca1", "\ud83d\udcce",
                            "\ud83d\udcc5", "\u2709\ufe0f", "\ud83d\ude4c", "\ud83e\udd1d", "\ud83d\udc4b",
                            "\ud83d\ude4c", "\ud83d\udca5"}), 8);

                    // The list holds 32 strings and chunked by 8 gives four rows of 8. A count
                    // that is not a multiple of 8 would leave a shorter last row.
                    for (Object item : emoji) {
                        List row = (List) item;
                        Modifier rowPadding = androidx.compose.foundation.layout.c.j(fillMaxWidth, 6.0F, 0.0F, 2);
                        // Each emoji row is its own node with its own policy, key hash, locals and
                        // modifier, built and closed once per pass of this loop.
                        LayoutResult rowPolicy = RowKt.a(Arrangement.b, Alignment.n, composer, 0);
                        int rowKeyHash = composer.compoundKeyHash;
                        LocalValues rowLocals = composer.currentCompositionLocalMap();
                        Modifier rowModifier = ModifierChain.materialize(composer, rowPadding);

                        LayoutNodeFactory nodeFactory = ComposeNodeFields.nodeConstructor;
                        composer.startReusableNode();

                        if (composer.inserting) composer.createNode(nodeFactory);

                        else composer.useNode();

                        MailTheme.set(composer, ComposeNodeFields.setMeasurePolicy, rowPolicy);
                        MailTheme.set(composer, ComposeNodeFields.setLocals, rowLocals);

                        KeyHashSetter keyHashSetter = ComposeNodeFields.setKeyHash;

                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) ComposeUtil.updateKeyHash(rowKeyHash, composer, rowKeyHash, keyHashSetter);

                        MailTheme.set(composer, ComposeNodeFields.setModifier, rowModifier);

                        // Fixed key for the chip loop. The composer.end(false) after the loop pairs
                        // with this call, and the composer.end(true) after that pairs with the row.
                        composer.startReplaceGroup(1219073844);

                        // Chips are emitted in list order, so the remembered slots for each chip
                        // follow the same order on every recomposition.
                        for (String emojiText : (Iterable<String>) row) {
                            Modifier clipped = Composables.clipped(fillMaxWidth, ShapeHolder.defaultShape);
                            // Both reactions and emojiText decide whether the chip action is
                            // rebuilt. The single | calls composer.changed for both every time,
                            // keeping the number of slot reads fixed.
                            boolean reactionsChanged = composer.changed(reactions);
                            boolean emojiChanged = composer.changed(emojiText);

                            Object pickAction = composer.rememberedValue();

                            if (reactionsChanged | emojiChanged || pickAction == empty) {

                                // Each chip's action carries its own emojiText, together with
                                // reactions and the integer 0.
                                pickAction = new ChipAction(reactions, 0, emojiText);
                                composer.updateRememberedValue(pickAction);
                            }

                            // pickAction is passed as a Function0 into the chip's modifier chain,
                            // padded with 6.0F, and the chip text uses titleLarge.
                            TextKt.b(emojiText, androidx.compose.foundation.layout.c.h(androidx.compose.foundation.a.e(clipped, false, null, (Function0) pickAction, 7), 6.0F), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ResourceHolder) composer.consume(ResourceLocals.local)).titleLarge, composer, 0, 0, 65532);
                        }
                        composer.end(false);
                        composer.end(true);
                    }
                }
                return unit;

            case 4:
                DirectionSource directionSource = (DirectionSource) payload;

                if ((changed & 0x11) == 16 && composer.getSkipping()) composer.skipToGroupEnd();

                else {
                    // Read here for the colour, icon and alignment; the tint lookup below calls
                    // currentDirection() a second time.
                    SwipeDirection direction = directionSource.currentDirection();

                    // Assigned in both switch arms, which Java's definite-assignment rule requires
                    // before the tint lookup reads it.
                    ResourceKey colorsKey;
                    Triple spec;
                    // A Java switch on an enum throws NullPointerException if currentDirection()
                    // returns null. Only EndToStart is matched, and every other direction takes
                    // the default arm.
                    switch (direction) {
                        case EndToStart: {
                            // Each arm wraps its colour lookup in its own replace group with its
                            // own key, so the two arms never share group positions.
                            composer.startReplaceGroup(-508154115);
                            colorsKey = TypographyProvider.local;
                            ColorValue swipeColor = new ColorValue(((TypographyValues) composer.consume(colorsKey)).errorContainer);
                            ImageVectorRef swipeIcon = FontHolder.endToStartIcon();
                            ContentAlignment swipeAlignment = Alignment.j;
                            spec = new Triple(swipeColor, swipeIcon, swipeAlignment);
                            composer.end(false);
                            break;
                        }

                        default: {
                            composer.startReplaceGroup(-508150430);
                            colorsKey = TypographyProvider.local;
                            ColorValue swipeColor = new ColorValue(((TypographyValues) composer.consume(colorsKey)).primaryContainer);
                            ImageVectorRef swipeIcon = StreamUtil.defaultFont();
                            ContentAlignment swipeAlignment = Alignment.h;
                            spec = new Triple(swipeColor, swipeIcon, swipeAlignment);
                            composer.end(false);
                            break;
                        }
                    }

                    // Unpacks the triple in the order it was built: colour first, icon second,
                    // alignment third.
                    long backgroundColor = ((ColorValue) spec.getFirst()).value;
                    ImageVectorRef icon = (ImageVectorRef) spec.getSecond();
                    ShapeValue contentAlignment = (ShapeValue) spec.getThird();
                    long tint;
                    // EndToStart takes onErrorContainer to pair with the errorContainer
                    // background; any other direction takes onPrimaryContainer to pair with
                    // primaryContainer.
                    if (directionSource.currentDirection() == SwipeDirection.EndToStart) {
                        composer.startReplaceGroup(-508143341);
                        tint = ((TypographyValues) composer.consume(colorsKey)).onErrorContainer;
                    } else {
                        composer.startReplaceGroup(-508141803);
                        tint = ((TypographyValues) composer.consume(colorsKey)).onPrimaryContainer;
                    }
                    // A single composer.end(false) follows whichever composer.startReplaceGroup call ran in the
                    // if/else above.
                    composer.end(false);
                    // backgroundColor from the chosen arm is applied here with
                    // ShapePresets.rectangle, together with 24.0F passed through c.j.
                    Modifier background = androidx.compose.foundation.layout.c.j(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.c, backgroundColor, ShapePresets.rectangle), 24.0F, 0.0F, 2);

                    // The box policy takes contentAlignment from the chosen arm, which places the
                    // box's single icon child.
                    MeasurePolicy boxPolicy = BoxLayout.measurePolicy(contentAlignment, false);

                    int boxKeyHash = composer.compoundKeyHash;
                    LocalValues boxLocals = composer.currentCompositionLocalMap();
                    Modifier boxModifier = ModifierChain.materialize(composer, background);

                    LayoutNodeFactory nodeFactory = ComposeNodeFields.nodeConstructor;
                    composer.startReusableNode();

                    if (composer.inserting) composer.createNode(nodeFactory);
                    else composer.useNode();

                    MailTheme.set(composer, ComposeNodeFields.setMeasurePolicy, boxPolicy);
                    MailTheme.set(composer, ComposeNodeFields.setLocals, boxLocals);

                    KeyHashSetter keyHashSetter = ComposeNodeFields.setKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                        ComposeUtil.updateKeyHash(boxKeyHash, composer, boxKeyHash, keyHashSetter);
                    }
                    MailTheme.set(composer, ComposeNodeFields.setModifier, boxModifier);
                    // The icon is the box's only child and is drawn with the tint chosen above.
                    IconView.show(icon, null, null, tint, composer, 48, 4);
                    // Closes the box node. Both replace groups in this case were already ended, so
                    // only the node remains open here.
                    composer.end(true);
                }
                return unit;

            case 5:

                // The only case that reads receiver; casting it to Scope throws ClassCastException
                // for any other receiver type.
                Context context = (Context) payload;
                Scope scope = (Scope) receiver;

                // Bits 0x6 of changed carry the state of the receiver scope. When both are still
                // zero they are filled in from composer.changed(scope): 4 when it returns true, 2
                // otherwise. Example: changed = 16 with a true result becomes 20; with a false
                // result it becomes 18.
                if ((changed & 6) == 0) changed |= composer.changed(scope) ? 4 : 2;

                // This case tests 0x13 rather than 0x11 because of the receiver bits. The body is
                // skipped only when bits 0x10 and 0x2 are set, bit 0x1 is clear and composer.getSkipping()
                // returns true. Example: 18 & 0x13 = 18, so getSkipping() decides; 20 & 0x13 = 16, so the
                // body always runs.
                if ((changed & 0x13) == 18 && composer.getSkipping()) composer.skipToGroupEnd();

                else {
                    // scopeBits is 4 exactly when the receiver bits came out as 4 above. That
                    // value forces both settings actions below to be rebuilt, whatever
                    // composer.changed(context) returns.
                    int scopeBits = changed & 0xe;
                    // The single | still evaluates composer.changed(context) when scopeBits is 4, so the
                    // same calls are made on every pass; with || that call would be skipped
                    // whenever the first operand is true.
                    boolean dndChanged = scopeBits == 4 | composer.changed(context);
                    Object dndAction = composer.rememberedValue();
                    if (dndChanged || dndAction == empty) {
                        dndAction = new SettingsAction(scope, context, 0);
                        composer.updateRememberedValue(dndAction);
                    }

                    // Both rows go through SettingRow with a null first argument, and one divider
                    // separates them.
                    MailTheme.SettingRow(null, "Do Not Disturb", "FiniteMail never overrides system Do Not Disturb -- manage it in system settings.", (Function0) dndAction, composer, 438);
                    Dividers.divider(androidx.compose.foundation.layout.c.j(fillMaxWidth, 0.0F, 4.0F, 1), 0.0F, 0L, composer, 6, 6);

                    // Same inputs as the first action but a separate remembered slot; the integer
                    // 1 passed to SettingsAction marks it apart from the first action's 0.
                    boolean settingsChanged = scopeBits == 4 | composer.changed(context);
                    Object settingsAction = composer.rememberedValue();
                    if (settingsChanged || settingsAction == empty) {
                        settingsAction = new SettingsAction(scope, context, 1);
                        composer.updateRememberedValue(settingsAction);
                    }

                    MailTheme.SettingRow(null, "App notification settings", "Android's own per-channel controls for FiniteMail", (Function0) settingsAction, composer, 438);
                }
                return unit;

            case 6:
                TourState tour = (TourState) payload;

                if ((changed & 0x11) == 16 && composer.getSkipping()) composer.skipToGroupEnd();

                else {
                    // The intro is rebuilt on every pass from tour.appName placed between two
                    // fixed strings; nothing in this case is remembered.
                    String intro = ComposeUtil.format("Everything you can do in ", tour.appName, ". Take a tour, or jump straight in.");

                    TextStyleValue introStyle = ((ResourceHolder) composer.consume(ResourceLocals.local)).bodyMedium;
                    // Styled with bodyMedium and coloured with onSurfaceVariant, read through two
                    // separate composer.consume calls.
                    TextKt.b(intro, null, ((TypographyValues) composer.consume(TypographyProvider.local)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, introStyle, composer, 0, 0, 65530);
                }
                return unit;

            default:
                // Reached for any kind outside 0 to 6, including negative values.
                BannerState banner = (BannerState) payload;

                if ((changed & 0x11) == 16 && composer.getSkipping()) composer.skipToGroupEnd();

                else {
                    String bannerText = banner.text;
                    // Only the banner text and composer are passed; every style and colour
                    // argument is left at null or 0.
                    TextKt.b(bannerText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
        }
    }
}
