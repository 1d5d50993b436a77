/*
 * Measures its one child at the incoming constraints and reports a layout of exactly the child's
 * size, placing it through an r1 block. On a pass where measureScope.t() is false, or while
 * hasMeasured is still false, the child's size and the constraints go through transition. The
 * first part of that result is pushed into sizeAnimation when it differs from sizeAnimation.d().
 * C0 clears hasMeasured, so the next pass feeds transition again.
 */
package unnamed;

public final class AnimatedSizeNode extends fn1 implements i21 {
    public iq0 transition;
    public boolean hasMeasured;
    public zu1 layoutState;
    public k8 sizeAnimation;

    @Override
    public final void C0() {
        this.hasMeasured = false;
    }

    @Override
    public final mk1 i(nk1 measureScope, ik1 measurable, long constraints) {
        lz1 placeable = measurable.b(constraints);

        // Skipped only when t() is true and a size was already recorded.
        if (!measureScope.t() || !this.hasMeasured) {
            long sizeCandidate = ns0.c(placeable.d, placeable.e);
            sw1 transitionResult = (sw1) this.transition.b(new fx0(sizeCandidate), new u20(constraints));

            k8 animation = this.sizeAnimation;
            sw1 tuple = transitionResult;
            cj1 measuredDelta = (cj1) tuple.d;
            Object animatedValue = tuple.e;

            // An equal target leaves the animation untouched, so repeated passes at one size start
            // nothing.
            if (!cy0.c(animation.d(), measuredDelta)) {
                animation.l.setValue(measuredDelta);
                wx0 animMutex = animation.e;
                u1 animateOperation = new u1(animation, 1, animatedValue);
                wp1 locking = animMutex.b;
                // When d() returns true, animateOperation runs and e(null) is called in the
                // finally block even if it throws. Otherwise the second part of the result is
                // written straight into animation.k.
                boolean isLocked = locking.d();
                if (isLocked) {
                    try {
                        animateOperation.invoke();
                    } finally {
                        locking.e(null);
                    }
                }
                if (!isLocked) {
                    animation.k.setValue(animatedValue);
                }
            }
        }

        // This equals t() || hasMeasured: t() true sets the flag, t() false leaves it as it was.
        this.hasMeasured = !measureScope.t() && !this.hasMeasured ? false : true;

        int size0 = placeable.d;
        int size1 = placeable.e;
        r1 layoutInsets = new r1(measureScope, this, placeable, 10);
        return measureScope.v(size0, size1, yh0.d, layoutInsets);
    }

};
