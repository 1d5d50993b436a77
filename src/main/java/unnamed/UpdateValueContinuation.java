/*
 * A suspend block: invoke makes a copy bound to the given continuation and runs o at once. o calls
 * owner.c(), computes owner.b(value), and writes that result into both owner.c.e and owner.e.
 */
package unnamed;

public final class UpdateValueContinuation extends jn2 implements gq0 {
    public final ve owner;
    public final Object value;

    public UpdateValueContinuation(ve owner, Object value, a40 continuation) {
        super(1, continuation);
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        a40 continuation = (a40) obj;
        // A fresh copy is made so that each call gets its own continuation, and this object is
        // never mutated.
        UpdateValueContinuation cont = new UpdateValueContinuation(this.owner, this.value, continuation);
        ox2 unit = ox2.a;
        cont.o(unit);
        return unit;
    }

    @Override
    public final Object o(Object result) {
        kr0.S(result);
        this.owner.c();
        // The value is computed once, so both holders receive the same object.
        Object eval = this.owner.b(this.value);
        this.owner.c.e.setValue(eval);
        this.owner.e.setValue(eval);
        return ox2.a;
    }
}
