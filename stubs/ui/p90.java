// Stands in for the other build's (dialect B) kotlin.jvm.functions.Function2 (a composable body:
// composer, changed; or a two-argument callback), whose implementers write b(...); invoke hands on to it.
package unnamed;

public interface p90 extends kotlin.jvm.functions.Function2 {
    Object b(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return b(first, second);
    }
}
