/*
 * Saves each resumed result, sets the top bit of flags while keeping the lower bits, then
 * re-enters TextFieldHost.handle with itself.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {

    public Scope parent;
    public Object result;
    public int flags;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return TextFieldHost.handle(null, this);
    }

    public SuspendContinuation(Continuation completion){
        super(completion);
    }
}
