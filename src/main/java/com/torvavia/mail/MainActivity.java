/*
 * Hosts the mail app's Compose screen in an activity that also drives its own fragment manager and
 * a second lifecycle tracker by hand. The constructor sets up the saved-state, listener and
 * activity-result registrations, which must exist before the activity starts. onCreate then
 * installs the theme, the edge-to-edge bars, the view-model callbacks and the Compose root. Each
 * framework callback forwards to the fragment manager through dispatchState and to
 * lifecycleRegistry in a fixed order, using performCreate, performStart and performStop. onStart
 * and onStop flip a foreground flag in shared preferences and start or stop monitoring, and
 * intents with folder and uid extras open a message.
 */
package com.torvavia.mail;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.ActivityProducer;
import unnamed.AppSession;
import unnamed.Attachment;
import unnamed.BarStyle;
import unnamed.BaseActivity;
import unnamed.ClassRefs;
import unnamed.ComposableBlock;
import unnamed.ComposeHostView;
import unnamed.ComposeLayout;
import unnamed.Composer;
import unnamed.ComposerConstants;
import unnamed.ContentLambda;
import unnamed.ContextAvailability;
import unnamed.CoroutineTask;
import unnamed.DarkModeCheck;
import unnamed.EdgeToEdgeApi28;
import unnamed.EdgeToEdgeApi29;
import unnamed.EdgeToEdgeApi30;
import unnamed.EdgeToEdgeBase;
import unnamed.EmptyValue;
import unnamed.FragmentHost;
import unnamed.FragmentHostManager;
import unnamed.FragmentView;
import unnamed.HostAttachListener;
import unnamed.HostController;
import unnamed.HostedFragment;
import unnamed.IconCache;
import unnamed.IntMap;
import unnamed.LazyValue;
import unnamed.LazyViewModel;
import unnamed.LifecycleEvent;
import unnamed.LifecycleObservers;
import unnamed.LifecycleState;
import unnamed.LifecycleStateSaver;
import unnamed.LifecycleTracker;
import unnamed.LoaderStore;
import unnamed.MailActionFunction;
import unnamed.MailComposables;
import unnamed.MailTheme;
import unnamed.MailViewModel;
import unnamed.MainActivityDispatcher;
import unnamed.MainUiState;
import unnamed.MessageActions;
import unnamed.MessageActionsUpdater;
import unnamed.ModelStore;
import unnamed.ModifierChain;
import unnamed.NoticeDialog;
import unnamed.ObservableValue;
import unnamed.OpenActionRef;
import unnamed.OverlayHost;
import unnamed.OverlayState;
import unnamed.PendingMessage;
import unnamed.PermissionCheck;
import unnamed.ResultLauncher;
import unnamed.ResultLifecycleObserver;
import unnamed.ResultRegistry;
import unnamed.SavedStateStore;
import unnamed.SettingsActionFunction;
import unnamed.SettingsActionReference;
import unnamed.StateNotSavedListener;
import unnamed.StreamUtil;
import unnamed.SystemBarColors;
import unnamed.ThreadActionFunction;
import unnamed.ThreeArgActionRef;
import unnamed.TwoArgActionRef;
import unnamed.Unsupported;
import unnamed.UpdateInfo;
import unnamed.ViewModelFactoryProvider;
import unnamed.ViewTreeLifecycle;
import unnamed.ViewTreeModelStore;
import unnamed.ViewTreeSupport;
import unnamed.XpToast;

/**
 * The activity hosting the Compose mail UI. It also carries the fragment host state
 * (created, resumed and stopped flags and the fragment lifecycle).
 */
public final class MainActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * True between onResume and onPause. It is set after the base onResume and cleared in onPause
     * before the fragments are moved back down, and dump prints it as mResumed.
     */
    public boolean resumed;
    /**
     * Latched true on the first performStart so that the fragment manager's one-time
     * dispatchState(4) runs once per activity instance. Nothing resets it, so a restart after
     * onStop skips that step.
     */
    public boolean created;
    /**
     * Wraps the FragmentHost built for this activity. Every fragment call in this class reaches
     * the manager through fragments.host cast back to FragmentHost. noteStateNotSaved is called on
     * it before callbacks that may change fragment state.
     */
    public final HostController fragments;
    /**
     * Kept apart from activityLifecycle, and only this class feeds it events. The order is
     * ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP and ON_DESTROY, as the perform and on
     * methods below run.
     */
    public final LifecycleTracker lifecycleRegistry;
    /**
     * Starts true because a new activity has not yet started. performStart clears it, performStop
     * sets it again, and dump prints it as mStopped.
     */
    public boolean stopped;
    /**
     * Holds a lazy MailViewModel. Nothing is created until getViewModel first reads it, which
     * onCreate does only after performCreate.
     */
    public final LazyViewModel viewModel;
    /**
     * Registered in the constructor so it exists before the activity reaches STARTED;
     * requestNotificationPermission is the only caller of launch.
     */
    public final ResultLauncher notificationPermissionLauncher;
    public final LazyValue onBackPressedCallback;

    /**
     * Sets up every registration that has to come before onCreate: the host controller, the
     * lifecycle tracker, a saved-state provider, the configuration and new-intent listeners, a
     * context-available hook, the lazy view model, the result launcher and the lazy back callback.
     * The result registration throws if the activity has already reached STARTED, so this work
     * cannot move into a later lifecycle method.
     */
    public MainActivity() {
        FragmentHost host = new FragmentHost(this);
        fragments = new HostController(host);
        lifecycleRegistry = new LifecycleTracker(this);
        stopped = true;
        // LifecycleStateSaver kind 1 goes into the saved-state registry under the key
        // "android:support:lifecycle", so it is in place before onCreate runs.
        this.savedStateController.registry.registerProvider("android:support:lifecycle", new LifecycleStateSaver(this, 1));
        // Both listeners are StateNotSavedListener instances, told apart only by their kind
        // argument: 0 is added to the configuration listeners and 1 to the new-intent listeners.
        StateNotSavedListener configurationListener = new StateNotSavedListener(this, 0);
        configurationListeners.add(configurationListener);
        StateNotSavedListener newIntentListener = new StateNotSavedListener(this, 1);
        this.newIntentListeners.add(newIntentListener);
        HostAttachListener attachListener = new HostAttachListener(this, 1);
        // If a context is already available, the listener runs at once and is still added, so it
        // also hears later availability events. If not, it only waits in the listener list.
        ContextAvailability availability = this.contextAvailability;
        BaseActivity availableContext = availability.context;
        if (availableContext != null) {
            attachListener.onContextAvailable(availableContext);
        }
        availability.listeners.add(attachListener);
        // The lazy view model takes a class reference plus three producers: ActivityProducer kind
        // 4, this dispatcher of kind 4 as the factory producer, and ActivityProducer kind 5. None
        // of them runs until getViewModel is first called.
        MainActivityDispatcher factoryProducer = new MainActivityDispatcher(this, 4);
        viewModel = new LazyViewModel(ClassRefs.of(MailViewModel.class), new ActivityProducer(this, 4), factoryProducer, new ActivityProducer(this, 5));
        // ModifierChain kind 3 serves as the result contract and XpToast as the result callback.
        // Both go into the lifecycle observer, and the contract also goes to the launcher, all
        // under one key.
        ModifierChain contract = new ModifierChain(3);
        XpToast resultCallback = new XpToast();
        ResultRegistry registry = this.resultRegistry;
        // Each registration takes the next counter value, so keys are unique within the registry.
        // If the counter starts at zero, the first key is "activity_rq#0" and the next is
        // "activity_rq#1".
        String key = "activity_rq#" + nextLocalRequestCode.getAndIncrement();
        LinkedHashMap containers = registry.lifecycleContainers;
        LifecycleTracker lifecycle = this.activityLifecycle;
        // Registration is allowed only while the activity lifecycle is below STARTED. In the
        // constructor it still is, but running this block from onStart or later would throw the
        // IllegalStateException built below.
        if (lifecycle.state.compareTo(LifecycleState.STARTED) >= 0) {
            String message = "LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.state
                    + ". LifecycleOwners must call register before they are STARTED.";
            throw new IllegalStateException(message);
        }
        // The key is reserved with the registry before any observer is attached for it.
        registry.registerKey(key);
        // An existing container for this key is reused so its observers are kept; otherwise a new
        // one is bound to the activity lifecycle. Either way the observer is added to the
        // lifecycle and to the container's list, and the container is stored back under the key.
        LifecycleObservers container = (LifecycleObservers) containers.get(key);
        if (container == null) {
            container = new LifecycleObservers(lifecycle);
        }
        ResultLifecycleObserver observer = new ResultLifecycleObserver(registry, key, resultCallback, contract);
        container.lifecycle.addObserver(observer);
        container.observers.add(observer);
        containers.put(key, container);
        // The launcher shares the registry, key and contract with the observer above, which ties
        // each launch to the callback registered under that key.
        notificationPermissionLauncher = new ResultLauncher(registry, key, contract, 0);
        MainActivityDispatcher lazyInitializer = new MainActivityDispatcher(this, 15);
        onBackPressedCallback = new LazyValue(lazyInitializer);
    }

    /**
     * Drops every fragment at STARTED or above back to CREATED, depth first. A fragment whose host
     * has an activity has its child manager handled before its own state is checked, and null
     * entries are skipped. Returns true when any fragment here or in a nested manager changed, so
     * performStop calls it until a pass changes nothing. For example, a pass that moves two
     * fragments returns true and the next pass returns false.
     */
    public static boolean moveStartedToCreated(FragmentHostManager fm) {
        Iterator iterator = fm.store.fragments().iterator();
        boolean changed = false;
        while (iterator.hasNext()) {
            HostedFragment frag = (HostedFragment) iterator.next();
            if (frag == null) {
                continue;
            }
            FragmentHost fragHost = frag.host;
            // A non-null host activity is the test for recursing. A fragment with no host, or with
            // a host that has no activity, has its children left as they are.
            if ((fragHost == null ? null : fragHost.activity) != null) {
                changed |= moveStartedToCreated(frag.childFragmentManager());
            }
            // compareTo >= 0 matches STARTED and every later state, so a RESUMED fragment is also
            // moved straight to CREATED.
            if (frag.lifecycle.state.compareTo(LifecycleState.STARTED) >= 0) {
                LifecycleTracker dFrag = frag.lifecycle;
                // enforceMainThread guards setCurrentState, so this must run on the main thread,
                // as it does from onStop through performStop.
                dFrag.enforceMainThread("setCurrentState");
                dFrag.moveToState(LifecycleState.CREATED);
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Reads the current value of the observable. mainContent calls it during composition, so the
     * read happens each time that branch runs.
     */
    public static final MessageActions readState(ObservableValue messageActionsState) {
        return (MessageActions) messageActionsState.getValue();
    }

    /**
     * Root composable: installs the back handler of the topmost open UI element, then shows either
     * the overlay or the main screen, and finally the notice dialog.
     */
    public static final void mainContent(MainUiState state, MainActivity activity, OverlayState overlay,
            ObservableValue messageActionsState, Composer composer, int changedFlags) {
        // The whole body is skipped when the two low bits of changedFlags equal 2 and the composer
        // reports that it may skip. changedFlags 2 gives 2 & 3 = 2 and can skip, while 8 gives 8 &
        // 3 = 0 and always runs the body.
        if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only one back handler is installed per pass, chosen by the first match in a fixed
            // order: notification settings, advanced compose, contacts, signature, vacation,
            // scheduled, filters, composing, any tool panel, then settings, open message, open
            // thread and selection. For example, with showContacts and composing both true, the
            // contacts handler wins and composing gets none.
            boolean dialogOpen = state.showNotificationSettings;
            // EMPTY marks a slot that has never held a value. Each remembered value below is
            // rebuilt only when composer.changed reports a new key or the slot still holds this
            // marker; otherwise it is reused.
            EmptyValue empty = ComposerConstants.EMPTY;
            if (dialogOpen) {
                // Each branch opens a replace group under its own key and keeps its own remembered
                // dispatcher, keyed on the activity; this branch uses dispatcher kind 0.
                composer.startReplaceGroup(1370157769);
                boolean changed = composer.changed(activity);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new MainActivityDispatcher(activity, 0);
                    composer.updateRememberedValue(remembered);
                }
                // Every branch ends with this same backHandler call and the same extra arguments;
                // only the kind of the remembered dispatcher differs.
                StreamUtil.backHandler(false, (Function0) remembered, composer, 0, 1);
                composer.endReplaceGroup();
            } else if (state.advancedCompose) {
                composer.startReplaceGroup(1370160738);
                boolean changed = composer.changed(activity);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    // Dispatcher kinds do not follow branch order: advanced compose 6, contacts 7,
                    // signature 8, vacation 9, scheduled 10, filters 11, composing 12, tool panels
                    // 13, settings 14, open message 1, open thread 2 and selection 3.
                    remembered = new MainActivityDispatcher(activity, 6);
                    composer.updateRememberedValue(remembered);
                }
                StreamUtil.backHandler(false, (Function0) remembered, composer, 0, 1);
                composer.endReplaceGroup();
            } else if (state.showContacts) {
                composer.startReplaceGroup(1370163523);
                boolean changed = composer.changed(activity);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new MainActivityDispatcher(activity, 7);
                    composer.updateRememberedValue(remembered);
                }
                StreamUtil.backHandler(false, (Function0) remembered, composer, 0, 1);
                composer.endReplaceGroup();
            } else if (state.showSignature) {
                composer.startReplaceGroup(1370166273);
                boolean changed = composer.changed(activity);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new MainActivityDispatcher(activity, 8);
                    composer.updateRememberedValue(remembered);
                }
                StreamUtil.backHandler(false, (Function0) remembered, composer, 0, 1);
                composer.endReplaceGroup();
            } else if (state.showVacation) {
                composer.startReplaceGroup(1370169027);
                boolean changed = composer.changed(activity);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new MainActivityDispatcher(activity, 9);
                    composer.updateRememberedValue(remembered);
                }
                StreamUtil.backHandler(false, (Function0) remembered, composer, 0, 1);
                composer.endReplaceGroup();
            } else if (state.showScheduled) {
                composer.startReplaceGroup(1370171810);
                boolean changed = composer.changed(activity);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new MainActivityDispatcher(activity, 10);
                    composer.updateRememberedValue(remembered);
                }
                StreamUtil.backHandler(false, (Function0) remembered, composer, 0, 1);
                composer.endReplaceGroup();
            } else if (state.showFilters) {
                composer.startReplaceGroup(1370174562);
                boolean changed = composer.changed(activity);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new MainActivityDispatcher(activity, 11);
                    composer.updateRememberedValue(remembered);
                }
                StreamUtil.backHandler(false, (Function0) remembered, composer, 0, 1);
                composer.endReplaceGroup();
            } else if (state.composing) {
                composer.startReplaceGroup(1370177710);
                boolean changed = composer.changed(activity);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new MainActivityDispatcher(activity, 12);
                    composer.updateRememberedValue(remembered);
                }
                StreamUtil.backHandler(false, (Function0) remembered, composer, 0, 1);
                composer.endReplaceGroup();
            } else if (!state.showFollowUps && !state.showPhishingReports && !state.showDirectory && !state.showStorage
                    && !state.showAiAsk && !state.showSessions && !state.showTwoFactor) {
                // Within this inner chain the settings screen outranks the open message, which
                // outranks the open thread, which outranks a non-empty selection.
                if (state.showSettings) {
                    composer.startReplaceGroup(1370189730);
                    boolean changed = composer.changed(activity);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new MainActivityDispatcher(activity, 14);
                        composer.updateRememberedValue(remembered);
                    }
                    StreamUtil.backHandler(false, (Function0) remembered, composer, 0, 1);
                    composer.endReplaceGroup();
                } else if (state.openMessage != null) {
                    composer.startReplaceGroup(1370192705);
                    boolean changed = composer.changed(activity);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new MainActivityDispatcher(activity, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    StreamUtil.backHandler(false, (Function0) remembered, composer, 0, 1);
                    composer.endReplaceGroup();
                } else if (state.openThread != null) {
                    composer.startReplaceGroup(1370195616);
                    boolean changed = composer.changed(activity);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new MainActivityDispatcher(activity, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    StreamUtil.backHandler(false, (Function0) remembered, composer, 0, 1);
                    composer.endReplaceGroup();
                } else if (!((Collection) state.selectedUids).isEmpty()) {
                    composer.startReplaceGroup(1370198723);
                    boolean changed = composer.changed(activity);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new MainActivityDispatcher(activity, 3);
                        composer.updateRememberedValue(remembered);
                    }
                    StreamUtil.backHandler(false, (Function0) remembered, composer, 0, 1);
                    composer.endReplaceGroup();
                } else {
                    // With nothing open, an empty group under its own key keeps the group
                    // structure uniform, and this composable installs no back handler.
                    composer.startReplaceGroup(-473454327);
                    composer.endReplaceGroup();
                }
            } else {
                // Shared handler for the seven tool panels (follow-ups, phishing reports, directory,
                // storage, ask, sessions, two-factor).
                composer.startReplaceGroup(1370187167);
                boolean changed = composer.changed(activity);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new MainActivityDispatcher(activity, 13);
                    composer.updateRememberedValue(remembered);
                }
                StreamUtil.backHandler(false, (Function0) remembered, composer, 0, 1);
                composer.endReplaceGroup();
            }
            // When the overlay's visible flag is true, the overlay takes the place of the main
            // screen and none of the main-screen callbacks are remembered in this pass. Its
            // dismiss action is a ThreadActionFunction built around the overlay and keyed on it.
            if (overlay.visible.getValue()) {
                composer.startReplaceGroup(-473411702);
                boolean changed = composer.changed(overlay);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new ThreadActionFunction(overlay);
                    composer.updateRememberedValue(remembered);
                }
                ViewTreeSupport.showOverlay(overlay, (Function0) remembered, composer, 8);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-473151426);
                // Each main-screen callback is remembered on its own and keyed on the object
                // returned by getViewModel, so it is rebuilt only when that object differs. The
                // locals are named after their wrapper type and kind, and mainScreen receives them
                // only by position.
                MailViewModel vm1 = activity.getViewModel();
                boolean changed1 = composer.changed(vm1);
                Object remembered1 = composer.rememberedValue();
                if (changed1 || remembered1 == empty) {
                    remembered1 = new OpenActionRef(vm1);
                    composer.updateRememberedValue(remembered1);
                }
                Function2 openAction = (Function2) remembered1;
                MailViewModel vm2 = activity.getViewModel();
                boolean changed2 = composer.changed(vm2);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == empty) {
                    remembered2 = new ThreadActionFunction(vm2, 7);
                    composer.updateRememberedValue(remembered2);
                }
                Function0 noArgAction7 = (Function0) remembered2;
                MailViewModel vm3 = activity.getViewModel();
                boolean changed3 = composer.changed(vm3);
                Object remembered3 = composer.rememberedValue();
                if (changed3 || remembered3 == empty) {
                    remembered3 = new ThreadActionFunction(vm3, 8);
                    composer.updateRememberedValue(remembered3);
                }
                Function0 noArgAction8 = (Function0) remembered3;
                MailViewModel vm4 = activity.getViewModel();
                boolean changed4 = composer.changed(vm4);
                Object remembered4 = composer.rememberedValue();
                if (changed4 || remembered4 == empty) {
                    remembered4 = new MailActionFunction(vm4, 5);
                    composer.updateRememberedValue(remembered4);
                }
                Function1 oneArgAction5 = (Function1) remembered4;
                MailViewModel vm5 = activity.getViewModel();
                boolean changed5 = composer.changed(vm5);
                Object remembered5 = composer.rememberedValue();
                if (changed5 || remembered5 == empty) {
                    remembered5 = new TwoArgActionRef(vm5, 1);
                    composer.updateRememberedValue(remembered5);
                }
                Function2 twoArgAction1 = (Function2) remembered5;
                MailViewModel vm6 = activity.getViewModel();
                boolean changed6 = composer.changed(vm6);
                Object remembered6 = composer.rememberedValue();
                if (changed6 || remembered6 == empty) {
                    remembered6 = new ThreadActionFunction(vm6, 9);
                    composer.updateRememberedValue(remembered6);
                }
                Function0 noArgAction9 = (Function0) remembered6;
                MailViewModel vm7 = activity.getViewModel();
                boolean changed7 = composer.changed(vm7);
                Object remembered7 = composer.rememberedValue();
                if (changed7 || remembered7 == empty) {
                    remembered7 = new MailActionFunction(vm7, 6);
                    composer.updateRememberedValue(remembered7);
                }
                Function1 oneArgAction6 = (Function1) remembered7;
                MailViewModel vm8 = activity.getViewModel();
                boolean changed8 = composer.changed(vm8);
                Object remembered8 = composer.rememberedValue();
                if (changed8 || remembered8 == empty) {
                    remembered8 = new ThreadActionFunction(vm8, 10);
                    composer.updateRememberedValue(remembered8);
                }
                Function0 noArgAction10 = (Function0) remembered8;
                MailViewModel vm9 = activity.getViewModel();
                boolean changed9 = composer.changed(vm9);
                Object remembered9 = composer.rememberedValue();
                if (changed9 || remembered9 == empty) {
                    remembered9 = new ThreadActionFunction(vm9, 11);
                    composer.updateRememberedValue(remembered9);
                }
                Function0 noArgAction11 = (Function0) remembered9;
                MailViewModel vm10 = activity.getViewModel();
                boolean changed10 = composer.changed(vm10);
                Object remembered10 = composer.rememberedValue();
                if (changed10 || remembered10 == empty) {
                    remembered10 = new ThreadActionFunction(vm10, 12);
                    composer.updateRememberedValue(remembered10);
                }
                Function0 noArgAction12 = (Function0) remembered10;
                MailViewModel vm11 = activity.getViewModel();
                boolean changed11 = composer.changed(vm11);
                Object remembered11 = composer.rememberedValue();
                if (changed11 || remembered11 == empty) {
                    remembered11 = new MailActionFunction(vm11, 7);
                    composer.updateRememberedValue(remembered11);
                }
                Function1 oneArgAction7 = (Function1) remembered11;
                MailViewModel vm12 = activity.getViewModel();
                boolean changed12 = composer.changed(vm12);
                Object remembered12 = composer.rememberedValue();
                if (changed12 || remembered12 == empty) {
                    remembered12 = new MailActionFunction(vm12, 8);
                    composer.updateRememberedValue(remembered12);
                }
                Function1 oneArgAction8 = (Function1) remembered12;
                MailViewModel vm13 = activity.getViewModel();
                boolean changed13 = composer.changed(vm13);
                Object remembered13 = composer.rememberedValue();
                if (changed13 || remembered13 == empty) {
                    remembered13 = new ThreeArgActionRef(vm13, 0);
                    composer.updateRememberedValue(remembered13);
                }
                Function3 threeArgAction0 = (Function3) remembered13;
                MailViewModel vm14 = activity.getViewModel();
                boolean changed14 = composer.changed(vm14);
                Object remembered14 = composer.rememberedValue();
                if (changed14 || remembered14 == empty) {
                    remembered14 = new ThreadActionFunction(vm14, 13);
                    composer.updateRememberedValue(remembered14);
                }
                Function0 noArgAction13 = (Function0) remembered14;
                MailViewModel vm15 = activity.getViewModel();
                boolean changed15 = composer.changed(vm15);
                Object remembered15 = composer.rememberedValue();
                if (changed15 || remembered15 == empty) {
                    remembered15 = new MailActionFunction(vm15, 9);
                    composer.updateRememberedValue(remembered15);
                }
                Function1 oneArgAction9 = (Function1) remembered15;
                MailViewModel vm16 = activity.getViewModel();
                boolean changed16 = composer.changed(vm16);
                Object remembered16 = composer.rememberedValue();
                if (changed16 || remembered16 == empty) {
                    remembered16 = new MailActionFunction(vm16, 10);
                    composer.updateRememberedValue(remembered16);
                }
                Function1 oneArgAction10 = (Function1) remembered16;
                MailViewModel vm17 = activity.getViewModel();
                boolean changed17 = composer.changed(vm17);
                Object remembered17 = composer.rememberedValue();
                if (changed17 || remembered17 == empty) {
                    remembered17 = new ThreadActionFunction(vm17, 14);
                    composer.updateRememberedValue(remembered17);
                }
                Function0 noArgAction14 = (Function0) remembered17;
                MailViewModel vm18 = activity.getViewModel();
                boolean changed18 = composer.changed(vm18);
                Object remembered18 = composer.rememberedValue();
                if (changed18 || remembered18 == empty) {
                    remembered18 = new MailActionFunction(vm18, 11);
                    composer.updateRememberedValue(remembered18);
                }
                Function1 oneArgAction11 = (Function1) remembered18;
                MailViewModel vm19 = activity.getViewModel();
                boolean changed19 = composer.changed(vm19);
                Object remembered19 = composer.rememberedValue();
                if (changed19 || remembered19 == empty) {
                    remembered19 = new ThreadActionFunction(vm19, 15);
                    composer.updateRememberedValue(remembered19);
                }
                Function0 noArgAction15 = (Function0) remembered19;
                MailViewModel vm20 = activity.getViewModel();
                boolean changed20 = composer.changed(vm20);
                Object remembered20 = composer.rememberedValue();
                if (changed20 || remembered20 == empty) {
                    remembered20 = new MailActionFunction(vm20, 12);
                    composer.updateRememberedValue(remembered20);
                }
                Function1 oneArgAction12 = (Function1) remembered20;
                MailViewModel vm21 = activity.getViewModel();
                boolean changed21 = composer.changed(vm21);
                Object remembered21 = composer.rememberedValue();
                if (changed21 || remembered21 == empty) {
                    remembered21 = new MailActionFunction(vm21, 13);
                    composer.updateRememberedValue(remembered21);
                }
                Function1 oneArgAction13 = (Function1) remembered21;
                MailViewModel vm22 = activity.getViewModel();
                boolean changed22 = composer.changed(vm22);
                Object remembered22 = composer.rememberedValue();
                if (changed22 || remembered22 == empty) {
                    remembered22 = new MailActionFunction(vm22, 14);
                    composer.updateRememberedValue(remembered22);
                }
                Function1 oneArgAction14 = (Function1) remembered22;
                MailViewModel vm23 = activity.getViewModel();
                boolean changed23 = composer.changed(vm23);
                Object remembered23 = composer.rememberedValue();
                if (changed23 || remembered23 == empty) {
                    remembered23 = new MailActionFunction(vm23, 15);
                    composer.updateRememberedValue(remembered23);
                }
                Function1 oneArgAction15 = (Function1) remembered23;
                MailViewModel vm24 = activity.getViewModel();
                boolean changed24 = composer.changed(vm24);
                Object remembered24 = composer.rememberedValue();
                if (changed24 || remembered24 == empty) {
                    remembered24 = new MailActionFunction(vm24, 16);
                    composer.updateRememberedValue(remembered24);
                }
                Function1 oneArgAction16 = (Function1) remembered24;
                MailViewModel vm25 = activity.getViewModel();
                boolean changed25 = composer.changed(vm25);
                Object remembered25 = composer.rememberedValue();
                if (changed25 || remembered25 == empty) {
                    remembered25 = new MailActionFunction(vm25, 17);
                    composer.updateRememberedValue(remembered25);
                }
                Function1 oneArgAction17 = (Function1) remembered25;
                MailViewModel vm26 = activity.getViewModel();
                boolean changed26 = composer.changed(vm26);
                Object remembered26 = composer.rememberedValue();
                if (changed26 || remembered26 == empty) {
                    remembered26 = new MailActionFunction(vm26, 18);
                    composer.updateRememberedValue(remembered26);
                }
                Function1 oneArgAction18 = (Function1) remembered26;
                MailViewModel vm27 = activity.getViewModel();
                boolean changed27 = composer.changed(vm27);
                Object remembered27 = composer.rememberedValue();
                if (changed27 || remembered27 == empty) {
                    remembered27 = new MailActionFunction(vm27, 19);
                    composer.updateRememberedValue(remembered27);
                }
                Function1 oneArgAction19 = (Function1) remembered27;
                MailViewModel vm28 = activity.getViewModel();
                boolean changed28 = composer.changed(vm28);
                Object remembered28 = composer.rememberedValue();
                if (changed28 || remembered28 == empty) {
                    remembered28 = new ThreadActionFunction(vm28, 16);
                    composer.updateRememberedValue(remembered28);
                }
                Function0 noArgAction16 = (Function0) remembered28;
                MailViewModel vm29 = activity.getViewModel();
                boolean changed29 = composer.changed(vm29);
                Object remembered29 = composer.rememberedValue();
                if (changed29 || remembered29 == empty) {
                    remembered29 = new ThreadActionFunction(vm29, 17);
                    composer.updateRememberedValue(remembered29);
                }
                Function0 noArgAction17 = (Function0) remembered29;
                MailViewModel vm30 = activity.getViewModel();
                boolean changed30 = composer.changed(vm30);
                Object remembered30 = composer.rememberedValue();
                if (changed30 || remembered30 == empty) {
                    remembered30 = new ThreadActionFunction(vm30, 18);
                    composer.updateRememberedValue(remembered30);
                }
                Function0 noArgAction18 = (Function0) remembered30;
                MailViewModel vm31 = activity.getViewModel();
                boolean changed31 = composer.changed(vm31);
                Object remembered31 = composer.rememberedValue();
                if (changed31 || remembered31 == empty) {
                    remembered31 = new ThreadActionFunction(vm31, 19);
                    composer.updateRememberedValue(remembered31);
                }
                Function0 noArgAction19 = (Function0) remembered31;
                MailViewModel vm32 = activity.getViewModel();
                boolean changed32 = composer.changed(vm32);
                Object remembered32 = composer.rememberedValue();
                if (changed32 || remembered32 == empty) {
                    remembered32 = new ThreadActionFunction(vm32, 20);
                    composer.updateRememberedValue(remembered32);
                }
                Function0 noArgAction20 = (Function0) remembered32;
                MailViewModel vm33 = activity.getViewModel();
                boolean changed33 = composer.changed(vm33);
                Object remembered33 = composer.rememberedValue();
                if (changed33 || remembered33 == empty) {
                    remembered33 = new ThreadActionFunction(vm33, 21);
                    composer.updateRememberedValue(remembered33);
                }
                Function0 noArgAction21 = (Function0) remembered33;
                MailViewModel vm34 = activity.getViewModel();
                boolean changed34 = composer.changed(vm34);
                Object remembered34 = composer.rememberedValue();
                if (changed34 || remembered34 == empty) {
                    remembered34 = new ThreadActionFunction(vm34, 22);
                    composer.updateRememberedValue(remembered34);
                }
                Function0 noArgAction22 = (Function0) remembered34;
                MailViewModel vm35 = activity.getViewModel();
                boolean changed35 = composer.changed(vm35);
                Object remembered35 = composer.rememberedValue();
                if (changed35 || remembered35 == empty) {
                    remembered35 = new ThreadActionFunction(vm35, 23);
                    composer.updateRememberedValue(remembered35);
                }
                Function0 noArgAction23 = (Function0) remembered35;
                MailViewModel vm36 = activity.getViewModel();
                boolean changed36 = composer.changed(vm36);
                Object remembered36 = composer.rememberedValue();
                if (changed36 || remembered36 == empty) {
                    remembered36 = new ThreadActionFunction(vm36, 24);
                    composer.updateRememberedValue(remembered36);
                }
                Function0 noArgAction24 = (Function0) remembered36;
                MailViewModel vm37 = activity.getViewModel();
                boolean changed37 = composer.changed(vm37);
                Object remembered37 = composer.rememberedValue();
                if (changed37 || remembered37 == empty) {
                    remembered37 = new MailActionFunction(vm37, 20);
                    composer.updateRememberedValue(remembered37);
                }
                Function1 oneArgAction20 = (Function1) remembered37;
                MailViewModel vm38 = activity.getViewModel();
                boolean changed38 = composer.changed(vm38);
                Object remembered38 = composer.rememberedValue();
                if (changed38 || remembered38 == empty) {
                    remembered38 = new TwoArgActionRef(vm38, 2);
                    composer.updateRememberedValue(remembered38);
                }
                Function2 twoArgAction2 = (Function2) remembered38;
                MailViewModel vm39 = activity.getViewModel();
                boolean changed39 = composer.changed(vm39);
                Object remembered39 = composer.rememberedValue();
                if (changed39 || remembered39 == empty) {
                    remembered39 = new TwoArgActionRef(vm39, 3);
                    composer.updateRememberedValue(remembered39);
                }
                Function2 twoArgAction3 = (Function2) remembered39;
                // This callback wraps the activity itself rather than the view model, so it is
                // keyed on the activity; activityAction5 further down follows the same rule.
                boolean changed40 = composer.changed(activity);
                Object remembered40 = composer.rememberedValue();
                if (changed40 || remembered40 == empty) {
                    remembered40 = new ThreeArgActionRef(activity);
                    composer.updateRememberedValue(remembered40);
                }
                Function3 activityThreeArgAction = (Function3) remembered40;
                MailViewModel vm41 = activity.getViewModel();
                boolean changed41 = composer.changed(vm41);
                Object remembered41 = composer.rememberedValue();
                if (changed41 || remembered41 == empty) {
                    remembered41 = new ThreadActionFunction(vm41, 25);
                    composer.updateRememberedValue(remembered41);
                }
                Function0 noArgAction25 = (Function0) remembered41;
                MailViewModel vm42 = activity.getViewModel();
                boolean changed42 = composer.changed(vm42);
                Object remembered42 = composer.rememberedValue();
                if (changed42 || remembered42 == empty) {
                    remembered42 = new ThreadActionFunction(vm42, 26);
                    composer.updateRememberedValue(remembered42);
                }
                Function0 noArgAction26 = (Function0) remembered42;
                MailViewModel vm43 = activity.getViewModel();
                boolean changed43 = composer.changed(vm43);
                Object remembered43 = composer.rememberedValue();
                if (changed43 || remembered43 == empty) {
                    remembered43 = new MailActionFunction(vm43, 21);
                    composer.updateRememberedValue(remembered43);
                }
                Function1 oneArgAction21 = (Function1) remembered43;
                MailViewModel vm44 = activity.getViewModel();
                boolean changed44 = composer.changed(vm44);
                Object remembered44 = composer.rememberedValue();
                if (changed44 || remembered44 == empty) {
                    remembered44 = new MailActionFunction(vm44, 22);
                    composer.updateRememberedValue(remembered44);
                }
                Function1 oneArgAction22 = (Function1) remembered44;
                MailViewModel vm45 = activity.getViewModel();
                boolean changed45 = composer.changed(vm45);
                Object remembered45 = composer.rememberedValue();
                if (changed45 || remembered45 == empty) {
                    remembered45 = new ThreadActionFunction(vm45, 27);
                    composer.updateRememberedValue(remembered45);
                }
                Function0 noArgAction27 = (Function0) remembered45;
                MailViewModel vm46 = activity.getViewModel();
                boolean changed46 = composer.changed(vm46);
                Object remembered46 = composer.rememberedValue();
                if (changed46 || remembered46 == empty) {
                    remembered46 = new ThreadActionFunction(vm46, 28);
                    composer.updateRememberedValue(remembered46);
                }
                Function0 noArgAction28 = (Function0) remembered46;
                MailViewModel vm47 = activity.getViewModel();
                boolean changed47 = composer.changed(vm47);
                Object remembered47 = composer.rememberedValue();
                if (changed47 || remembered47 == empty) {
                    remembered47 = new ThreadActionFunction(vm47, 29);
                    composer.updateRememberedValue(remembered47);
                }
                Function0 noArgAction29 = (Function0) remembered47;
                MailViewModel vm48 = activity.getViewModel();
                boolean changed48 = composer.changed(vm48);
                Object remembered48 = composer.rememberedValue();
                if (changed48 || remembered48 == empty) {
                    remembered48 = new SettingsActionReference(vm48, 0);
                    composer.updateRememberedValue(remembered48);
                }
                Function0 settingsAction0 = (Function0) remembered48;
                MailViewModel vm49 = activity.getViewModel();
                boolean changed49 = composer.changed(vm49);
                Object remembered49 = composer.rememberedValue();
                if (changed49 || remembered49 == empty) {
                    remembered49 = new SettingsActionReference(vm49, 1);
                    composer.updateRememberedValue(remembered49);
                }
                Function0 settingsAction1 = (Function0) remembered49;
                MailViewModel vm50 = activity.getViewModel();
                boolean changed50 = composer.changed(vm50);
                Object remembered50 = composer.rememberedValue();
                if (changed50 || remembered50 == empty) {
                    remembered50 = new SettingsActionReference(vm50, 2);
                    composer.updateRememberedValue(remembered50);
                }
                Function0 settingsAction2 = (Function0) remembered50;
                boolean changed51 = composer.changed(activity);
                Object remembered51 = composer.rememberedValue();
                if (changed51 || remembered51 == empty) {
                    remembered51 = new MainActivityDispatcher(activity, 5);
                    composer.updateRememberedValue(remembered51);
                }
                Function0 activityAction5 = (Function0) remembered51;
                // The message-actions value is read fresh on every pass. Its updater, however, is
                // remembered and keyed only on the activity, so it keeps the messageActionsState
                // it first captured until the activity changes.
                MessageActions messageActions = readState(messageActionsState);
                boolean changed52 = composer.changed(activity);
                Object remembered52 = composer.rememberedValue();
                if (changed52 || remembered52 == empty) {
                    remembered52 = new MessageActionsUpdater(activity, messageActionsState, 0);
                    composer.updateRememberedValue(remembered52);
                }
                Function1 updateMessageActions = (Function1) remembered52;
                MailViewModel vm53 = activity.getViewModel();
                boolean changed53 = composer.changed(vm53);
                Object remembered53 = composer.rememberedValue();
                if (changed53 || remembered53 == empty) {
                    remembered53 = new SettingsActionReference(vm53, 3);
                    composer.updateRememberedValue(remembered53);
                }
                Function0 settingsAction3 = (Function0) remembered53;
                MailViewModel vm54 = activity.getViewModel();
                boolean changed54 = composer.changed(vm54);
                Object remembered54 = composer.rememberedValue();
                if (changed54 || remembered54 == empty) {
                    remembered54 = new SettingsActionReference(vm54, 4);
                    composer.updateRememberedValue(remembered54);
                }
                Function0 settingsAction4 = (Function0) remembered54;
                // The account label is taken from the application container on each pass and is
                // not remembered.
                String accountLabel = activity.getMailApp().container().accountInfo.label();
                MailViewModel vm55 = activity.getViewModel();
                boolean changed55 = composer.changed(vm55);
                Object remembered55 = composer.rememberedValue();
                if (changed55 || remembered55 == empty) {
                    remembered55 = new MailActionFunction(vm55, 23);
                    composer.updateRememberedValue(remembered55);
                }
                Function1 oneArgAction23 = (Function1) remembered55;
                MailViewModel vm56 = activity.getViewModel();
                boolean changed56 = composer.changed(vm56);
                Object remembered56 = composer.rememberedValue();
                if (changed56 || remembered56 == empty) {
                    remembered56 = new MailActionFunction(vm56, 24);
                    composer.updateRememberedValue(remembered56);
                }
                Function1 oneArgAction24 = (Function1) remembered56;
                MailViewModel vm57 = activity.getViewModel();
                boolean changed57 = composer.changed(vm57);
                Object remembered57 = composer.rememberedValue();
                if (changed57 || remembered57 == empty) {
                    remembered57 = new SettingsActionReference(vm57, 5);
                    composer.updateRememberedValue(remembered57);
                }
                Function0 settingsAction5 = (Function0) remembered57;
                MailViewModel vm58 = activity.getViewModel();
                boolean changed58 = composer.changed(vm58);
                Object remembered58 = composer.rememberedValue();
                if (changed58 || remembered58 == empty) {
                    remembered58 = new SettingsActionReference(vm58, 6);
                    composer.updateRememberedValue(remembered58);
                }
                Function0 settingsAction6 = (Function0) remembered58;
                MailViewModel vm59 = activity.getViewModel();
                boolean changed59 = composer.changed(vm59);
                Object remembered59 = composer.rememberedValue();
                if (changed59 || remembered59 == empty) {
                    remembered59 = new MailActionFunction(vm59, 25);
                    composer.updateRememberedValue(remembered59);
                }
                Function1 oneArgAction25 = (Function1) remembered59;
                MailViewModel vm60 = activity.getViewModel();
                boolean changed60 = composer.changed(vm60);
                Object remembered60 = composer.rememberedValue();
                if (changed60 || remembered60 == empty) {
                    remembered60 = new MailActionFunction(vm60, 26);
                    composer.updateRememberedValue(remembered60);
                }
                Function1 oneArgAction26 = (Function1) remembered60;
                MailViewModel vm61 = activity.getViewModel();
                boolean changed61 = composer.changed(vm61);
                Object remembered61 = composer.rememberedValue();
                if (changed61 || remembered61 == empty) {
                    remembered61 = new MailActionFunction(vm61, 27);
                    composer.updateRememberedValue(remembered61);
                }
                Function1 oneArgAction27 = (Function1) remembered61;
                MailViewModel vm62 = activity.getViewModel();
                boolean changed62 = composer.changed(vm62);
                Object remembered62 = composer.rememberedValue();
                if (changed62 || remembered62 == empty) {
                    remembered62 = new SettingsActionReference(vm62, 7);
                    composer.updateRememberedValue(remembered62);
                }
                Function0 settingsAction7 = (Function0) remembered62;
                MailViewModel vm63 = activity.getViewModel();
                boolean changed63 = composer.changed(vm63);
                Object remembered63 = composer.rememberedValue();
                if (changed63 || remembered63 == empty) {
                    remembered63 = new SettingsActionReference(vm63, 8);
                    composer.updateRememberedValue(remembered63);
                }
                Function0 settingsAction8 = (Function0) remembered63;
                MailViewModel vm64 = activity.getViewModel();
                boolean changed64 = composer.changed(vm64);
                Object remembered64 = composer.rememberedValue();
                if (changed64 || remembered64 == empty) {
                    remembered64 = new MailActionFunction(vm64, 28);
                    composer.updateRememberedValue(remembered64);
                }
                Function1 oneArgAction28 = (Function1) remembered64;
                MailViewModel vm65 = activity.getViewModel();
                boolean changed65 = composer.changed(vm65);
                Object remembered65 = composer.rememberedValue();
                if (changed65 || remembered65 == empty) {
                    remembered65 = new SettingsActionReference(vm65, 9);
                    composer.updateRememberedValue(remembered65);
                }
                Function0 settingsAction9 = (Function0) remembered65;
                MailViewModel vm66 = activity.getViewModel();
                boolean changed66 = composer.changed(vm66);
                Object remembered66 = composer.rememberedValue();
                if (changed66 || remembered66 == empty) {
                    remembered66 = new SettingsActionReference(vm66, 10);
                    composer.updateRememberedValue(remembered66);
                }
                Function0 settingsAction10 = (Function0) remembered66;
                MailViewModel vm67 = activity.getViewModel();
                boolean changed67 = composer.changed(vm67);
                Object remembered67 = composer.rememberedValue();
                if (changed67 || remembered67 == empty) {
                    remembered67 = new ThreeArgActionRef(vm67, 2);
                    composer.updateRememberedValue(remembered67);
                }
                Function3 threeArgAction2 = (Function3) remembered67;
                MailViewModel vm68 = activity.getViewModel();
                boolean changed68 = composer.changed(vm68);
                Object remembered68 = composer.rememberedValue();
                if (changed68 || remembered68 == empty) {
                    remembered68 = new SettingsActionReference(vm68, 11);
                    composer.updateRememberedValue(remembered68);
                }
                Function0 settingsAction11 = (Function0) remembered68;
                MailViewModel vm69 = activity.getViewModel();
                boolean changed69 = composer.changed(vm69);
                Object remembered69 = composer.rememberedValue();
                if (changed69 || remembered69 == empty) {
                    remembered69 = new SettingsActionReference(vm69, 12);
                    composer.updateRememberedValue(remembered69);
                }
                Function0 settingsAction12 = (Function0) remembered69;
                MailViewModel vm70 = activity.getViewModel();
                boolean changed70 = composer.changed(vm70);
                Object remembered70 = composer.rememberedValue();
                if (changed70 || remembered70 == empty) {
                    remembered70 = new MailActionFunction(vm70, 29);
                    composer.updateRememberedValue(remembered70);
                }
                Function1 oneArgAction29 = (Function1) remembered70;
                MailViewModel vm71 = activity.getViewModel();
                boolean changed71 = composer.changed(vm71);
                Object remembered71 = composer.rememberedValue();
                if (changed71 || remembered71 == empty) {
                    remembered71 = new SettingsActionReference(vm71, 13);
                    composer.updateRememberedValue(remembered71);
                }
                Function0 settingsAction13 = (Function0) remembered71;
                MailViewModel vm72 = activity.getViewModel();
                boolean changed72 = composer.changed(vm72);
                Object remembered72 = composer.rememberedValue();
                if (changed72 || remembered72 == empty) {
                    remembered72 = new SettingsActionReference(vm72, 14);
                    composer.updateRememberedValue(remembered72);
                }
                Function0 settingsAction14 = (Function0) remembered72;
                MailViewModel vm73 = activity.getViewModel();
                boolean changed73 = composer.changed(vm73);
                Object remembered73 = composer.rememberedValue();
                if (changed73 || remembered73 == empty) {
                    remembered73 = new SettingsActionFunction(vm73, 0);
                    composer.updateRememberedValue(remembered73);
                }
                Function1 valueAction0 = (Function1) remembered73;
                MailViewModel vm74 = activity.getViewModel();
                boolean changed74 = composer.changed(vm74);
                Object remembered74 = composer.rememberedValue();
                if (changed74 || remembered74 == empty) {
                    remembered74 = new SettingsActionFunction(vm74, 1);
                    composer.updateRememberedValue(remembered74);
                }
                Function1 valueAction1 = (Function1) remembered74;
                MailViewModel vm75 = activity.getViewModel();
                boolean changed75 = composer.changed(vm75);
                Object remembered75 = composer.rememberedValue();
                if (changed75 || remembered75 == empty) {
                    remembered75 = new SettingsActionReference(vm75, 15);
                    composer.updateRememberedValue(remembered75);
                }
                Function0 settingsAction15 = (Function0) remembered75;
                MailViewModel vm76 = activity.getViewModel();
                boolean changed76 = composer.changed(vm76);
                Object remembered76 = composer.rememberedValue();
                if (changed76 || remembered76 == empty) {
                    remembered76 = new SettingsActionFunction(vm76, 2);
                    composer.updateRememberedValue(remembered76);
                }
                Function1 valueAction2 = (Function1) remembered76;
                MailViewModel vm77 = activity.getViewModel();
                boolean changed77 = composer.changed(vm77);
                Object remembered77 = composer.rememberedValue();
                if (changed77 || remembered77 == empty) {
                    remembered77 = new SettingsActionFunction(vm77, 3);
                    composer.updateRememberedValue(remembered77);
                }
                Function1 valueAction3 = (Function1) remembered77;
                MailViewModel vm78 = activity.getViewModel();
                boolean changed78 = composer.changed(vm78);
                Object remembered78 = composer.rememberedValue();
                if (changed78 || remembered78 == empty) {
                    remembered78 = new SettingsActionFunction(vm78, 4);
                    composer.updateRememberedValue(remembered78);
                }
                Function1 valueAction4 = (Function1) remembered78;
                // The last remembered callback, SettingsActionReference kind 16, is not given a
                // local; it is cast inline in the mainScreen call.
                MailViewModel vm79 = activity.getViewModel();
                boolean changed79 = composer.changed(vm79);
                Object remembered79 = composer.rememberedValue();
                if (changed79 || remembered79 == empty) {
                    remembered79 = new SettingsActionReference(vm79, 16);
                    composer.updateRememberedValue(remembered79);
                }
                // mainScreen takes its callbacks purely by position, so this order must match its
                // parameter list. After them come the view model's current screenState, the
                // composer and the flag value 8.
                MailComposables.mainScreen(state, openAction, noArgAction7, noArgAction8, oneArgAction5, twoArgAction1,
                        noArgAction9, oneArgAction6, noArgAction10, noArgAction11, noArgAction12, oneArgAction7,
                        oneArgAction8, threeArgAction0, noArgAction13, oneArgAction9, oneArgAction10, noArgAction14,
                        oneArgAction11, noArgAction15, oneArgAction12, oneArgAction13, oneArgAction14, oneArgAction15,
                        oneArgAction16, oneArgAction17, oneArgAction18, oneArgAction19, noArgAction16, noArgAction17,
                        noArgAction18, noArgAction19, noArgAction20, noArgAction21, noArgAction22, noArgAction23,
                        noArgAction24, oneArgAction20, twoArgAction2, twoArgAction3, activityThreeArgAction,
                        noArgAction25, noArgAction26, oneArgAction21, oneArgAction22, noArgAction27, noArgAction28,
                        noArgAction29, settingsAction0, settingsAction1, settingsAction2, activityAction5,
                        messageActions, updateMessageActions, settingsAction3, settingsAction4, accountLabel,
                        oneArgAction23, oneArgAction24, settingsAction5, settingsAction6, oneArgAction25,
                        oneArgAction26, oneArgAction27, settingsAction7, settingsAction8, oneArgAction28,
                        settingsAction9, settingsAction10, threeArgAction2, settingsAction11, settingsAction12,
                        oneArgAction29, settingsAction13, settingsAction14, valueAction0, valueAction1,
                        settingsAction15, valueAction2, valueAction3, valueAction4, (Function0) remembered79,
                        activity.getViewModel().screenState(), composer, 8);
                composer.endReplaceGroup();
            }
            // This part runs after either the overlay or the main screen, so the update notice is
            // composed in both cases. The five update fields are passed through unchanged, and its
            // three actions are SettingsActionReference kinds 17, 18 and 19.
            UpdateInfo notice = state.updateAvailable;
            boolean noticeVisible = state.updateDownloading;
            int noticeCount = state.updateProgress;
            String noticeText = state.updateError;
            String noticeTitle = state.updateMessage;
            MailViewModel vm17 = activity.getViewModel();
            boolean changed17 = composer.changed(vm17);
            Object remembered17 = composer.rememberedValue();
            if (changed17 || remembered17 == empty) {
                remembered17 = new SettingsActionReference(vm17, 17);
                composer.updateRememberedValue(remembered17);
            }
            Function0 settingsAction17 = (Function0) remembered17;
            MailViewModel vm18 = activity.getViewModel();
            boolean changed18 = composer.changed(vm18);
            Object remembered18 = composer.rememberedValue();
            if (changed18 || remembered18 == empty) {
                remembered18 = new SettingsActionReference(vm18, 18);
                composer.updateRememberedValue(remembered18);
            }
            Function0 settingsAction18 = (Function0) remembered18;
            MailViewModel vm19 = activity.getViewModel();
            boolean changed19 = composer.changed(vm19);
            Object remembered19 = composer.rememberedValue();
            if (changed19 || remembered19 == empty) {
                remembered19 = new SettingsActionReference(vm19, 19);
                composer.updateRememberedValue(remembered19);
            }
            NoticeDialog.show(notice, noticeVisible, noticeCount, noticeText, noticeTitle, settingsAction17,
                    settingsAction18, (Function0) remembered19, composer, 0);
            // The overlay host is rendered last, after the notice, on every pass whether or not
            // the overlay is visible.
            OverlayHost.render(overlay, composer, 8);
        }
    }

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // The base activity dump is written first. Some diagnostic arguments then end the method
        // early, depending on SDK level: --autofill always, --contentcapture from API 29,
        // --translation from API 31, and the two dumpable flags from API 33. For example,
        // --translation on API 30 breaks out of the switch and goes on to the full host dump.
        super.dump(prefix, fd, writer, args);
        // Null or empty args skip the filter entirely and always reach the host state section.
        if (args != null && args.length != 0) {
            switch (args[0]) {
                case "--autofill":
                    return;
                case "--contentcapture":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        return;
                    }
                    break;
                case "--translation":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        return;
                    }
                    break;
                case "--dump-dumpable":
                case "--list-dumpables":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        return;
                    }
                    break;
                default:
                    break;
            }
        }
        // Prints a header that carries the activity's identity hash in hex. It then prints the
        // created, resumed and stopped flags on a line indented by two more spaces than the
        // prefix.
        writer.print(prefix); StringBuilder sb = new StringBuilder(); sb.append("Local FragmentActivity "); sb.append(Integer.toHexString(System.identityHashCode(this))); sb.append(" State:"); writer.println(sb.toString()); String innerPrefix = prefix + "  "; writer.print(innerPrefix); writer.print("mCreated="); writer.print(created); writer.print(" mResumed="); writer.print(resumed); writer.print(" mStopped="); writer.print(stopped);
        // Loaders are looked up only when an application is attached, through a LoaderStore
        // fetched from this activity's model store with LoaderStore.FACTORY. The "Loaders:"
        // section is printed only when its map has entries.
        if (getApplication() != null) {
            ModelStore store = modelStore();
            ViewModelFactoryProvider vmStore = new ViewModelFactoryProvider(store, LoaderStore.FACTORY);
            LoaderStore vm = (LoaderStore) vmStore.get(ClassRefs.of(LoaderStore.class));
            IntMap loaderMgr = vm.loaders;
            if (loaderMgr.size > 0) {
                writer.print(innerPrefix);
                writer.println("Loaders:");
                if (loaderMgr.size > 0) {
                    if (loaderMgr.values[0] != null) {
                        Unsupported.raise();
                        return;
                    }
                    writer.print(innerPrefix);
                    writer.print("  #");
                    writer.print(loaderMgr.keys[0]);
                    writer.print(": ");
                    throw null;
                }
            }
        }
        ((FragmentHost) fragments.host).fragmentManager.dump(prefix, fd, writer, args);
    }

    /**
     * Casts the application to MailApp. The cast fails with ClassCastException if the process runs
     * under a different Application class.
     */
    public final MailApp getMailApp() { Application app = getApplication();  return (MailApp) app; }

    /**
     * Reading the lazy value creates the MailViewModel on the first call. mainContent and every
     * method in this class reach the view model through here rather than through the field.
     */
    public final MailViewModel getViewModel() { return (MailViewModel) viewModel.getValue();
    }

    /**
     * Opens the message named by the folder and uid extras, and does nothing if the intent or
     * either extra is null. While the state has no user, the pair is stored as the view model's
     * pendingMessage. Otherwise the folder is selected before the message is opened, so folder
     * "INBOX" with uid "42" gives selectFolder("INBOX") and then openMessage("42").
     */
    public final void handleIntentExtras(Intent intent) {
        if (intent == null) return;
        String folder = intent.getStringExtra("com.torvavia.mail.EXTRA_FOLDER");
        if (folder == null) return;
        String uid = intent.getStringExtra("com.torvavia.mail.EXTRA_UID");
        if (uid == null) return;
        MailViewModel vm = getViewModel();
        if (vm.state.getValue().user == null) { vm.pendingMessage = new PendingMessage(folder, uid); } else { vm.selectFolder(folder); vm.openMessage(uid); }
    }

    /**
     * Downloads the attachment of a message and opens it in another app (CoroutineTask case 7), on
     * the activity's lifecycle scope.
     */
    public final void openAttachment(String folder, String uid, Attachment attachment) {
        // launch returns right away, before the task completes. The task runs on this activity's
        // lifecycle scope with an empty extra context and the default start mode.
        BuildersKt.launch(getLifecycleScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineTask(this, folder, uid, attachment, null, 7));
    }

    /**
     * The host controller is told that state is not saved before the base class handles the
     * result. onRequestPermissionsResult follows the same order.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) { fragments.noteStateNotSaved(); super.onActivityResult(requestCode, resultCode, data); }

    @Override
    public final void onCreate(Bundle bundle) {
        // On API 31 and later, MailTheme does the install; earlier versions use a HostController
        // built around the activity. Either way it runs before performCreate and so before the
        // base onCreate.
        int sdk = Build.VERSION.SDK_INT;
        (sdk >= 31 ? new MailTheme(this) : new HostController((Object) this)).install();
        // performCreate runs the base onCreate and the fragment create dispatch, and everything
        // after this line, including the view model, depends on that having happened.
        performCreate(bundle);
        // Both bar styles share DarkModeCheck. The first passes 0 for both scrim colors, and the
        // second passes the light and dark scrim constants from SystemBarColors.
        DarkModeCheck invoke = DarkModeCheck.INSTANCE;
        BarStyle transparentScrimCallback = new BarStyle(0, 0, invoke);
        BarStyle scrimCallback = new BarStyle(SystemBarColors.LIGHT_SCRIM, SystemBarColors.DARK_SCRIM, invoke);
        View decorView = getWindow().getDecorView();
        Resources resources = decorView.getResources();
        boolean dark = invoke.invoke(resources);
        Resources resources2 = decorView.getResources();
        boolean light = invoke.invoke(resources2);
        // The edge-to-edge helper is chosen by SDK level, newest first: 30 and up, then 29, then
        // 28, then the base class for anything older. For example, API 29 gets EdgeToEdgeApi29 and
        // API 27 gets EdgeToEdgeBase.
        EdgeToEdgeBase cb;
        if (sdk >= 30) {
            cb = new EdgeToEdgeApi30();
        } else if (sdk >= 29) {
            cb = new EdgeToEdgeApi29();
        } else if (sdk >= 28) {
            cb = new EdgeToEdgeApi28();
        } else {
            cb = new EdgeToEdgeBase();
        }
        Window win = getWindow();
        // setUp receives both styles, the window, the decor view and both flags. adjustLayout then
        // runs on the window fetched again.
        cb.setUp(transparentScrimCallback, scrimCallback, win, decorView, dark, light);
        win = getWindow();
        cb.adjustLayout(win);
        // The launch intent is handled before the Compose content is set. A pending message or an
        // opened one is therefore already in the view model when the first composition reads it.
        handleIntentExtras(getIntent());
        // The print action (the overflow menu's "print") renders the open message through this
        // activity: MainActivityDispatcher's default kind.
        getViewModel().dispatcher = new MainActivityDispatcher(this, 16);
        // View source shows the raw message; an exported .eml is handed out through the FileProvider.
        getViewModel().onViewSource = source -> {
            // Shows the raw source text it is given, with a Close button that only dismisses the
            // dialog. The callback returns Unit, as Kotlin function types require.
            new android.app.AlertDialog.Builder(this).setTitle("Message source").setMessage(source).setPositiveButton("Close", null).show();
            return kotlin.Unit.INSTANCE;
        };
        getViewModel().onEmlReady = file -> {
            // The authority is the package name plus ".fileprovider", which must match the
            // FileProvider declared for this app. getUriForFile throws IllegalArgumentException if
            // the file lies outside the provider's configured paths.
            Uri uri = androidx.core.content.FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            // The share intent carries the file as EXTRA_STREAM with type message/rfc822 and
            // grants read access to the receiving app. The chooser is titled with the file name.
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("message/rfc822").putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), file.getName()));
            return kotlin.Unit.INSTANCE;
        };
        // ComposableBlock wraps ContentLambda kind 0 with a fixed key and a true flag. The same
        // block becomes the content of either an existing host view or a new one.
        ContentLambda function0 = new ContentLambda(0, this);
        ComposableBlock hosted = new ComposableBlock(364101329, function0, true);
        // If the content frame's first child is already a ComposeHostView, its content is replaced
        // and the method returns. No second host view is added, and the view-tree tags below are
        // left untouched.
        ViewGroup content = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        View child = content.getChildAt(0);
        ComposeHostView existing = null;
        if (child instanceof ComposeHostView) { existing = (ComposeHostView) child; }
        if (existing != null) {
            existing.setParentCompositionContext(null);
            existing.setContent(hosted);
            return;
        }
        // A new host view gets the same null parent context and the same content as a reused one
        // would.
        ComposeHostView hostView = new ComposeHostView(this);
        hostView.setParentCompositionContext(null);
        hostView.setContent(hosted);
        // Each view-tree owner tag on the decor view is set to this activity only when no owner is
        // found, so an owner that is already present is kept.
        View rootView = getWindow().getDecorView();
        if (ViewTreeLifecycle.findOwner(rootView) == null) {
            rootView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewTreeModelStore.findOwner(rootView) == null) {
            rootView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (ViewTreeSupport.findSavedStateOwner(rootView) == null) {
            rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        // setContentView runs last, after the owner tags are in place, with
        // ComposeLayout.DEFAULT_PARAMS.
        setContentView(hostView, ComposeLayout.DEFAULT_PARAMS);
    }

    @Override
    public final View onCreateView(String name, Context ctx, AttributeSet attrs) {
        // The fragment manager's inflater factory gets the first try at every inflated tag. A null
        // result falls back to the activity's own onCreateView.
        FragmentView v = (FragmentView) ((FragmentHost) fragments.host).fragmentManager.inflaterFactory.onCreateView(null, name, ctx, attrs);
        if (v == null) return super.onCreateView(name, ctx, attrs);
        return v;
    }

    /**
     * The base class is destroyed first, then the fragments, and lifecycleRegistry reports
     * ON_DESTROY last.
     */
    @Override
    public final void onDestroy() { super.onDestroy(); ((FragmentHost) fragments.host).fragmentManager.dispatchDestroy(); lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_DESTROY); }

    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem item) {
        // The base class gets the first chance to handle the item. Only for feature id 6 does the
        // fragment manager's context-item dispatch decide; any other unhandled id returns false.
        if (super.onMenuItemSelected(featureId, item)) return true;
        if (featureId == 6) return ((FragmentHost) fragments.host).fragmentManager.dispatchContextItemSelected();
        return false;
    }

    /**
     * The new intent replaces the stored one before its extras are handled, so later getIntent
     * calls see it. The same folder and uid rules as at launch then apply.
     */
    @Override
    public final void onNewIntent(Intent intent) { super.onNewIntent(intent); setIntent(intent); handleIntentExtras(intent); }

    /**
     * resumed is cleared before the fragments drop back to level 5, which is the level
     * performStart sets. ON_PAUSE is reported after the fragments have moved.
     */
    @Override
    public final void onPause() { super.onPause(); resumed = false; ((FragmentHost) fragments.host).fragmentManager.dispatchState(5); lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE); }

    /**
     * ON_RESUME is reported before the fragments move to level 7, the highest level dispatched in
     * this class. The saved and stopped flags are cleared first, as before every upward dispatch
     * here.
     */
    @Override
    public final void onPostResume() { super.onPostResume(); lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_RESUME); FragmentHostManager fragmentMgr = ((FragmentHost) fragments.host).fragmentManager; fragmentMgr.stateSaved = false; fragmentMgr.stopped = false; fragmentMgr.managerState.stateSaved = false; fragmentMgr.dispatchState(7); }

    /**
     * As in onActivityResult, state is marked not saved before the base class handles the
     * permission result.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] strings, int[] iArr) { fragments.noteStateNotSaved(); super.onRequestPermissionsResult(requestCode, strings, iArr); }

    /**
     * After the base onResume, resumed is set and pending fragment actions run. The fragments move
     * up to level 7 only later, in onPostResume.
     */
    @Override
    public final void onResume() { HostController fc = this.fragments; fc.noteStateNotSaved(); super.onResume(); resumed = true; ((FragmentHost) fc.host).fragmentManager.execPendingActions(true); }

    @Override
    public final void onStart() {
        // performStart runs the base onStart and moves the fragments to level 5 before anything
        // else in this method.
        performStart();
        // The "foreground" flag in the "mail.monitor" preferences is set true here and false in
        // onStop; apply writes it in the background.
        SharedPreferences main_prefs = getApplicationContext().getSharedPreferences("mail.monitor", MODE_PRIVATE); main_prefs.edit().putBoolean("foreground", true).apply();
        try {
            // A STOP_MONITOR action is sent to MailMonitorService on every start. Any Throwable
            // from startService is swallowed so that the rest of onStart still runs.
            Intent stopIntent = new Intent(this, MailMonitorService.class); stopIntent.setAction("com.torvavia.mail.STOP_MONITOR"); startService(stopIntent);
        } catch (Throwable t) {}
        // requestNotificationPermission returns early below API 33, when monitoring is off, or
        // when the permission is already granted.
        requestNotificationPermission();

        // The battery-optimization prompt needs monitoring on, a PowerManager, and an app that is
        // not yet exempt. If pm is null, notExempt is false and no prompt is shown.
        if (getMailApp().container().mailApi.monitoringEnabled()) {
            Object ctx_power = getSystemService("power"); PowerManager pm;
            if (ctx_power instanceof PowerManager) pm = (PowerManager) ctx_power;
            else pm = null;
            boolean notExempt = (pm == null) ? false : !pm.isIgnoringBatteryOptimizations(getPackageName());
            if (notExempt) {
                // The batt_opt_asked flag in "background.access" is written before the settings
                // screen is opened. The prompt therefore appears at most once until that
                // preference is cleared, even if startActivity throws, and that failure is
                // ignored.
                SharedPreferences bg_prefs = getSharedPreferences("background.access", MODE_PRIVATE); boolean battOptAsked = bg_prefs.getBoolean("batt_opt_asked", false);
                if (!battOptAsked) {
                    bg_prefs.edit().putBoolean("batt_opt_asked", true).apply();
                    // The request names this package through a "package:" URI and adds
                    // FLAG_ACTIVITY_NEW_TASK.
                    try { Intent settingsOpen = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"); settingsOpen.setData(Uri.parse("package:" + getPackageName())); settingsOpen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); startActivity(settingsOpen);
                    } catch (Throwable t) {}
                }
            }
        }
    }

    @Override
    public final void onStateNotSaved() { fragments.noteStateNotSaved(); }

    @Override
    public final void onStop() { SharedPreferences main_prefs = getApplicationContext().getSharedPreferences("mail.monitor", MODE_PRIVATE); main_prefs.edit().putBoolean("foreground", false).apply();

        if (getMailApp().container().mailApi.monitoringEnabled()) {
            IconCache.startMonitoring(this);
        }
        performStop();
    }

    /**
     * Asks for POST_NOTIFICATIONS only on API 33 or later, only when the mail API reports
     * monitoring enabled, and only while checkSelfPermission does not return 0
     * (PERMISSION_GRANTED). It relies on the launcher registered in the constructor.
     */
    public final void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT < 33) return;
        if (!getMailApp().container().mailApi.monitoringEnabled()) return;
        if (PermissionCheck.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) return;
        notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
    }

    /**
     * Runs the base onCreate and reports ON_CREATE. It then clears the fragment manager's saved
     * and stopped flags and dispatches level 1, the lowest level used in this class.
     */
    public final void performCreate(Bundle bundle) { super.onCreate(bundle); lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_CREATE); FragmentHostManager fragmentMgr = ((FragmentHost) fragments.host).fragmentManager; fragmentMgr.stateSaved = false; fragmentMgr.stopped = false; fragmentMgr.managerState.stateSaved = false; fragmentMgr.dispatchState(1); }

    /**
     * The steps run in this order: state is marked not saved, the base onStart runs and stopped is
     * cleared. On the first start only, the fragments dispatch level 4; then pending actions run,
     * ON_START is reported and the fragments move to level 5. A first start therefore dispatches 4
     * and then 5, while a later start dispatches only 5.
     */
    public final void performStart() { HostController fc = this.fragments; fc.noteStateNotSaved(); FragmentHost host = (FragmentHost) fc.host; super.onStart(); stopped = false; if (!created) { created = true; FragmentHostManager fmCreate = host.fragmentManager; fmCreate.stateSaved = false; fmCreate.stopped = false; fmCreate.managerState.stateSaved = false; fmCreate.dispatchState(4); } host.fragmentManager.execPendingActions(true); this.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_START); FragmentHostManager fmStart = host.fragmentManager; fmStart.stateSaved = false; fmStart.stopped = false; fmStart.managerState.stateSaved = false; fmStart.dispatchState(5); }

    /**
     * Runs the base onStop and sets stopped, then repeats moveStartedToCreated until a pass
     * changes nothing, so fragments started during a pass are also caught. The manager is then
     * flagged stopped with its state saved and dispatched to level 4, and ON_STOP is reported
     * last.
     */
    public final void performStop() { HostController fc; super.onStop(); stopped = true; do { fc = this.fragments; } while (moveStartedToCreated(((FragmentHost) fc.host).fragmentManager)); FragmentHostManager fmStop = ((FragmentHost) fc.host).fragmentManager; fmStop.stopped = true; fmStop.managerState.stateSaved = true; fmStop.dispatchState(4); lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP); }

    @Override
    public final View onCreateView(View parent, String name, Context ctx, AttributeSet attrs) {
        // Works like the overload without a parent, but passes the parent view both to the
        // fragment factory and to the fallback.
        FragmentView v = (FragmentView) ((FragmentHost) fragments.host).fragmentManager.inflaterFactory.onCreateView(parent, name, ctx, attrs);
        if (v == null) return super.onCreateView(parent, name, ctx, attrs);
        return v;
    }
}
