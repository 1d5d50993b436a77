// Stand-ins for renamed kotlin-stdlib helpers the decompiled code calls: a string template's
// builder (TextBuilder, ComposeUtil.builderOf and format) and kotlin.Result.Failure (runCatching's
// failed result); each hands on to kotlin-stdlib.
package unnamed

object TextBuilder {
    @JvmStatic fun of(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)
}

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
