package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Short messages shown as a Toast on the main thread. The application sets [context] at its start.
 */
object ToastUtil {
    @JvmStatic
    var context: Context? = null

    @JvmStatic
    fun show(message: String) {
        val c = context ?: return
        Handler(Looper.getMainLooper()).post { Toast.makeText(c, message, Toast.LENGTH_SHORT).show() }
    }
}

/** The view model's name for the same short message. */
object ErrorReporter {
    @JvmStatic
    fun report(message: String) = ToastUtil.show(message)
}
