// Stands in for Material 3's Text(String, modifier, color, fontSize, fontWeight, fontFamily,
// letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style) under the main
// version's names (text, b): the toolkit's one Text (TextViews.text, which reads Material's default
// mask, the style's size and weight, and the font weight).
package unnamed

object TextKt {
    @JvmStatic
    fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long,
             textAlign: TextStyleRef?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyleValue?,
             composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        TextViews.text(text, modifier as UiModifier?, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap,
            maxLines, minLines, style, composer as UiComposer, changed, changed1, defaults)

    @JvmStatic
    fun b(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long,
          textAlign: TextStyleRef?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyleValue?,
          composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
            style, composer, changed, changed1, defaults)

    /** Text under the other build's parameter list (text, modifier, color, fontSize, fontWeight, ..., style): 0 is "no colour". */
    @JvmStatic
    fun text(text: String, modifier: UiModifier?, color: Long, fontSize: Long, fontWeight: FontWeightValue?, letterSpacing: Long, decoration: Any?,
             lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyleValue?, composer: Composer, changed: Int,
             changed1: Int, defaults: Int) =
        Ui.text(composer, text, modifier ?: BaseModifier.EMPTY, if (color == 0L) Colors.UNSPECIFIED else color, style?.sizeSp ?: 0f,
            bold = (fontWeight?.weight ?: 400) >= 600)
}
