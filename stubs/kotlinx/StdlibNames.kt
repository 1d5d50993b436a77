// Stand-ins for renamed kotlin-stdlib helpers the decompiled code calls (StringsKt, CollectionsKt,
// SetsKt, Intrinsics, EmptyList/EmptySet/EmptyMap, copyTo, closeFinally, buildString): each hands on
// to kotlin-stdlib.
package unnamed

import java.io.Closeable
import java.io.InputStream
import java.io.OutputStream

object StringExt {
    @JvmStatic fun isBlank(s: CharSequence) = s.isBlank()
    @JvmStatic fun trim(s: String): CharSequence = s.trim()
    @JvmStatic fun take(n: Int, s: String) = s.take(n)
    @JvmStatic fun contains(s: CharSequence, other: CharSequence, ignoreCase: Boolean) = s.contains(other, ignoreCase)
    @JvmStatic fun split(s: String, delimiters: CharArray): List<String> = s.split(*delimiters)
}

object ListOpsKt {
    @JvmStatic fun first(items: Iterable<*>) = items.first()
    @JvmStatic fun plus(a: Collection<*>, b: Iterable<*>): ArrayList<Any?> = ArrayList<Any?>(a).apply { addAll(b) }
    @JvmStatic fun toList(items: Iterable<*>): List<Any?> = items.toList()
    @JvmStatic fun toSet(items: Iterable<*>): Set<Any?> = items.toSet()
    @JvmStatic fun joinToString(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: Any?, mask: Int): String =
        items.joinToString(separator) { if (transform is Function1<*, *>) (transform as Function1<Any?, Any?>).invoke(it).toString() else it.toString() }
    @JvmStatic fun sortedWith(items: Iterable<*>, comparator: Comparator<Any?>): List<Any?> = items.sortedWith(comparator)
    @JvmStatic fun chunked(size: Int, items: Iterable<*>): ArrayList<Any?> = ArrayList<Any?>(items.chunked(size))
}

object CollectionOps {
    @JvmStatic fun last(items: List<*>): Any? = items.last()
    @JvmStatic fun toSet(items: Iterable<*>): Set<Any?> = items.toSet()
    @JvmStatic fun plus(items: Collection<*>, element: Any?): ArrayList<Any?> = ArrayList<Any?>(items).apply { add(element) }
}

object KotlinHelpers {
    @JvmStatic fun parseList(element: Any?): List<Any?> = listOf(element)
}

object SetFactory {
    @JvmStatic fun setOf(element: Any?): Set<Any?> = java.util.Collections.singleton(element)
}

object SetOps {
    @JvmStatic fun plusAll(set: Set<*>, elements: Iterable<*>): Set<Any?> = set.plus(elements)
    @JvmStatic fun minus(set: Set<*>, element: Any?): Set<Any?> = set.minus(element)
    @JvmStatic fun plus(element: Any?, set: Set<*>): java.util.LinkedHashSet<Any?> = java.util.LinkedHashSet<Any?>(set).apply { add(element) }
}

object StateFactory {
    @JvmStatic fun distinctItems(items: Iterable<*>): List<Any?> = items.distinct()
    /** Icons.Filled.Report (R8 merged its getter here). */
    @JvmStatic fun reportIcon(): ImageVectorRef = ImageVectorRef("Filled.Report")
}

object PrefixMatching {
    @JvmStatic fun startsWith(s: String, prefix: String, ignoreCase: Boolean) = s.startsWith(prefix, ignoreCase)
}

object PrefixUtilsKt {
    @JvmStatic fun startsWith(s: String, prefix: String, ignoreCase: Boolean) = s.startsWith(prefix, ignoreCase)
}

object TextBuilder {
    @JvmStatic fun of(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)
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

object ComposeUtil {
    @JvmStatic fun builderOf(a: String?, b: String?, c: String?, d: String?, e: String?) = TextBuilder.of(a, b, c, d, e)
    /** The three pieces as one string (a string template). */
    @JvmStatic fun format(a: String?, b: String?, c: String?): String = a.orEmpty() + b.orEmpty() + c.orEmpty()
    /** The inline "set the compound key hash" step of a layout node (NodeHashes.applyHash). */
    @JvmStatic fun updateKeyHash(hash: Int, composer: Composer, value: Int, setter: HashSetter) = NodeHashes.applyHash(hash, composer as UiComposer, value, setter)

    /** The inline "set the compound key hash" step under SecurityAndFiltersLambda's name (NodeHashes.applyHash). */
    @JvmStatic fun applyKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) =
        NodeHashes.applyHash(hash, composer as UiComposer, value, setter as HashSetter)
    /** The inline "set the compound key hash" step under the name ComposableSlotLambda calls it by (KeyHashes.apply). */
    @JvmStatic fun boxCellCacheBoundary(hash: Int, composer: UiComposer, value: Int, setter: HashSetter) = KeyHashes.apply(hash, composer, value, setter)
}

/** kotlin.Result.Failure (runCatching's failed result), under the name SecurityAndFiltersLambda builds it by. */
class Failure(@JvmField val exception: Throwable)
