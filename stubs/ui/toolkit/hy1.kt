// Stands in for the other build's (dialect B) kotlin.Unit holder: hy1.a is the value the composable
// bodies return.
package unnamed

object hy1 {
    @JvmField val a: hy1 = this
}
