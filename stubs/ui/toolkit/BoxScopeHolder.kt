// Stands in for Compose foundation's BoxScope/ColumnScope receiver the section content lambdas get
// (SecurityAndFiltersLambda kind 2 casts its receiver to it): decorate(modifier) is matchParentSize,
// which the layout nodes read as fill.
package unnamed

object BoxScopeHolder {
    @JvmStatic fun decorate(modifier: Modifier): Modifier = modifier.then(androidx.compose.foundation.layout.d.c)
}
