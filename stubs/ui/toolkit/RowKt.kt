// Stands in for Compose foundation's RowKt.rowMeasurePolicy: a Row's policy (LayoutResult) of Nodes.kt.
package unnamed

object RowKt {
    @JvmStatic fun rowPolicy(arrangement: LayoutArrangement, alignment: BoxAlignment, composer: Composer, changed: Int) = LayoutResult(arrangement, alignment)
    @JvmStatic fun a(arrangement: LayoutArrangement, alignment: BoxAlignment, composer: Composer, changed: Int) = rowPolicy(arrangement, alignment, composer, changed)
}
