/*
 * Animates owner.animatable to targetValue, with a stiffer 700 spring for index 0 and the default
 * spring otherwise.
 */
package unnamed

import androidx.compose.animation.core.spring

class AnimateFloatStep(private val owner: ScopeToggleLambda, private val targetValue: Float, private val index: Int) {
    suspend fun run() = if (index == 0) {
        owner.animatable.animateTo(targetValue, spring(stiffness = 700f))
    } else {
        owner.animatable.animateTo(targetValue, spring())
    }
}
