// Stands in for more kotlin-stdlib names the screen files call:
// kotlin.Pair as the screens read it, by field (ValuePair: first, second), and kotlin.text's
// contains/isBlank under the name MailboxContent calls them by (TextSearch; StringExt's forms).
package unnamed

/** kotlin.Pair */
class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)

object TextSearch {
    @JvmStatic fun contains(s: CharSequence, other: CharSequence, ignoreCase: Boolean) = StringExt.contains(s, other, ignoreCase)
    @JvmStatic fun isBlank(s: CharSequence) = StringExt.isBlank(s)
}
