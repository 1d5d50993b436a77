/*
 * Serves two uses that share one class. Built with an lu1, computeLineOffset asks it for a
 * position and can cache the result under cachedKey. Built with an sv1, accumulateOffset adds each
 * b result to accumulatedOffset. Each method casts layout to its own type, so it must match the
 * constructor used.
 */
package unnamed

// Remembers the last horizontal position computed for a line offset,
// or sums the amounts returned by a suspending source.
class LineOffsetCache {
    var accumulatedOffset = 0f
    var cachedKey: Int
    val layout: Any

    constructor(layout: lu1) {
        this.layout = layout
        cachedKey = -1
    }

    constructor(cachedKey: Int, layout: sv1) {
        this.cachedKey = cachedKey
        this.layout = layout
    }

    fun computeLineOffset(line: Int, rtl: Boolean, absolute: Boolean, partial: Boolean): Float {
        val textLayout = layout as lu1
        val lineTop = if (rtl) {
            val lineIndex = mg0.w(textLayout.e, line, rtl)
            val lineStart = textLayout.e.getLineStart(lineIndex)
            val lineEnd = textLayout.f(lineIndex)
            line == lineStart || line == lineEnd
        } else {
            false
        }
        val key = line * 4 + if (partial) {
            if (lineTop) 0 else 1
        } else {
            if (lineTop) 2 else 3
        }
        if (cachedKey == key) {
            return accumulatedOffset
        }
        val x = if (partial) textLayout.h(line, rtl) else textLayout.i(line, rtl)
        // Non-absolute calls return a freshly computed value and leave the cached pair as it was.
        if (absolute) {
            cachedKey = key
            accumulatedOffset = x
        }
        return x
    }

    suspend fun accumulateOffset(delta: Float) {
        val consumed = (layout as sv1).b(delta)
        accumulatedOffset += (consumed as Number).toFloat()
    }
}
