package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * A settings section's content from a value and its setter: kind 4 is the Appearance section, from
 * the appearance value (SettingsModel) and its setter (Function1). The main version's appearance
 * value (MessageActions) holds no setting, so the section draws no row.
 */
public final class SharedComposableLambda implements Function3 {
    public final SettingsModel value;
    public final int kind;
    public final Function1 setter;

    public SharedComposableLambda(SettingsModel value, int kind, Function1 setter) {
        this.value = value;
        this.kind = kind;
        this.setter = setter;
    }

    @Override
    public final Object invoke(Object col, Object ctx, Object frequency) {
        Composer composer = (Composer) ctx;
        int bits = (Integer) frequency;
        if ((bits & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
