package unnamed

/**
 * The action archiveOpen, deleteOpen and spamOpen (ThreadActionFunction ids 21, 23 and 22) hand to
 * MailViewModel.runOnOpenMessage, which calls it with the open message's folder and id: variant 0
 * archives, 1 deletes, 2 marks it spam.
 */
class ViewEvent(private val viewModel: MailViewModel, completion: Any?, private val variant: Int) : MessageAction {
    override suspend fun invoke(folder: String, uid: String) {
        val session = viewModel.env.session
        when (variant) {
            0 -> session.archiveMessage(folder, uid)
            1 -> session.deleteMessage(folder, uid)
            else -> session.markSpam(folder, uid)
        }
    }
}
