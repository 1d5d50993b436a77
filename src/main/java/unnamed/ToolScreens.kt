package unnamed

import java.text.DateFormat
import java.util.Date

/**
 * The seven tool panels the settings' Tools and Security rows open (openTool; ComposeScreenContent
 * kind 1 and SecurityAndFiltersLambda kind 2) and AdaptiveDetailLambda routes to through
 * AccountScreens (the tree holds no body for them), drawn with the toolkit's Kotlin forms. Each
 * panel's top bar closes the tools (closeTools) and returns to settings; the error line is
 * MailViewModel.errorMessage's.
 */
object ToolScreens {

    /** Seconds since the epoch as a date and time. */
    private fun date(seconds: Long) = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(seconds * 1000))

    /**
     * A panel: the top bar (Back, the title), the status or error line, and the body in a scrolling
     * column; while loading, "Loading…", and the empty text when the list has no item.
     */
    private fun panel(state: MainUiState, tools: ToolbarActions, title: String, loading: Boolean, items: List<*>?, empty: String,
                      composer: UiComposer, body: () -> Unit) {
        val colors = Ui.colors(composer)
        Ui.column(composer, Mod.fillMaxSize()) {
            Ui.row(composer, Mod.padding(Mod.fillMaxWidth(), 8f, 4f), spacingDp = 8f) {
                Ui.button(composer, "Back", { tools.closeTools() })
                Ui.text(composer, title, Mod.weight(BaseModifier.EMPTY, 1f), sizeSp = 18f, bold = true)
            }
            composer.startReplaceGroup(0x537473)
            (state.errorMessage ?: state.statusMessage)?.let { Ui.text(composer, it, Mod.padding(Mod.fillMaxWidth(), 16f, 4f), colors.onSurfaceVariant) }
            composer.endReplaceGroup()
            Ui.column(composer, Mod.padding(Mod.verticalScroll(Mod.weight(Mod.fillMaxWidth(), 1f)), 16f, 8f), spacingDp = 8f) {
                composer.startReplaceGroup(if (loading) 0x4c6f64 else if (items?.isEmpty() == true) 0x456d70 else 0x426479)
                if (loading) Ui.text(composer, "Loading…") else if (items?.isEmpty() == true) Ui.text(composer, empty, color = colors.onSurfaceVariant) else body()
                composer.endReplaceGroup()
            }
        }
    }

    /** One item: its title, the lines under it, and its buttons. */
    private fun item(composer: UiComposer, title: String, lines: List<String>, buttons: () -> Unit = {}) {
        val colors = Ui.colors(composer)
        Ui.row(composer, Mod.fillMaxWidth(), spacingDp = 8f) {
            Ui.column(composer, Mod.weight(BaseModifier.EMPTY, 1f)) {
                Ui.text(composer, title, bold = true)
                for (line in lines) Ui.text(composer, line, color = colors.onSurfaceVariant)
            }
            buttons()
        }
        Ui.divider(composer, false)
    }

    /** Follow-ups (showFollowUps): the flagged messages by due date; Clear calls clearFollowUp(id). */
    fun followUps(state: MainUiState, tools: ToolbarActions, composer: UiComposer) =
        panel(state, tools, "Follow-ups", state.followUpsLoading, state.followUps, "No follow-ups", composer) {
            val scope = ListScope(composer)
            for (f in state.followUps.filterIsInstance<FollowupItem>()) scope.item(f.id) {
                item(composer, f.subject.ifBlank { "(No subject)" }, listOf(f.originFolder, "Due " + date(f.dueAt))) {
                    Ui.button(composer, "Clear", { tools.clearFollowUp(f.id) })
                }
            }
        }

    /** My phishing reports (showPhishingReports): subject, sender, date and status of each report. */
    fun phishingReports(state: MainUiState, tools: ToolbarActions, composer: UiComposer) =
        panel(state, tools, "My phishing reports", state.phishingReportsLoading, state.phishingReports, "No reports yet", composer) {
            val scope = ListScope(composer)
            for (r in state.phishingReports.filterIsInstance<PhishingReport>()) scope.item(r.id) {
                item(composer, r.subject.ifBlank { "(No subject)" }, listOf(r.fromAddr, date(r.reportedAt) + " \u00b7 " + r.status))
            }
        }

    /** Directory (showDirectory): the people of the organisation. */
    fun directory(state: MainUiState, tools: ToolbarActions, composer: UiComposer) =
        panel(state, tools, "Directory", state.directoryLoading, state.directory, "No one in the directory", composer) {
            val scope = ListScope(composer)
            for (p in state.directory.filterIsInstance<DirectoryPerson>()) scope.item(p.email) {
                item(composer, p.name.ifBlank { p.email }, listOf(p.email, p.role).filter { it.isNotBlank() })
            }
        }

    /** Storage usage (showStorage): the total and each folder's size and share. */
    fun storage(state: MainUiState, tools: ToolbarActions, composer: UiComposer) {
        val report = state.storage
        panel(state, tools, "Storage usage", state.storageLoading, report?.items, "No folders", composer) {
            if (report != null) {
                Ui.text(composer, report.sizeLabel + " in " + report.messages + " messages", sizeSp = 16f, bold = true)
                val scope = ListScope(composer)
                for (f in report.items) scope.item(f.name) {
                    item(composer, f.display.ifBlank { f.name }, listOf(f.sizeLabel + " \u00b7 " + f.percent + "%"))
                }
            }
        }
    }

    /** Ask your mailbox (showAiAsk): the question, Ask (askMailbox) and the answer. */
    fun ask(state: MainUiState, tools: ToolbarActions, composer: UiComposer) {
        val question = Ui.remember(composer) { mutableStateOf("") }
        panel(state, tools, "Ask your mailbox", false, null, "", composer) {
            Ui.text(composer, "Local Q&A \u2014 nothing leaves this mailbox", color = Ui.colors(composer).onSurfaceVariant)
            Ui.textField(composer, question.value, { question.value = it }, Mod.fillMaxWidth(), label = "Question", singleLine = false)
            Ui.button(composer, if (state.aiAsking) "Asking…" else "Ask", { tools.askMailbox(question.value) }, enabled = !state.aiAsking)
            Ui.text(composer, state.aiAnswer ?: "")
        }
    }

    /** Active sessions (showSessions): each signed-in device; sign out one (revokeSession) or all others. */
    fun sessions(state: MainUiState, tools: ToolbarActions, composer: UiComposer) =
        panel(state, tools, "Active sessions", state.sessionsLoading, state.sessions, "No sessions", composer) {
            val scope = ListScope(composer)
            for (s in state.sessions.filterIsInstance<SessionInfo>()) scope.item(s.sessionId) {
                item(composer, s.userAgent.ifBlank { "Unknown device" }, listOf(s.ip, "Last active " + date(s.lastSeen)).filter { it.isNotBlank() }) {
                    composer.startReplaceGroup(if (s.current) 0x437572 else 0x4f7468)
                    if (s.current) Ui.text(composer, "This device") else Ui.button(composer, "Sign out", { tools.revokeSession(s.sessionId) })
                    composer.endReplaceGroup()
                }
            }
            Ui.button(composer, "Sign out other sessions", { tools.revokeOtherSessions() }, Mod.fillMaxWidth())
        }

    /**
     * Two-factor authentication (showTwoFactor): when on, a code turns it off (twoFaDisable); when
     * off, Set up (twoFaSetup) shows the secret and a code turns it on (twoFaEnable).
     */
    fun twoFactor(state: MainUiState, tools: ToolbarActions, composer: UiComposer) {
        val code = Ui.remember(composer) { mutableStateOf("") }
        panel(state, tools, "Two-factor authentication", state.twoFaLoading, null, "", composer) {
            val setup = state.twoFaSetup
            Ui.text(composer, if (state.twoFaEnabled) "On" else "Off", bold = true)
            composer.startReplaceGroup(if (state.twoFaEnabled) 0x4f6e else if (setup != null) 0x536574 else 0x4f6666)
            if (state.twoFaEnabled) {
                Ui.textField(composer, code.value, { code.value = it }, Mod.fillMaxWidth(), label = "Code")
                Ui.button(composer, "Turn off", { tools.twoFaDisable(code.value) })
            } else if (setup != null) {
                Ui.text(composer, "Add this key to your authenticator app, then enter the code it shows.")
                Ui.text(composer, setup.secret, bold = true)
                Ui.text(composer, setup.otpauthUri, color = Ui.colors(composer).onSurfaceVariant)
                Ui.textField(composer, code.value, { code.value = it }, Mod.fillMaxWidth(), label = "Code")
                Ui.button(composer, "Turn on", { tools.twoFaEnable(code.value) })
            } else {
                Ui.text(composer, "Add a TOTP code at sign-in")
                Ui.button(composer, "Set up", { tools.twoFaSetup() })
            }
            composer.endReplaceGroup()
        }
    }
}
