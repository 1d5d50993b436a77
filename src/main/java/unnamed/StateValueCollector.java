/*
 * Writes each value passed to e into the c91 state with setValue and returns hy1.a. Every classId
 * takes the identical path, and continuation is ignored.
 */
package unnamed;

public final class StateValueCollector implements s60 {
    public final int classId;
    public final c91 state;

    public StateValueCollector(c91 state, int classId) {
        this.classId = classId;
        this.state = state;
    }

    @Override
    public final Object e(Object value, fu continuation) {
        switch (this.classId) {
            case 0:
                this.state.setValue(value);
                return hy1.a;
            default:
                this.state.setValue(value);
                return hy1.a;
        }
    }
}
