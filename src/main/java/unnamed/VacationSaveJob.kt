/*
 * Holds one vacation-reply save as a suspend function of a CoroutineScope. It ignores the scope
 * and passes its three constructor values to applyVacation.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Saves the vacation reply through applyVacation. */
class VacationSaveJob(
    private val viewModel: MailViewModel, private val subject: String, private val body: String, private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.applyVacation(subject, body, enabled)
}
