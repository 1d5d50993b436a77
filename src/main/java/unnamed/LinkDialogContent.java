/*
 * Runs one of three bodies of the insert-link dialog, picked by kind. Kinds 1 and 7 emit Compose
 * layout: a column with two outlined text fields tied to two states, and a row of up to two
 * buttons. Kind 6 takes the typed text and link, closes the dialog and splices a link span plus
 * the matching plain text into the rich editor state at the cursor. The constructor never checks
 * kind, and any kind other than 1, 6 or 7 returns Unit without doing anything.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The compose editor's insert-link dialog, moved out of ContentLambda (its kinds 1, 6 and 7): kind 1
 * the dialog's text and link fields, kind 6 the insert into the editor, kind 7 the dialog's buttons.
 * kind picks which body b runs and how first and second are cast.
 */
public final class LinkDialogContent implements Function2 {
    /**
     * The text field's state (kind 1), the editor state (kind 6) or the insert button's callback
     * (kind 7). It is cast without a check, so a mismatched kind throws ClassCastException when
     * invoked.
     */
    public final Object first;
    public final int kind;
    /**
     * The link field's state (kind 1), the dialog's visibility state (kind 6) or the close
     * button's callback (kind 7).
     */
    public final Object second;

    public LinkDialogContent(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch(this.kind) {
            case 1:
                MutableState firstState = (MutableState)this.first;
                MutableState secondState = (MutableState)this.second;
                // In composable kinds, obj is the composer and obj2 an Integer of change flags.
                ComposerImpl composer = (ComposerImpl)obj;
                // When the low two bits of the second argument are 2 and composer.getSkipping() is true, the
                // whole column is left out and only composer.skipToGroupEnd() runs.
                if((((int)(((Integer)obj2))) & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    qp columnPolicy = op.a(new kf(10.0f), k20.q, composer, 6);
                    int compositeKey = composer.compoundKeyHash;
                    LocalsMap localMap = composer.currentCompositionLocalMap();
                    rv0 modifier = mg0.F(composer, ov0.a);
                    mr.b.getClass();
                    ds factory = lr.b;
                    // The reusable node opened here is closed by composer.end(true) after the
                    // second text field.
                    composer.startReusableNode();
                    // The factory is handed to createNode only when composer.inserting is set. Otherwise useNode is
                    // called, and the setters below still run on both paths.
                    if(composer.inserting) {
                        composer.createNode(factory);
                    }
                    else {
                        composer.useNode();
                    }
                    t2.y(composer, lr.e, columnPolicy);
                    t2.y(composer, lr.d, localMap);
                    ec setCompositeKey = lr.f;
                    // The compound key is rewritten only on insertion or when the remembered value
                    // differs, so unchanged recompositions skip it.
                    if(composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                        pc.n(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    t2.y(composer, lr.c, modifier);
                    String firstValue = (String)firstState.getValue();
                    FillElement fillModifier = androidx.compose.foundation.layout.d.a;
                    Object firstSetter = composer.rememberedValue();
                    // The setter is built once and cached with c0. Later passes reuse it for as
                    // long as rememberedValue() returns something other than pr.a.
                    if(firstSetter == pr.a) {
                        // The setter is built over firstState with kind 1. The second field gets
                        // its own setter over secondState with kind 2.
                        firstSetter = new StateSetter(firstState, 1);
                        composer.updateRememberedValue(firstSetter);
                    }
                    OutlinedTextFieldKt.OutlinedTextField(firstValue, ((Function1)firstSetter), fillModifier, false, null, LinkDialogSlots.textLabel, null, null, null, null, null, true, 0, 0, null, null, composer, 1573296, 0xC00000, 8257464);
                    String secondValue = (String)secondState.getValue();
                    wi0 keyboardOptions = new wi0(5, 0, 123);
                    Object secondSetter = composer.rememberedValue();
                    if(secondSetter == pr.a) {
                        secondSetter = new StateSetter(secondState, 2);
                        composer.updateRememberedValue(secondSetter);
                    }
                    OutlinedTextFieldKt.OutlinedTextField(secondValue, ((Function1)secondSetter), fillModifier, false, null, LinkDialogSlots.linkLabel, null, null, null, keyboardOptions, null, true, 0, 0, null, null, composer, 1573296, 0xC30000, 8224696);
                    composer.end(true);
                }
                return Unit.INSTANCE;
            case 6:
                we1 editorState = (we1)this.first;
                MutableState dialogVisible = (MutableState)this.second;
                // Both arguments must be Strings. The getClass calls throw NullPointerException on
                // null before the dialog state is touched.
                String text = (String)obj;
                String link = (String)obj2;
                text.getClass();
                link.getClass();
                // The dialog is hidden before any early return, so it closes even when nothing is
                // inserted.
                dialogVisible.setValue(Boolean.FALSE);
                // Without text of its own, the link itself is inserted
                if(StringsKt.isBlank(text)) {
                    text = link;
                }
                xn1 paragraphs = editorState.a;
                // Blank text with an empty link leaves text empty, and nothing is inserted. For
                // example, text " " with link "" returns here.
                if(text.length() == 0) {
                    return Unit.INSTANCE;
                }
                // A null result, meaning no paragraph, also ends the call without inserting.
                zd1 firstParagraph = (zd1)so.b0(paragraphs);
                if(firstParagraph == null) {
                    return Unit.INSTANCE;
                }
                // One new span owned by the first paragraph, holding the display text and carrying
                // the link in its style.
                ae1[] newSpans = new ae1[]{new ae1(firstParagraph, null, text, 0L, null, new fe1(link), 107)};
                // The cursor is read from the selection. The span looked up at cursor - 1 is the
                // one holding the character just before it.
                int cursor = vu1.f(editorState.j().b);
                ae1 spanAtCursor = editorState.g(cursor - 1, false);
                if(spanAtCursor == null) {
                    // With no span before the cursor, the new span is appended to the last
                    // paragraph's list.
                    zd1 lastParagraph = (zd1)so.g0(paragraphs);
                    xo.U(lastParagraph.a, newSpans);
                }
                else {
                    List children = spanAtCursor.a;
                    // The cursor's offset inside the span, clamped at 0. Example: if vu1.f of the
                    // span's range is 10, the cursor is 12 and the span text is "hello", then
                    // splitIndex is 2, before is "he" and after is "llo".
                    int splitIndex = Math.max(0, cursor - vu1.f(spanAtCursor.e));
                    String before = spanAtCursor.d.substring(0, splitIndex);
                    String after = spanAtCursor.d.substring(splitIndex);
                    // An empty span with no children is reused in place and takes the new span's
                    // text and style instead of gaining a child.
                    if(before.length() == 0 && after.length() == 0 && children.isEmpty()) {
                        spanAtCursor.n(((ae1)wf.g0(newSpans)).d);
                        ge1 style = ((ae1)wf.g0(newSpans)).g;
                        style.getClass();
                        spanAtCursor.g = style;
                    }
                    else {
                        // Split the span at the cursor and put the new spans in between
                        spanAtCursor.d = before;
                        int addedLength = 0;
                        // newSpans holds one element, so this runs once. Walking backwards while
                        // adding at index 0 would keep the array order if more spans were added.
                        for(int i = 0; -1 < i; --i) {
                            ae1 span = newSpans[i];
                            zd1 paragraph = spanAtCursor.b;
                            span.getClass();
                            paragraph.getClass();
                            span.b = paragraph;
                            span.c = spanAtCursor;
                            // Each new span is re-parented under spanAtCursor and placed first
                            // among its children, and its length is summed for the offset of the
                            // text that follows.
                            children.add(0, span);
                            addedLength += span.d.length();
                        }
                        if(after.length() > 0) {
                            int afterStart = cursor + addedLength;
                            // The remaining text becomes the child right after the inserted span,
                            // starting past the added text. Example: cursor 12 and a 4-character
                            // link text give "llo" the range 16 to 19.
                            children.add(1, new ae1(spanAtCursor.b, spanAtCursor, after, xu0.d(afterStart, after.length() + afterStart), null, null, 195));
                        }
                        else {
                            // With nothing after the cursor, the inserted child absorbs the next
                            // child when their f values are equal.
                            ae1 firstChild = (ae1)so.b0(children);
                            ae1 secondChild = (ae1)so.c0(1, children);
                            if(firstChild != null && secondChild != null && Intrinsics.areEqual(firstChild.f, secondChild.f)) {
                                firstChild.d += secondChild.d;
                                firstChild.a.addAll(secondChild.a);
                                children.remove(1);
                            }
                            // If the parent's own text is now empty and one child is left, that
                            // child's text, children and merged f are folded into the parent.
                            if(firstChild != null && spanAtCursor.d.length() == 0 && children.size() == 1) {
                                spanAtCursor.n(firstChild.d);
                                spanAtCursor.f = hu0.h(((ae1)wf.g0(newSpans)).f, firstChild.f);
                                children.clear();
                                children.addAll(firstChild.a);
                            }
                        }
                    }
                }
                // The editor's plain text gets the same insertion at the cursor. Example: "abcd"
                // with the cursor at 2 and text "xy" becomes "abxycd", and the selection collapses
                // to 4.
                String newText = editorState.j().a.d.substring(0, vu1.f(editorState.j().b)) + text + editorState.j().a.d.substring(vu1.f(editorState.j().b));
                vt1 currentValue = editorState.j();
                int selectionEnd = vu1.f(editorState.j().b) + text.length();
                editorState.w(vt1.b(currentValue, newText, xu0.d(selectionEnd, selectionEnd), 4));
                return Unit.INSTANCE;
            case 7:
                Function0 onFirstClick = (Function0)this.first;
                Function0 onSecondClick = (Function0)this.second;
                ComposerImpl rowComposer = (ComposerImpl)obj;
                // The same skip rule as kind 1 applies to the button row.
                if((((int)(((Integer)obj2))) & 3) == 2 && rowComposer.getSkipping()) {
                    rowComposer.skipToGroupEnd();
                }
                else {
                    gg1 rowPolicy = fg1.a(new kf(4.0f), k20.n, rowComposer, 6);
                    int rowKey = rowComposer.compoundKeyHash;
                    LocalsMap rowLocalMap = rowComposer.currentCompositionLocalMap();
                    rv0 rowModifier = mg0.F(rowComposer, ov0.a);
                    mr.b.getClass();
                    ds rowFactory = lr.b;
                    rowComposer.startReusableNode();
                    if(rowComposer.inserting) {
                        rowComposer.createNode(rowFactory);
                    }
                    else {
                        rowComposer.useNode();
                    }
                    t2.y(rowComposer, lr.e, rowPolicy);
                    t2.y(rowComposer, lr.d, rowLocalMap);
                    ec setRowKey = lr.f;
                    if(rowComposer.inserting || !Intrinsics.areEqual(rowComposer.rememberedValue(), rowKey)) {
                        pc.n(rowKey, rowComposer, rowKey, setRowKey);
                    }
                    t2.y(rowComposer, lr.c, rowModifier);
                    // Both branches open a group with S under different keys and share the
                    // end(false) below, so leaving out the first button keeps the group structure
                    // balanced.
                    if(onFirstClick != null) {
                        rowComposer.startReplaceGroup(408928560);
                        qw.f(onFirstClick, null, false, null, null, null, LinkDialogSlots.insertLabel, rowComposer, 0x30000000, 0x1FE);
                    }
                    else {
                        rowComposer.startReplaceGroup(-208030036);
                    }
                    rowComposer.end(false);
                    qw.f(onSecondClick, null, false, null, null, null, LinkDialogSlots.closeLabel, rowComposer, 0x30000000, 0x1FE);
                    rowComposer.end(true);
                }
                return Unit.INSTANCE;
        }
        // Reached only for kinds other than 1, 6 and 7.
        return Unit.INSTANCE;
    }
}
