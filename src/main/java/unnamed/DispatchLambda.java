/*
 * Holds a target and a long argument, and dispatches on kind when invoked. Kind 0 returns
 * gg2.b(argument) on the target, kind 1 passes the argument to the target as a gq0, and any other
 * kind hands it to the ik1 from v21.a().Q0().
 */
package unnamed;

public final class DispatchLambda extends s11 implements eq0 {
    public final int kind;
    public final Object target;
    public final long argument;

    public DispatchLambda(int kind, long argument, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int kindCarrier = this.kind;
        ox2 successResult = ox2.a;
        long vCarrier = this.argument;
        Object selfCarrier = this.target;
        switch (kindCarrier) {
            case 0:
                return ((gg2) ((hr) selfCarrier)).b(vCarrier);
            case 1:
                ((gq0) selfCarrier).invoke(vCarrier);
                return successResult;
            default:
                ik1 qFn = ((v21) selfCarrier).a().Q0();
                // getClass() throws NullPointerException right here if Q0() returned null.
                qFn.getClass();
                qFn.b(vCarrier);
                return successResult;
        }
    }
};
