// Stands in for the rich-text editor library's model as the compose editor's insert-link dialog
// (LinkDialogContent kind 6) drives it: RichTextState (we1: its paragraphs a, its TextFieldValue j()
// and w(), the span at a text position g()), RichParagraph (zd1: its spans), RichSpan (ae1),
// RichSpanStyle and its Link (ge1, fe1), TextFieldValue (vt1, text a.d and selection b), TextRange
// (xu0.d packs start and end, vu1.f the smaller), the collection helpers (so, xo, wf) and SpanStyle
// merge (hu0.h). The text lives in the TextFieldValue; spans hold what the text alone cannot (links).
package unnamed

/** RichSpanStyle (the default style) and its Link. */
open class ge1
class fe1(@JvmField val url: String) : ge1()

/** RichParagraph: its spans. */
class zd1 {
    @JvmField val a: MutableList<Any?> = ArrayList()
}

/** RichSpan: children a, paragraph b, parent c, text d, range e, SpanStyle f, RichSpanStyle g. */
class ae1(paragraph: zd1, parent: ae1?, text: String, range: Long, style: Any?, richStyle: ge1?, defaults: Int) {
    @JvmField val a: MutableList<Any?> = ArrayList()
    @JvmField var b: zd1 = paragraph
    @JvmField var c: ae1? = parent
    @JvmField var d: String = text
    @JvmField var e: Long = range
    @JvmField var f: Any? = style
    @JvmField var g: ge1 = richStyle ?: ge1()

    /** Sets the text. */
    fun n(text: String) {
        d = text
    }
}

/** AnnotatedString: its text. */
class AnnotatedText(@JvmField val d: String)

/** TextFieldValue: the text (a) and the selection (b, a packed TextRange). */
class vt1(text: String, @JvmField val b: Long) {
    @JvmField val a = AnnotatedText(text)

    companion object {
        /** copy(text, selection) */
        @JvmStatic fun b(value: vt1, text: String, selection: Long, defaults: Int) = vt1(text, selection)
    }
}

/** TextRange(start, end), packed as start in the high and end in the low 32 bits. */
object xu0 {
    @JvmStatic fun d(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}

/** TextRange.min */
object vu1 {
    @JvmStatic fun f(range: Long): Int = minOf((range shr 32).toInt(), range.toInt())
}

/** CollectionsKt: b0 firstOrNull, g0 last, c0 getOrNull. */
object so {
    @JvmStatic fun b0(list: List<*>): Any? = list.firstOrNull()
    @JvmStatic fun g0(list: List<*>): Any? = list.last()
    @JvmStatic fun c0(index: Int, list: List<*>): Any? = list.getOrNull(index)
}

/** CollectionsKt.addAll(collection, array) */
object xo {
    @JvmStatic fun U(collection: MutableCollection<Any?>, elements: Array<*>) = collection.addAll(elements)
}

/** ArraysKt.first */
object wf {
    @JvmStatic fun g0(elements: Array<*>): Any? = elements.first()
}

/** SpanStyle.merge: the other style's values win. */
object hu0 {
    @JvmStatic fun h(style: Any?, other: Any?): Any? = other ?: style
}

/** RichTextState: one paragraph to begin with; the text and cursor are its TextFieldValue. */
open class we1(text: String) {
    @JvmField val a = xn1().apply { add(zd1()) }
    private val value = SnapshotState(vt1(text, xu0.d(text.length, text.length)))

    fun j(): vt1 = value.value

    /** onTextFieldValueChange: the text and selection the field now holds. */
    fun w(newValue: vt1) {
        value.value = newValue
    }

    /** The innermost span whose range holds the text position, or null. */
    fun g(index: Int, exclusive: Boolean): ae1? {
        fun find(spans: List<Any?>): ae1? = spans.asSequence().map { it as ae1 }.mapNotNull { span ->
            find(span.a) ?: span.takeIf { vu1.f(it.e) <= index && index < maxOf((it.e shr 32).toInt(), it.e.toInt()) }
        }.firstOrNull()
        return a.asSequence().mapNotNull { find((it as zd1).a) }.firstOrNull()
    }

    /** The link spans (their text and address), paragraph by paragraph. */
    fun links(): List<ae1> {
        fun all(spans: List<Any?>): List<ae1> = spans.flatMap { listOf(it as ae1) + all(it.a) }
        return a.flatMap { all((it as zd1).a) }.filter { it.g is fe1 }
    }
}
