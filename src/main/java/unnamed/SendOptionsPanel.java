/*
 * Renders one of two Compose bodies, chosen by kind when invoke runs. Kind 0 builds a column: a
 * title row with a toggle, optional subject and body fields, a recipient field with one card per
 * recipient, the editor toolbar and area, a collapsible options section whose switches depend on
 * SendOptions flags, and an error line from planInfo. The other kind emits a row of buttons. Two
 * of them build DraftSubmitAction callbacks that capture the same text, switch and list state, and
 * a third launches through AttachFilesAction. Both bodies share the MutableState fields, which the
 * StateSetter and StateClickAction callbacks change. Each startReusableNode or startReplaceGroup
 * must be closed by a matching end, in the order it was opened.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One instance serves one body for its whole life. The constructor used sets kind, and also
 * decides the runtime type behind the four Object fields that invoke casts back.
 */
public final class SendOptionsPanel implements Function3 {
    /** Selects which composable body {@link #a} renders. */
    public final int kind;
    /**
     * In kind 1 this is a Function0 click callback. In kind 0 it is a MutableState whose Boolean value decides
     * whether the subject and body fields are shown.
     */
    public final Object content;
    /**
     * In kind 1 this is the Function1 passed into the first DraftSubmitAction. In kind 0 it is the MutableState captured by the
     * toolbar callback.
     */
    public final Object onDismiss;
    /**
     * Holds the subject text. Kind 0 edits it in a field shown only with the extra fields. The
     * other body passes it to both DraftSubmitAction instances and reads it to enable the second
     * one.
     */
    public final MutableState subjectState;
    /**
     * Holds the body text. Kind 0 edits it next to the subject, and the other body captures it in
     * both DraftSubmitAction instances.
     */
    public final MutableState bodyState;
    /**
     * Holds the recipient text. Kind 0 edits it in a field that is always emitted. The other body
     * captures it in both DraftSubmitAction instances.
     */
    public final MutableState recipientState;
    /**
     * Kind 0 reads this state's Boolean to expand or collapse the options section, and its header
     * toggles it through StateClickAction 12. The other body passes it to DraftSubmitAction as one
     * of the captured values.
     */
    public final MutableState passwordProtectState;
    /**
     * Kind 0 passes the same object to both EditorToolbar and EditorArea, so they work on shared
     * editor state. The other body captures it in DraftSubmitAction.
     */
    public final PriorityState priorityState;
    /**
     * Boolean state behind the "Delivery receipt" switch. It is shown only when
     * SendOptions.deliveryReceipt is set.
     */
    public final MutableState deliveryReceiptState;
    /**
     * Boolean state behind the "Read receipt" switch. It is gated by SendOptions.readReceipt.
     */
    public final MutableState readReceiptState;
    /**
     * Boolean state behind the "Encrypt message" switch. It is gated by
     * SendOptions.encryptMessage.
     */
    public final MutableState encryptState;
    /**
     * Boolean state behind the "Premium delivery" switch. It is gated by
     * SendOptions.premiumDelivery.
     */
    public final MutableState premiumDeliveryState;
    /**
     * Boolean state behind the privacy-view switch. It is gated by SendOptions.privacyView.
     */
    public final MutableState hideUntilRevealedState;
    /**
     * Boolean state behind the "No reply" switch. It is gated by SendOptions.noReply.
     */
    public final MutableState noReplyState;
    /**
     * Boolean state behind the "No forward" switch. It is gated by SendOptions.noForward.
     */
    public final MutableState noForwardState;
    /**
     * Boolean state behind the "Password protect" switch. While it holds true, the hint field
     * appears under the switch.
     */
    public final MutableState passwordState;
    /**
     * String state edited by the hint field. That field is emitted only while passwordState is
     * true.
     */
    public final MutableState passwordHintState;
    /**
     * String state for the title field in the first row of kind 0. It is also captured by both
     * DraftSubmitAction instances.
     */
    public final MutableState titleState;
    /**
     * Kind 0 reads errorMessage from it for the bottom line. The other body reads sending to
     * disable the second action button and passes the object to SendButtonContent.
     */
    public final MainUiState planInfo;
    /**
     * Kind 0 emits one card per entry, or nothing when the list is empty. The other body captures
     * it in both DraftSubmitAction instances.
     */
    public final xn1 recipientsList;
    /**
     * In kind 1 this is the ActivityResultLauncher wrapped by AttachFilesAction. In kind 0 it is a MutableState holding the selected
     * priority string.
     */
    public final Object priorityValueState;
    /**
     * In kind 1 this is the Function1 passed into the second DraftSubmitAction. In kind 0 it is the SendOptions whose
     * flags choose which controls appear.
     */
    public final Object optionsState;

    /**
     * Builds the kind 1 body. actionCallbacks and onUpdate are stored in priorityValueState and
     * optionsState, and a reads them back as ActivityResultLauncher and Function1.
     */
    public SendOptionsPanel(Function0 content, Function1 onDismiss, MutableState subjectState, MutableState bodyState, MutableState recipientState, MutableState passwordProtectState, PriorityState priorityState, MutableState deliveryReceiptState, MutableState readReceiptState, MutableState encryptState, MutableState premiumDeliveryState, MutableState hideUntilRevealedState, MutableState noReplyState, MutableState noForwardState, MutableState passwordState, MutableState passwordHintState, MutableState titleState, MainUiState planInfo, xn1 recipientsList, ActivityResultLauncher actionCallbacks, Function1 onUpdate) {
        // Any kind other than 0 reaches the default branch of invoke. This constructor is the one
        // that sets up that branch's casts.
        this.kind = 1;
        this.content = content;
        this.onDismiss = onDismiss;
        this.subjectState = subjectState;
        this.bodyState = bodyState;
        this.recipientState = recipientState;
        this.passwordProtectState = passwordProtectState;
        this.priorityState = priorityState;
        this.deliveryReceiptState = deliveryReceiptState;
        this.readReceiptState = readReceiptState;
        this.encryptState = encryptState;
        this.premiumDeliveryState = premiumDeliveryState;
        this.hideUntilRevealedState = hideUntilRevealedState;
        this.noReplyState = noReplyState;
        this.noForwardState = noForwardState;
        this.passwordState = passwordState;
        this.passwordHintState = passwordHintState;
        this.titleState = titleState;
        this.planInfo = planInfo;
        this.recipientsList = recipientsList;
        // Stored untyped. The default branch casts it back to ActivityResultLauncher and hands it
        // to AttachFilesAction.
        this.priorityValueState = actionCallbacks;
        this.optionsState = onUpdate;
    }

    /**
     * Builds the kind 0 body. sendOptions goes into optionsState, and content, onDismiss and
     * priorityValueState are read back as MutableState.
     */
    public SendOptionsPanel(MutableState subjectState, MutableState bodyState, MutableState recipientState, xn1 recipientsList, PriorityState priorityState, MutableState passwordProtectState, SendOptions sendOptions, MutableState deliveryReceiptState, MutableState readReceiptState, MutableState encryptState, MutableState premiumDeliveryState, MutableState hideUntilRevealedState, MutableState noReplyState, MutableState noForwardState, MutableState passwordState, MutableState passwordHintState, MainUiState planInfo, MutableState titleState, MutableState content, MutableState onDismiss, MutableState priorityValueState) {
        // Selects case 0 of invoke. That branch casts content, onDismiss and priorityValueState to
        // MutableState and optionsState to SendOptions.
        this.kind = 0;
        this.subjectState = subjectState;
        this.bodyState = bodyState;
        this.recipientState = recipientState;
        this.recipientsList = recipientsList;
        this.priorityState = priorityState;
        this.passwordProtectState = passwordProtectState;
        // Case 0 reads its nine flags from this object at the start of each pass. Controls appear
        // or vanish on the pass after a different object or flag set is seen.
        this.optionsState = sendOptions;
        this.deliveryReceiptState = deliveryReceiptState;
        this.readReceiptState = readReceiptState;
        this.encryptState = encryptState;
        this.premiumDeliveryState = premiumDeliveryState;
        this.hideUntilRevealedState = hideUntilRevealedState;
        this.noReplyState = noReplyState;
        this.noForwardState = noForwardState;
        this.passwordState = passwordState;
        this.passwordHintState = passwordHintState;
        this.planInfo = planInfo;
        this.titleState = titleState;
        // This constructor's content parameter becomes extraFieldsState in case 0. Its Boolean
        // value gates the subject and body group.
        this.content = content;
        // Becomes toolbarState in case 0. It is captured only by the StateClickAction given to
        // EditorToolbar.
        this.onDismiss = onDismiss;
        // Becomes priorityValue in case 0. Its String is compared with "low", "normal" and "high"
        // to mark one chip as selected.
        this.priorityValueState = priorityValueState;
    }

    /**
     * Compose calls this with a receiver, the composer and the changed bits, and it returns Unit.
     * Kind 0 uses the receiver as a column scope, while the default branch ignores obj.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        // Value that rememberedValue returns for an unfilled slot. Each cached callback below is
        // built when the slot holds it, or when a watched input changed.
        st1 empty = pr.a;
        switch (this.kind) {
            case 0:
                {
                    // The nine flags are read once here and used for the rest of the pass. They
                    // decide both which switch groups open and whether the fallback plan text
                    // appears.
                    SendOptions sendOptions = (SendOptions) this.optionsState;
                    boolean passwordProtect = sendOptions.passwordProtect;
                    boolean noForward = sendOptions.noForward;
                    boolean noReply = sendOptions.noReply;
                    boolean privacyView = sendOptions.privacyView;
                    boolean premiumDelivery = sendOptions.premiumDelivery;
                    boolean encryptMessage = sendOptions.encryptMessage;
                    boolean readReceipt = sendOptions.readReceipt;
                    boolean deliveryReceipt = sendOptions.deliveryReceipt;
                    boolean priority = sendOptions.priority;
                    MutableState extraFieldsState = (MutableState) this.content;
                    MutableState toolbarState = (MutableState) this.onDismiss;
                    MutableState priorityValue = (MutableState) this.priorityValueState;
                    // The receiver, changed bits and composer arrive untyped and are cast here. A
                    // caller passing other types would fail at these casts.
                    t31 column = (t31) obj;
                    ComposerImpl composer = (ComposerImpl) obj2;
                    int changed = (Integer) obj3;
                    // This arrangement and alignment pair is reused for both the title row and the
                    // options header row. Changing it affects both rows.
                    gf rowArrangement = ix1.d;
                    sh rowAlignment = k20.o;
                    // If bits 6 of changed are clear, the column result is folded in as 4 or 2.
                    // For example, changed 0 with f(column) true gives 4, and 4 & 0x13 is 0, so
                    // the body runs. Changed 18 keeps 18, and the body is skipped only if
                    // composer.getSkipping() also holds.
                    if ((((changed & 6) == 0 ? changed | (composer.changed(column) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Base modifier reused for the title row, the recipient list column and
                        // the priority chip row. Only the outer column and header row get extra
                        // modifiers.
                        ov0 modifierCompanion = ov0.a;
                        rv0 columnModifier = androidx.compose.foundation.layout.a.h(eu0.t(androidx.compose.foundation.layout.a.g(modifierCompanion,
                                column).f(androidx.compose.foundation.layout.d.b), eu0.o(composer)), 16.0F);
                        // Spacing of 12.0F between the outer column's children. The recipient list
                        // uses 6.0F and the priority chip row 8.0F.
                        kf spacing = new kf(12.0F);
                        rh startAlignment = k20.q;
                        qp columnPolicy = op.a(spacing, startAlignment, composer, 6);
                        // The key hash, local map and materialized modifier are read before
                        // startReusableNode. The setters that follow then apply them to the
                        // created or reused node.
                        int columnKeyHash = composer.compoundKeyHash;
                        LocalsMap columnLocalMap = composer.currentCompositionLocalMap();
                        rv0 columnMaterialized = mg0.F(composer, columnModifier);
                        ds nodeFactory = lr.b;
                        // Opens the outer column node, which is closed by the composer.end(true) at
                        // the end of this branch. Every nested node below repeats the same W, l or
                        // useNode, then setter order.
                        composer.startReusableNode();
                        // When composer.inserting is set, a node is created from nodeFactory; otherwise useNode
                        // runs. Keep the setters after this choice for both paths.
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // These four setters run in a fixed order for every node here: measure
                        // policy, local map, key hash, then modifier. Later nodes reuse the same
                        // setter objects.
                        ec setMeasurePolicy = lr.e;
                        t2.y(composer, setMeasurePolicy, columnPolicy);
                        ec setLocalMap = lr.d;
                        t2.y(composer, setLocalMap, columnLocalMap);
                        ec setKeyHash = lr.f;
                        // The key hash setter runs only when composer.inserting is set or Intrinsics.areEqual does not
                        // hold for the cached value and columnKeyHash.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                            pc.n(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        ec setModifier = lr.c;
                        t2.y(composer, setModifier, columnMaterialized);
                        // This row holds the title field and the extra-fields toggle. The
                        // composer.end(true) after the toggle closes it.
                        gg1 rowPolicy = fg1.a(rowArrangement, rowAlignment, composer, 48);
                        // Same capture, open and setter sequence as the outer column, but with
                        // rowPolicy and the plain modifier.
                        int rowKeyHash = composer.compoundKeyHash;
                        LocalsMap rowLocalMap = composer.currentCompositionLocalMap();
                        rv0 rowMaterialized = mg0.F(composer, modifierCompanion);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        t2.y(composer, setMeasurePolicy, rowPolicy);
                        t2.y(composer, setLocalMap, rowLocalMap);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            pc.n(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        t2.y(composer, setModifier, rowMaterialized);
                        MutableState title = this.titleState;
                        String titleText = (String) title.getValue();
                        rv0 weightModifier = hg1.a();
                        // Keyboard options for the title differ from the (6, 0, 123) pair used for
                        // subject and body.
                        wi0 titleKeyboardOptions = new wi0(6, 6, 115);
                        // Asks whether the title state object itself changed, not its text. Typing
                        // keeps the same object, so the cached setter is reused.
                        boolean titleChanged = composer.changed(title);
                        Object onTitleChange = composer.rememberedValue();
                        // A new StateSetter is made only when the title state object changed or the slot
                        // holds the empty marker; otherwise the cached instance is passed again.
                        if (titleChanged || onTitleChange == empty) {
                            onTitleChange = new StateSetter(title, 7);
                            composer.updateRememberedValue(onTitleChange);
                        }
                        // The last three integers are bit masks passed through to the field. The
                        // subject and body calls differ only in the first one, and the recipient
                        // and hint calls also use different values.
                        OutlinedTextFieldKt.OutlinedTextField(titleText, (Function1) onTitleChange, weightModifier, false, null, SendOptionsSlots.titleLabel, null, null, null, titleKeyboardOptions, null, true, 0, 0, null, null, composer, 1572864, 12779520, 8224696);
                        // Same caching rule as the title setter. The toggle's StateClickAction is
                        // rebuilt only when extraFieldsState changes or the slot is empty.
                        boolean extraChanged = composer.changed(extraFieldsState);
                        Object onToggleExtra = composer.rememberedValue();
                        if (extraChanged || onToggleExtra == empty) {
                            // StateClickAction indices used in this body run from 8 to 13, one per
                            // purpose. Index 10 is the extra-fields toggle and must not collide
                            // with the others.
                            onToggleExtra = new StateClickAction(extraFieldsState, 10);
                            composer.updateRememberedValue(onToggleExtra);
                        }
                        // CcBccToggleContent captures extraFieldsState, so the toggle's content is
                        // built from the same state that its click action uses.
                        qw.f((Function0) onToggleExtra, null, false, null, null, null, Composables.rememberLambda(514306106, new CcBccToggleContent(extraFieldsState, 1), composer), composer, 805306368, 510);
                        // Closes the title row. Everything after this is a direct child of the
                        // outer column again.
                        composer.end(true);
                        // Subject and body fields appear only while extraFieldsState holds true.
                        // Each branch opens its own keyed group and closes it with end(false).
                        if ((Boolean) extraFieldsState.getValue()) {
                            // The shown and hidden branches use different keys. The composer then
                            // treats the subject and body fields as a separate group that it can
                            // insert or remove.
                            composer.startReplaceGroup(1113477141);
                            MutableState subject = this.subjectState;
                            String subjectText = (String) subject.getValue();
                            // The same full-width element is used for subject, body, recipient and
                            // hint fields, and with a size of 260.0F for the editor area.
                            FillElement fillWidth = androidx.compose.foundation.layout.d.a;
                            wi0 subjectKeyboardOptions = new wi0(6, 0, 123);
                            boolean subjectChanged = composer.changed(subject);
                            Object onSubjectChange = composer.rememberedValue();
                            if (subjectChanged || onSubjectChange == empty) {
                                // StateSetter 17 binds to the subject state, and 18 to body,
                                // below.
                                onSubjectChange = new StateSetter(subject, 17);
                                composer.updateRememberedValue(onSubjectChange);
                            }
                            OutlinedTextFieldKt.OutlinedTextField(subjectText, (Function1) onSubjectChange, fillWidth, false, null, SendOptionsSlots.subjectLabel, null, null, null, subjectKeyboardOptions, null, true, 0, 0, null, null, composer, 1573248, 12779520, 8224696);
                            MutableState body = this.bodyState;
                            String bodyText = (String) body.getValue();
                            wi0 bodyKeyboardOptions = new wi0(6, 0, 123);
                            boolean bodyChanged = composer.changed(body);
                            Object onBodyChange = composer.rememberedValue();
                            if (bodyChanged || onBodyChange == empty) {
                                onBodyChange = new StateSetter(body, 18);
                                composer.updateRememberedValue(onBodyChange);
                            }
                            OutlinedTextFieldKt.OutlinedTextField(bodyText, (Function1) onBodyChange, fillWidth, false, null, SendOptionsSlots.bodyLabel, null, null, null, bodyKeyboardOptions, null, true, 0, 0, null, null, composer, 1573248, 12779520, 8224696);
                            composer.end(false);
                        } else {
                            // The empty group keeps the slot structure the same size whether or
                            // not the fields are shown.
                            composer.startReplaceGroup(1113924967);
                            composer.end(false);
                        }
                        MutableState recipient = this.recipientState;
                        String recipientText = (String) recipient.getValue();
                        // Same caching pattern as the other text fields, with StateSetter index 19
                        // for the recipient.
                        boolean recipientChanged = composer.changed(recipient);
                        Object onRecipientChange = composer.rememberedValue();
                        if (recipientChanged || onRecipientChange == empty) {
                            onRecipientChange = new StateSetter(recipient, 19);
                            composer.updateRememberedValue(onRecipientChange);
                        }
                        // No keyboard options are passed here, unlike the title, subject and body
                        // fields.
                        OutlinedTextFieldKt.OutlinedTextField(recipientText, (Function1) onRecipientChange, androidx.compose.foundation.layout.d.a, false, null, SendOptionsSlots.recipientLabel, null, null, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464);
                        xn1 recipients = this.recipientsList;
                        // For an empty list only the empty group 1115427847 is emitted, and no
                        // nested column is created.
                        if (!recipients.isEmpty()) {
                            composer.startReplaceGroup(1114171820);
                            // This nested column is closed by the end(true) after the loop. The
                            // group from key 1114171820 is closed by the final end(false).
                            qp listPolicy = op.a(new kf(6.0F), startAlignment, composer, 6);
                            int listKeyHash = composer.compoundKeyHash;
                            LocalsMap listLocalMap = composer.currentCompositionLocalMap();
                            rv0 listMaterialized = mg0.F(composer, modifierCompanion);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            t2.y(composer, setMeasurePolicy, listPolicy);
                            t2.y(composer, setLocalMap, listLocalMap);
                            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), listKeyHash)) {
                                pc.n(listKeyHash, composer, listKeyHash, setKeyHash);
                            }
                            t2.y(composer, setModifier, listMaterialized);
                            // This inner group wraps the loop and is closed by the first end(false)
                            // after it.
                            composer.startReplaceGroup(411350977);
                            // The iterator is cast to yb0 on each pass of the loop. The list's
                            // listIterator must return that type or the cast throws.
                            ListIterator iterator = recipients.listIterator();
                            while (true) {
                                yb0 stateIterator = (yb0) iterator;
                                if (!stateIterator.hasNext()) {
                                    break;
                                }
                                // Each entry must be a Recipient. AttachmentCard receives both the
                                // list and the entry, with 1 as its middle argument.
                                Recipient entry = (Recipient) stateIterator.next();
                                // Emits one Card per entry, each capturing the whole list together
                                // with its own entry in AttachmentCard.
                                CardKt.Card(null, new RoundedCornerShape(10.0F), CardDefaults.cardColors(((dp) composer.consume(fp.a)).r, composer), null, Composables.rememberLambda(-514090505, new AttachmentCard(recipients, 1, entry), composer), composer, 196608, 25);
                            }
                            composer.end(false);
                            composer.end(true);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1115427847);
                            composer.end(false);
                        }
                        // Unlike the other callbacks there is no composer.changed check here. The
                        // action is built only when the slot holds the empty marker.
                        Object onToolbarAction = composer.rememberedValue();
                        if (onToolbarAction == empty) {
                            onToolbarAction = new StateClickAction(toolbarState, 11);
                            composer.updateRememberedValue(onToolbarAction);
                        }
                        Function0 toolbarCallback = (Function0) onToolbarAction;
                        te0 companion = PriorityState.Companion;
                        PriorityState editor = this.priorityState;
                        // The toolbar and the editor area below share the same editor object.
                        MailScreens.EditorToolbar(editor, toolbarCallback, composer, 56);
                        FillElement fillMaxWidth = androidx.compose.foundation.layout.d.a;
                        // The editor area takes the full-width element and 260.0F through
                        // Mod.INSTANCE.size.
                        EditorViews.EditorArea(editor, Mod.INSTANCE.size(fillMaxWidth, null, 260.0F), composer, 1572920);
                        // The options section's expanded flag is the same state object held in
                        // passwordProtectState.
                        MutableState optionsExpanded = this.passwordProtectState;
                        boolean expandedChanged = composer.changed(optionsExpanded);
                        Object onToggleOptions = composer.rememberedValue();
                        if (expandedChanged || onToggleOptions == empty) {
                            // Index 12 is the StateClickAction for the options header.
                            onToggleOptions = new StateClickAction(optionsExpanded, 12);
                            composer.updateRememberedValue(onToggleOptions);
                        }
                        // onToggleOptions is passed into the header row's modifier, not into a
                        // button. The header row's node then receives this modifier through
                        // setModifier.
                        rv0 headerModifier = androidx.compose.foundation.a.e(modifierCompanion, false, null, (Function0) onToggleOptions, 7);
                        gg1 headerPolicy = fg1.a(rowArrangement, rowAlignment, composer, 48);
                        int headerKeyHash = composer.compoundKeyHash;
                        LocalsMap headerLocalMap = composer.currentCompositionLocalMap();
                        rv0 headerMaterialized = mg0.F(composer, headerModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        t2.y(composer, setMeasurePolicy, headerPolicy);
                        t2.y(composer, setLocalMap, headerLocalMap);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), headerKeyHash)) {
                            pc.n(headerKeyHash, composer, headerKeyHash, setKeyHash);
                        }
                        t2.y(composer, setModifier, headerMaterialized);
                        qp1 typographyLocal = vx1.a;
                        TextStyleValue headerStyle = ((Typography) composer.consume(typographyLocal)).labelLarge;
                        qp1 colorSchemeLocal = fp.a;
                        // The header label uses labelLarge and the first color scheme value, with
                        // SemiBold weight.
                        TextKt.text("Options", null, ((dp) composer.consume(colorSchemeLocal)).a, 0L, FontWeights.SemiBold, 0L, null, 0L, 0, false, 0, 0, headerStyle, composer, 196614, 0, 65498);
                        // This element follows the label inside the header row, before the row is
                        // closed.
                        qd0.a(ei0.J(), null, null, 0L, composer, 48, 12);
                        // Closes the header row. The section below is emitted into the outer
                        // column.
                        composer.end(true);
                        if ((Boolean) optionsExpanded.getValue()) {
                            // Opens the options section group. It is closed by the end(false)
                            // after the fallback plan text.
                            composer.startReplaceGroup(1116074352);
                            // The priority row is emitted only when the plan flag allows it. It is
                            // a nested row node, closed by end(true) before its group's end(false).
                            if (priority) {
                                composer.startReplaceGroup(1116066788);
                                // The "Priority" label is emitted before the chip row opens, so it
                                // sits in the outer column above the chips.
                                TextKt.text("Priority", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(typographyLocal)).bodyMedium, composer, 6, 0, 65534);
                                // The chip row uses 8.0F spacing and k20.n alignment, not the
                                // header's arrangement.
                                gg1 priorityPolicy = fg1.a(new kf(8.0F), k20.n, composer, 6);
                                int priorityKeyHash = composer.compoundKeyHash;
                                LocalsMap priorityLocalMap = composer.currentCompositionLocalMap();
                                rv0 priorityMaterialized = mg0.F(composer, modifierCompanion);
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(nodeFactory);
                                } else {
                                    composer.useNode();
                                }
                                t2.y(composer, setMeasurePolicy, priorityPolicy);
                                t2.y(composer, setLocalMap, priorityLocalMap);
                                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), priorityKeyHash)) {
                                    pc.n(priorityKeyHash, composer, priorityKeyHash, setKeyHash);
                                }
                                t2.y(composer, setModifier, priorityMaterialized);
                                // Each option counts as selected when Intrinsics.areEqual holds for the state's
                                // value and that option's literal. "low", "normal" and "high" must
                                // stay distinct for one-of-three selection.
                                boolean isLow = Intrinsics.areEqual((String) priorityValue.getValue(), "low");
                                boolean lowChanged = composer.changed(priorityValue);
                                Object onLow = composer.rememberedValue();
                                if (lowChanged || onLow == empty) {
                                    // Each chip gets its own StateClickAction index on the same
                                    // priorityValue state: 13 for low, 8 for normal and 9 for
                                    // high.
                                    onLow = new StateClickAction(priorityValue, 13);
                                    composer.updateRememberedValue(onLow);
                                }
                                ChipKt.FilterChip(isLow, (Function0) onLow, SendOptionsSlots.lowPriorityLabel, null, false, null, null, null, null, composer, 384);
                                boolean isNormal = Intrinsics.areEqual((String) priorityValue.getValue(), "normal");
                                boolean normalChanged = composer.changed(priorityValue);
                                Object onNormal = composer.rememberedValue();
                                if (normalChanged || onNormal == empty) {
                                    onNormal = new StateClickAction(priorityValue, 8);
                                    composer.updateRememberedValue(onNormal);
                                }
                                ChipKt.FilterChip(isNormal, (Function0) onNormal, SendOptionsSlots.normalPriorityLabel, null, false, null, null, null, null, composer, 384);
                                boolean isHigh = Intrinsics.areEqual((String) priorityValue.getValue(), "high");
                                boolean highChanged = composer.changed(priorityValue);
                                Object onHigh = composer.rememberedValue();
                                if (highChanged || onHigh == empty) {
                                    onHigh = new StateClickAction(priorityValue, 9);
                                    composer.updateRememberedValue(onHigh);
                                }
                                ChipKt.FilterChip(isHigh, (Function0) onHigh, SendOptionsSlots.highPriorityLabel, null, false, null, null, null, null, composer, 384);
                                // Closes the chip row node first, then the priority group from key
                                // 1116066788.
                                composer.end(true);
                                composer.end(false);
                            } else {
                                // With the priority flag off, an empty group keeps the slot layout
                                // the same size.
                                composer.startReplaceGroup(1116623207);
                                composer.end(false);
                            }
                            // Each switch branch opens one group with its own key, and the single
                            // end(false) after the if/else closes whichever one opened. Keep exactly
                            // one S call in each branch.
                            if (deliveryReceipt) {
                                composer.startReplaceGroup(-379620410);
                                MutableState state = this.deliveryReceiptState;
                                // The switch shows the state's current Boolean, and its
                                // StateSetter writes the new value back.
                                boolean checked = (Boolean) state.getValue();
                                boolean stateChanged = composer.changed(state);
                                Object onCheckedChange = composer.rememberedValue();
                                if (stateChanged || onCheckedChange == empty) {
                                    // Each StateSetter index is distinct per state (8 to 16 here, 7 for
                                    // title, 17 to 19 for subject, body and recipient); reusing
                                    // one would bind the wrong field.
                                    onCheckedChange = new StateSetter(state, 8);
                                    composer.updateRememberedValue(onCheckedChange);
                                }
                                MailScreens.OptionSwitch("Delivery receipt", checked, (Function1) onCheckedChange, composer, 6);
                            } else {
                                composer.startReplaceGroup(1116741255);
                            }
                            composer.end(false);
                            if (readReceipt) {
                                composer.startReplaceGroup(-379616742);
                                // Same pattern as delivery receipt, with StateSetter 9 and group
                                // key -379616742.
                                MutableState state = this.readReceiptState;
                                boolean checked = (Boolean) state.getValue();
                                boolean stateChanged = composer.changed(state);
                                Object onCheckedChange = composer.rememberedValue();
                                if (stateChanged || onCheckedChange == empty) {
                                    onCheckedChange = new StateSetter(state, 9);
                                    composer.updateRememberedValue(onCheckedChange);
                                }
                                MailScreens.OptionSwitch("Read receipt", checked, (Function1) onCheckedChange, composer, 6);
                            } else {
                                composer.startReplaceGroup(1116843431);
                            }
                            composer.end(false);
                            if (encryptMessage) {
                                composer.startReplaceGroup(-379613511);
                                // Same pattern with StateSetter 10, bound to encryptState.
                                MutableState state = this.encryptState;
                                boolean checked = (Boolean) state.getValue();
                                boolean stateChanged = composer.changed(state);
                                Object onCheckedChange = composer.rememberedValue();
                                if (stateChanged || onCheckedChange == empty) {
                                    onCheckedChange = new StateSetter(state, 10);
                                    composer.updateRememberedValue(onCheckedChange);
                                }
                                MailScreens.OptionSwitch("Encrypt message", checked, (Function1) onCheckedChange, composer, 6);
                            } else {
                                composer.startReplaceGroup(1116942631);
                            }
                            composer.end(false);
                            if (premiumDelivery) {
                                composer.startReplaceGroup(-379610250);
                                // Same pattern with StateSetter 11, bound to premiumDeliveryState.
                                MutableState state = this.premiumDeliveryState;
                                boolean checked = (Boolean) state.getValue();
                                boolean stateChanged = composer.changed(state);
                                Object onCheckedChange = composer.rememberedValue();
                                if (stateChanged || onCheckedChange == empty) {
                                    onCheckedChange = new StateSetter(state, 11);
                                    composer.updateRememberedValue(onCheckedChange);
                                }
                                MailScreens.OptionSwitch("Premium delivery", checked, (Function1) onCheckedChange, composer, 6);
                            } else {
                                composer.startReplaceGroup(1117040839);
                            }
                            composer.end(false);
                            if (privacyView) {
                                composer.startReplaceGroup(-379607056);
                                // The privacyView flag gates hideUntilRevealedState, which uses
                                // StateSetter 12.
                                MutableState state = this.hideUntilRevealedState;
                                boolean checked = (Boolean) state.getValue();
                                boolean stateChanged = composer.changed(state);
                                Object onCheckedChange = composer.rememberedValue();
                                if (stateChanged || onCheckedChange == empty) {
                                    onCheckedChange = new StateSetter(state, 12);
                                    composer.updateRememberedValue(onCheckedChange);
                                }
                                MailScreens.OptionSwitch("Privacy view (hide until revealed)", checked, (Function1) onCheckedChange, composer, 6);
                            } else {
                                composer.startReplaceGroup(1117164839);
                            }
                            composer.end(false);
                            if (noReply) {
                                composer.startReplaceGroup(-379603218);
                                // Same pattern with StateSetter 13, bound to noReplyState.
                                MutableState state = this.noReplyState;
                                boolean checked = (Boolean) state.getValue();
                                boolean stateChanged = composer.changed(state);
                                Object onCheckedChange = composer.rememberedValue();
                                if (stateChanged || onCheckedChange == empty) {
                                    onCheckedChange = new StateSetter(state, 13);
                                    composer.updateRememberedValue(onCheckedChange);
                                }
                                MailScreens.OptionSwitch("No reply", checked, (Function1) onCheckedChange, composer, 6);
                            } else {
                                composer.startReplaceGroup(1117251143);
                            }
                            composer.end(false);
                            if (noForward) {
                                composer.startReplaceGroup(-379600364);
                                // Same pattern with StateSetter 14, bound to noForwardState.
                                MutableState state = this.noForwardState;
                                boolean checked = (Boolean) state.getValue();
                                boolean stateChanged = composer.changed(state);
                                Object onCheckedChange = composer.rememberedValue();
                                if (stateChanged || onCheckedChange == empty) {
                                    onCheckedChange = new StateSetter(state, 14);
                                    composer.updateRememberedValue(onCheckedChange);
                                }
                                MailScreens.OptionSwitch("No forward", checked, (Function1) onCheckedChange, composer, 6);
                            } else {
                                composer.startReplaceGroup(1117345383);
                            }
                            composer.end(false);
                            // Unlike the switches above, each branch here closes its own group.
                            // The outer group ends at the end(false) after the nested hint group.
                            if (passwordProtect) {
                                composer.startReplaceGroup(1117403105);
                                // The switch's state is passwordState, not passwordProtectState.
                                // passwordProtectState drives the section's expanded flag.
                                MutableState state = this.passwordState;
                                boolean checked = (Boolean) state.getValue();
                                boolean stateChanged = composer.changed(state);
                                Object onCheckedChange = composer.rememberedValue();
                                if (stateChanged || onCheckedChange == empty) {
                                    onCheckedChange = new StateSetter(state, 15);
                                    composer.updateRememberedValue(onCheckedChange);
                                }
                                MailScreens.OptionSwitch("Password protect", checked, (Function1) onCheckedChange, composer, 6);
                                // Read again after the switch call, so the hint group reflects the
                                // state's current value within this pass.
                                if ((Boolean) state.getValue()) {
                                    composer.startReplaceGroup(1117541892);
                                    MutableState hint = this.passwordHintState;
                                    String hintText = (String) hint.getValue();
                                    boolean hintChanged = composer.changed(hint);
                                    Object onHintChange = composer.rememberedValue();
                                    if (hintChanged || onHintChange == empty) {
                                        // StateSetter 16 binds the hint text. It is the last index
                                        // in the 8 to 16 range used by the options.
                                        onHintChange = new StateSetter(hint, 16);
                                        composer.updateRememberedValue(onHintChange);
                                    }
                                    OutlinedTextFieldKt.OutlinedTextField(hintText, (Function1) onHintChange, fillMaxWidth, false, null, SendOptionsSlots.passwordHintLabel, null, null, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464);
                                    composer.end(false);
                                } else {
                                    composer.startReplaceGroup(1117760039);
                                    composer.end(false);
                                }
                                // Closes the group opened by key 1117403105.
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(1117777895);
                                composer.end(false);
                            }
                            // Shows the fallback text only when all nine flags are false. Example:
                            // a SendOptions with only noReply true skips it and shows the "No
                            // reply" switch instead.
                            if (!deliveryReceipt && !readReceipt && !encryptMessage && !noReply && !noForward && !premiumDelivery && !passwordProtect && !privacyView && !priority) {
                                composer.startReplaceGroup(1117858898);
                                TextStyleValue planStyle = ((Typography) composer.consume(typographyLocal)).bodySmall;
                                // The text uses bodySmall and the color scheme's s value.
                                TextKt.text("Your plan includes the standard send options.", null, ((dp) composer.consume(colorSchemeLocal)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, planStyle, composer, 6, 0, 65530);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(1118019943);
                                composer.end(false);
                            }
                            // Closes the options section group from key 1116074352.
                            composer.end(false);
                        } else {
                            // When the section is collapsed, only this empty group is emitted.
                            composer.startReplaceGroup(1118033831);
                            composer.end(false);
                        }
                        // Null and any value for which StringsKt.isBlank holds are folded into null, so a
                        // single null check decides the group.
                        String errorMessage = this.planInfo.errorMessage;
                        // Example: "  " is blank, so errorMessage becomes null and only the empty
                        // group 1118099457 is emitted.
                        if (errorMessage == null || StringsKt.isBlank(errorMessage)) {
                            errorMessage = null;
                        }
                        // Both branches open a group with adjacent keys, and the end(false) after
                        // them closes either one.
                        if (errorMessage == null) {
                            composer.startReplaceGroup(1118099457);
                        } else {
                            composer.startReplaceGroup(1118099458);
                            // The error text uses the color scheme's w value and bodySmall.
                            TextKt.text(errorMessage, null, ((dp) composer.consume(colorSchemeLocal)).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(typographyLocal)).bodySmall, composer, 0, 0, 65530);
                        }
                        composer.end(false);
                        // Closes the outer column node opened at the start of this branch.
                        composer.end(true);
                    }
                    return unit;
                }
            default:
                {
                    // These casts hold only for instances built with the constructor that sets
                    // kind 1.
                    Function0 contentClick = (Function0) this.content;
                    Function1 dismissCallback = (Function1) this.onDismiss;
                    ActivityResultLauncher priorityCallback = (ActivityResultLauncher) this.priorityValueState;
                    Function1 optionsCallback = (Function1) this.optionsState;
                    // The receiver obj is not used in this branch. Only the composer and changed
                    // bits are read.
                    ComposerImpl composer = (ComposerImpl) obj2;
                    int changed = (Integer) obj3;
                    // Only bits 0x11 are checked. Changed 16 gives 16, so the body is skipped if
                    // composer.getSkipping() holds. Changed 17 gives 17, so it always renders.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The first button receives contentClick directly, without remembering,
                        // and uses the leadingIcon slot.
                        qw.f(contentClick, null, false, null, null, null, SendOptionsSlots.leadingIcon, composer, 805306368, 510);
                        // Locals for every value that both DraftSubmitAction instances capture.
                        // The same locals feed both the change checks and the constructors.
                        MutableState subject = this.subjectState;
                        MutableState body = this.bodyState;
                        MutableState recipient = this.recipientState;
                        MutableState passwordProtect = this.passwordProtectState;
                        PriorityState editor = this.priorityState;
                        MutableState deliveryReceipt = this.deliveryReceiptState;
                        MutableState readReceipt = this.readReceiptState;
                        MutableState encrypt = this.encryptState;
                        MutableState premiumDelivery = this.premiumDeliveryState;
                        MutableState hideUntilRevealed = this.hideUntilRevealedState;
                        MutableState noReply = this.noReplyState;
                        MutableState noForward = this.noForwardState;
                        MutableState password = this.passwordState;
                        MutableState passwordHint = this.passwordHintState;
                        MutableState title = this.titleState;
                        MainUiState planInfo = this.planInfo;
                        xn1 recipients = this.recipientsList;
                        // Bitwise | makes every composer.changed call run on each pass;
                        // with ||, the calls after the first true one would be skipped. The list
                        // must match what DraftSubmitAction captures.
                        boolean dismissInvalid = composer.changed(dismissCallback) | composer.changed(subject) | composer.changed(body)
                                | composer.changed(recipient) | composer.changed(passwordProtect) | composer.changed(editor)
                                | composer.changed(deliveryReceipt) | composer.changed(readReceipt) | composer.changed(encrypt)
                                | composer.changed(premiumDelivery) | composer.changed(hideUntilRevealed) | composer.changed(noReply)
                                | composer.changed(noForward) | composer.changed(password) | composer.changed(passwordHint)
                                | composer.changed(title) | composer.changed(planInfo) | composer.changed(recipients);
                        // The callback is rebuilt if any of the eighteen captured inputs changed,
                        // so it never runs with a stale capture of one of them.
                        Object onDismissClick = composer.rememberedValue();
                        if (dismissInvalid || onDismissClick == empty) {
                            // The final 0 separates this instance from the second one, built with
                            // 1. Both take the same arguments apart from the first callback.
                            onDismissClick = new DraftSubmitAction(dismissCallback, editor, planInfo, recipients, subject, body, recipient, passwordProtect, deliveryReceipt, readReceipt, encrypt, premiumDelivery, hideUntilRevealed, noReply, noForward, password, passwordHint, title, 0);
                            composer.updateRememberedValue(onDismissClick);
                        }
                        // Second button, using the secondaryIcon slot and the cached
                        // DraftSubmitAction 0.
                        qw.f((Function0) onDismissClick, null, false, null, null, null, SendOptionsSlots.secondaryIcon, composer, 805306368, 510);
                        boolean priorityChanged = composer.changed(priorityCallback);
                        Object onPriorityClick = composer.rememberedValue();
                        if (priorityChanged || onPriorityClick == empty) {
                            // Rebuilt only when composer.changed reports a change in priorityCallback or
                            // nothing is cached.
                            onPriorityClick = new AttachFilesAction(0, priorityCallback);
                            composer.updateRememberedValue(onPriorityClick);
                        }
                        // Third button, using the textButtonLabel slot. Its click goes through
                        // AttachFilesAction with index 0.
                        ButtonKt.TextButton((Function0) onPriorityClick, null, false, null, SendOptionsSlots.textButtonLabel, composer, 196608, 30);
                        // Uses the same operand list as dismissInvalid, with optionsCallback in
                        // place of dismissCallback. Keep both lists and both DraftSubmitAction argument lists in
                        // step.
                        boolean optionsInvalid = composer.changed(optionsCallback) | composer.changed(subject) | composer.changed(body)
                                | composer.changed(recipient) | composer.changed(passwordProtect) | composer.changed(editor)
                                | composer.changed(deliveryReceipt) | composer.changed(readReceipt) | composer.changed(encrypt)
                                | composer.changed(premiumDelivery) | composer.changed(hideUntilRevealed) | composer.changed(noReply)
                                | composer.changed(noForward) | composer.changed(password) | composer.changed(passwordHint)
                                | composer.changed(title) | composer.changed(planInfo) | composer.changed(recipients);
                        Object onOptionsClick = composer.rememberedValue();
                        if (optionsInvalid || onOptionsClick == empty) {
                            // Index 1 pairs this instance with optionsCallback.
                            onOptionsClick = new DraftSubmitAction(optionsCallback, editor, planInfo, recipients, subject, body, recipient, passwordProtect, deliveryReceipt, readReceipt, encrypt, premiumDelivery, hideUntilRevealed, noReply, noForward, password, passwordHint, title, 1);
                            composer.updateRememberedValue(onOptionsClick);
                        }
                        // Enabled only with a non-blank subject while the plan state is not busy.
                        ButtonKt.TextButton((Function0) onOptionsClick, null, !StringsKt.isBlank((String) subject.getValue()) && !planInfo.sending, null,
                                Composables.rememberLambda(-985610133, new SendButtonContent(planInfo, 0), composer), composer, 196608, 26);
                    }
                    // Returns Unit whether the body rendered or was skipped.
                    return unit;
                }
        }
    }
}
