/*
 * Turns one-argument UI callbacks into MailViewModel actions, with the kind field alone choosing
 * what invoke does. Most kinds cast the argument and launch a coroutine job in the view model's
 * scope. Kinds 3, 4 and 6 also rewrite the view model's state flow with a retrying compareAndSet
 * loop before any job starts, and kind 4 further dispatches on a tool name. The first constructor
 * derives the reference's method name and signature from the kind; the second takes them
 * explicitly.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Adapts a MailViewModel method to a one-argument callback; the kind field alone selects what
 * invoke does. (The KeyInputHandler branch R8 merged in is in SettingsActionFunctionLibrary.java.)
 */
public final class SettingsActionFunction extends AdaptedFunctionReference implements Function1 {
    /**
     * Chooses the branch taken by invoke; the first constructor also uses it to pick the method
     * name and signature.
     */
    public final int kind;

    /**
     * Kinds 1 to 4 map to deleteFilter, messageAction, selectCategory and openTool. Any other
     * value, 0 included, gets the saveFilter name and signature. Both strings go to the
     * function-reference base class with arity 1 and this view model as receiver.
     */
    public SettingsActionFunction(MailViewModel mailViewModel, int n2) {
        super(1, mailViewModel, MailViewModel.class,
                n2 == 1 ? "deleteFilter"
                        : n2 == 2 ? "messageAction"
                        : n2 == 3 ? "selectCategory"
                        : n2 == 4 ? "openTool"
                        : "saveFilter",
                n2 == 1 ? "deleteFilter(I)V"
                        : n2 == 2 ? "messageAction(Ljava/lang/String;)V"
                        : n2 == 3 ? "selectCategory(Ljava/lang/String;)V"
                        : n2 == 4 ? "openTool(Ljava/lang/String;)V"
                        : "saveFilter(Lcom/torvavia/mail/MailRule;)V", 0);
        this.kind = n2;
    }

    /**
     * Passes every reference detail through unchanged, so the name and signature need not follow
     * the kind; invoke still branches on kind alone.
     */
    public SettingsActionFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        // Every branch returns Unit.
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // receiver is the view model given at construction, and every branch casts it to
        // MailViewModel.
        Object receiver = this.receiver;
        // Each branch casts the argument to its own expected type. A value of another type throws
        // ClassCastException before any state change or launch.
        switch (kind) {
            case 0:
                {
                    Rule rule = (Rule) o;
                    MailViewModel viewModel = (MailViewModel) receiver;
                    // launch only starts MarkReadAction (tag 20) and invoke does not wait for it.
                    // viewModelScope ties the job to the view model, so it is cancelled when the
                    // view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MarkReadAction(viewModel, rule, null, 20));
                    return unit;
                }
            case 1:
                {
                    // Any Number is accepted and cut to an int by intValue, so 2.7 becomes 2. The
                    // result goes to a FilterJob with tag 3.
                    int intValue = ((Number) o).intValue();
                    MailViewModel viewModel = (MailViewModel) receiver;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FilterJob(viewModel, intValue, null, 3));
                    return unit;
                }
            case 2:
                {
                    String s = (String) o;
                    MailViewModel viewModel = (MailViewModel) receiver;
                    // openMessage is read once from the current state; when it is null, no job
                    // starts and the string is dropped.
                    EmailDetail openMessage = viewModel.state.getValue().openMessage;
                    if (openMessage != null) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MessageActionJob(s, viewModel, openMessage, null));
                    }
                    return unit;
                }
            case 3:
                {
                    String s = (String) o;
                    MailViewModel viewModel = (MailViewModel) receiver;
                    MutableStateFlow<MainUiState> state = viewModel.state;
                    MainUiState value;
                    // The loop re-reads the state and retries compareAndSet until no other writer
                    // replaced it between the read and the write, so a concurrent update is not
                    // overwritten. The copy is rebuilt from the fresh value on each try, with s as
                    // one of its arguments.
                    while (!state.compareAndSet(value = state.getValue(),
                            MainUiState.copy(value, false, false, null, null, null, null, null, null, false, false, null,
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
                    MutableStateFlow<MainUiState> state = viewModel.state;
                    // Tool names are matched exactly and case-sensitively. An unknown name changes
                    // nothing and starts no job, and a null name makes the string switch throw
                    // NullPointerException.
                    switch (s) {
                        case "storage":
                            {
                                MainUiState value;
                                // The state is written before launch is called, so MailSyncWorker
                                // (tag 11) is started only once the new state is in place. The
                                // same order holds for phishing, directory, 2fa and followups.
                                while (!state.compareAndSet(value = state.getValue(),
                                        MainUiState.copy(value, false, false, null, null, null, null, null, null, false,
                                        false, null, null, null, null, null, null, null, false, false, null, null, null,
                                        null, false, 0, null, null, false, false, null, false, null, false, false, null,
                                        false, false, null, false, false, null, false, null, false, false, null, false,
                                        null, null, null, false, false, null, false, false, null, false, false, null,
                                        false, true, null, true, false, null, false, false, null, false, false, false,
                                        false, null, null, false, -1, -1073741825, 8190))) {}
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MailSyncWorker(viewModel, null, 11));
                                break;
                            }
                        case "phishing":
                            {
                                MainUiState value;
                                // Each tool branch rebuilds its copy from the latest value inside
                                // its own compareAndSet loop. Phishing then starts MailSyncWorker
                                // with tag 6.
                                while (!state.compareAndSet(value = state.getValue(),
                                        MainUiState.copy(value, false, false, null, null, null, null, null, null, false,
                                        false, null, null, null, null, null, null, null, false, false, null, null, null,
                                        null, false, 0, null, null, false, false, null, false, null, false, false, null,
                                        false, false, null, false, false, null, false, null, false, false, null, false,
                                        null, null, null, false, false, null, false, true, null, true, false, null,
                                        false, false, null, false, false, null, false, false, null, false, false, false,
                                        false, null, null, false, -1, -83886081, 8191))) {}
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MailSyncWorker(viewModel, null, 6));
                                break;
                            }
                        case "ai_ask":
                            {
                                MainUiState value;
                                // ai_ask only updates the state, passing an empty string in one
                                // argument position, and starts no job.
                                while (!state.compareAndSet(value = state.getValue(),
                                        MainUiState.copy(value, false, false, null, null, null, null, null, null, false,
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
                                MainUiState value;
                                // directory updates the state, then starts MailSyncWorker with tag
                                // 0.
                                while (!state.compareAndSet(value = state.getValue(),
                                        MainUiState.copy(value, false, false, null, null, null, null, null, null, false,
                                        false, null, null, null, null, null, null, null, false, false, null, null, null,
                                        null, false, 0, null, null, false, false, null, false, null, false, false, null,
                                        false, false, null, false, false, null, false, null, false, false, null, false,
                                        null, null, null, false, false, null, false, false, null, false, true, null,
                                        true, false, null, false, false, null, false, false, null, false, false, false,
                                        false, null, null, false, -1, -671088641, 8191))) {}
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MailSyncWorker(viewModel, null, 0));
                                break;
                            }
                        case "2fa":
                            {
                                MainUiState value;
                                // 2fa updates the state, then starts MailSyncWorker with tag 12.
                                while (!state.compareAndSet(value = state.getValue(),
                                        MainUiState.copy(value, false, false, null, null, null, null, null, null, false,
                                        false, null, null, null, null, null, null, null, false, false, null, null, null,
                                        null, false, 0, null, null, false, false, null, false, null, false, false, null,
                                        false, false, null, false, false, null, false, null, false, false, null, false,
                                        null, null, null, false, false, null, false, false, null, false, false, null,
                                        false, false, null, false, false, null, false, false, null, false, true, false,
                                        true, null, null, false, -1, -1, 7551))) {}
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MailSyncWorker(viewModel, null, 12));
                                break;
                            }
                        case "followups":
                            {
                                MainUiState value;
                                // followups updates the state, then starts MailSyncWorker with tag
                                // 3.
                                while (!state.compareAndSet(value = state.getValue(),
                                        MainUiState.copy(value, false, false, null, null, null, null, null, null, false,
                                        false, null, null, null, null, null, null, null, false, false, null, null, null,
                                        null, false, 0, null, null, false, false, null, false, null, false, false, null,
                                        false, false, null, false, false, null, false, null, false, false, null, false,
                                        null, null, null, false, true, null, true, false, null, false, false, null,
                                        false, false, null, false, false, null, false, false, null, false, false, false,
                                        false, null, null, false, -1, -10485761, 8191))) {}
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MailSyncWorker(viewModel, null, 3));
                                break;
                            }
                        case "sessions":
                            {
                                MainUiState value;
                                while (!state.compareAndSet(value = state.getValue(),
                                        MainUiState.copy(value, false, false, null, null, null, null, null, null, false,
                                        false, null, null, null, null, null, null, null, false, false, null, null, null,
                                        null, false, 0, null, null, false, false, null, false, null, false, false, null,
                                        false, false, null, false, false, null, false, null, false, false, null, false,
                                        null, null, null, false, false, null, false, false, null, false, false, null,
                                        false, false, null, false, false, null, false, true, null, true, false, false,
                                        false, null, null, false, -1, -1, 8111))) {}
                                // sessions updates the state and then calls refreshSessions
                                // directly rather than launching a worker.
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
                    // Like kind 1 but with FilterJob tag 1; intValue truncates any Number in the
                    // same way.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FilterJob(viewModel, intValue, null, 1));
                    return unit;
                }
            case 6:
                {
                    String s = (String) o;
                    MailViewModel viewModel = (MailViewModel) receiver;
                    // isBlank is true for empty and whitespace-only strings, so "" or "  " does
                    // nothing. Any other string first updates the state and then launches
                    // FolderActionJob with tag 0.
                    if (!StringsKt.isBlank(s)) {
                        MutableStateFlow<MainUiState> state = viewModel.state;
                        MainUiState value;
                        while (!state.compareAndSet(value = state.getValue(),
                                MainUiState.copy(value, false, false, null, null, null, null, null, null, false, false, null,
                                null, null, null, null, null, null, false, false, null, null, null, null, false, 0,
                                null, null, false, false, null, false, null, false, false, null, false, false, null,
                                false, false, null, false, null, false, false, null, false, null, null, null, false,
                                false, null, false, false, null, false, false, null, false, false, null, false, false,
                                null, true, false, null, false, false, false, false, null, null, false, -1, -1, 8183))) {}
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FolderActionJob(viewModel, s, null, 0));
                    }
                    return unit;
                }
            case 7:
                {
                    String s = (String) o;
                    MailViewModel viewModel = (MailViewModel) receiver;
                    // Launches FolderActionJob with tag 2 without any blank check, so empty
                    // strings reach the job too.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FolderActionJob(viewModel, s, null, 2));
                    return unit;
                }
            case 8:
                {
                    String s = (String) o;
                    MailViewModel viewModel = (MailViewModel) receiver;
                    // Same as kind 7 but with tag 4.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FolderActionJob(viewModel, s, null, 4));
                    return unit;
                }
            // Kind 9 and any other kind (the merged key-input branch is in SettingsActionFunctionLibrary.java).
            default:
                {
                    String s = (String) o;
                    MailViewModel viewModel = (MailViewModel) receiver;
                    // Launches FolderActionJob with tag 3 for the string, again with no blank
                    // check.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FolderActionJob(viewModel, s, null, 3));
                    return unit;
                }
        }
    }
}
