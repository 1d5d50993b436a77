// Stands in for activity-compose's BackHandler (StreamUtil.backHandler in the screens): while its
// group stays in the composition, a callback is registered with the activity's back dispatcher
// (BaseActivity.getBackDispatcher()); a back press runs the onBack of the latest pass.
package unnamed

object StreamUtil {
    /** Icons.Filled.Archive (R8 merged its getter here): the start-to-end swipe icon. */
    @JvmStatic fun defaultFont(): ImageVectorRef = ImageVectorRef("Filled.Archive")
    /** The filter icon (Icons.Filled.FilterList), drawn as Ui.icon's plain shape. */
    @JvmStatic fun filterIcon() = ImageVectorRef("Filled.FilterList")

    /** CardDefaults.cardColors(containerColor): the container colour, as Card (CardKt.Card) takes it. */
    @JvmStatic fun cardColors(containerColor: Long, composer: Composer): Any = containerColor

    /** BackHandler(enabled, onBack): bit 1 of defaults set means "enabled = true". */
    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: Function0<Any?>, composer: Composer, changed: Int, defaults: Int) {
        val entry = composer.remember { BackEntry(composer.host.context) }
        entry.onBack = onBack
        entry.isEnabled = if (defaults and 1 != 0) true else enabled
    }

    /** Icons.Filled.Archive, merged under this name. */
    @JvmStatic fun archiveIcon() = ImageVectorRef("Filled.Archive")
}

/** The callback a BackHandler keeps registered; dropped with its slot. */
class BackEntry(context: android.content.Context) : BackCallback(true), RememberObserver {
    var onBack: Function0<Any?>? = null

    init {
        (context as? BaseActivity)?.getBackDispatcher()?.addCallback(context, this)
    }

    override fun handleOnBackPressed() {
        onBack?.invoke()
    }

    override fun onForgotten() = remove()
}
