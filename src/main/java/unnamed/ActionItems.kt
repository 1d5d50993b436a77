package unnamed

/**
 * The holder of ActionItemLambda's kinds (the composable singletons of the menus and the compose
 * bar): one instance per kind, handed out by its index.
 */
object ActionItems {
    private val items = Array(30) { ActionItemLambda(it) }

    @JvmStatic
    fun get(kind: Int): ActionItemLambda = items[kind]
}
