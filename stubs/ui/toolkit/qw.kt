// Stands in for the other build's (dialect B) Material 3 IconButton (qw.f) and Card (CardKt.Card): an icon
// button is a clickable box around its content; a card a rounded column of the card colour around
// its content. Both hand on to the one layout implementation (Ui.box / Ui.column).
package unnamed

object qw {
    /**
     * IconButton(onClick, modifier, enabled, colors, interactionSource, shape, content): a set bit of
     * defaults (1 modifier, 2 enabled) means "use the default".
     */
    @JvmStatic
    fun f(onClick: Function0<Any?>, modifier: UiModifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, shape: Any?, content: ComposableBlock,
          composer: Composer, changed: Int, defaults: Int) {
        val on = defaults and 4 != 0 || enabled
        val base = Mod.padding(if (defaults and 2 == 0 && modifier != null) modifier else BaseModifier.EMPTY, 8f)
        Ui.box(composer, if (on) Mod.clickable(base) { onClick.invoke() } else base, Alignments.center) { content.invoke(composer, 0) }
    }
}

object CardKt {
    /**
     * Card(modifier, shape, colors, elevation, content): colors is the container colour (a Long, as
     * the card colours stand-in gives it) or null for the scheme's card colour; the content gets the
     * column scope.
     */
    @JvmStatic
    fun Card(modifier: UiModifier?, shape: RoundedCornerShape?, colors: Any?, elevation: Any?, content: ComposableBlock, composer: Composer, changed: Int, defaults: Int) {
        val corner = shape?.cornerDp ?: 12f
        val container = colors as? Long ?: (Ui.colors(composer) as TypographyValues).cardColor
        Ui.column(composer, Mod.padding(Mod.background(modifier ?: BaseModifier.EMPTY, container, corner), 12f, 8f)) {
            content.invoke(ContentScope, composer, 0)
        }
    }
}
