/*
 * Maps a numeric kind to one MainActivity action. Kinds 0 to 3 and 6 to 14 each call a single
 * close, clear or cancel method on the activity's view model. Kind 5 launches an InitialLoadEffect
 * in the view model's coroutine scope. Every kind outside 0 to 15 renders the currently open
 * message into a new WebView.
 */
package unnamed;

import android.webkit.WebView;

import androidx.lifecycle.ViewModelKt;

import com.torvavia.mail.MailApp;
import com.torvavia.mail.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Runs one action chosen by kind. Most actions return Unit.INSTANCE. Kind 4 returns a new
 * ViewModelFactory and kind 15 returns the activity's back dispatcher.
 */
public final class MainActivityDispatcher implements Function0 {
    public final int kind;
    public final MainActivity activity;
    /** The print WebView of the default kind, held until the next print: nothing else keeps it while its page loads. */
    private WebView printView;

    public MainActivityDispatcher(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kindCarrier = this.kind;
        Unit successResult = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (kindCarrier) {
            case 0: {
                mainActivity.getViewModel().closeNotificationSettings();
                return successResult;
            }
            case 1: {
                mainActivity.getViewModel().closeMessage();
                return successResult;
            }
            case 2: {
                mainActivity.getViewModel().closeThread();
                return successResult;
            }
            case 3: {
                mainActivity.getViewModel().clearSelection();
                return successResult;
            }
            case 4: {
                MailApp application = mainActivity.getMailApp();
                // A new factory is built on every call, bound to the application's repository.
                return new ViewModelFactory(0, application.getRepository());
            }
            case 5: {
                MailViewModel mailViewModel = mainActivity.getViewModel();
                // Starts an InitialLoadEffect with its flag set to true.
                BuildersKt.launch(ViewModelKt.getViewModelScope(mailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialLoadEffect(
                        mailViewModel, true, null));
                return successResult;
            }
            case 6: {
                mainActivity.getViewModel().closeAdvancedCompose();
                return successResult;
            }
            case 7: {
                mainActivity.getViewModel().closeContacts();
                return successResult;
            }
            case 8: {
                mainActivity.getViewModel().closeSignature();
                return successResult;
            }
            case 9: {
                mainActivity.getViewModel().closeVacation();
                return successResult;
            }
            case 10: {
                mainActivity.getViewModel().closeScheduled();
                return successResult;
            }
            case 11: {
                mainActivity.getViewModel().closeFilters();
                return successResult;
            }
            case 12: {
                mainActivity.getViewModel().cancelCompose();
                return successResult;
            }
            case 13: {
                mainActivity.getViewModel().closeTools();
                return successResult;
            }
            case 14: {
                mainActivity.getViewModel().closeSettings();
                return successResult;
            }
            case 15: {
                return mainActivity.getBackDispatcher();
            }
            default: {
                // Reads the open message from the state flow's current value. With no message
                // open, nothing happens.
                MainUiState oms = mainActivity.getViewModel().stateFlow.getValue();
                EmailDetail currentEmail = oms.openMessage;
                if (currentEmail != null) {
                    String html = currentEmail.html;
                    android.content.res.Configuration cfg = mainActivity.getResources()
                            .getConfiguration();
                    int mode = cfg.uiMode;
                    // uiMode & 48 keeps the night-mode bits, and 32 means night mode is on. For
                    // example, uiMode 0x21 gives 32, so dark is true; 0x11 gives 16, so dark is
                    // false.
                    boolean flag = (mode & 48) == 32;
                    boolean isDark = flag;

                    WebView wv = new WebView(mainActivity);
                    printView = wv;
                    // The client is given the activity and the message, so it can act once the
                    // page has loaded.
                    wv.setWebViewClient(new EmailWebViewClient(mainActivity, currentEmail));

                    String content;
                    // When the HTML body is blank, the plain-text body is converted to HTML and
                    // themed instead.
                    if (!StringsKt.isBlank(html)) {
                        content = MailComposables.buildThemedHtml(html, isDark);
                    } else {
                        content = MailComposables.buildThemedHtml(
                                MailComposables.textToHtml(currentEmail.text), isDark);
                    }

                    // A null base URL and a null history URL are passed, so the themed HTML is
                    // loaded as a self-contained UTF-8 page.
                    wv.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
                }
                return successResult;
            }
        }
    }
}
