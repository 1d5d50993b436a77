/*
 * Submit callback for an edit form: it holds the edited text states along with the Contact being
 * edited and reads those states only when invoked, so the submitted Contact reflects the latest
 * edits.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Builds a new Contact from the four text states and passes it to onSubmit.
 */
public final class SubmitAction implements Function0 {
    /**
     * Receives the rebuilt Contact on every invoke.
     */
    public final Function1 onSubmit;
    public final Contact message;
    public final MutableState firstText;
    public final MutableState secondText;
    public final MutableState thirdText;
    public final MutableState fourthText;

    public SubmitAction(Function1 onSubmit, Contact message, MutableState firstText, MutableState secondText, MutableState thirdText, MutableState fourthText) {
        this.onSubmit = onSubmit;
        this.message = message;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    public final Object invoke() {
        // Each text goes through StringsKt.trim before use. The id and notes are copied unchanged from the
        // original message.
        String first = StringsKt.trim((String)this.firstText.getValue()).toString();
        String second = StringsKt.trim((String)this.secondText.getValue()).toString();
        String third = StringsKt.trim((String)this.thirdText.getValue()).toString();
        String fourth = StringsKt.trim((String)this.fourthText.getValue()).toString();
        Contact original = this.message;
        int id = original.id;
        String extra = original.notes;
        first.getClass();
        second.getClass();
        third.getClass();
        fourth.getClass();
        // Argument order is id, the four trimmed texts in field order, then notes; for example a
        // first text of "  Ann " is passed as "Ann".
        Contact updated = new Contact(id, first, second, third, fourth, extra);
        // onSubmit receives a new Contact; this code leaves the original message object as it was.
        this.onSubmit.invoke(updated);
        return Unit.INSTANCE;
    }
}
