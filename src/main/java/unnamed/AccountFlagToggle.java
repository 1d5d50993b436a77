package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** An account's notification switch: kind 1 its sound, kind 2 its vibration; shows the choice and stores it. */
public final class AccountFlagToggle implements Function1 {
    public final MailPrefs prefs;
    public final MutableState state;
    public final String address;
    public final Context context;
    public final int kind;

    public AccountFlagToggle(MailPrefs prefs, MutableState state, String address, Context context, int kind) {
        this.prefs = prefs;
        this.state = state;
        this.address = address;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        boolean on = (Boolean) value;
        this.state.setValue(on);
        this.prefs.setFlag(this.kind == 1 ? "sound" : "vibrate", this.address, on);
        return Unit.INSTANCE;
    }
}
