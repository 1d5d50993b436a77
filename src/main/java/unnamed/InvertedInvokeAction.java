package unnamed;

import kotlin.Unit;

/**
 * Calls the action with the opposite of the value captured at construction.
 */
public final class InvertedInvokeAction implements NoArgFunction {
    public final Callback1 action;
    public final boolean value;

    public InvertedInvokeAction(Callback1 action, boolean value) {
        this.action = action;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // The value is fixed when the object is built; later changes to the source are not seen.
        this.action.invoke(Boolean.valueOf(!this.value));
        return Unit.INSTANCE;
    }
}
