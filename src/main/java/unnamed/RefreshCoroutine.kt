/*
 * Calls target.refresh() once per invocation; every caseId, expected or not, takes the same path.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RefreshCoroutine(
    val target: SettingsActionReference.Refresher,
    val caseId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (this.caseId) {
            0 -> target.refresh()
            1 -> target.refresh()
            else -> target.refresh()
        }
    }
}
