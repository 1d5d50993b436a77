// Stands in for Material 3 Icon(imageVector, contentDescription, modifier, tint) under the names the
// screens call it by (icon, draw, show), all handing on to the toolkit's one icon (Ui.icon). A set bit
// of defaults (4 modifier, 8 tint) means "use the default".
package unnamed

object IconView {
    @JvmStatic
    fun icon(image: ImageVectorRef?, contentDescription: String?, modifier: UiModifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        Ui.icon(composer, contentDescription, if (defaults and 4 == 0 && modifier != null) modifier else BaseModifier.EMPTY,
            if (defaults and 8 == 0) tint else Colors.UNSPECIFIED)

    @JvmStatic
    fun draw(image: ImageVectorRef?, contentDescription: String?, modifier: UiModifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        icon(image, contentDescription, modifier, tint, composer, changed, defaults)

    @JvmStatic
    fun show(image: ImageVectorRef?, contentDescription: String?, modifier: UiModifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        icon(image, contentDescription, modifier, tint, composer, changed, defaults)
}
