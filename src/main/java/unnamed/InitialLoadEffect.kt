package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The app-update check, started at launch (manual = false) and from the main screen (manual =
 * true). Nothing in the app says where an update comes from, so the check finds none and leaves
 * the update fields of the state as they are.
 */
class InitialLoadEffect(viewModel: MailViewModel, manual: Boolean, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
