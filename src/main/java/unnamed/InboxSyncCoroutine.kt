/*
 * Runs one step of mailbox loading or logout on a MailViewModel, picked by the phase passed to
 * runInboxSync. Each API call runs inside runCatching, so no exception escapes. A failed folder or
 * profile load leaves state unchanged. A failed session check or any logout switches the UI to
 * require sign-in.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private suspend fun loadFolders(viewModel: MailViewModel) {
    runCatching { viewModel.container.api.getFolders() }
        .onSuccess { folders -> viewModel.state.update { it.copy(folders = folders) } }
}

private suspend fun loadProfile(viewModel: MailViewModel) {
    runCatching { viewModel.container.api.getProfile() }
        .onSuccess { profile -> viewModel.state.update { it.copy(displayName = profile.displayName, profile = profile) } }
}

private suspend fun syncInbox(viewModel: MailViewModel) {
    runCatching { viewModel.container.api.getSession() }
        .onSuccess { session ->
            viewModel.state.update { it.copy(loading = false, authRequired = false, user = session) }
            // Runs only after the session is stored in state with loading and authRequired
            // cleared, so refresh and the inbox selection see the signed-in user.
            viewModel.refresh()
            viewModel.selectFolder("INBOX")
            // The profile load is launched rather than awaited, so syncInbox returns before it
            // finishes.
            viewModel.viewModelScope.launch { loadProfile(viewModel) }
        }
        .onFailure {
            // Drop the stored session before asking for a new login
            val editor = (viewModel.container.api.prefs.delegate as g40).edit()
            editor.clear()
            editor.apply()
            viewModel.state.update { it.copy(loading = false, authRequired = true) }
        }
}

private suspend fun logoutSession(viewModel: MailViewModel) {
    runCatching { viewModel.container.api.logout() }
    // Set whatever the logout call returned. The state is replaced as a whole, so earlier folders,
    // profile and user are dropped.
    viewModel.state.value = MainUiState(loading = false, authRequired = true)
}

suspend fun CoroutineScope.runInboxSync(viewModel: MailViewModel, phase: Int) {
    when (phase) {
        0 -> loadFolders(viewModel)
        1 -> loadProfile(viewModel)
        2 -> syncInbox(viewModel)
        else -> logoutSession(viewModel)
    }
}
