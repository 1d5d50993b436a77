package unnamed;

import android.webkit.WebView;

import com.torvavia.mail.MainActivity;

/**
 * Runs one action chosen by kind. Most actions return ox2.a. Kind 4 returns a new ViewModelFactory
 * and kind 15 returns a new yr2.
 */
public final class MainActivityDispatcher implements eq0 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityDispatcher(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kindCarrier = this.kind;
        ox2 successResult = ox2.a;
        MainActivity mainActivity = this.activity;
        switch (kindCarrier) {
            case 0: {
                mainActivity.getViewModel().refreshMessages();
                return successResult;
            }
            case 1: {
                mainActivity.getViewModel().loadMoreMessages();
                return successResult;
            }
            case 2: {
                mainActivity.getViewModel().toggleSelectionMode();
                return successResult;
            }
            case 3: {
                mainActivity.getViewModel().clearSelection();
                return successResult;
            }
            case 4: {
                MailApplication application = mainActivity.getMailApp();
                return new ViewModelFactory(0, application.getRepository());
            }
            case 5: {
                MailViewModel mailViewModel = mainActivity.getViewModel();
                // Starts an InitialLoadEffect with its flag set to true, passing 3 as the last
                // argument to cy.N.
                cy.N(gk1.x(mailViewModel), null, null, new InitialLoadEffect(
                        mailViewModel, true, null), 3);
                return successResult;
            }
            case 6: {
                mainActivity.getViewModel().markSelectedAsRead();
                return successResult;
            }
            case 7: {
                mainActivity.getViewModel().markSelectedAsUnread();
                return successResult;
            }
            case 8: {
                mainActivity.getViewModel().archiveSelected();
                return successResult;
            }
            case 9: {
                mainActivity.getViewModel().deleteSelected();
                return successResult;
            }
            case 10: {
                mainActivity.getViewModel().starSelected();
                return successResult;
            }
            case 11: {
                mainActivity.getViewModel().moveSelectedToSpam();
                return successResult;
            }
            case 12: {
                mainActivity.getViewModel().closeMessage();
                return successResult;
            }
            case 13: {
                mainActivity.getViewModel().openCompose();
                return successResult;
            }
            case 14: {
                mainActivity.getViewModel().dismissError();
                return successResult;
            }
            case 15: {
                return new yr2(mainActivity);
            }
            // Any kind above 15 renders the open message. Nothing happens when no message is open.
            default: {
                MainUiState oms = (MainUiState) mainActivity.getViewModel().uiState.d.getValue();
                EmailDetail currentEmail = oms.openMessage;
                if (currentEmail != null) {
                    String html = currentEmail.bodyHtml;
                    android.content.res.Configuration cfg = mainActivity.getResources()
                            .getConfiguration();
                    int mode = cfg.uiMode;
                    // Masks uiMode with Configuration.UI_MODE_NIGHT_MASK (48) and compares with
                    // UI_MODE_NIGHT_YES (32). For example, uiMode 0x21 gives 0x20, so dark is
                    // true.
                    boolean flag = (mode & 48) == 32;
                    boolean isDark = flag;

                    WebView wv = new WebView(mainActivity);
                    wv.setWebViewClient(new EmailWebViewClient(mainActivity, currentEmail));

                    String content;
                    // When xl2.g0 accepts the HTML body, the plain-text body is converted to HTML
                    // and themed instead.
                    if (!xl2.g0(html)) {
                        content = MailComposables.buildThemedHtml(html, isDark);
                    } else {
                        content = MailComposables.buildThemedHtml(
                                MailComposables.textToHtml(currentEmail.bodyText), isDark);
                    }

                    // With a null base URL, WebView loads the content under about:blank.
                    wv.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
                }
                return successResult;
            }
        }
    }
}
