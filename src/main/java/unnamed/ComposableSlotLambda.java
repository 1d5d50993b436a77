/*
 * Runs one of several Compose UI slots through a single three-argument lambda type, with the kind
 * field choosing which body runs and up to five captured values held in untyped fields. Each
 * constructor stores its captures and the kind. invoke casts those fields back to the types that
 * kind expects and reads three arguments: a scope or insets value, a composer, and an int of
 * changed flags. Each branch first decides from the flags and composer.isSkipping whether it may
 * skip. If not, it emits layout nodes with the same start-node, set-properties, end-group sequence
 * and remembers its click handlers in composer slots. The bodies draw a vacation reply form, a
 * message action menu, a save button, a notification sound picker, a titled text block with action
 * buttons, and a lazy list, and each returns Unit.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Composable slot lambdas; kind selects which body runs.
public final class ComposableSlotLambda implements Function3 {
    /**
     * The cast of each capture depends on kind. captured0 is a MainUiState for kinds 0 and 2, a
     * MessageState for 1, the selected sound name for 3, the body String for 4 and a FolderState
     * otherwise. The other four fields vary just as much, so read them only inside the matching
     * case.
     */
    public final Object captured0;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    /**
     * Selects the switch branch in invoke. Values 0 to 4 pick their own case, and any other value,
     * negatives included, falls to the default branch. The two typed constructors fix 2 and 1, so
     * kinds 0, 3, 4 and the default are reachable only through the general constructor.
     */
    public final int kind;

    /**
     * Builds the save-button slot (kind 2). Parameter order differs from field order: the first
     * argument lands in captured1 and the last in captured0. Callers therefore pass the content
     * function, three states and then the MainUiState.
     */
    public ComposableSlotLambda(Function3 captured1, ValueState captured3, ValueState captured4, ValueState captured2, MainUiState captured0) {
        kind = 2;
        this.captured1 = captured1;
        this.captured3 = captured3;
        this.captured4 = captured4;
        this.captured2 = captured2;
        this.captured0 = captured0;
    }

    /**
     * Builds the message action menu slot (kind 1); the arguments map to captured0 through
     * captured4 in declaration order.
     */
    public ComposableSlotLambda(MessageState captured0, Function2 captured1, Function0 captured2, ValueState captured3, ValueState captured4) {
        kind = 1;
        this.captured0 = captured0;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
    }

    /**
     * The assignments go by name, so the positional order is captured0, captured1, captured3,
     * captured4, captured2. invoke casts without checking, so arguments that don't match the kind
     * fail with ClassCastException only when the slot is first invoked, not here.
     */
    public ComposableSlotLambda(Object captured0, Object captured1, Object captured3, Object captured4, Object captured2, int kind) {
        this.kind = kind;
        this.captured0 = captured0;
        this.captured1 = captured1;
        this.captured3 = captured3;
        this.captured4 = captured4;
        this.captured2 = captured2;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // These shared values are the modifier that branches chain from, the sentinel a
        // never-written remember slot returns, and the Unit every branch returns.
        BaseModifier base = BaseModifier.INSTANCE;
        SentinelValue empty = ComposerSentinel.EMPTY;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                MainUiState mainUiState = (MainUiState) captured0;
                Vacation vacation = (Vacation) captured1;
                ValueState mutableState = (ValueState) captured3;
                ValueState mutableState2 = (ValueState) captured4;
                ValueState mutableState3 = (ValueState) captured2;
                InsetValues insets = (InsetValues) arg1;
                UiComposer composer = (UiComposer) arg2;
                int changed = (Integer) arg3;
                // Dereferencing insets makes a null argument throw NullPointerException before any
                // composition work starts.
                insets.getClass();
                // Bits 1 and 2 (mask 6) say whether insets is known to have changed. When the
                // caller left both clear, the composer is asked and the answer is recorded as 4
                // (changed) or 2 (unchanged).
                if ((changed & 6) == 0) {
                    changed |= !composer.changed(insets) ? 2 : 4;
                }
                // Skipping needs bit 0 clear and bits 1 and 4 set (mask 19, value 18). Example:
                // the caller passes 16 and insets is unchanged, so changed becomes 18; 18 & 19 is
                // 18, so the group is skipped if the composer is skipping. With 0 passed it
                // becomes 2, the test fails and the body runs.
                if ((changed & 19) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else if (mainUiState.loadingVacation && vacation == null) {
                    // Still loading: show a spinner in place of the form.
                    composer.startReplaceGroup(1443660862);
                    UiModifier modifier0 = androidx.compose.foundation.layout.c.g(base, insets).then(androidx.compose.foundation.layout.d.c);
                    // The box measure policy centres children by progressAlignment; the false
                    // argument is passed straight through.
                    LayoutPolicy boxPolicy = BoxLayout.measurePolicy(AlignModel.progressAlignment, false);
                    int bphash = composer.compoundKeyHash;
                    LocalsMap owner = composer.currentLocals();
                    UiModifier phasingModifier = ModifierChain.materialize(composer, modifier0);
                    ComposeNodeCompanion.instance.getClass();
                    ComposeNodeFactory nodeFactory = ComposeNodeFields.constructor;
                    // Nodes are emitted in a fixed order. The compound hash and current locals are
                    // read and the modifier is materialized before startNode. The node is created
                    // on first insertion or the existing one is reused. Then the measure policy,
                    // locals, compound hash and modifier are applied, the children are emitted,
                    // and endGroup(true) closes the node. Every branch below repeats this
                    // sequence.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    MailTheme.set(composer, ComposeNodeFields.setMeasurePolicy, boxPolicy);
                    MailTheme.set(composer, ComposeNodeFields.setLocals, owner);
                    HashSetter hashSetter = ComposeNodeFields.setCompoundHash;
                    // The compound hash is written only on insertion or when the remembered value
                    // differs, so recomposition with an unchanged hash writes nothing.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), bphash)) {
                        ComposeUtil.boxCellCacheBoundary(bphash, composer, bphash, hashSetter);
                    }
                    MailTheme.set(composer, ComposeNodeFields.setModifier, phasingModifier);
                    ProgressIndicators.spinner(null, 0L, 0.0f, 0L, 0, composer, 0, 31);
                    // The spinner is the box's only child. The first endGroup closes the box node
                    // and the second closes the replace group opened for the loading arm.
                    composer.endGroup(true);
                    composer.endGroup(false);
                } else {
                    // The form arm opens and at once closes an empty replace group, so the form's
                    // nodes are emitted after it rather than inside it.
                    composer.startReplaceGroup(1443815583);
                    composer.endGroup(false);
                    // The root modifier chains the insets, a vertical scroll driven by a
                    // ScrollState remembered in this composition, and a 16f value. The scroll
                    // state is remembered, so it is reused across recompositions of this slot.
                    UiModifier rootModifier = androidx.compose.foundation.layout.c.h(ScrollSupport.verticalScroll(androidx.compose.foundation.layout.c.g(base,
                            insets).then(androidx.compose.foundation.layout.d.c), ScrollSupport.rememberScrollState(composer)), 16.0f);
                    // The column places its children in order with 14f spacing between them: card,
                    // subject field, message field and then the optional note.
                    ColumnPolicy columnPolicy = ColumnLayout.policy(new SpacedBy(14.0f), AlignModel.columnStart, composer, 6);
                    int bphash = composer.compoundKeyHash;
                    LocalsMap owner = composer.currentLocals();
                    UiModifier phasingModifier = ModifierChain.materialize(composer, rootModifier);
                    ComposeNodeCompanion.instance.getClass();
                    ComposeNodeFactory nodeFactory = ComposeNodeFields.constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    MailTheme.set(composer, ComposeNodeFields.setMeasurePolicy, columnPolicy);
                    MailTheme.set(composer, ComposeNodeFields.setLocals, owner);
                    HashSetter hashSetter = ComposeNodeFields.setCompoundHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), bphash)) {
                        ComposeUtil.boxCellCacheBoundary(bphash, composer, bphash, hashSetter);
                    }
                    MailTheme.set(composer, ComposeNodeFields.setModifier, phasingModifier);
                    FillElement fillWidth = androidx.compose.foundation.layout.d.a;
                    // The card's content is a composable lambda with a fixed key that wraps
                    // BodyContent over mutableState3. The card spans the fillWidth modifier and
                    // uses a 16f rounded shape.
                    Composables.card(fillWidth, ShapeHolder.rounded(16.0f), null, null, Composables.lambda(-455920917, new BodyContent(mutableState3, 2), composer), composer, 196614, 28);
                    // The subject handler is rebuilt only when the composer reports mutableState
                    // changed, or when the slot still holds the empty sentinel on first
                    // composition. Later recompositions pass the same instance, so the field does
                    // not see a new callback every frame.
                    String value = (String) mutableState.getValue();
                    boolean f = composer.changed(mutableState);
                    Object object = composer.rememberedValue();
                    if (f || object == empty) {
                        object = new TextChangeHandler(mutableState, 2);
                        composer.updateRememberedValue(object);
                    }
                    TextInputs.outlinedField(value, (Function1) object, fillWidth, false, null, FormSlots.subjectLabel, null, null, null, null, null, null, true, 0, 0,
                            null, null, composer, 1573248, 12582912, 8257464);
                    String value1 = (String) mutableState2.getValue();
                    // The message field uses the same remember-or-rebuild rule as the subject
                    // field, keyed on mutableState2. Its TextChangeHandler ordinal 3 sets it apart
                    // from the subject's ordinal 2, and it also passes a placeholder slot.
                    UiModifier modifier = androidx.compose.foundation.layout.d.e(fillWidth, 160.0f, 0.0f, 2);
                    boolean f2 = composer.changed(mutableState2);
                    Object object2 = composer.rememberedValue();
                    if (f2 || object2 == empty) {
                        object2 = new TextChangeHandler(mutableState2, 3);
                        composer.updateRememberedValue(object2);
                    }
                    TextInputs.outlinedField(value1, (Function1) object2, modifier, false, null, FormSlots.messageLabel, FormSlots.messagePlaceholder, null, null, null, null, null, false, 0,
                            0, null, null, composer, 14156160, 0, 8388408);
                    // The server note shows only when a vacation is loaded and its
                    // serverSendingEnabled flag is false; a null vacation shows nothing. Both arms
                    // open their own replace group so the optional text keeps a stable slot
                    // position.
                    if (vacation != null && !vacation.serverSendingEnabled) {
                        composer.startReplaceGroup(915640878);
                        // Style and colour are read from composition locals, so a change in either
                        // recomposes this text.
                        TextAppearance textStyle = ((ResourceHolder) composer.consume(ResourceKey.CURRENT)).bodyStyle;
                        long color = ((TypographyValues) composer.consume(TypographyProvider.CURRENT)).noteColor;
                        BasicText.text("Note: automatic sending is turned off on the server, so replies won't go out until an administrator enables it.", null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0, 65530);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(915926729);
                        composer.endGroup(false);
                    }
                    // Closes the form's column node.
                    composer.endGroup(true);
                }
                return unit;
            }
            case 1: {
                // Kind 1 captures: the message being acted on, a two-argument callback and a
                // no-argument function shared by the action handlers, and two states that the
                // label and snooze entries wrap.
                MessageState messageState = (MessageState) captured0;
                Function2 callback2 = (Function2) captured1;
                Function0 noArgFunction = (Function0) captured2;
                ValueState mutableState = (ValueState) captured3;
                ValueState mutableState2 = (ValueState) captured4;
                ColumnContentScope columnScope = (ColumnContentScope) arg1;
                UiComposer composer = (UiComposer) arg2;
                int changed = (Integer) arg3;
                // Dereferencing the scope makes a null scope throw at once; the scope is not used
                // after that.
                columnScope.getClass();
                // This slot never asks the composer about its scope argument. It skips only when
                // bit 0 is clear and bit 4 is set (mask 17, value 16) and the composer is
                // skipping. Example: 16 & 17 is 16, so it skips; 17 & 17 is 17, so the body runs.
                if ((changed & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiModifier baseXyModifier = androidx.compose.foundation.layout.c.l(androidx.compose.foundation.layout.d.a, 0.0f, 0.0f, 0.0f, 24.0f, 7);
                    // The menu column uses the default arrangement, so rows are placed one after
                    // another with no added spacing.
                    ColumnPolicy columnPolicy = ColumnLayout.policy(Arrangements.columnDefault, AlignModel.columnStart, composer, 0);
                    int bphash = composer.compoundKeyHash;
                    LocalsMap owner = composer.currentLocals();
                    UiModifier phasingModifier = ModifierChain.materialize(composer, baseXyModifier);
                    ComposeNodeCompanion.instance.getClass();
                    ComposeNodeFactory nodeFactory = ComposeNodeFields.constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    MailTheme.set(composer, ComposeNodeFields.setMeasurePolicy, columnPolicy);
                    MailTheme.set(composer, ComposeNodeFields.setLocals, owner);
                    HashSetter hashSetter = ComposeNodeFields.setCompoundHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), bphash)) {
                        ComposeUtil.boxCellCacheBoundary(bphash, composer, bphash, hashSetter);
                    }
                    MailTheme.set(composer, ComposeNodeFields.setModifier, phasingModifier);
                    // The title comes from the first message, so messages must not be empty:
                    // Kotlin's first throws NoSuchElementException on an empty list. A subject
                    // that is empty or only whitespace is replaced by the "(No subject)" text.
                    String subjectText = CollectionsKt.first(messageState.messages).subject;
                    String title = StringsKt.isBlank(subjectText) ? "(No subject)" : subjectText;
                    TextAppearance textStyle = ((ResourceHolder) composer.consume(ResourceKey.CURRENT)).titleStyle;
                    long color = ((TypographyValues) composer.consume(TypographyProvider.CURRENT)).mutedColor;
                    BasicText.text(title, androidx.compose.foundation.layout.c.i(base, 20.0f, 8.0f), color, 0L, null, null, 0L, null,
                            0L, 2, false, 1, 0, textStyle, composer, 48, 3120, 55288);
                    // The divider separates the title from the action rows that follow.
                    Dividers.divider(null, 0.0f, 0L, composer, 0, 7);
                    ImageVectorRef imageRef0 = StreamUtil.archiveIcon();
                    // Each handler depends on both callback2 and noArgFunction. The
                    // non-short-circuit | makes both changed calls run every time, so the
                    // composer's record of each input stays current.
                    boolean f = composer.changed(callback2) | composer.changed(noArgFunction);
                    Object object = composer.rememberedValue();
                    if (f || object == empty) {
                        // ActionCallback gets the same two functions plus an ordinal that tells
                        // the actions apart: 0 Archive, 1 Delete, 2 read toggle, 3 star, 4 spam
                        // report.
                        object = new ActionCallback(callback2, noArgFunction, 0);
                        composer.updateRememberedValue(object);
                    }
                    MenuRows.menuItem(imageRef0, "Archive", (Function0) object, composer, 48);
                    ImageVectorRef imageRef02 = MailIcons.deleteIcon();
                    boolean f2 = composer.changed(callback2) | composer.changed(noArgFunction);
                    Object object2 = composer.rememberedValue();
                    if (f2 || object2 == empty) {
                        object2 = new ActionCallback(callback2, noArgFunction, 1);
                        composer.updateRememberedValue(object2);
                    }
                    MenuRows.menuItem(imageRef02, "Delete", (Function0) object2, composer, 48);
                    // Read/unread icons are built once and cached in static fields.
                    ImageVectorRef icon;
                    // A message with unread content offers the mark-read icon; otherwise the
                    // mark-unread icon is used. Each icon has its own cache field.
                    if (messageState.hasUnread()) {
                        icon = StarIcons.markEmailRead;
                        if (icon == null) {
                            // The vector has a 24 by 24 size and viewport. The path commands
                            // become one filled path with a black brush, and the built icon is
                            // stored so later calls skip this construction.
                            VectorBuilder builder = new VectorBuilder("Filled.MarkEmailRead", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = PathFillTypes.DEFAULT;
                            BrushHolder brushHolder0 = new BrushHolder(ColorValue.BLACK);
                            PathCommands path = new PathCommands(0);
                            path.moveTo(12.0f, 19.0f);
                            path.curveToRelative(0.0f, -3.87f, 3.13f, -7.0f, 7.0f, -7.0f);
                            path.curveToRelative(1.08f, 0.0f, 2.09f, 0.25f, 3.0f, 0.68f);
                            path.verticalLineTo(6.0f);
                            path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            path.horizontalLineTo(4.0f);
                            path.curveTo(2.9f, 4.0f, 2.0f, 4.9f, 2.0f, 6.0f);
                            path.verticalLineToRelative(12.0f);
                            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                            path.horizontalLineToRelative(8.08f);
                            path.curveTo(12.03f, 19.67f, 12.0f, 19.34f, 12.0f, 19.0f);
                            path.close();
                            path.moveTo(4.0f, 6.0f);
                            path.lineToRelative(8.0f, 5.0f);
                            path.lineToRelative(8.0f, -5.0f);
                            path.verticalLineToRelative(2.0f);
                            path.lineToRelative(-8.0f, 5.0f);
                            path.lineTo(4.0f, 8.0f);
                            path.verticalLineTo(6.0f);
                            path.close();
                            path.moveTo(17.34f, 22.0f);
                            path.lineToRelative(-3.54f, -3.54f);
                            path.lineToRelative(1.41f, -1.41f);
                            path.lineToRelative(2.12f, 2.12f);
                            path.lineToRelative(4.24f, -4.24f);
                            path.lineTo(23.0f, 16.34f);
                            path.lineTo(17.34f, 22.0f);
                            path.close();
                            VectorBuilder.addPath(builder, path.nodes, 0, brushHolder0);
                            icon = builder.build();
                            StarIcons.markEmailRead = icon;
                        }
                    } else {
                        icon = IconCache.markEmailUnread;
                        if (icon == null) {
                            VectorBuilder builder = new VectorBuilder("Filled.MarkEmailUnread", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = PathFillTypes.DEFAULT;
                            BrushHolder brushHolder0 = new BrushHolder(ColorValue.BLACK);
                            PathCommands path = new PathCommands(0);
                            path.moveTo(22.0f, 8.98f);
                            path.verticalLineTo(18.0f);
                            path.curveToRelative(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f);
                            path.horizontalLineTo(4.0f);
                            path.curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                            path.verticalLineTo(6.0f);
                            path.curveToRelative(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f);
                            path.horizontalLineToRelative(10.1f);
                            path.curveTo(14.04f, 4.32f, 14.0f, 4.66f, 14.0f, 5.0f);
                            path.curveToRelative(0.0f, 1.48f, 0.65f, 2.79f, 1.67f, 3.71f);
                            path.lineTo(12.0f, 11.0f);
                            path.lineTo(4.0f, 6.0f);
                            path.verticalLineToRelative(2.0f);
                            path.lineToRelative(8.0f, 5.0f);
                            path.lineToRelative(5.3f, -3.32f);
                            path.curveTo(17.84f, 9.88f, 18.4f, 10.0f, 19.0f, 10.0f);
                            path.curveTo(20.13f, 10.0f, 21.16f, 9.61f, 22.0f, 8.98f);
                            path.close();
                            path.moveTo(16.0f, 5.0f);
                            path.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
                            path.reflectiveCurveToRelative(3.0f, -1.34f, 3.0f, -3.0f);
                            path.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f);
                            path.reflectiveCurveTo(16.0f, 3.34f, 16.0f, 5.0f);
                            path.close();
                            VectorBuilder.addPath(builder, path.nodes, 0, brushHolder0);
                            icon = builder.build();
                            IconCache.markEmailUnread = icon;
                        }
                    }
                    // The label follows the same hasUnread test as the icon, and one ordinal-2
                    // handler serves both states.
                    String str = messageState.hasUnread() ? "Mark as read" : "Mark as unread";
                    boolean f3 = composer.changed(callback2) | composer.changed(noArgFunction);
                    Object object3 = composer.rememberedValue();
                    if (f3 || object3 == empty) {
                        object3 = new ActionCallback(callback2, noArgFunction, 2);
                        composer.updateRememberedValue(object3);
                    }
                    MenuRows.menuItem(icon, str, (Function0) object3, composer, 0);
                    // Star state picks both the icon and the label, while the ordinal-3 handler is
                    // the same in both states.
                    ImageVectorRef icon2 = messageState.isStarred() ? StarIcons.starIcon() : IconCache.starBorderIcon();
                    String str2 = messageState.isStarred() ? "Remove star" : "Star";
                    boolean f4 = composer.changed(callback2) | composer.changed(noArgFunction);
                    Object object4 = composer.rememberedValue();
                    if (f4 || object4 == empty) {
                        object4 = new ActionCallback(callback2, noArgFunction, 3);
                        composer.updateRememberedValue(object4);
                    }
                    MenuRows.menuItem(icon2, str2, (Function0) object4, composer, 0);
                    // The label icon uses the same null-check cache, stored in Material.labelIcon
                    // and built from a single closed path.
                    ImageVectorRef imageRef03 = Material.labelIcon;
                    if (imageRef03 == null) {
                        VectorBuilder builder = new VectorBuilder("Filled.Label", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = PathFillTypes.DEFAULT;
                        BrushHolder brushHolder0 = new BrushHolder(ColorValue.BLACK);
                        PathCommands path = new PathCommands(0);
                        path.moveTo(17.63f, 5.84f);
                        path.curveTo(17.27f, 5.33f, 16.67f, 5.0f, 16.0f, 5.0f);
                        path.lineTo(5.0f, 5.01f);
                        path.curveTo(3.9f, 5.01f, 3.0f, 5.9f, 3.0f, 7.0f);
                        path.verticalLineToRelative(10.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 1.99f, 2.0f, 1.99f);
                        path.lineTo(16.0f, 19.0f);
                        path.curveToRelative(0.67f, 0.0f, 1.27f, -0.33f, 1.63f, -0.84f);
                        path.lineTo(22.0f, 12.0f);
                        path.lineToRelative(-4.37f, -6.16f);
                        path.close();
                        VectorBuilder.addPath(builder, path.nodes, 0, brushHolder0);
                        imageRef03 = builder.build();
                        Material.labelIcon = imageRef03;
                    }
                    // The label and snooze handlers are created only when the slot holds the empty
                    // sentinel, with no change check. The first instance is therefore kept for as
                    // long as this slot lives.
                    Object object5 = composer.rememberedValue();
                    if (object5 == empty) {
                        // The two ClickHandler ordinals keep the label entry (wrapping
                        // mutableState) apart from the snooze entry (wrapping mutableState2).
                        object5 = new ClickHandler(mutableState, 23);
                        composer.updateRememberedValue(object5);
                    }
                    MenuRows.menuItem(imageRef03, "Move to label\u2026", (Function0) object5, composer, 432);
                    ImageVectorRef imageRef04 = Material.snoozeIcon();
                    Object object6 = composer.rememberedValue();
                    if (object6 == empty) {
                        object6 = new ClickHandler(mutableState2, 24);
                        composer.updateRememberedValue(object6);
                    }
                    MenuRows.menuItem(imageRef04, "Snooze\u2026", (Function0) object6, composer, 432);
                    // Report spam follows the same pattern as Archive and Delete, using ordinal 4.
                    ImageVectorRef imageRef05 = IconCache.reportIcon();
                    boolean f5 = composer.changed(callback2) | composer.changed(noArgFunction);
                    Object object7 = composer.rememberedValue();
                    if (f5 || object7 == empty) {
                        object7 = new ActionCallback(callback2, noArgFunction, 4);
                        composer.updateRememberedValue(object7);
                    }
                    MenuRows.menuItem(imageRef05, "Report spam", (Function0) object7, composer, 48);
                    // Closes the menu column node.
                    composer.endGroup(true);
                }
                return unit;
            }
            case 2: {
                // Kind 2 captures a content function and three states that the save handler needs,
                // plus the MainUiState that controls whether the button is enabled.
                Function3 composeContentFunction = (Function3) captured1;
                ValueState mutableState = (ValueState) captured3;
                ValueState mutableState2 = (ValueState) captured4;
                ValueState mutableState3 = (ValueState) captured2;
                MainUiState mainUiState = (MainUiState) captured0;
                RowContentScope rowScope = (RowContentScope) arg1;
                UiComposer composer = (UiComposer) arg2;
                int changed = (Integer) arg3;
                rowScope.getClass();
                if ((changed & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The handler is rebuilt when any of its four inputs changes. mainUiState is
                    // not among them because it only feeds the enabled flag, which is read fresh
                    // on every run.
                    boolean f = composer.changed(composeContentFunction) | composer.changed(mutableState) | composer.changed(mutableState2) | composer.changed(mutableState3);
                    Object object = composer.rememberedValue();
                    if (f || object == empty) {
                        object = new ContentHandler(composeContentFunction, mutableState, mutableState2, mutableState3, 1);
                        composer.updateRememberedValue(object);
                    }
                    // The button is disabled while savingVacation is true and enabled again once
                    // the flag clears.
                    Buttons.textButton((Function0) object, null, !mainUiState.savingVacation, null, null, null, FormSlots.saveLabel, composer, 805306368, 506);
                }
                return unit;
            }
            case 3: {
                // Kind 3 captures the selected sound name, a callback taking the chosen value, the
                // list of options and two no-argument functions for the bottom buttons.
                String soundName = (String) captured0;
                Function1 callback1 = (Function1) captured1;
                List soundOptions = (List) captured3;
                Function0 noArgFunction = (Function0) captured4;
                Function0 noArgFunction2 = (Function0) captured2;
                ColumnContentScope columnScope = (ColumnContentScope) arg1;
                UiComposer composer = (UiComposer) arg2;
                int changed = (Integer) arg3;
                columnScope.getClass();
                // Skips under the same mask-17 rule as the menu slot.
                if ((changed & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The column places 4f between every child, including the heading, the
                    // spacers, the radio rows and the buttons.
                    UiModifier rootModifier = androidx.compose.foundation.layout.c.h(base, 16.0f);
                    ColumnPolicy columnPolicy = ColumnLayout.policy(new SpacedBy(4.0f), AlignModel.columnStart, composer, 6);
                    int bphash = composer.compoundKeyHash;
                    LocalsMap owner = composer.currentLocals();
                    UiModifier phasingModifier = ModifierChain.materialize(composer, rootModifier);
                    ComposeNodeCompanion.instance.getClass();
                    ComposeNodeFactory nodeFactory = ComposeNodeFields.constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    MailTheme.set(composer, ComposeNodeFields.setMeasurePolicy, columnPolicy);
                    MailTheme.set(composer, ComposeNodeFields.setLocals, owner);
                    HashSetter hashSetter = ComposeNodeFields.setCompoundHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), bphash)) {
                        ComposeUtil.boxCellCacheBoundary(bphash, composer, bphash, hashSetter);
                    }
                    MailTheme.set(composer, ComposeNodeFields.setModifier, phasingModifier);
                    // The heading takes its style from a composition local and its weight from
                    // TextStyleRef.headingWeight.
                    TextAppearance headingStyle = ((ResourceHolder) composer.consume(ResourceKey.CURRENT)).headingStyle;
                    BasicText.text("Notification sound", null, 0L, 0L, TextStyleRef.headingWeight, null, 0L, null, 0L, 0, false, 0, 0, headingStyle, composer, 196614, 0, 65502);
                    MailTheme.spacer(composer, androidx.compose.foundation.layout.d.k(base, 8.0f));
                    // "Default" is selected when soundName is empty or whitespace. Its
                    // SoundHandler (ordinal 10) is rebuilt only when callback1 changes.
                    boolean selected = StringsKt.isBlank(soundName);
                    boolean f = composer.changed(callback1);
                    Object object = composer.rememberedValue();
                    if (f || object == empty) {
                        object = new SoundHandler(callback1, 10);
                        composer.updateRememberedValue(object);
                    }
                    MailTheme.radioOption("Default", selected, (Function0) object, composer, 6);
                    // The loop runs inside its own replace group, so a list whose length changes
                    // between compositions does not shift the slots of the divider and buttons
                    // after it.
                    composer.startReplaceGroup(1222265703);
                    for (SoundItem option : (Iterable<SoundItem>) soundOptions) {
                        String title = option.first;
                        Uri value = option.second;
                        // An option is selected only when soundName equals the URI's string form
                        // exactly, so two options sharing one URI would both show as selected. The
                        // unchecked Iterable cast means a non-SoundItem element throws
                        // ClassCastException here.
                        boolean selected2 = soundName.equals(value.toString());
                        // Each row's handler is rebuilt when callback1 changes or a different Uri
                        // instance occupies that position. changedInstance compares by identity,
                        // so an equal but new Uri still counts as a change.
                        boolean f2 = composer.changed(callback1) | composer.changedInstance(value);
                        Object object2 = composer.rememberedValue();
                        if (f2 || object2 == empty) {
                            object2 = new SoundItemHandler(callback1, 5, value);
                            composer.updateRememberedValue(object2);
                        }
                        MailTheme.radioOption(title, selected2, (Function0) object2, composer, 0);
                    }
                    composer.endGroup(false);
                    // After the divider come two text buttons that call noArgFunction and
                    // noArgFunction2 directly with no remembered wrapper; their labels come from
                    // constants.
                    Dividers.divider(androidx.compose.foundation.layout.c.j(base, 0.0f, 8.0f, 1), 0.0f, 0L, composer, 6, 6);
                    Buttons.textButton(noArgFunction, null, false, null, null, null, Dividers.soundDialogFirstButton, composer, 805306368, 510);
                    Buttons.textButton(noArgFunction2, null, false, null, null, null, Dividers.soundDialogSecondButton, composer, 805306368, 510);
                    MailTheme.spacer(composer, androidx.compose.foundation.layout.d.k(base, 12.0f));
                    // Closes the sound picker column.
                    composer.endGroup(true);
                }
                return unit;
            }
            case 4: {
                // Kind 4 captures the body text (string), the title (string2), an optional
                // small-button label (string3), the shared action and the filled-button label
                // (string4).
                String string = (String) captured0;
                String string2 = (String) captured1;
                String string3 = (String) captured3;
                Function0 noArgFunction = (Function0) captured4;
                String string4 = (String) captured2;
                ColumnContentScope columnScope = (ColumnContentScope) arg1;
                UiComposer composer = (UiComposer) arg2;
                int changed = (Integer) arg3;
                columnScope.getClass();
                if ((changed & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiModifier rootModifier = androidx.compose.foundation.layout.c.h(base, 14.0f);
                    ColumnPolicy columnPolicy = ColumnLayout.policy(Arrangements.columnDefault, AlignModel.columnStart, composer, 0);
                    int bphash = composer.compoundKeyHash;
                    LocalsMap owner = composer.currentLocals();
                    UiModifier phasingModifier = ModifierChain.materialize(composer, rootModifier);
                    ComposeNodeCompanion.instance.getClass();
                    ComposeNodeFactory nodeFactory = ComposeNodeFields.constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The setters are held in locals because the same three are applied to the
                    // column, the nested row and the box below, and nodeFactory is reused the same
                    // way.
                    NodeSetter nodeSetter = ComposeNodeFields.setMeasurePolicy;
                    MailTheme.set(composer, nodeSetter, columnPolicy);
                    NodeSetter nodeSetter2 = ComposeNodeFields.setLocals;
                    MailTheme.set(composer, nodeSetter2, owner);
                    HashSetter hashSetter = ComposeNodeFields.setCompoundHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), bphash)) {
                        ComposeUtil.boxCellCacheBoundary(bphash, composer, bphash, hashSetter);
                    }
                    NodeSetter nodeSetter3 = ComposeNodeFields.setModifier;
                    MailTheme.set(composer, nodeSetter3, phasingModifier);
                    VerticalAlign alignment0 = AlignModel.rowAlignment;
                    // A row nested in the column holds the title and the optional small button,
                    // aligned by rowAlignment.
                    RowPolicy distributionSpec = RowLayout.policy(Arrangements.rowDefault, alignment0, composer, 48);
                    int bphash2 = composer.compoundKeyHash;
                    LocalsMap owner2 = composer.currentLocals();
                    UiModifier phasingModifier2 = ModifierChain.materialize(composer, base);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    MailTheme.set(composer, nodeSetter, distributionSpec);
                    MailTheme.set(composer, nodeSetter2, owner2);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), bphash2)) {
                        ComposeUtil.boxCellCacheBoundary(bphash2, composer, bphash2, hashSetter);
                    }
                    MailTheme.set(composer, nodeSetter3, phasingModifier2);
                    LocalKey typographyKey = ResourceKey.CURRENT;
                    TextAppearance textStyle = ((ResourceHolder) composer.consume(typographyKey)).titleStyle;
                    LocalKey colorKey = TypographyProvider.CURRENT;
                    long color = ((TypographyValues) composer.consume(colorKey)).headlineColor;
                    // The title takes weight 1f, so it fills whatever width the optional button
                    // leaves.
                    BasicText.text(string2, RowContentScope.weight(1.0f), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65528);
                    // The small button appears only when string3 is non-null, and both arms get
                    // their own replace group. It calls the same noArgFunction as the filled
                    // button below, so both buttons fire one action.
                    if (string3 != null) {
                        composer.startReplaceGroup(-2011741164);
                        SmallButtons.smallButton(noArgFunction, Composables.lambda(-1253542734, new ButtonContent(string3, 5), composer), null, false, null, null, null, null, null,
                                composer, 48, 2044);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-2011650830);
                        composer.endGroup(false);
                    }
                    // Closes the row; the column stays open for the body text and the button box.
                    composer.endGroup(true);
                    MailTheme.spacer(composer, androidx.compose.foundation.layout.d.c(base, 4.0f));
                    TextAppearance textStyle2 = ((ResourceHolder) composer.consume(typographyKey)).bodyStyle;
                    BasicText.text(string, null, ((TypographyValues) composer.consume(colorKey)).mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer, 0, 0,
                            65530);
                    MailTheme.spacer(composer, androidx.compose.foundation.layout.d.c(base, 10.0f));
                    // The box spans the fillWidth modifier and places the filled button by
                    // actionAlignment. Its label is a keyed lambda that wraps string4.
                    FillElement fillWidth = androidx.compose.foundation.layout.d.a;
                    LayoutPolicy boxPolicy = BoxLayout.measurePolicy(AlignModel.actionAlignment, false);
                    int bphash3 = composer.compoundKeyHash;
                    LocalsMap owner3 = composer.currentLocals();
                    UiModifier phasingModifier3 = ModifierChain.materialize(composer, fillWidth);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    MailTheme.set(composer, nodeSetter, boxPolicy);
                    MailTheme.set(composer, nodeSetter2, owner3);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), bphash3)) {
                        ComposeUtil.boxCellCacheBoundary(bphash3, composer, bphash3, hashSetter);
                    }
                    MailTheme.set(composer, nodeSetter3, phasingModifier3);
                    Buttons.filledButton(noArgFunction, null, false, null, null, null, null, Composables.lambda(2064731548, new ButtonLabel(string4, 0), composer), composer,
                            805306368, 510);
                    // The first endGroup(true) closes the box and the second closes the outer
                    // column.
                    composer.endGroup(true);
                    composer.endGroup(true);
                }
                return unit;
            }
            default: {
                // The default branch serves every kind outside 0 to 4. Its captures are a
                // FolderState, two lists, an AccountState and a no-argument function.
                FolderState folderState = (FolderState) captured0;
                ArrayList list = (ArrayList) captured1;
                AccountState accountState = (AccountState) captured3;
                Function0 noArgFunction = (Function0) captured4;
                ArrayList list2 = (ArrayList) captured2;
                InsetValues insets = (InsetValues) arg1;
                UiComposer composer = (UiComposer) arg2;
                int changed = (Integer) arg3;
                insets.getClass();
                if ((changed & 6) == 0) {
                    // Same flag rule as the form branch: if bits 1 and 2 are clear, it sets 4 when
                    // insets changed and 2 when not.
                    changed |= composer.changed(insets) ? 4 : 2;
                }
                // Skips under the same mask-19, value-18 rule as the form branch.
                if ((changed & 19) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The root modifier chains insets onto a base other than the shared one, then
                    // adds a 16f value.
                    UiModifier rootModifier = androidx.compose.foundation.layout.c.h(androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.d.c,
                            insets), 16.0f);
                    SpacedBy spacing = new SpacedBy(12.0f);
                    // The object inputs are compared by identity and the function with changed; if
                    // any of the five differs, FolderHandler is rebuilt, with the captures passed
                    // in a different order from the fields. The lists are ArrayLists compared by
                    // identity, so changing their contents in place does not trigger a rebuild.
                    boolean f = composer.changedInstance(folderState) | composer.changedInstance(list) | composer.changedInstance(accountState) | composer.changed(noArgFunction) | composer.changedInstance(list2);
                    Object object = composer.rememberedValue();
                    if (f || object == empty) {
                        object = new FolderHandler(list, list2, folderState, accountState, noArgFunction);
                        composer.updateRememberedValue(object);
                    }
                    // The lazy column takes FolderHandler as its content builder and places 12f
                    // between items.
                    Material.lazyColumn(rootModifier, null, null, spacing, null, null, false, (Function1) object, composer, 24576, 238);
                }
                return unit;
            }
        }
    }
}
