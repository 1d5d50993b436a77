package unnamed

import android.window.BackEvent

/**
 * Passes the eased back-gesture progress on to [animator].
 */
suspend fun BackEvent.emitProgress(animator: ProgressAnimator) {
    // Snaps rather than animates, so the value follows the gesture directly.
    animator.snapTo(BackEasing.apply(progress))
}
