package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A reaction chip's tap (kind 0): picks its emoji, or takes it back. */
public final class ChipAction implements Function0 {
    public final ReactionState reactions;
    public final int kind;
    public final String emoji;

    public ChipAction(ReactionState reactions, int kind, String emoji) {
        this.reactions = reactions;
        this.kind = kind;
        this.emoji = emoji;
    }

    @Override
    public final Object invoke() {
        this.reactions.toggle(this.emoji);
        return Unit.INSTANCE;
    }
}
