// Stands in for Compose foundation's Arrangement constants under the main version's name: the
// arrangements of Nodes.kt (spacing and main-axis gravity).
package unnamed

import android.view.Gravity

object Arrangement {
    @JvmField val top: LayoutArrangement = Arrangements.top
    @JvmField val start: LayoutArrangement = CommonStatics.startArrangement
    @JvmField val center = LayoutArrangement(0f, Gravity.CENTER)
    /** Start (a Row's), Top (a Column's) */
    @JvmField val b: LayoutArrangement = start
    @JvmField val d: LayoutArrangement = top
    /** R8 merged an icon cache into this class: ComposeScreenContent keeps its Flag icon here. */
    @JvmField var s: ImageVectorRef? = null
}
