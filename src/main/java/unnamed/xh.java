/*
 * Measures the child with the incoming constraints, lays out at the placeable's d and e values
 * with the x30.d map, and places it through an f8 holding the placeable, 10 and this node.
 */
package unnamed;

public final class xh extends qv0 implements hk0 {
    public n90 q;

    @Override
    public final boolean u0() {
        return false;
    }

    public xh(n90 q) {
        this.q = q;
    }

    @Override
    public final ru0 e(su0 scope, nu0 measurable, long constraints) {
        h61 placeable = measurable.d(constraints);
        return scope.t(placeable.d, placeable.e, x30.d, new f8(placeable, 10, this));
    }

    @Override
    public final String toString() {
        return "BlockGraphicsLayerModifier(block=" + this.q + ')';
    }
}
