/*
 * Wraps a callback so that running it first sets a MutableState to false and then invokes the
 * wrapped Function0. The kind given to the constructor is stored, but all three branches do the
 * same.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final int kind;
    public final Function0 action;
    public final MutableState dismissState;

    public DismissAction(Function0 function0, MutableState mutableState, int i) {
        this.kind = i;
        this.action = function0;
        this.dismissState = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.dismissState;
        Function0 function0 = this.action;
        switch (i) {
            case 0:
                // Clearing the state before the call means the wrapped action already sees false,
                // and the state stays false even if that action throws.
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return unit;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return unit;
            default:
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return unit;
        }
    }
}
