package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The sign-in action the main screen gets (a two-argument reference to MailViewModel.signIn):
 * invoke passes the email and the password on. Its form is the one MainActivity builds, new
 * OpenActionRef(viewModel), cast to Function2. The sign-in itself is CoroutineTask case 10, which
 * MailViewModel.signIn starts.
 */
public final class OpenActionRef extends FunctionReferenceImpl implements Function2 {
    public OpenActionRef(final MailViewModel viewModel) {
        super(2, viewModel, MailViewModel.class, "signIn", "signIn(Ljava/lang/String;Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(final Object email, final Object password) {
        ((MailViewModel) this.receiver).signIn((String) email, (String) password);
        return Unit.INSTANCE;
    }

    /**
     * The same sign-in with the two-factor code the server asked for (CoroutineTask case 10 takes
     * it as its third capture).
     */
    public final Object invoke(final Object email, final Object password, final Object code) {
        ((MailViewModel) this.receiver).signIn((String) email, (String) password, (String) code);
        return Unit.INSTANCE;
    }
}
