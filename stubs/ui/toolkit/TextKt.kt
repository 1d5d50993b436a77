// Stands in for Material 3's Text(String, modifier, color, fontSize, fontWeight, fontFamily,
// letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style) under the main
// version's name: Ui.text. A set bit of defaults means "use the default" for that parameter; the
// style gives the size and weight.
package unnamed

object TextKt {
    @JvmStatic
    fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long,
             textAlign: TextStyleRef?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyleValue?,
             composer: Composer, changed: Int, changed1: Int, defaults: Int) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        Ui.text(composer, text,
            modifier = (if (given(1)) modifier as? UiModifier else null) ?: BaseModifier.EMPTY,
            color = if (given(2)) color else Colors.UNSPECIFIED,
            sizeSp = style?.sizeSp ?: 0f,
            bold = (given(4) && (fontWeight as? FontWeightValue)?.weight ?: 0 >= 600) || style?.bold == true,
            center = given(7) && textAlign?.value == 3,
            maxLines = if (given(11)) maxLines else Int.MAX_VALUE,
            ellipsis = given(9) && overflow == 2)
    }
}
