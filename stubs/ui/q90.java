// Stands in for the other build's (dialect B) kotlin.jvm.functions.Function3 (a composable body with
// a receiver: receiver, composer, changed), whose implementers write a(...); invoke hands on to it.
package unnamed;

public interface q90 extends kotlin.jvm.functions.Function3 {
    Object a(Object receiver, Object composer, Object changed);

    @Override
    default Object invoke(Object receiver, Object composer, Object changed) {
        return a(receiver, composer, changed);
    }
}
