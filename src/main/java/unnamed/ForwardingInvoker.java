/*
 * Casts its single argument to vc2, forwards it to c() on the mp1 receiver held in d, and returns
 * ox2.a.
 */
package unnamed;

public final class ForwardingInvoker extends r3 implements gq0 {
    @Override
    public final Object invoke(Object obj) {
        vc2 event = (vc2) obj;
        ((mp1) this.d).c(event);
        return ox2.a;
    }

    public ForwardingInvoker(int arity, int flags, Class owner, Object receiver, String name,
            String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }
}
