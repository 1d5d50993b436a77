// Stands in for AndroidX savedstate's ViewTreeSavedStateRegistryOwner lookup, merged by R8 into one
// class name with the app's catalog overlay composable (showOverlay, in MailScreens).
package unnamed

import android.view.View
import com.torvavia.mail.R

object ViewTreeSupport {
    /** The saved-state owner tagged on the view or its nearest ancestor. */
    @JvmStatic
    fun findSavedStateOwner(view: View): Any? {
        var current: View? = view
        while (current != null) {
            current.getTag(R.id.view_tree_saved_state_registry_owner)?.let { return it }
            current = current.parent as? View
        }
        return null
    }

    @JvmStatic
    fun showOverlay(overlay: OverlayState, onClose: Function0<Any?>, composer: Composer, changed: Int) =
        MailScreens.catalogOverlay(overlay, onClose, composer, changed)
}
