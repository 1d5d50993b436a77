/*
 * Wraps a StateHolder as a DynamicValue whose resolved value is the state's current value, with
 * the composition context ignored.
 */
package unnamed;

public final class DynamicValueHolder
implements DynamicValue {
    public final StateHolder state;

    public DynamicValueHolder(StateHolder stateHolder) {
        this.state = stateHolder;
    }

    @Override
    public final Object resolve(CompositionContext compositionContext) {
        return this.state.getValue();
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof DynamicValueHolder)) {
                return false;
            }
            object = (DynamicValueHolder)object;
            // Equality is by identity of the wrapped state, and hashCode uses that same state, so
            // two holders of one state are equal and hash alike.
            if (this.state != ((DynamicValueHolder)object).state) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "DynamicValueHolder(state=" + this.state + ")";
    }
}
