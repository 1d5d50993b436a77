// Stands in for the Row measure policy (RowKt.rowMeasurePolicy's result): a Row's policy of Nodes.kt.
package unnamed

class LayoutResult(arrangement: LayoutArrangement, alignment: BoxAlignment) : RowPolicy(arrangement, alignment)
