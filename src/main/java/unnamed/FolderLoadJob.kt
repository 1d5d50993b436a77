package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Loads the contacts that match query (all of them for a blank query). */
class FolderLoadJob(private val viewModel: MailViewModel, private val query: String, completion: Any?, variant: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val contacts = viewModel.env.session.getContacts(query)
            viewModel.state.update { it.copy(contacts = contacts, contactsLoading = false) }
        } catch (e: Throwable) {
            if (!viewModel.handleSessionExpired(e)) {
                viewModel.state.update { it.copy(contactsLoading = false, errorMessage = MailViewModel.errorMessage(e)) }
            }
        }
    }
}
