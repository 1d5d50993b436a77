// Stands in for Compose UI's Alignment constants under the main version's name: the gravity
// alignments of Nodes.kt (Alignments); HorizontalAlignment is Alignment.Horizontal.
package unnamed

import android.view.Gravity

/** Alignment.Vertical under the name ComposeScreenContent declares it by (Alignment.o, Alignment.n). */
class AlignmentOption(gravity: Int) : BoxAlignment(gravity)

/** A Box's content alignment (Alignment) under the two names ComposeScreenContent declares it by. */
open class ShapeValue(gravity: Int) : BoxAlignment(gravity)
class ContentAlignment(gravity: Int) : ShapeValue(gravity)

/** Alignment.Horizontal */
class HorizontalAlignment(gravity: Int) : BoxAlignment(gravity)

object Alignment {
    @JvmField val topStart: BoxAlignment = Alignments.topStart
    @JvmField val center: BoxAlignment = Alignments.center
    @JvmField val centerVertically: VerticalAlign = Alignments.centerVertically
    @JvmField val centerHorizontally = HorizontalAlignment(Gravity.CENTER_HORIZONTAL)
    @JvmField val start = HorizontalAlignment(Gravity.START)
    @JvmField val end = HorizontalAlignment(Gravity.END)
    /** Top, CenterVertically (Alignment.Vertical) */
    @JvmField val n = AlignmentOption(Gravity.TOP)
    @JvmField val o = AlignmentOption(Gravity.CENTER_VERTICAL)
    /** Start (Alignment.Horizontal) */
    @JvmField val q = start
    /** CenterStart, CenterEnd */
    @JvmField val h = ContentAlignment(Gravity.CENTER_VERTICAL or Gravity.START)
    @JvmField val j = ContentAlignment(Gravity.CENTER_VERTICAL or Gravity.END)
}
