/*
 * Runs one of many zero-argument actions chosen by actionId. Ids 0 to 22 act on a MailViewModel
 * receiver, 23 and 24 on a Refresher, and 25, 26 and every other id on a StepPagerState. Most
 * state-changing ids replace MailViewModel.state through a compareAndSet retry loop that builds
 * MainUiState.copy from the value just read. Follow-up work, such as a load call or a coroutine
 * launched in the view model's scope, starts only after that update is accepted. The first
 * constructor derives the reflected name from actionName and the second takes it from the caller,
 * but invoke dispatches on actionId alone.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

// Function reference to a MailViewModel (or related) action; actionId selects which one runs.
public final class SettingsActionReference extends FunctionReferenceImpl implements Function0 {
    public final int actionId;

    /**
     * Example: id 7 gives the name openSignature and the signature openSignature()V, with arity 0
     * and flags 0.
     */
    public SettingsActionReference(MailViewModel viewModel, int actionId) {
        super(0, viewModel, MailViewModel.class, actionName(actionId), actionName(actionId) + "()V", 0);
        this.actionId = actionId;
    }

    /**
     * Ids 1 to 19 map to their own names, while 0 and every other id return closeSettings.
     */
    private static String actionName(int actionId) {
        switch (actionId) {
            case 1:
                return "openNotificationSettings";
            case 2:
                return "closeNotificationSettings";
            case 3:
                return "openAdvancedCompose";
            case 4:
                return "closeAdvancedCompose";
            case 5:
                return "openContacts";
            case 6:
                return "closeContacts";
            case 7:
                return "openSignature";
            case 8:
                return "closeSignature";
            case 9:
                return "openVacation";
            case 10:
                return "closeVacation";
            case 11:
                return "openScheduled";
            case 12:
                return "closeScheduled";
            case 13:
                return "openFilters";
            case 14:
                return "closeFilters";
            case 15:
                return "runFilters";
            case 16:
                return "closeTools";
            case 17:
                return "downloadAndInstallUpdate";
            case 18:
                return "dismissUpdate";
            case 19:
                return "clearUpdateMessage";
            default:
                return "closeSettings";
        }
    }

    // The trailing three ints of copy are the masks of the fields that keep their current value.
    @Override
    public final Object invoke() {
        int action = this.actionId;
        Unit unit = Unit.INSTANCE;
        // Each branch casts receiver to the type its id expects, so a receiver of another type
        // fails with ClassCastException.
        Object receiver = this.receiver;
        switch (action) {
            case 0:
                ((MailViewModel) receiver).closeSettings();
                return unit;
            case 1: {
                // A mask with all bits set keeps its whole group. Here -1 in the first two masks
                // leaves those groups untouched, and 4095 is 8191 with bit 12 cleared, so exactly
                // one field of the third group is replaced.
                MutableStateFlow stateFlow = ((MailViewModel) receiver).state;
                // Each pass reads the state, builds a copy from that same read and repeats until
                // stateFlow.compareAndSet returns true. A retry always rebuilds from a fresh read.
                while (true) {
                    Object value = stateFlow.getValue();
                    if (stateFlow.compareAndSet(value, MainUiState.copy((MainUiState) value, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false, null, false, null, false, false, null, false, false, null, false, false, null, false, null, false, false, null, false, null, null, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, false, false, null, null, true, -1, -1, 4095))) {
                        return unit;
                    }
                }
            }
            case 2:
                ((MailViewModel) receiver).closeNotificationSettings();
                return unit;
            case 3: {
                // -1073741825 is ~(1 << 30), so bit 30 of the first group marks the only field
                // replaced.
                MutableStateFlow stateFlow = ((MailViewModel) receiver).state;
                while (true) {
                    Object value = stateFlow.getValue();
                    if (stateFlow.compareAndSet(value, MainUiState.copy((MainUiState) value, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, true, null, false, null, false, false, null, false, false, null, false, false, null, false, null, false, false, null, false, null, null, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, false, false, null, null, false, -1073741825, -1, 8191))) {
                        return unit;
                    }
                }
            }
            case 4:
                ((MailViewModel) receiver).closeAdvancedCompose();
                return unit;
            case 5: {
                MailViewModel viewModel = (MailViewModel) receiver;
                // The second mask -2 clears only bit 0, so a single field of that group is
                // replaced.
                MutableStateFlow stateFlow = viewModel.state;
                while (true) {
                    Object value = stateFlow.getValue();
                    if (stateFlow.compareAndSet(value, MainUiState.copy((MainUiState) value, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false, null, true, null, false, false, null, false, false, null, false, false, null, false, null, false, false, null, false, null, null, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, false, false, null, null, false, -1, -2, 8191))) {
                        // The contacts load with an empty query only after the state update has
                        // been accepted.
                        viewModel.loadContacts("");
                        return unit;
                    }
                }
            }
            case 6:
                ((MailViewModel) receiver).closeContacts();
                return unit;
            case 7: {
                // -9 clears bit 3 of the second group, the single field this update replaces.
                MutableStateFlow stateFlow = ((MailViewModel) receiver).state;
                while (true) {
                    Object value = stateFlow.getValue();
                    if (stateFlow.compareAndSet(value, MainUiState.copy((MainUiState) value, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false, null, false, null, false, true, null, false, false, null, false, false, null, false, null, false, false, null, false, null, null, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, false, false, null, null, false, -1, -9, 8191))) {
                        return unit;
                    }
                }
            }
            case 8:
                ((MailViewModel) receiver).closeSignature();
                return unit;
            case 9: {
                MailViewModel viewModel = (MailViewModel) receiver;
                MutableStateFlow stateFlow = viewModel.state;
                // -321 clears bits 6 and 8 of the second group. One passed value is vacation ==
                // null, computed from the same snapshot, so it always matches the state that
                // compareAndSet accepts.
                while (true) {
                    Object value = stateFlow.getValue();
                    if (stateFlow.compareAndSet(value, MainUiState.copy((MainUiState) value, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false, null, false, null, false, false, null, false, true, null, ((MainUiState) value).vacation == null, false, null, false, null, false, false, null, false, null, null, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, false, false, null, null, false, -1, -321, 8191))) {
                        // The MailSyncWorker with 13 is launched in the view model's scope only
                        // once the update has been accepted.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MailSyncWorker(viewModel, null, 13));
                        return unit;
                    }
                }
            }
            case 10:
                ((MailViewModel) receiver).closeVacation();
                return unit;
            case 11: {
                MailViewModel viewModel = (MailViewModel) receiver;
                MutableStateFlow stateFlow = viewModel.state;
                // -2049 clears bit 11, and loadScheduled runs only after that update has been
                // accepted.
                while (true) {
                    Object value = stateFlow.getValue();
                    if (stateFlow.compareAndSet(value, MainUiState.copy((MainUiState) value, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false, null, false, null, false, false, null, false, false, null, false, false, null, true, null, false, false, null, false, null, null, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, false, false, null, null, false, -1, -2049, 8191))) {
                        viewModel.loadScheduled();
                        return unit;
                    }
                }
            }
            case 12:
                ((MailViewModel) receiver).closeScheduled();
                return unit;
            case 13: {
                MailViewModel viewModel = (MailViewModel) receiver;
                MutableStateFlow stateFlow = viewModel.state;
                // These are two separate retry loops, first clearing bit 14 (-16385) and then bit
                // 16 (-65537). Another writer can change state between them, and each loop retries
                // only its own update.
                while (true) {
                    Object value = stateFlow.getValue();
                    if (stateFlow.compareAndSet(value, MainUiState.copy((MainUiState) value, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false, null, false, null, false, false, null, false, false, null, false, false, null, false, null, false, true, null, false, null, null, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, false, false, null, null, false, -1, -16385, 8191))) {
                        break;
                    }
                }
                while (true) {
                    Object value = stateFlow.getValue();
                    if (stateFlow.compareAndSet(value, MainUiState.copy((MainUiState) value, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false, null, false, null, false, false, null, false, false, null, false, false, null, false, null, false, false, null, true, null, null, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, false, false, null, null, false, -1, -65537, 8191))) {
                        // The worker with 1 starts only after both updates have been accepted.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MailSyncWorker(viewModel, null, 1));
                        return unit;
                    }
                }
            }
            case 14:
                ((MailViewModel) receiver).closeFilters();
                return unit;
            case 15: {
                MailViewModel viewModel = (MailViewModel) receiver;
                MutableStateFlow stateFlow = viewModel.state;
                // -4194305 is ~(1 << 22), so bit 22 of the first group is replaced while the
                // status text is passed. The worker with 16 launches only after acceptance.
                while (true) {
                    Object value = stateFlow.getValue();
                    if (stateFlow.compareAndSet(value, MainUiState.copy((MainUiState) value, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, false, null, "Applying filters…", null, null, false, 0, null, null, false, false, null, false, null, false, false, null, false, false, null, false, false, null, false, null, false, false, null, false, null, null, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, false, false, null, null, false, -4194305, -1, 8191))) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MailSyncWorker(viewModel, null, 16));
                        return unit;
                    }
                }
            }
            case 16:
                ((MailViewModel) receiver).closeTools();
                return unit;
            case 17: {
                MailViewModel viewModel = (MailViewModel) receiver;
                MutableStateFlow stateFlow = viewModel.state;
                // State is read twice, once for the update and once for the downloading flag, so
                // the two checks may see different snapshots. The branch does nothing when no
                // update is present or a download is already running.
                UpdateInfo updateAvailable = ((MainUiState) stateFlow.getValue()).updateAvailable;
                if (updateAvailable != null && !((MainUiState) stateFlow.getValue()).updateDownloading) {
                    Context context = viewModel.env.context;
                    // Without install permission, the system settings screen for this package is
                    // opened, and FLAG_ACTIVITY_NEW_TASK lets startActivity work from a Context
                    // that is not an Activity. The message update clears only bit 28 (-268435457
                    // is ~(1 << 28)). No download starts, and control falls through to the final
                    // return.
                    if (!context.getPackageManager().canRequestPackageInstalls()) {
                        context.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        Object value;
                        do {
                            value = stateFlow.getValue();
                        } while (!stateFlow.compareAndSet(value, MainUiState.copy((MainUiState) value, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, false, null, null, null, null, false, 0, null, "Allow FiniteMail to install apps, then tap Update again.", false, false, null, false, null, false, false, null, false, false, null, false, false, null, false, null, false, false, null, false, null, null, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, false, false, null, null, false, -268435457, -1, 8191)));
                    } else {
                        // With permission, the update clears bits 25, 26 and 28 (-369098753 is
                        // ~0x16000000). Only after it is accepted is CoroutineTask launched with
                        // the context and the UpdateInfo read before the update.
                        Object value;
                        do {
                            value = stateFlow.getValue();
                        } while (!stateFlow.compareAndSet(value, MainUiState.copy((MainUiState) value, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, false, null, null, null, null, true, 0, null, null, false, false, null, false, null, false, false, null, false, false, null, false, false, null, false, null, false, false, null, false, null, null, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, false, false, null, null, false, -369098753, -1, 8191)));
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineTask(context, updateAvailable, viewModel, null, 9));
                        return unit;
                    }
                }
                return unit;
            }
            case 18: {
                MutableStateFlow stateFlow = ((MailViewModel) receiver).state;
                while (true) {
                    Object value = stateFlow.getValue();
                    // -352321537 is ~0x15000000, clearing bits 24, 26 and 28, so three fields of
                    // the first group take the passed false or null values.
                    if (stateFlow.compareAndSet(value, MainUiState.copy((MainUiState) value, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false, null, false, null, false, false, null, false, false, null, false, false, null, false, null, false, false, null, false, null, null, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, false, false, null, null, false, -352321537, -1, 8191))) {
                        return unit;
                    }
                }
            }
            case 19: {
                MutableStateFlow stateFlow = ((MailViewModel) receiver).state;
                while (true) {
                    Object value = stateFlow.getValue();
                    // -134217729 is ~(1 << 27), so only bit 27 of the first group is replaced.
                    if (stateFlow.compareAndSet(value, MainUiState.copy((MainUiState) value, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false, null, false, null, false, false, null, false, false, null, false, false, null, false, null, false, false, null, false, null, null, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, null, false, false, false, false, null, null, false, -134217729, -1, 8191))) {
                        return unit;
                    }
                }
            }
            // Runs the same call as id 16.
            case 20:
                ((MailViewModel) receiver).closeTools();
                return unit;
            case 21: {
                MailViewModel viewModel = (MailViewModel) receiver;
                // Ids 21 and 22 change no state here and only launch a MailSyncWorker with 15 or
                // 18.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MailSyncWorker(viewModel, null, 15));
                return unit;
            }
            case 22: {
                MailViewModel viewModel = (MailViewModel) receiver;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MailSyncWorker(viewModel, null, 18));
                return unit;
            }
            // Ids 23 and 24 both call refresh on the Refresher receiver.
            case 23:
                ((Refresher) receiver).refresh();
                return unit;
            case 24:
                ((Refresher) receiver).refresh();
                return unit;
            case 25: {
                StepPagerState pagerState = (StepPagerState) receiver;
                // Steps back one page and does nothing at page 0.
                if (pagerState.getCurrentPage() > 0) {
                    pagerState.currentPage.setValue(pagerState.getCurrentPage() - 1);
                    return unit;
                }
                return unit;
            }
            case 26: {
                StepPagerState pagerState = (StepPagerState) receiver;
                List pages = pagerState.getPages();
                // Example with 3 pages: page 0 goes to 1, page 1 goes to 2, and at page 2
                // dismiss(true) runs instead. An empty list gives size - 1 = -1, so page 0
                // dismisses at once.
                if (pagerState.getCurrentPage() < pages.size() - 1) {
                    pagerState.currentPage.setValue(pagerState.getCurrentPage() + 1);
                    return unit;
                }
                pagerState.dismiss(true);
                return unit;
            }
            // Ids 27 and above, and negative ids, close the pager with dismiss(false).
            default:
                ((StepPagerState) receiver).dismiss(false);
                return unit;
        }
    }

    /**
     * For receivers other than MailViewModel, where the caller supplies name and signature. flags
     * comes before owner here but is passed last to super.
     */
    public SettingsActionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int actionId) {
        super(arity, receiver, owner, name, signature, flags);
        this.actionId = actionId;
    }

    /**
     * The receiver of ids 23 and 24. No class in the tree has this shape and no site builds these
     * ids; only the member invoke calls is declared.
     */
    public interface Refresher {
        void refresh();
    }

    /**
     * The receiver of ids 25 and up, a pager of steps (perhaps the app tour). No class in the tree
     * has this shape and no site builds these ids; only the members invoke uses are declared.
     */
    public abstract static class StepPagerState {
        /**
         * invoke bounds-checks with getCurrentPage() but writes to this flow, so both must reflect
         * the same page for ids 25 and 26 to stay in range.
         */
        public final MutableStateFlow<Integer> currentPage;

        protected StepPagerState(MutableStateFlow<Integer> currentPage) {
            this.currentPage = currentPage;
        }

        public abstract int getCurrentPage();

        public abstract List getPages();

        /**
         * Receives true when stepping forward past the last page and false from the default id
         * branch.
         */
        public abstract void dismiss(boolean done);
    }
}
