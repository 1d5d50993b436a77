package unnamed

/**
 * The tool panels' actions that MailViewModel.screenState() binds, in its order: references to
 * closeTools(), clearFollowUp(id), askMailbox(question), revokeSession(sessionId),
 * revokeOtherSessions(), twoFaSetup(), twoFaEnable(code) and twoFaDisable(code).
 */
class ToolbarActions(
    @JvmField val closeTools: () -> Any?,
    @JvmField val clearFollowUp: (Any?) -> Any?,
    @JvmField val askMailbox: (Any?) -> Any?,
    @JvmField val revokeSession: (Any?) -> Any?,
    @JvmField val revokeOtherSessions: () -> Any?,
    @JvmField val twoFaSetup: () -> Any?,
    @JvmField val twoFaEnable: (Any?) -> Any?,
    @JvmField val twoFaDisable: (Any?) -> Any?
) : ScreenModel()
