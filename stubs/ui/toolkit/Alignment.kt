// Stands in for Compose UI's Alignment constants under the main version's name: the gravity
// alignments of Nodes.kt (Alignments); HorizontalAlignment is Alignment.Horizontal.
package unnamed

import android.view.Gravity

/** Alignment.Horizontal */
class HorizontalAlignment(gravity: Int) : BoxAlignment(gravity)

object Alignment {
    @JvmField val topStart: BoxAlignment = Alignments.topStart
    @JvmField val center: BoxAlignment = Alignments.center
    @JvmField val centerVertically: VerticalAlign = Alignments.centerVertically
    @JvmField val centerHorizontally = HorizontalAlignment(Gravity.CENTER_HORIZONTAL)
    @JvmField val start = HorizontalAlignment(Gravity.START)
    @JvmField val end = HorizontalAlignment(Gravity.END)
}
