// Stand-ins for renamed kotlin-stdlib helpers the decompiled code calls (StringsKt, CollectionsKt,
// Intrinsics, EmptyList/EmptySet/EmptyMap, copyTo, closeFinally): each hands on to kotlin-stdlib.
package unnamed

import java.io.Closeable
import java.io.InputStream
import java.io.OutputStream

object StringExt {
    @JvmStatic fun isBlank(s: CharSequence) = s.isBlank()
    @JvmStatic fun trim(s: String): CharSequence = s.trim()
    @JvmStatic fun take(n: Int, s: String) = s.take(n)
    @JvmStatic fun contains(s: CharSequence, other: CharSequence, ignoreCase: Boolean) = s.contains(other, ignoreCase)
}

object ListOpsKt {
    @JvmStatic fun first(items: Iterable<*>) = items.first()
}

object Checks {
    @JvmStatic fun areEqual(a: Any?, b: Any?) = a == b
}

object StreamCopier {
    @JvmStatic fun copy(input: InputStream, output: OutputStream) = input.copyTo(output)
}

object ResourceUtils {
    @JvmStatic fun closeFinally(c: Closeable?, cause: Throwable?) {
        if (c == null) return
        if (cause == null) c.close() else try { c.close() } catch (e: Throwable) { cause.addSuppressed(e) }
    }
}

object xh0 : List<Any?> by emptyList() { @JvmField val d = this }

object ci0 : Set<Any?> by emptySet() { @JvmField val d = this }

object NoEntriesMap : Map<Any?, Any?> by emptyMap()
