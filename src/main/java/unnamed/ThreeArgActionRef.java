package unnamed;

import com.torvavia.mail.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Three-argument actions of the main screen; kind selects the method. MainActivity builds new
 * ThreeArgActionRef(viewModel, 0), new ThreeArgActionRef(viewModel, 2) and new
 * ThreeArgActionRef(activity), cast to Function3. The activity form is kind 1,
 * MainActivity.openAttachment (the older screen names it
 * "openAttachment(Ljava/lang/String;Ljava/lang/String;Lcom/torvavia/mail/MailAttachment;)V"; its
 * body is CoroutineTask case 7). Kind 2 is saveVacation(subject, body, enabled), the order of
 * MailSyncContinuation.applyVacation. Kind 0 sits among the bulk actions in mainScreen's arguments;
 * nothing in the tree names it, so its method name is a placeholder.
 */
public final class ThreeArgActionRef extends FunctionReferenceImpl implements Function3 {
    public final int kind;

    public ThreeArgActionRef(final MailViewModel viewModel, final int kind) {
        super(3, viewModel, MailViewModel.class, kind == 2 ? "saveVacation" : "threeArgAction0",
                kind == 2 ? "saveVacation(Ljava/lang/String;Ljava/lang/String;Z)V" : "threeArgAction0(Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;)V", 0);
        this.kind = kind;
    }

    /**
     * This is always kind 1, which opens an attachment through the activity.
     */
    public ThreeArgActionRef(final MainActivity activity) {
        super(3, activity, MainActivity.class, "openAttachment",
                "openAttachment(Ljava/lang/String;Ljava/lang/String;Lcom/torvavia/mail/MailAttachment;)V", 0);
        this.kind = 1;
    }

    @Override
    public final Object invoke(final Object first, final Object second, final Object third) {
        switch (kind) {
            // Nothing in the tree names the method behind kind 0 or gives its body, so it runs none.
            case 0:
                return Unit.INSTANCE;
            case 1:
                ((MainActivity) this.receiver).openAttachment((String) first, (String) second, (Attachment) third);
                return Unit.INSTANCE;
            // Kind 2 and any other kind.
            default:
                ((MailViewModel) this.receiver).saveVacation((String) first, (String) second, (Boolean) third);
                return Unit.INSTANCE;
        }
    }
}
