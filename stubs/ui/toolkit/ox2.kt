// Stands in for kotlin.Unit under the main version's obfuscated name (Java sees no Kotlin typealias):
// ox2.a is its one instance, the value a lambda of the screens returns.
package unnamed

class ox2 private constructor() {
    override fun toString() = "kotlin.Unit"

    companion object {
        @JvmField val a = ox2()
    }
}
