package unnamed

/**
 * The settings rows that open the tool panels (SettingsValueReference kind 4, openTool): the Tools
 * section (ComposeScreenContent kind 1) and the Security section's rows (SecurityAndFiltersLambda
 * kind 2), drawn with the toolkit's Kotlin forms.
 */
object ToolScreens {
    /** One settings row: its title and summary; a tap runs the action. */
    fun row(composer: UiComposer, title: String, summary: String, onClick: () -> Unit) {
        val colors = Ui.colors(composer)
        Ui.column(composer, Mod.padding(Mod.clickable(Mod.fillMaxWidth(), onClick), 16f, 8f)) {
            Ui.text(composer, title)
            Ui.text(composer, summary, color = colors.onSurfaceVariant)
        }
    }

    /** The Tools section: follow-ups, phishing reports, directory, storage, ask. */
    fun toolsSection(composer: UiComposer, onTool: Callback1) {
        row(composer, "Follow-ups", "Messages you flagged to come back to") { onTool.invoke("followups") }
        row(composer, "My phishing reports", "Messages you reported") { onTool.invoke("phishing") }
        row(composer, "Directory", "Find people in your organisation") { onTool.invoke("directory") }
        row(composer, "Storage usage", "See what's using your mailbox quota") { onTool.invoke("storage") }
        row(composer, "Ask your mailbox", "Local Q&A \u2014 nothing leaves this mailbox") { onTool.invoke("ai_ask") }
    }

    /** The Security section: two-factor authentication and the active sessions. */
    fun securitySection(state: MainUiState, composer: UiComposer, onTool: Callback1) {
        row(composer, "Two-factor authentication", if (state.twoFaEnabled) "On" else "Add a TOTP code at sign-in") { onTool.invoke("2fa") }
        row(composer, "Active sessions", "See and sign out other signed-in devices") { onTool.invoke("sessions") }
    }
}
