package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** A settings section of one row: kind 0 Notification settings (Notifications), kind 1 Sign out (About). */
public final class ActionRowContent implements Function3 {
    public final Function0 action;
    public final int kind;

    public ActionRowContent(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object col, Object ctx, Object frequency) {
        Composer composer = (Composer) ctx;
        int bits = (Integer) frequency;
        if ((bits & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.kind == 0) {
            MailComposables.ShowLabeledValue(null, "Notification settings", "", 0L, this.action, composer, 432, 8);
        } else {
            MailComposables.ShowLabeledValue(null, "Sign out", "", 0L, this.action, composer, 432, 8);
        }
        return Unit.INSTANCE;
    }
}
