package unnamed;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

/**
 * Adapts a MailViewModel or KeyInputHandler method to a one-argument callback; the kind field
 * alone selects what invoke does.
 */
public final class SettingsActionFunction extends AdaptedFunctionReference implements Callback1 {
    public final int kind;

    /**
     * Any n2 other than 1 to 4 gets the "saveFilter" name and signature. The invoke below never
     * reads the name or signature.
     */
    public SettingsActionFunction(MailViewModel mailViewModel, int n2) {
        super(1, 0, MailViewModel.class, mailViewModel,
                n2 == 1 ? "deleteFilter"
                        : n2 == 2 ? "messageAction"
                        : n2 == 3 ? "selectCategory"
                        : n2 == 4 ? "openTool"
                        : "saveFilter",
                n2 == 1 ? "deleteFilter(I)V"
                        : n2 == 2 ? "messageAction(Ljava/lang/String;)V"
                        : n2 == 3 ? "selectCategory(Ljava/lang/String;)V"
                        : n2 == 4 ? "openTool(Ljava/lang/String;)V"
                        : "saveFilter(Lcom/torvavia/mail/MailRule;)V");
        this.kind = n2;
    }

    /**
     * Lets callers supply arity, receiver, name and signature directly for kinds the first
     * constructor does not describe.
     */
    public SettingsActionFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        // Every branch returns Unit except the default key branch, which returns a Boolean saying
        // whether the key was consumed.
        int kind = this.kind;
        boolean handled = true;
        Unit unit = Unit.INSTANCE;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                {
                    MessageRef messageRef = (MessageRef) o;
                    MailViewModel viewModel = (MailViewModel) receiver;
                    CollectionsKt.launch(ColorKt.viewModelScope(viewModel), null, null, new MarkReadAction(viewModel, messageRef, null, 20), 3);
                    return unit;
                }
            case 1:
                {
                    int intValue = ((Number) o).intValue();
                    MailViewModel viewModel = (MailViewModel) receiver;
                    CollectionsKt.launch(ColorKt.viewModelScope(viewModel), null, null, new FilterJob(viewModel, intValue, null, 3), 3);
                    return unit;
                }
            case 2:
                {
                    String s = (String) o;
                    MailViewModel viewModel = (MailViewModel) receiver;
                    // The open message is read once, when the call is made. With no open message
                    // the action is dropped and no job starts.
                    EmailDetail openMessage = ((MainUiState) viewModel.state.getValue()).openMessage;
                    if (openMessage != null) {
                        CollectionsKt.launch(ColorKt.viewModelScope(viewModel), null, null, new MessageActionJob(s, viewModel, openMessage, null), 3);
                    }
                    return unit;
                }
            case 3:
                {
                    String s = (String) o;
                    MailViewModel viewModel = (MailViewModel) receiver;
                    UiStateFlow state = viewModel.state;
                    Object value;
                    // Retries until compareAndSet succeeds, re-reading the current state each
                    // time, so a concurrent update is never overwritten. Only the category string
                    // changes; the copy keeps every other field.
                    while (!state.compareAndSet(value = state.getValue(),
                            MainUiState.copy((MainUiState) value, false, false, null, null, null, null, null, null, false, false, null,
                            null, null, null, null, null, null, false, false, null, null, null, null, false, 0, null,
                            null, false, false, null, false, null, false, false, null, false, false, null, false, false,
                            null, false, null, false, false, null, false, null, s, null, false, false, null, false,
                            false, null, false, false, null, false, false, null, false, false, null, false, false, null,
                            false, false, false, false, null, null, false, -1, -262145, 8191))) {}
                    return unit;
                }
            case 4:
                {
                    String s = (String) o;
                    MailViewModel viewModel = (MailViewModel) receiver;
                    UiStateFlow state = viewModel.state;
                    // An unrecognised tool id matches no case, so the state is left alone and no
                    // job starts.
                    switch (s) {
                        case "storage":
                            {
                                Object value;
                                // The state flags for the tool are set before its job is launched,
                                // so they are already in place when the job is started.
                                while (!state.compareAndSet(value = state.getValue(),
                                        MainUiState.copy((MainUiState) value, false, false, null, null, null, null, null, null, false,
                                        false, null, null, null, null, null, null, null, false, false, null, null, null,
                                        null, false, 0, null, null, false, false, null, false, null, false, false, null,
                                        false, false, null, false, false, null, false, null, false, false, null, false,
                                        null, null, null, false, false, null, false, false, null, false, false, null,
                                        false, true, null, true, false, null, false, false, null, false, false, false,
                                        false, null, null, false, -1, -1073741825, 8190))) {}
                                CollectionsKt.launch(ColorKt.viewModelScope(viewModel), null, null, new MailSyncWorker(viewModel, null, 11), 3);
                                break;
                            }
                        case "phishing":
                            {
                                Object value;
                                while (!state.compareAndSet(value = state.getValue(),
                                        MainUiState.copy((MainUiState) value, false, false, null, null, null, null, null, null, false,
                                        false, null, null, null, null, null, null, null, false, false, null, null, null,
                                        null, false, 0, null, null, false, false, null, false, null, false, false, null,
                                        false, false, null, false, false, null, false, null, false, false, null, false,
                                        null, null, null, false, false, null, false, true, null, true, false, null,
                                        false, false, null, false, false, null, false, false, null, false, false, false,
                                        false, null, null, false, -1, -83886081, 8191))) {}
                                CollectionsKt.launch(ColorKt.viewModelScope(viewModel), null, null, new MailSyncWorker(viewModel, null, 6), 3);
                                break;
                            }
                        case "ai_ask":
                            {
                                Object value;
                                // Opening "ai_ask" only changes state and writes an empty string
                                // into one field; no job is launched.
                                while (!state.compareAndSet(value = state.getValue(),
                                        MainUiState.copy((MainUiState) value, false, false, null, null, null, null, null, null, false,
                                        false, null, null, null, null, null, null, null, false, false, null, null, null,
                                        null, false, 0, null, null, false, false, null, false, null, false, false, null,
                                        false, false, null, false, false, null, false, null, false, false, null, false,
                                        null, null, null, false, false, null, false, false, null, false, false, null,
                                        false, false, null, false, true, "", false, false, null, false, false, false,
                                        false, null, null, false, -1, -1, 8185))) {}
                                break;
                            }
                        case "directory":
                            {
                                Object value;
                                while (!state.compareAndSet(value = state.getValue(),
                                        MainUiState.copy((MainUiState) value, false, false, null, null, null, null, null, null, false,
                                        false, null, null, null, null, null, null, null, false, false, null, null, null,
                                        null, false, 0, null, null, false, false, null, false, null, false, false, null,
                                        false, false, null, false, false, null, false, null, false, false, null, false,
                                        null, null, null, false, false, null, false, false, null, false, true, null,
                                        true, false, null, false, false, null, false, false, null, false, false, false,
                                        false, null, null, false, -1, -671088641, 8191))) {}
                                CollectionsKt.launch(ColorKt.viewModelScope(viewModel), null, null, new MailSyncWorker(viewModel, null, 0), 3);
                                break;
                            }
                        case "2fa":
                            {
                                Object value;
                                while (!state.compareAndSet(value = state.getValue(),
                                        MainUiState.copy((MainUiState) value, false, false, null, null, null, null, null, null, false,
                                        false, null, null, null, null, null, null, null, false, false, null, null, null,
                                        null, false, 0, null, null, false, false, null, false, null, false, false, null,
                                        false, false, null, false, false, null, false, null, false, false, null, false,
                                        null, null, null, false, false, null, false, false, null, false, false, null,
                                        false, false, null, false, false, null, false, false, null, false, true, false,
                                        true, null, null, false, -1, -1, 7551))) {}
                                CollectionsKt.launch(ColorKt.viewModelScope(viewModel), null, null, new MailSyncWorker(viewModel, null, 12), 3);
                                break;
                            }
                        case "followups":
                            {
                                Object value;
                                while (!state.compareAndSet(value = state.getValue(),
                                        MainUiState.copy((MainUiState) value, false, false, null, null, null, null, null, null, false,
                                        false, null, null, null, null, null, null, null, false, false, null, null, null,
                                        null, false, 0, null, null, false, false, null, false, null, false, false, null,
                                        false, false, null, false, false, null, false, null, false, false, null, false,
                                        null, null, null, false, true, null, true, false, null, false, false, null,
                                        false, false, null, false, false, null, false, false, null, false, false, false,
                                        false, null, null, false, -1, -10485761, 8191))) {}
                                CollectionsKt.launch(ColorKt.viewModelScope(viewModel), null, null, new MailSyncWorker(viewModel, null, 3), 3);
                                break;
                            }
                        case "sessions":
                            {
                                Object value;
                                while (!state.compareAndSet(value = state.getValue(),
                                        MainUiState.copy((MainUiState) value, false, false, null, null, null, null, null, null, false,
                                        false, null, null, null, null, null, null, null, false, false, null, null, null,
                                        null, false, 0, null, null, false, false, null, false, null, false, false, null,
                                        false, false, null, false, false, null, false, null, false, false, null, false,
                                        null, null, null, false, false, null, false, false, null, false, false, null,
                                        false, false, null, false, false, null, false, true, null, true, false, false,
                                        false, null, null, false, -1, -1, 8111))) {}
                                // Unlike the other tools, sessions refresh through a direct call
                                // on the view model instead of a launched job.
                                viewModel.refreshSessions();
                                break;
                            }
                        default:
                            break;
                    }
                    return unit;
                }
            case 5:
                {
                    int intValue = ((Number) o).intValue();
                    MailViewModel viewModel = (MailViewModel) receiver;
                    CollectionsKt.launch(ColorKt.viewModelScope(viewModel), null, null, new FilterJob(viewModel, intValue, null, 1), 3);
                    return unit;
                }
            case 6:
                {
                    String s = (String) o;
                    MailViewModel viewModel = (MailViewModel) receiver;
                    // Blank input is ignored completely: the state is not updated and no folder
                    // job is launched.
                    if (!StringExt.isBlank(s)) {
                        UiStateFlow state = viewModel.state;
                        Object value;
                        // The state is updated before the folder job starts, using the same
                        // retry-until-compareAndSet pattern as above.
                        while (!state.compareAndSet(value = state.getValue(),
                                MainUiState.copy((MainUiState) value, false, false, null, null, null, null, null, null, false, false, null,
                                null, null, null, null, null, null, false, false, null, null, null, null, false, 0,
                                null, null, false, false, null, false, null, false, false, null, false, false, null,
                                false, false, null, false, null, false, false, null, false, null, null, null, false,
                                false, null, false, false, null, false, false, null, false, false, null, false, false,
                                null, true, false, null, false, false, false, false, null, null, false, -1, -1, 8183))) {}
                        CollectionsKt.launch(ColorKt.viewModelScope(viewModel), null, null, new FolderActionJob(viewModel, s, null, 0), 3);
                    }
                    return unit;
                }
            case 7:
                {
                    String s = (String) o;
                    MailViewModel viewModel = (MailViewModel) receiver;
                    CollectionsKt.launch(ColorKt.viewModelScope(viewModel), null, null, new FolderActionJob(viewModel, s, null, 2), 3);
                    return unit;
                }
            case 8:
                {
                    String s = (String) o;
                    MailViewModel viewModel = (MailViewModel) receiver;
                    CollectionsKt.launch(ColorKt.viewModelScope(viewModel), null, null, new FolderActionJob(viewModel, s, null, 4), 3);
                    return unit;
                }
            case 9:
                {
                    String s = (String) o;
                    MailViewModel viewModel = (MailViewModel) receiver;
                    CollectionsKt.launch(ColorKt.viewModelScope(viewModel), null, null, new FolderActionJob(viewModel, s, null, 3), 3);
                    return unit;
                }
            default:
                {
                    KeyEvent keyEvent = ((KeyEventWrapper) o).event;
                    KeyInputHandler keyInputHandler = (KeyInputHandler) receiver;
                    SelectionCache keyState = keyInputHandler.keyState;
                    boolean emit = keyInputHandler.emit;
                    CommitTextCommand commit;
                    // Only key-down events whose character is not an ISO control character can
                    // become committed text. Everything else falls through to the command mapping.
                    if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                        DeadKeyState deadKeyState = keyInputHandler.deadKeyState;
                        int unicodeChar = keyEvent.getUnicodeChar();
                        Integer codePoint;
                        // A dead key is remembered and combined with the next typed character
                        if ((0x80000000 & unicodeChar) != 0) {
                            // The combining-accent flag is cleared before the accent is stored. A
                            // second dead key replaces the pending one.
                            deadKeyState.pending = unicodeChar & 0x7fffffff;
                            codePoint = null;
                        } else {
                            Integer pending = deadKeyState.pending;
                            if (pending != null) {
                                // The pending accent is used at most once, whether or not it
                                // combines with this character.
                                deadKeyState.pending = null;
                                int deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar);
                                codePoint = deadChar;
                                // getDeadChar returns 0 when the accent and character do not
                                // combine. The plain character is then committed and the accent is
                                // dropped.
                                if (deadChar == 0) {
                                    codePoint = null;
                                }
                                if (codePoint == null) {
                                    codePoint = unicodeChar;
                                }
                            } else {
                                codePoint = unicodeChar;
                            }
                        }
                        if (codePoint != null) {
                            int intValue = codePoint;
                            // appendCodePoint writes supplementary code points as a surrogate
                            // pair, so the committed string can be two chars long.
                            String s = new StringBuilder().appendCodePoint(intValue).toString();
                            commit = new CommitTextCommand(s, 1);
                        } else {
                            commit = null;
                        }
                    } else {
                        commit = null;
                    }
                    if (commit != null) {
                        // When emit is false, typed text is not applied; the key is reported as
                        // unhandled so it can be handled elsewhere.
                        if (emit) {
                            keyInputHandler.applyCommands(CollectionsKt.listOf(commit));
                            // The cached key state is cleared after a text commit, so the next
                            // command starts from fresh state.
                            keyState.cached = null;
                        } else {
                            handled = false;
                        }
                    } else if (CollectionsKt.getActionType(keyEvent) == 2) {
                        // A mapped command of 0 means the key has no binding, so the key is
                        // reported as unhandled.
                        int command = KeyMapping.defaultMapping.map(keyEvent);
                        if (command != 0) {
                            // 0: the command only moves the selection, 1: the command edits the text
                            int category;
                            switch (command) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 13:
                                case 14:
                                case 15:
                                case 16:
                                case 17:
                                case 26:
                                case 27:
                                case 28:
                                case 29:
                                case 30:
                                case 31:
                                case 32:
                                case 33:
                                case 34:
                                case 35:
                                case 36:
                                case 37:
                                case 38:
                                case 39:
                                case 40:
                                case 41:
                                case 42:
                                case 43:
                                    category = 0;
                                    break;
                                case 18:
                                case 19:
                                case 20:
                                case 21:
                                case 22:
                                case 23:
                                case 24:
                                case 25:
                                case 44:
                                case 45:
                                case 46:
                                case 47:
                                case 48:
                                    category = 1;
                                    break;
                                default:
                                    // Any command outside 1 to 48 reaches throw null and raises a
                                    // NullPointerException.
                                    throw null;
                            }
                            // Selection-only commands run even when emit is false. Editing
                            // commands run only when emit is true.
                            if (category == 0 || emit) {
                                ResultBox result = new ResultBox();
                                // The result starts as true, and the action may set it to false;
                                // that value becomes the return value.
                                result.value = true;
                                KeyCommandAction action = new KeyCommandAction(command, keyInputHandler, result);
                                TextValue current;
                                TextParams params = new TextParams(current = keyInputHandler.style, keyInputHandler.density, keyInputHandler.bridge.currentLayout(), keyState);
                                action.invoke(params);
                                boolean sameSelection = TextRange.rangeEquals(params.selection, current.selection);
                                AnnotatedText text = params.text;
                                // The callback fires only when the text or the selection actually
                                // changed, so commands that change nothing produce no update.
                                if (!sameSelection || !ObjectsUtil.ObjectsEquals(text, current.text)) {
                                    keyInputHandler.callback.invoke(TextValue.copy(current, text, params.selection, 4));
                                }
                                // The input state is marked dirty after every command that runs,
                                // even one that changed nothing.
                                keyInputHandler.inputState.dirty = true;
                                handled = result.value;
                            } else {
                                handled = false;
                            }
                        } else {
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
        }
    }
}
