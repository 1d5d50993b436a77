package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The new-mail notifications switch (kind 5): shows the choice and stores it as the monitor's switch. */
public final class PrefsStateToggle implements Function1 {
    public final MailPrefs prefs;
    public final int kind;
    public final State state;

    public PrefsStateToggle(MailPrefs prefs, int kind, State state) {
        this.prefs = prefs;
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        boolean on = (Boolean) value;
        ((MutableState) this.state).setValue(on);
        this.prefs.setNotifyEnabled(on);
        return Unit.INSTANCE;
    }
}
