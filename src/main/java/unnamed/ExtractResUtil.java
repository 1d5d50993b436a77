package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Opens what a state shows (kind 10: the sound picker of the notification settings). */
public final class ExtractResUtil implements Function0 {
    public final MutableState state;
    public final int kind;

    public ExtractResUtil(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(true);
        return Unit.INSTANCE;
    }
}
