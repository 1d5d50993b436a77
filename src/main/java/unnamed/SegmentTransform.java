package unnamed;

import kotlin.jvm.functions.Function1;

/** The transform joinToString applies to each word of a role (kind 3): the word as it is. */
public final class SegmentTransform implements Function1 {
    public final int kind;

    public SegmentTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object segment) {
        return (CharSequence) segment;
    }
}
