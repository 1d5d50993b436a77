package unnamed

/**
 * The order undoPending (ThreadActionFunction id 9) restores the list in (kind 7): the newest
 * message first by its numeric uid, the order the server lists a folder in for messages of the same
 * date.
 */
class MessageComparator(kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        ((b as MessageItem).uid.toLongOrNull() ?: 0L).compareTo((a as MessageItem).uid.toLongOrNull() ?: 0L)
}
