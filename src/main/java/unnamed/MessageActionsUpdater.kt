package unnamed

import com.torvavia.mail.MainActivity

/** Sets the appearance value MainActivity keeps in its state. */
class MessageActionsUpdater(activity: MainActivity, private val state: ObservableValue<*>, kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        (state as MutableState<Any?>).value = value
        return Unit
    }
}
