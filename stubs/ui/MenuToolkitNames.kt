// Stands in for the Material 3 and Material icons names that the menus, the compose bar and its Send
// icon (ActionItemLambda, SendIconContent) call under obfuscated or merged names: the vector icons'
// default fill type (IconDefaults), the icons Close (m90.A), Schedule (ScheduleIcons) and Done
// (IconSet), each drawn as the toolkit's plain round shape, and the menu item and icon/text button the
// Kotlin screens put these contents in (MenuItems).
package unnamed

/** VectorPath's default fill type (PathFillType.NonZero). */
object IconDefaults {
    @JvmField val defaultFillType = 0
}

object m90 {
    @JvmStatic fun A() = ImageVectorRef("Filled.Close")
}

object ScheduleIcons {
    @JvmStatic fun getScheduleIcon() = ImageVectorRef("Filled.Schedule")
}

object IconSet {
    @JvmStatic fun getDoneIcon() = ImageVectorRef("Filled.Done")
}

/**
 * Material 3 DropdownMenuItem(text, onClick) and IconButton/TextButton(onClick, content): a clickable row or
 * box around the content lambda (run as content(composer, changed)), handing on to Ui.row and Ui.box.
 */
object MenuItems {
    fun item(composer: UiComposer, text: Function2<Any?, Any?, Any?>, onClick: Function0<*>) =
        Ui.row(composer, Mod.clickable(Mod.padding(Mod.fillMaxWidth(), 16f, 10f)) { onClick.invoke() }) { text.invoke(composer, 6) }

    /** DropdownMenuItem(text = { Text(label) }, onClick). */
    fun item(composer: UiComposer, label: String, onClick: Function0<*>) =
        Ui.row(composer, Mod.clickable(Mod.padding(Mod.fillMaxWidth(), 16f, 10f)) { onClick.invoke() }) { Ui.text(composer, label) }

    fun button(composer: UiComposer, content: Function2<Any?, Any?, Any?>, onClick: () -> Unit) =
        Ui.box(composer, Mod.clickable(Mod.padding(BaseModifier.EMPTY, 8f)) { onClick() }, Alignments.center) { content.invoke(composer, 6) }
}
