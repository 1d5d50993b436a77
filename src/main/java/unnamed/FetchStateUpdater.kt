package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ThreadTask(private val store: MailViewModel, private val accountId: String, private val folderId: String, completion: Any?, private val caseIndex: Int) : suspend (CoroutineScope) -> Unit {

    /**
     * caseIndex picks the fetch, and any value other than 0 to 3 falls through to
     * fetchMessageItems. In every branch folderId is passed to getMessage or getMessages.
     * accountId holds the folder and folderId the uid, or for case 2 the search query.
     */
    override suspend fun invoke(scope: CoroutineScope) = when (caseIndex) {
        0 -> fetchDraft()
        1 -> fetchEmail()
        2 -> fetchList()
        3 -> fetchThread()
        else -> fetchMessageItems()
    }

    private suspend fun fetchDraft() {
        // A failure clears messageLoading and shows the error instead of opening compose.
        runCatching { store.env.session.getMessage(accountId, folderId) }.onSuccess { drafted ->
            val savedSubject = drafted.subject.takeUnless { subject -> subject == "(No subject)" }.orEmpty()
            val htmlBody = drafted.html
            store.state.update {
                it.copy(
                    messageLoading = false,
                    composing = true,
                    composeDraft = ComposeDraft(
                        to = drafted.to.joinToString(", ") { recipient -> recipient.email },
                        subject = savedSubject,
                        // The plain text body is only used when there is no HTML body
                        body = if (htmlBody.isBlank()) drafted.text else "",
                        htmlBody = htmlBody,
                        draftId = folderId
                    ),
                    statusMessage = null,
                    errorMessage = null
                )
            }
        }.onFailure { error -> store.state.update { it.copy(messageLoading = false, errorMessage = MailViewModel.errorMessage(error)) } }
    }

    private suspend fun fetchEmail() {
        // A failure is shown only if it is not an auth error and no body for this id is cached.
        runCatching { store.env.session.getMessage(accountId, folderId) }.onSuccess { email ->
            store.applyEmail(email)
            // Adds or replaces only this id's body and keeps the bodies of other messages.
            store.state.update { current -> current.copy(threadBodies = if (current.threadBodies.isEmpty()) mapOf(folderId to email) else current.threadBodies + (folderId to email)) }
        }.onFailure { error ->
            if (!store.handleSessionExpired(error) && folderId !in store.state.value.threadBodies) store.state.update { it.copy(statusMessage = MailViewModel.errorMessage(error)) }
        }
    }

    private suspend fun fetchList() {
        runCatching { store.env.session.getMessages(accountId, folderId) }.onSuccess { merged ->
            val fresh = store.mergeMessages(accountId, merged)
            // The result is applied only if the same folder and query are still selected. An
            // equal list keeps the current instance. Auth failures leave isRefreshing to handleSessionExpired.
            store.state.update { current -> current.copy(messages = if (current.selectedFolder == accountId && current.searchSpec.query == folderId && current.messages != fresh) fresh else current.messages, isRefreshing = false) }
        }.onFailure { error -> if (!store.handleSessionExpired(error)) store.state.update { it.copy(isRefreshing = false) } }
    }

    private suspend fun fetchThread() {
        runCatching { store.env.session.getMessage(accountId, folderId) }.onSuccess { email ->
            store.applyEmail(email)
            val id = store.state.value.openMessage?.id
            // The open message is replaced only if it is still this id. Failures are ignored here.
            if (id == folderId) store.state.update { current -> current.copy(openMessage = email) }
        }
    }

    private suspend fun fetchMessageItems() {
        runCatching { store.env.session.getMessage(accountId, folderId) }.onSuccess { email ->
            store.applyEmail(email)
            // The list item is marked read locally.
            store.state.update { current -> current.copy(messages = current.messages.map { item -> if ((item as MessageItem).id == folderId) item.copy(seen = true) else item }, openMessage = email, messageLoading = false) }
        }.onFailure { error -> store.state.update { it.copy(messageLoading = false, errorMessage = MailViewModel.errorMessage(error)) } }
    }
}
