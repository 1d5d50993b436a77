// Stand-in for the renamed Kotlin function type Function3 of dialect A, whose implementers write `a`:
// invoke hands on to it, so the toolkit runs such a lambda as any Function3.
package unnamed;

public interface jq0 extends kotlin.jvm.functions.Function3 {
    Object a(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return a(p1, p2, p3);
    }
}
