package unnamed

import kotlinx.coroutines.flow.update

class FetchStateUpdater(private val store: MailViewModel, private val accountId: String, private val folderId: String, private val caseIndex: Int) {

    /**
     * caseIndex picks the fetch, and any value other than 0 to 3 falls through to
     * fetchMessageItems. In every branch folderId is passed to getMessage or getMessages.
     */
    suspend fun run() = when (caseIndex) {
        0 -> fetchDraft()
        1 -> fetchEmail()
        2 -> fetchList()
        3 -> fetchThread()
        else -> fetchMessageItems()
    }

    private suspend fun fetchDraft() {
        // A failure clears openingMessage and shows the error instead of opening compose.
        runCatching { store.client.api.getMessage(accountId, folderId) }.onSuccess { drafted ->
            val savedSubject = drafted.subject.takeUnless { subject -> subject == "(No subject)" }.orEmpty()
            val htmlBody = drafted.htmlBody
            store.state.update {
                it.copy(
                    openingMessage = false,
                    showCompose = true,
                    composeDraft = ComposeDraft(
                        to = drafted.to.joinToString(", ") { recipient -> recipient.address },
                        subject = savedSubject,
                        // The plain text body is only used when there is no HTML body
                        body = if (htmlBody.isBlank()) drafted.textBody else "",
                        htmlBody = htmlBody,
                        draftId = folderId
                    ),
                    messageLoading = null,
                    updateError = null
                )
            }
        }.onFailure { error -> store.state.update { it.copy(openingMessage = false, updateError = MailViewModel.message(error)) } }
    }

    private suspend fun fetchEmail() {
        // A failure is shown only if it is not an auth error and no body for this id is cached.
        runCatching { store.client.api.getMessage(accountId, folderId) }.onSuccess { email ->
            store.applyEmail(email)
            // Adds or replaces only this id's body and keeps the bodies of other messages.
            store.state.update { current -> current.copy(threadBodies = if (current.threadBodies.isEmpty()) mapOf(folderId to email) else current.threadBodies + (folderId to email)) }
        }.onFailure { error ->
            if (!store.isAuthError(error) && folderId !in store.state.value.threadBodies) store.state.update { it.copy(messageLoading = MailViewModel.message(error)) }
        }
    }

    private suspend fun fetchList() {
        runCatching { store.client.api.getMessages(accountId, folderId) }.onSuccess { merged ->
            val fresh = store.mergeMessages(accountId, merged)
            // The result is applied only if the same account and folder are still selected. An
            // equal list keeps the current instance. Auth failures leave messagesLoading set.
            store.state.update { current -> current.copy(messages = if (current.selectedFolder == accountId && current.searchSpec.folder == folderId && current.messages != fresh) fresh else current.messages, messagesLoading = false) }
        }.onFailure { error -> if (!store.isAuthError(error)) store.state.update { it.copy(messagesLoading = false) } }
    }

    private suspend fun fetchThread() {
        runCatching { store.client.api.getMessage(accountId, folderId) }.onSuccess { email ->
            store.applyEmail(email)
            val id = store.state.value.openMessage?.id
            // The open message is replaced only if it is still this id. Failures are ignored here.
            if (id == folderId) store.state.update { current -> current.copy(openMessage = email) }
        }
    }

    private suspend fun fetchMessageItems() {
        runCatching { store.client.api.getMessage(accountId, folderId) }.onSuccess { email ->
            store.applyEmail(email)
            // The list item is marked read locally.
            store.state.update { current -> current.copy(messages = current.messages.map { item -> if (item.id == folderId) item.copy(read = true) else item }, openMessage = email, openingMessage = false) }
        }.onFailure { error -> store.state.update { it.copy(openingMessage = false, updateError = MailViewModel.message(error)) } }
    }
}
