package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Two-argument MailViewModel actions of the main screen; kind selects the method. Nothing names the
 * methods or gives their bodies: MainActivity builds kinds 1, 2 and 3 (new
 * TwoArgActionRef(viewModel, kind), cast to Function2). Kind 1 sits after openConversation and
 * toggleSelect in mainScreen's arguments, kinds 2 and 3 after snooze and before openAttachment. The
 * method names below are placeholders for those unknown actions.
 */
public final class TwoArgActionRef extends FunctionReferenceImpl implements Function2 {
    public final int kind;

    public TwoArgActionRef(final MailViewModel viewModel, final int kind) {
        super(2, viewModel, MailViewModel.class, methodName(kind), methodName(kind) + "(Ljava/lang/Object;Ljava/lang/Object;)V", 0);
        this.kind = kind;
    }

    private static String methodName(final int kind) {
        switch (kind) {
            case 1: return "twoArgAction1";
            case 2: return "twoArgAction2";
            default: return "twoArgAction3";
        }
    }

    /**
     * Nothing in the tree names the methods behind these kinds or gives their bodies, so the
     * reference runs none.
     */
    @Override
    public final Object invoke(final Object first, final Object second) {
        return Unit.INSTANCE;
    }
}
