/*
 * Implements three composable callbacks behind one ContentFunction, chosen by the kind each
 * constructor sets. Kind 0 draws the main mail screen: it picks at most one top-level button from
 * MainUiState flags, builds or reuses a remembered callback for each MailViewModel or MainActivity
 * action, and passes them to MailScreens.MailScreen and then to the update panel. Kind 1 draws a
 * text field whose action is a remembered ComposeAction over a content function and two
 * MutableState holders. Every other kind forwards straight to MailScreens.ComposeScreen. Each call
 * needs a Composer as arg0, and kinds 0 and 1 also need an Integer as arg1.
 */
package unnamed;

import android.app.Application;

import com.torvavia.mail.MailApp;
import com.torvavia.mail.MainActivity;

/**
 * Each instance stands for one of three lambdas: kind picks the branch of invoke and decides how
 * first, second and third are cast there.
 */
public final class ContentLambdas implements ContentFunction {
    /**
     * Set to 0, 1 or 2 by the constructor used; invoke runs the kind 2 branch for any value other
     * than 0 or 1.
     */
    public final int kind;
    /**
     * The types of first, second and third depend on kind; the constructors show which argument
     * goes into each field, and invoke casts them back by those same positions.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind 0 keeps the UI state, the activity whose view model and methods back every callback,
     * and the MutableState that is both read into stateValue and captured by AccountAction.
     */
    public ContentLambdas(MainUiState mainUiState, MainActivity mainActivity, MutableState mutableState) {
        this.kind = 0;
        this.first = mainUiState;
        this.second = mainActivity;
        this.third = mutableState;
    }

    /**
     * Kind 1 stores its arguments out of order: the middle MutableState goes into third and the
     * last into second. invoke tests the text held in second for blankness, so swapping the two
     * arguments at a call site changes which state drives the text field's flag.
     */
    public ContentLambdas(ContentFunction contentFunction, MutableState mutableState, MutableState mutableState2) {
        this.kind = 1;
        this.first = contentFunction;
        this.third = mutableState;
        this.second = mutableState2;
    }

    /**
     * Kind 2 does not store the int argument; only the draft request and the two Function1 values
     * reach ComposeScreen.
     */
    public ContentLambdas(MailDraftRequest mailDraftRequest, Function1 function1, Function1 function12, int unused) {
        this.kind = 2;
        this.first = mailDraftRequest;
        this.second = function1;
        this.third = function12;
    }

    /**
     * Copies the fields into locals once and then switches on kind. Every branch returns
     * Unit.INSTANCE; it can only end otherwise through a failed cast or an exception from the
     * composables it calls.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int i = this.kind;
        Object obj = arg1;
        // Every remember check below builds a fresh callback when the slot is the same object as
        // this value or when the composer reports its key as changed; otherwise it reuses the
        // stored instance.
        Object obj2 = pr.a;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.third;
        Object obj4 = this.second;
        Object obj5 = this.first;
        switch (i) {
            case 0:
                // arg1 must be an Integer here, or the cast throws ClassCastException before
                // anything is drawn.
                int intValue = ((Integer) obj).intValue();
                // The skip test looks only at the low two bits. With 6 they are 2, so a composer
                // that reports skipping jumps to the group end and the whole screen stays as last
                // drawn. With 7 they are 3, so the body runs even while skipping.
                if ((intValue & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                    return unit;
                }
                // These casts rely on the kind 0 constructor, which placed the UI state, activity
                // and state holder in first, second and third.
                MainUiState mainUiState = (MainUiState) obj5;
                MainActivity mainActivity = (MainActivity) obj4;
                MutableState mutableState = (MutableState) obj3;
                Composer composer = (Composer) arg0;
                // Only the first true condition wins, in this order: advancedCompose,
                // showContacts, showSignature, showSettings, composing, then a non-null
                // openMessage. If showContacts and composing are both true, only the
                // ActivityAction of kind 5 is built and shown.
                if (mainUiState.advancedCompose) {
                    // Each branch opens its group with a different fixed key, so the button and
                    // remembered action of one branch are kept apart from those of another when
                    // the flags change between passes.
                    composer.startReplaceableGroup(581800906);
                    // The ActivityAction is keyed only on the activity. A new one is built when
                    // the activity instance changes or the slot is still empty, so the same action
                    // object survives ordinary recompositions.
                    boolean changed = composer.changed(mainActivity);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == obj2) {
                        rememberedValue = new ActivityAction(mainActivity, 4);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The button gets false as its first argument and the remembered action as its
                    // click handler; the action's kind number alone tells the branches apart.
                    ButtonHost.Button(false, (Function0) rememberedValue, composer, 0);
                    // Every branch closes the group it opened before falling through to the shared
                    // code below.
                    composer.q(false);
                } else if (mainUiState.showContacts) {
                    composer.startReplaceableGroup(581803875);
                    boolean changed2 = composer.changed(mainActivity);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == obj2) {
                        rememberedValue2 = new ActivityAction(mainActivity, 5);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    ButtonHost.Button(false, (Function0) rememberedValue2, composer, 0);
                    composer.q(false);
                } else if (mainUiState.showSignature) {
                    composer.startReplaceableGroup(581806660);
                    boolean changed3 = composer.changed(mainActivity);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == obj2) {
                        rememberedValue3 = new ActivityAction(mainActivity, 6);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    ButtonHost.Button(false, (Function0) rememberedValue3, composer, 0);
                    composer.q(false);
                } else if (mainUiState.showSettings) {
                    composer.startReplaceableGroup(581809443);
                    boolean changed4 = composer.changed(mainActivity);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changed4 || rememberedValue4 == obj2) {
                        rememberedValue4 = new ActivityAction(mainActivity, 7);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    ButtonHost.Button(false, (Function0) rememberedValue4, composer, 0);
                    composer.q(false);
                } else if (mainUiState.composing) {
                    composer.startReplaceableGroup(581812099);
                    boolean changed5 = composer.changed(mainActivity);
                    Object rememberedValue5 = composer.rememberedValue();
                    if (changed5 || rememberedValue5 == obj2) {
                        rememberedValue5 = new ActivityAction(mainActivity, 8);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    ButtonHost.Button(false, (Function0) rememberedValue5, composer, 0);
                    composer.q(false);
                } else if (mainUiState.openMessage != null) {
                    composer.startReplaceableGroup(581815074);
                    boolean changed6 = composer.changed(mainActivity);
                    Object rememberedValue6 = composer.rememberedValue();
                    if (changed6 || rememberedValue6 == obj2) {
                        rememberedValue6 = new ActivityAction(mainActivity, 0);
                        composer.updateRememberedValue(rememberedValue6);
                    }
                    ButtonHost.Button(false, (Function0) rememberedValue6, composer, 0);
                    composer.q(false);
                } else {
                    // With no flag set, this path still opens and closes one group under its own
                    // key, the same as the other branches.
                    composer.startReplaceableGroup(856454408);
                    composer.q(false);
                }
                // Each callback from here follows one pattern: fetch the view model, ask the
                // composer whether it changed, and either reuse the remembered reference or build
                // one that names the method and its JVM signature. rememberedValue takes no key,
                // so slots pair with callbacks purely by call order; adding, removing or
                // conditionally skipping any of these blocks shifts every later pairing.
                MailViewModel viewModel = mainActivity.getViewModel();
                boolean changed7 = composer.changed(viewModel);
                Object rememberedValue7 = composer.rememberedValue();
                if (changed7 || rememberedValue7 == obj2) {
                    // The leading number of each reference matches the parameter count in its
                    // signature string: 2 for signIn with two Strings, 0 for each ()V method, 1
                    // for each one-argument method, and 3 for openAttachment further down.
                    rememberedValue7 = new SignInRef(2, viewModel, MailViewModel.class, "signIn", "signIn(Ljava/lang/String;Ljava/lang/String;)V", 0, 0, 1);
                    composer.updateRememberedValue(rememberedValue7);
                }
                // The double cast requires the remembered reference to be both a KFunction and a
                // ContentFunction, which is how MailScreen receives the two-argument sign-in
                // action.
                ContentFunction contentFunction = (ContentFunction) ((KFunction) rememberedValue7);
                MailViewModel viewModel2 = mainActivity.getViewModel();
                boolean changed8 = composer.changed(viewModel2);
                Object rememberedValue8 = composer.rememberedValue();
                if (changed8 || rememberedValue8 == obj2) {
                    // The zero-argument methods use FocusActionTask references cast to Function0;
                    // the one-argument methods use OneArgRef cast to Function1.
                    rememberedValue8 = new FocusActionTask(0, viewModel2, MailViewModel.class, "refresh", "refresh()V", 0, 0, 28);
                    composer.updateRememberedValue(rememberedValue8);
                }
                Function0 function0 = (Function0) ((KFunction) rememberedValue8);
                MailViewModel viewModel3 = mainActivity.getViewModel();
                boolean changed9 = composer.changed(viewModel3);
                Object rememberedValue9 = composer.rememberedValue();
                if (changed9 || rememberedValue9 == obj2) {
                    // selectFolder, search and openMessage each take one String, so they become
                    // Function1 callbacks that MailScreen calls with that String.
                    rememberedValue9 = new OneArgRef(1, viewModel3, MailViewModel.class, "selectFolder", "selectFolder(Ljava/lang/String;)V", 0, 0, 15);
                    composer.updateRememberedValue(rememberedValue9);
                }
                Function1 function1 = (Function1) ((KFunction) rememberedValue9);
                MailViewModel viewModel4 = mainActivity.getViewModel();
                boolean changed10 = composer.changed(viewModel4);
                Object rememberedValue10 = composer.rememberedValue();
                if (changed10 || rememberedValue10 == obj2) {
                    rememberedValue10 = new OneArgRef(1, viewModel4, MailViewModel.class, "search", "search(Ljava/lang/String;)V", 0, 0, 5);
                    composer.updateRememberedValue(rememberedValue10);
                }
                Function1 function12 = (Function1) ((KFunction) rememberedValue10);
                MailViewModel viewModel5 = mainActivity.getViewModel();
                boolean changed11 = composer.changed(viewModel5);
                Object rememberedValue11 = composer.rememberedValue();
                if (changed11 || rememberedValue11 == obj2) {
                    rememberedValue11 = new OneArgRef(1, viewModel5, MailViewModel.class, "openMessage", "openMessage(Ljava/lang/String;)V", 0, 0, 6);
                    composer.updateRememberedValue(rememberedValue11);
                }
                Function1 function13 = (Function1) ((KFunction) rememberedValue11);
                MailViewModel viewModel6 = mainActivity.getViewModel();
                boolean changed12 = composer.changed(viewModel6);
                Object rememberedValue12 = composer.rememberedValue();
                if (changed12 || rememberedValue12 == obj2) {
                    // closeMessage, toggleStar, startReply, startForward, archiveOpen, spamOpen,
                    // deleteOpen and markUnreadAndClose take no arguments; they presumably act on
                    // whatever state the view model holds, since no message identifier is passed.
                    rememberedValue12 = new FocusActionTask(0, viewModel6, MailViewModel.class, "closeMessage", "closeMessage()V", 0, 0, 5);
                    composer.updateRememberedValue(rememberedValue12);
                }
                Function0 function02 = (Function0) ((KFunction) rememberedValue12);
                MailViewModel viewModel7 = mainActivity.getViewModel();
                boolean changed13 = composer.changed(viewModel7);
                Object rememberedValue13 = composer.rememberedValue();
                if (changed13 || rememberedValue13 == obj2) {
                    rememberedValue13 = new FocusActionTask(0, viewModel7, MailViewModel.class, "toggleStar", "toggleStar()V", 0, 0, 6);
                    composer.updateRememberedValue(rememberedValue13);
                }
                Function0 function03 = (Function0) ((KFunction) rememberedValue13);
                MailViewModel viewModel8 = mainActivity.getViewModel();
                boolean changed14 = composer.changed(viewModel8);
                Object rememberedValue14 = composer.rememberedValue();
                if (changed14 || rememberedValue14 == obj2) {
                    rememberedValue14 = new FocusActionTask(0, viewModel8, MailViewModel.class, "startReply", "startReply()V", 0, 0, 7);
                    composer.updateRememberedValue(rememberedValue14);
                }
                Function0 function04 = (Function0) ((KFunction) rememberedValue14);
                MailViewModel viewModel9 = mainActivity.getViewModel();
                boolean changed15 = composer.changed(viewModel9);
                Object rememberedValue15 = composer.rememberedValue();
                if (changed15 || rememberedValue15 == obj2) {
                    rememberedValue15 = new FocusActionTask(0, viewModel9, MailViewModel.class, "startForward", "startForward()V", 0, 0, 8);
                    composer.updateRememberedValue(rememberedValue15);
                }
                Function0 function05 = (Function0) ((KFunction) rememberedValue15);
                MailViewModel viewModel10 = mainActivity.getViewModel();
                boolean changed16 = composer.changed(viewModel10);
                Object rememberedValue16 = composer.rememberedValue();
                if (changed16 || rememberedValue16 == obj2) {
                    rememberedValue16 = new FocusActionTask(0, viewModel10, MailViewModel.class, "archiveOpen", "archiveOpen()V", 0, 0, 9);
                    composer.updateRememberedValue(rememberedValue16);
                }
                Function0 function06 = (Function0) ((KFunction) rememberedValue16);
                MailViewModel viewModel11 = mainActivity.getViewModel();
                boolean changed17 = composer.changed(viewModel11);
                Object rememberedValue17 = composer.rememberedValue();
                if (changed17 || rememberedValue17 == obj2) {
                    rememberedValue17 = new FocusActionTask(0, viewModel11, MailViewModel.class, "spamOpen", "spamOpen()V", 0, 0, 10);
                    composer.updateRememberedValue(rememberedValue17);
                }
                Function0 function07 = (Function0) ((KFunction) rememberedValue17);
                MailViewModel viewModel12 = mainActivity.getViewModel();
                boolean changed18 = composer.changed(viewModel12);
                Object rememberedValue18 = composer.rememberedValue();
                if (changed18 || rememberedValue18 == obj2) {
                    rememberedValue18 = new FocusActionTask(0, viewModel12, MailViewModel.class, "deleteOpen", "deleteOpen()V", 0, 0, 11);
                    composer.updateRememberedValue(rememberedValue18);
                }
                Function0 function08 = (Function0) ((KFunction) rememberedValue18);
                MailViewModel viewModel13 = mainActivity.getViewModel();
                boolean changed19 = composer.changed(viewModel13);
                Object rememberedValue19 = composer.rememberedValue();
                if (changed19 || rememberedValue19 == obj2) {
                    rememberedValue19 = new FocusActionTask(0, viewModel13, MailViewModel.class, "markUnreadAndClose", "markUnreadAndClose()V", 0, 0, 12);
                    composer.updateRememberedValue(rememberedValue19);
                }
                Function0 function09 = (Function0) ((KFunction) rememberedValue19);
                // openAttachment is bound to the activity, not the view model, so this slot is
                // keyed on mainActivity and rebuilt only when the activity instance changes.
                boolean changed20 = composer.changed(mainActivity);
                Object rememberedValue20 = composer.rememberedValue();
                if (changed20 || rememberedValue20 == obj2) {
                    rememberedValue20 = new AttachmentAction(3, mainActivity, MainActivity.class, "openAttachment", "openAttachment(Ljava/lang/String;Ljava/lang/String;Lcom/torvavia/mail/MailAttachment;)V", 0, 0);
                    composer.updateRememberedValue(rememberedValue20);
                }
                // Cast to ThreeArgAction because openAttachment takes two Strings and a
                // MailAttachment, matching the 3 passed as its parameter count.
                ThreeArgAction threeArgAction = (ThreeArgAction) ((KFunction) rememberedValue20);
                MailViewModel viewModel14 = mainActivity.getViewModel();
                boolean changed21 = composer.changed(viewModel14);
                Object rememberedValue21 = composer.rememberedValue();
                if (changed21 || rememberedValue21 == obj2) {
                    rememberedValue21 = new FocusActionTask(0, viewModel14, MailViewModel.class, "startCompose", "startCompose()V", 0, 0, 13);
                    composer.updateRememberedValue(rememberedValue21);
                }
                Function0 function010 = (Function0) ((KFunction) rememberedValue21);
                MailViewModel viewModel15 = mainActivity.getViewModel();
                boolean changed22 = composer.changed(viewModel15);
                Object rememberedValue22 = composer.rememberedValue();
                if (changed22 || rememberedValue22 == obj2) {
                    rememberedValue22 = new FocusActionTask(0, viewModel15, MailViewModel.class, "cancelCompose", "cancelCompose()V", 0, 0, 14);
                    composer.updateRememberedValue(rememberedValue22);
                }
                Function0 function011 = (Function0) ((KFunction) rememberedValue22);
                MailViewModel viewModel16 = mainActivity.getViewModel();
                boolean changed23 = composer.changed(viewModel16);
                Object rememberedValue23 = composer.rememberedValue();
                if (changed23 || rememberedValue23 == obj2) {
                    // sendMail and saveDraft both take a ComposeRequest, so MailScreen must build
                    // that request before calling either one.
                    rememberedValue23 = new OneArgRef(1, viewModel16, MailViewModel.class, "sendMail", "sendMail(Lcom/torvavia/mail/ComposeRequest;)V", 0, 0, 7);
                    composer.updateRememberedValue(rememberedValue23);
                }
                Function1 function14 = (Function1) ((KFunction) rememberedValue23);
                MailViewModel viewModel17 = mainActivity.getViewModel();
                boolean changed24 = composer.changed(viewModel17);
                Object rememberedValue24 = composer.rememberedValue();
                if (changed24 || rememberedValue24 == obj2) {
                    rememberedValue24 = new OneArgRef(1, viewModel17, MailViewModel.class, "saveDraft", "saveDraft(Lcom/torvavia/mail/ComposeRequest;)V", 0, 0, 8);
                    composer.updateRememberedValue(rememberedValue24);
                }
                Function1 function15 = (Function1) ((KFunction) rememberedValue24);
                MailViewModel viewModel18 = mainActivity.getViewModel();
                boolean changed25 = composer.changed(viewModel18);
                Object rememberedValue25 = composer.rememberedValue();
                if (changed25 || rememberedValue25 == obj2) {
                    rememberedValue25 = new FocusActionTask(0, viewModel18, MailViewModel.class, "clearStatus", "clearStatus()V", 0, 0, 15);
                    composer.updateRememberedValue(rememberedValue25);
                }
                Function0 function012 = (Function0) ((KFunction) rememberedValue25);
                MailViewModel viewModel19 = mainActivity.getViewModel();
                boolean changed26 = composer.changed(viewModel19);
                Object rememberedValue26 = composer.rememberedValue();
                if (changed26 || rememberedValue26 == obj2) {
                    rememberedValue26 = new FocusActionTask(0, viewModel19, MailViewModel.class, "signOut", "signOut()V", 0, 0, 16);
                    composer.updateRememberedValue(rememberedValue26);
                }
                Function0 function013 = (Function0) ((KFunction) rememberedValue26);
                MailViewModel viewModel20 = mainActivity.getViewModel();
                boolean changed27 = composer.changed(viewModel20);
                Object rememberedValue27 = composer.rememberedValue();
                if (changed27 || rememberedValue27 == obj2) {
                    rememberedValue27 = new FocusActionTask(0, viewModel20, MailViewModel.class, "openSettings", "openSettings()V", 0, 0, 17);
                    composer.updateRememberedValue(rememberedValue27);
                }
                Function0 function014 = (Function0) ((KFunction) rememberedValue27);
                MailViewModel viewModel21 = mainActivity.getViewModel();
                boolean changed28 = composer.changed(viewModel21);
                Object rememberedValue28 = composer.rememberedValue();
                if (changed28 || rememberedValue28 == obj2) {
                    rememberedValue28 = new FocusActionTask(0, viewModel21, MailViewModel.class, "closeSettings", "closeSettings()V", 0, 0, 18);
                    composer.updateRememberedValue(rememberedValue28);
                }
                Function0 function015 = (Function0) ((KFunction) rememberedValue28);
                boolean changed29 = composer.changed(mainActivity);
                Object rememberedValue29 = composer.rememberedValue();
                if (changed29 || rememberedValue29 == obj2) {
                    // Built directly rather than as a method reference, so it is cast straight to
                    // Function0 without going through KFunction.
                    rememberedValue29 = new ActivityAction(mainActivity, 1);
                    composer.updateRememberedValue(rememberedValue29);
                }
                Function0 function016 = (Function0) rememberedValue29;
                // Read on every pass that is not skipped and passed to MailScreen as a plain
                // value; the MutableState itself goes to AccountAction below.
                StateValue stateValue = (StateValue) mutableState.getValue();
                boolean changed30 = composer.changed(mainActivity);
                Object rememberedValue30 = composer.rememberedValue();
                if (changed30 || rememberedValue30 == obj2) {
                    // Keyed only on mainActivity: a new AccountAction is built when the activity
                    // changes or the slot is empty, and it keeps the mutableState it was created
                    // with.
                    rememberedValue30 = new AccountAction(mainActivity, 0, mutableState);
                    composer.updateRememberedValue(rememberedValue30);
                }
                Function1 function16 = (Function1) rememberedValue30;
                MailViewModel viewModel22 = mainActivity.getViewModel();
                boolean changed31 = composer.changed(viewModel22);
                Object rememberedValue31 = composer.rememberedValue();
                if (changed31 || rememberedValue31 == obj2) {
                    rememberedValue31 = new FocusActionTask(0, viewModel22, MailViewModel.class, "openAdvancedCompose", "openAdvancedCompose()V", 0, 0, 19);
                    composer.updateRememberedValue(rememberedValue31);
                }
                Function0 function017 = (Function0) ((KFunction) rememberedValue31);
                MailViewModel viewModel23 = mainActivity.getViewModel();
                boolean changed32 = composer.changed(viewModel23);
                Object rememberedValue32 = composer.rememberedValue();
                if (changed32 || rememberedValue32 == obj2) {
                    rememberedValue32 = new FocusActionTask(0, viewModel23, MailViewModel.class, "closeAdvancedCompose", "closeAdvancedCompose()V", 0, 0, 20);
                    composer.updateRememberedValue(rememberedValue32);
                }
                Function0 function018 = (Function0) ((KFunction) rememberedValue32);
                // The cookie is fetched again on every pass and is not remembered. The cast
                // requires the Application to be a MailApp; any other Application type throws
                // ClassCastException here.
                Application application = mainActivity.getApplication();
                String cookie = ((MailApp) application).services().sessionHolder.getCookie();
                MailViewModel viewModel24 = mainActivity.getViewModel();
                boolean changed33 = composer.changed(viewModel24);
                Object rememberedValue33 = composer.rememberedValue();
                if (changed33 || rememberedValue33 == obj2) {
                    // retryOutbox and discardOutbox take a long, as the J in their signatures
                    // shows, but are still handed on as one-argument Function1 callbacks.
                    rememberedValue33 = new OneArgRef(1, viewModel24, MailViewModel.class, "retryOutbox", "retryOutbox(J)V", 0, 0, 9);
                    composer.updateRememberedValue(rememberedValue33);
                }
                Function1 function17 = (Function1) ((KFunction) rememberedValue33);
                MailViewModel viewModel25 = mainActivity.getViewModel();
                boolean changed34 = composer.changed(viewModel25);
                Object rememberedValue34 = composer.rememberedValue();
                if (changed34 || rememberedValue34 == obj2) {
                    rememberedValue34 = new OneArgRef(1, viewModel25, MailViewModel.class, "discardOutbox", "discardOutbox(J)V", 0, 0, 10);
                    composer.updateRememberedValue(rememberedValue34);
                }
                Function1 function18 = (Function1) ((KFunction) rememberedValue34);
                MailViewModel viewModel26 = mainActivity.getViewModel();
                boolean changed35 = composer.changed(viewModel26);
                Object rememberedValue35 = composer.rememberedValue();
                if (changed35 || rememberedValue35 == obj2) {
                    rememberedValue35 = new FocusActionTask(0, viewModel26, MailViewModel.class, "openContacts", "openContacts()V", 0, 0, 21);
                    composer.updateRememberedValue(rememberedValue35);
                }
                Function0 function019 = (Function0) ((KFunction) rememberedValue35);
                MailViewModel viewModel27 = mainActivity.getViewModel();
                boolean changed36 = composer.changed(viewModel27);
                Object rememberedValue36 = composer.rememberedValue();
                if (changed36 || rememberedValue36 == obj2) {
                    rememberedValue36 = new FocusActionTask(0, viewModel27, MailViewModel.class, "closeContacts", "closeContacts()V", 0, 0, 22);
                    composer.updateRememberedValue(rememberedValue36);
                }
                Function0 function020 = (Function0) ((KFunction) rememberedValue36);
                MailViewModel viewModel28 = mainActivity.getViewModel();
                boolean changed37 = composer.changed(viewModel28);
                Object rememberedValue37 = composer.rememberedValue();
                if (changed37 || rememberedValue37 == obj2) {
                    // The contact callbacks take a String for loadContacts, a MailContact for
                    // saveContact and an int for deleteContact, as their signatures show.
                    rememberedValue37 = new OneArgRef(1, viewModel28, MailViewModel.class, "loadContacts", "loadContacts(Ljava/lang/String;)V", 0, 0, 11);
                    composer.updateRememberedValue(rememberedValue37);
                }
                Function1 function110 = (Function1) ((KFunction) rememberedValue37);
                MailViewModel viewModel29 = mainActivity.getViewModel();
                boolean changed38 = composer.changed(viewModel29);
                Object rememberedValue38 = composer.rememberedValue();
                if (changed38 || rememberedValue38 == obj2) {
                    rememberedValue38 = new OneArgRef(1, viewModel29, MailViewModel.class, "saveContact", "saveContact(Lcom/torvavia/mail/MailContact;)V", 0, 0, 12);
                    composer.updateRememberedValue(rememberedValue38);
                }
                Function1 function111 = (Function1) ((KFunction) rememberedValue38);
                MailViewModel viewModel30 = mainActivity.getViewModel();
                boolean changed39 = composer.changed(viewModel30);
                Object rememberedValue39 = composer.rememberedValue();
                if (changed39 || rememberedValue39 == obj2) {
                    rememberedValue39 = new OneArgRef(1, viewModel30, MailViewModel.class, "deleteContact", "deleteContact(I)V", 0, 0, 13);
                    composer.updateRememberedValue(rememberedValue39);
                }
                Function1 function112 = (Function1) ((KFunction) rememberedValue39);
                MailViewModel viewModel31 = mainActivity.getViewModel();
                boolean changed40 = composer.changed(viewModel31);
                Object rememberedValue40 = composer.rememberedValue();
                if (changed40 || rememberedValue40 == obj2) {
                    rememberedValue40 = new FocusActionTask(0, viewModel31, MailViewModel.class, "openSignature", "openSignature()V", 0, 0, 23);
                    composer.updateRememberedValue(rememberedValue40);
                }
                Function0 function021 = (Function0) ((KFunction) rememberedValue40);
                MailViewModel viewModel32 = mainActivity.getViewModel();
                boolean changed41 = composer.changed(viewModel32);
                Object rememberedValue41 = composer.rememberedValue();
                if (changed41 || rememberedValue41 == obj2) {
                    rememberedValue41 = new FocusActionTask(0, viewModel32, MailViewModel.class, "closeSignature", "closeSignature()V", 0, 0, 24);
                    composer.updateRememberedValue(rememberedValue41);
                }
                Function0 function022 = (Function0) ((KFunction) rememberedValue41);
                MailViewModel viewModel33 = mainActivity.getViewModel();
                boolean changed42 = composer.changed(viewModel33);
                Object rememberedValue42 = composer.rememberedValue();
                if (changed42 || rememberedValue42 == obj2) {
                    rememberedValue42 = new OneArgRef(1, viewModel33, MailViewModel.class, "saveSignature", "saveSignature(Ljava/lang/String;)V", 0, 0, 14);
                    composer.updateRememberedValue(rememberedValue42);
                }
                // Many arguments share the types Function0 and Function1 and are told apart only
                // by position, so swapping two still compiles but wires the wrong action to a
                // control. The saveSignature reference is cast inline as the last callback.
                MailScreens.MailScreen(mainUiState, contentFunction, function0, function1, function12, function13, function02, function03, function04, function05, function06, function07, function08, function09, threeArgAction, function010, function011, function14, function15, function012, function013, function014, function015, function016, stateValue, function16, function017, function018, cookie, function17, function18, function019, function020, function110, function111, function112, function021, function022, (Function1) ((KFunction) rememberedValue42), composer, 0);
                // The update panel's three callbacks are remembered after the MailScreen call and
                // follow the same order-based slot pairing as the blocks above.
                MailViewModel viewModel34 = mainActivity.getViewModel();
                boolean changed43 = composer.changed(viewModel34);
                Object rememberedValue43 = composer.rememberedValue();
                if (changed43 || rememberedValue43 == obj2) {
                    rememberedValue43 = new FocusActionTask(0, viewModel34, MailViewModel.class, "downloadAndInstallUpdate", "downloadAndInstallUpdate()V", 0, 0, 25);
                    composer.updateRememberedValue(rememberedValue43);
                }
                Function0 function023 = (Function0) ((KFunction) rememberedValue43);
                MailViewModel viewModel35 = mainActivity.getViewModel();
                boolean changed44 = composer.changed(viewModel35);
                Object rememberedValue44 = composer.rememberedValue();
                if (changed44 || rememberedValue44 == obj2) {
                    rememberedValue44 = new FocusActionTask(0, viewModel35, MailViewModel.class, "dismissUpdate", "dismissUpdate()V", 0, 0, 26);
                    composer.updateRememberedValue(rememberedValue44);
                }
                Function0 function024 = (Function0) ((KFunction) rememberedValue44);
                MailViewModel viewModel36 = mainActivity.getViewModel();
                boolean changed45 = composer.changed(viewModel36);
                Object rememberedValue45 = composer.rememberedValue();
                if (changed45 || rememberedValue45 == obj2) {
                    rememberedValue45 = new FocusActionTask(0, viewModel36, MailViewModel.class, "clearUpdateMessage", "clearUpdateMessage()V", 0, 0, 27);
                    composer.updateRememberedValue(rememberedValue45);
                }
                // The five update fields are read straight from mainUiState on each pass and
                // passed with the download, dismiss and clear-message callbacks in that order.
                UpdateSection.show(mainUiState.updateAvailable, mainUiState.updateDownloading, mainUiState.updateProgress, mainUiState.updateError, mainUiState.updateMessage, function023, function024, (Function0) ((KFunction) rememberedValue45), composer, 0);
                return unit;
            case 1:
                // Same low-bit skip test as kind 0: a value of 2 in the low bits, together with a
                // skipping composer, leaves the text field as last drawn.
                int intValue2 = ((Integer) obj).intValue();
                if ((intValue2 & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                    return unit;
                }
                // mutableState2 holds the constructor's middle argument (field third) and
                // mutableState3 its last one (field second), because the kind 1 constructor stores
                // them in swapped order.
                ContentFunction contentFunction2 = (ContentFunction) obj5;
                MutableState mutableState2 = (MutableState) obj3;
                MutableState mutableState3 = (MutableState) obj4;
                Composer composer2 = (Composer) arg0;
                // Here the rebuild check uses the result of f on the content function instead of
                // changed; a true result, or a slot identical to obj2, creates a new ComposeAction
                // of kind 1 over the function and both states.
                boolean changed46 = composer2.f(contentFunction2);
                Object rememberedValue46 = composer2.rememberedValue();
                if (changed46 || rememberedValue46 == obj2) {
                    rememberedValue46 = new ComposeAction(contentFunction2, mutableState2, mutableState3, 1);
                    composer2.updateRememberedValue(rememberedValue46);
                }
                // The third argument is true only when StringUtils.isBlank returns false for the
                // text in mutableState3, so it follows that state on every pass that is not
                // skipped. The state's value must be a String, or the cast throws.
                TextFieldHost.TextField((Function0) rememberedValue46, null, !StringUtils.isBlank((String) mutableState3.getValue()), null, null, null, IconDefaults.Default, composer2, 805306368, 506);
                return unit;
            default:
                // Any kind other than 0 or 1 lands here. This branch ignores arg1 and performs no
                // skip test, so it calls ComposeScreen with the stored request and both Function1
                // values on every invocation.
                MailScreens.ComposeScreen((MailDraftRequest) obj5, (Function1) obj4, (Function1) obj3, (Composer) arg0, Integers.of(1));
                return unit;
        }
    }
}
