// Stands in for kotlin.jvm.internal.Intrinsics.areEqual under the name the screens call it by.
package unnamed

object ObjectsUtil {
    @JvmStatic fun ObjectsEquals(a: Any?, b: Any?): Boolean = ValueChecks.areEqual(a, b)
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = ValueChecks.areEqual(a, b)
}
