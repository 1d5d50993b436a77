// Stands in for Material 3 CircularProgressIndicator(modifier, color, strokeWidth, trackColor,
// strokeCap) under the names the screens call it by (circularProgress, spinner): an indeterminate
// Android ProgressBar, 40 dp unless the modifier sizes it, tinted with the colour when one is given.
// A set bit of defaults (1 modifier, 2 colour, 4 stroke width, 8 track colour, 16 cap) means "use the
// default".
package unnamed

import android.content.res.ColorStateList
import android.widget.ProgressBar

object ProgressIndicatorKt {
    @JvmStatic
    fun circularProgress(modifier: UiModifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer,
                         changed: Int, defaults: Int) =
        composer.emit(0x50726f, { LeafNode(it, ProgressBar(it).apply { isIndeterminate = true }) }, { node ->
            val tint = if (defaults and 2 == 0 && color != 0L && color != Colors.UNSPECIFIED) ColorStateList.valueOf(Colors.argb(color)) else null
            node.widget.indeterminateTintList = tint
            node.modifier = ModifierList(listOf(SizeElement(40f, 40f))).then(if (defaults and 1 == 0 && modifier != null) modifier else BaseModifier.EMPTY)
        })

    @JvmStatic
    fun spinner(modifier: UiModifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, defaults: Int) =
        circularProgress(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults)
}
