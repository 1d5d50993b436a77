/*
 * A no-argument callback that calls action with the negation of the stored value and returns Unit.
 * For example, value true makes every call pass false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvertedInvokeAction implements Function0 {
    public final Function1 action;
    public final boolean value;

    public InvertedInvokeAction(Function1 action, boolean value) {
        this.action = action;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(Boolean.valueOf(!this.value));
        return Unit.INSTANCE;
    }
}
