package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A lock-screen chip of an account: 0 PUBLIC, 1 PRIVATE, 2 SECRET; shows the choice and stores it. */
public final class AccountVisibilityChoice implements Function0 {
    public final MailPrefs prefs;
    public final MutableState state;
    public final String address;
    public final Context context;
    public final int kind;

    public AccountVisibilityChoice(MailPrefs prefs, MutableState state, String address, Context context, int kind) {
        this.prefs = prefs;
        this.state = state;
        this.address = address;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Visibility visibility = Visibility.values()[this.kind];
        this.state.setValue(visibility);
        this.prefs.setVisibility(this.address, visibility);
        return Unit.INSTANCE;
    }
}
