/*
 * Keeps the app's UI state as one MainUiState inside a MutableStateFlow and exposes it read-only
 * through stateFlow. The public methods are the entry points for the UI. Most of them write a
 * changed snapshot with a retry loop over MainUiState.copy, then launch a coroutine task in
 * viewModelScope for the work that follows. Opened thread details are kept in threadCache, keyed
 * by folder and id and filled through applyEmail, so openMessage and loadThreadMessageBody can
 * show a cached copy while a fresh fetch runs. A bulk move is first held in the state as a pending
 * LabelSet and hidden from later loads by mergeMessages; finishMove commits it before another move
 * or a folder switch replaces it. Static helpers turn errors into user messages, compute snooze
 * times, flatten HTML to text and pick the other recipients of a message.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import androidx.lifecycle.ViewModelKt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Every coroutine here is launched in viewModelScope, so all of them are cancelled together when
 * the ViewModel is cleared. The Job fields below let a single task be cancelled earlier, when a
 * newer request for the same kind of work arrives.
 */
public final class MailViewModel extends BaseViewModel {
    /**
     * Supplies the session and the Android context. The constructor asks env.session whether a
     * user is signed in, handleSessionExpired clears env.session.session, and encodeAttachments
     * opens each attachment uri through env.context's content resolver.
     */
    public final AppEnvironment env;

    /**
     * The one writable holder of the UI state. Methods here both read it for decisions, such as
     * selectedFolder, openMessage or pendingUndo, and replace it. Each copy is built from the
     * value read in the same attempt, so a concurrent write that lands first forces a rebuild and
     * its fields are not lost.
     */
    public final MutableStateFlow<MainUiState> state;

    /**
     * Read-only view of the same flow for the UI, built once in the constructor. Collectors get
     * the latest value written to state but cannot write back, so every change has to go through a
     * method of this class.
     */
    public final StateFlow<MainUiState> stateFlow;

    public Function0 dispatcher;

    /**
     * Cancelled by selectFolder before it switches folders, so a list load still running for the
     * old folder is stopped and cannot go on working for a folder that is no longer shown.
     */
    public Job loadJob;

    /**
     * Handle of the SyncPoll coroutine launched by startSync. startSync cancels any earlier poll
     * first, so repeated calls leave one poll from this method running rather than stacking
     * several.
     */
    public Job pollJob;

    public PendingMessage pendingMessage;

    /** Set by the activity: shows a message's raw source. */
    public Function1<String, Unit> onViewSource;

    /** Set by the activity: hands out an exported .eml file. */
    public Function1<File, Unit> onEmlReady;

    public DebounceTimer debounceTimer;

    /**
     * Cache of opened thread details, keyed by folder, ':' and thread id, and holding at most 35
     * entries after each applyEmail call. openMessage and loadThreadMessageBody read it to show a
     * thread without waiting for a fetch. closeMessage and closeThread leave it untouched, so
     * entries survive closing a thread.
     */
    public final LinkedHashMap threadCache;

    /**
     * Handle of the PendingTask started by applyBulkAction. The next applyBulkAction and
     * selectFolder both cancel it, each only after finishMove has handled any pending move still
     * in the state.
     */
    public Job moveJob;

    public MailListener listener;

    /**
     * state is built first because both branches below, and the tasks launched afterwards, read it
     * through this object. A stored session starts MailSyncWorker with 14; without one only the
     * state is updated. InitialLoadEffect is launched in both cases, after that branch has run.
     */
    public MailViewModel(AppEnvironment env) {
        this.env = env;
        this.state = StateFlowKt.MutableStateFlow(new MainUiState(0xFFFFFFFF));
        // asStateFlow wraps the same flow rather than copying it, so stateFlow always shows
        // whatever value state currently holds.
        this.stateFlow = FlowKt.asStateFlow(this.state);
        // Access order is false, so the map keeps insertion order. Putting an existing key again
        // replaces the value without moving the key. Eviction in applyEmail drops the earliest
        // inserted key, not the least recently read one. With 64 buckets and a 0.75 load factor
        // the resize threshold is 48, above the 36 entries reached just before eviction.
        this.threadCache = new LinkedHashMap(64, 0.75f, false);
        // The session is checked once, at construction; this check does not run again when the
        // session changes later.
        if (env.session.isLoggedIn()) {
            // 14 is the last constructor argument of MailSyncWorker. Other methods pass 2, 7, 9
            // and 10 to the same class with the same other arguments, so this value is what tells
            // these launches apart.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MailSyncWorker(this, null, 14));
        } else {
            // With no session, true goes into the second argument, the same slot
            // handleSessionExpired sets when a session expires, and no MailSyncWorker is started
            // on this path.
            MainUiState value;
            // The loop body is empty because getValue and copy run inside the condition. Each
            // retry builds the update from a fresh snapshot until compareAndSet returns true. Every state
            // change in this class uses the same form.
            while (!this.state.compareAndSet(value = this.state.getValue(), MainUiState.copy(
                value,
                false,
                true,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                null,
                null,
                false,
                0,
                null,
                null,
                false,
                false,
                null,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                null,
                false,
                false,
                null,
                false,
                null,
                null,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                false,
                false,
                null,
                null,
                false,
                -6,
                -1,
                8191
            ))) {
            }
        }
        // Launched on both paths and after the branch above, so when there is no session the
        // signed-out snapshot is already in state when InitialLoadEffect is created.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialLoadEffect(this,
            false,
            null));
    }

    public static final ArrayList otherAddresses(String email, List labels) {
        // collectionSizeOrDefault uses the size of labels when it is a Collection and 10
        // otherwise. It only sets the initial capacity; the list still grows if needed.
        ArrayList addresses = new ArrayList(CollectionsKt.collectionSizeOrDefault(labels, 10));
        Iterator it = labels.iterator();
        while (it.hasNext()) {
            addresses.add(((EmailAddress) it.next()).email);
        }
        // Second pass over the mapped addresses. Blank entries are skipped before lowercasing.
        // Duplicates other than the user's own address are kept, so the same recipient can appear
        // twice in the result.
        ArrayList arrayList = new ArrayList();
        int count = addresses.size();
        for (int i = 0; i < count; i++) {
            Object obj = addresses.get(i);
            String address = (String) obj;
            if (!StringsKt.isBlank(address)) {
                String lowered = address.toLowerCase(Locale.ROOT);
                if (!lowered.equals(email)) {
                    // The original obj is added, not the lowered copy, so kept addresses keep
                    // their case.
                    arrayList.add(obj);
                }
            }
        }
        return arrayList;
    }

    /**
     * Returns a Unix time in seconds for a snooze label, taken from the device clock in the
     * default time zone. Any label other than the three handled cases falls through to the next
     * day at 08:00:00. A null label throws a NullPointerException at hashCode.
     */
    public static long snoozeUntil(String label) {
        Calendar instance = Calendar.getInstance();
        // A string switch: each case is entered by hash value and then confirmed with equals. A
        // different label that shares a hash breaks out of the switch and takes the default path
        // at the end.
        switch (label.hashCode()) {
            case 102744716:
                if (!label.equals("later")) {
                    break;
                }
                // Adds 3 to calendar field 11 of the current time and returns at once. Unlike the
                // other cases, minutes and seconds are not reset to a fixed clock time, so the
                // result keeps the current minute.
                instance.add(11, 3);
                return instance.getTimeInMillis() / 1000;
            case 1226863719:
                if (!label.equals("weekend")) {
                    break;
                }
                // The day is added before the first test, so today never counts. Started on a day
                // whose DAY_OF_WEEK is 7, the loop runs seven times and lands a full week later;
                // started the day before, it runs once.
                do {
                    instance.add(Calendar.DATE, 1);
                } while (instance.get(Calendar.DAY_OF_WEEK) != 7);
                // Hour, minute and second are set after the day search, giving 08:00:00 on the day
                // found. The millisecond field keeps its current value, which the division by 1000
                // discards anyway.
                instance.set(Calendar.HOUR_OF_DAY, 8);
                instance.set(Calendar.MINUTE, 0);
                instance.set(Calendar.SECOND, 0);
                return instance.getTimeInMillis() / 1000;
            case 1425439079:
                if (!label.equals("nextweek")) {
                    break;
                }
                // Same search as the previous case, stopping at DAY_OF_WEEK 2, so the result
                // always lies between one and seven days ahead at 08:00:00.
                do {
                    instance.add(Calendar.DATE, 1);
                } while (instance.get(Calendar.DAY_OF_WEEK) != 2);
                instance.set(Calendar.HOUR_OF_DAY, 8);
                instance.set(Calendar.MINUTE, 0);
                instance.set(Calendar.SECOND, 0);
                return instance.getTimeInMillis() / 1000;
        }
        // Default for unmatched labels: one day ahead, then 08:00:00. Calendar carries the day
        // over month and year ends, so from the last day of a month this gives the first day of
        // the next.
        instance.add(Calendar.DATE, 1);
        instance.set(Calendar.HOUR_OF_DAY, 8);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        // Integer division truncates, so a time such as 1234567 ms becomes 1234 seconds; every
        // branch returns seconds this way.
        return instance.getTimeInMillis() / 1000;
    }

    /**
     * Tags are replaced by a space rather than removed, so words on either side stay apart. Runs
     * of whitespace then collapse to one space. Example: "<p>Hi</p><p>there</p>" becomes " Hi
     * there ", then "Hi there" after collapsing and trimming. Entities such as &amp; stay as they
     * are. take(2000) is applied last, after trimming.
     */
    public static String stripHtml(String html) {
        // The pattern is compiled on each call. <[^>]*> matches from a '<' to the next '>', so a
        // lone '<' with no '>' after it, as in "a < b", stays in the text.
        Pattern compile = Pattern.compile("<[^>]*>");
        String result = compile.matcher(html).replaceAll(" ");
        // \s+ also matches line breaks and tabs, so a multi-line body comes out as a single line
        // of text.
        compile = Pattern.compile("\\s+");
        result = compile.matcher(result).replaceAll(" ");
        // trim runs before take, so leading and trailing spaces never use up part of the 2000
        // characters. A shorter result is returned whole.
        return StringsKt.take(StringsKt.trim(result).toString(), 2000);
    }

    /**
     * Maps an exception to a message for the user. Checks run in order and the first match wins.
     * The listed network failure types, SSLException among them, give the offline text whatever
     * their own message says.
     */
    public static String errorMessage(Throwable e) {
        String message;
        String str;
        if (e instanceof UnknownHostException || e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof SSLException || e instanceof SocketException || e instanceof InterruptedIOException) {
            return "You appear to be offline. Check your connection and try again.";
        }
        // A null or blank message becomes "Something went wrong.". That fallback then passes the
        // keyword checks below unchanged, since it contains none of the keywords.
        message = e.getMessage();
        if (message != null) {
            boolean isBlank = StringsKt.isBlank(message);
            if (isBlank) {
                message = null;
            }
            if (message == null) {
                message = "Something went wrong.";
            }
        } else {
            message = "Something went wrong.";
        }
        str = message;

        // contains with ignoreCase false is case-sensitive: "Please use your full email" matches,
        // but "Full email required" does not.
        if (StringsKt.contains(str, "full email", false)) {
            return "Enter your full email address.";
        }
        // Messages that mention "not enabled" or "disabled" are returned verbatim even when they
        // also name a login, because this check comes first. So "Login disabled for this account"
        // is shown as it is.
        if (StringsKt.contains(str, "not enabled", false) || StringsKt.contains(str, "disabled", false)) {
            return str;
        }
        // "Authentication" must match with its capital A, while "login" is tested on the
        // lowercased text. Example: "Invalid Login" becomes "Incorrect email or password.", but
        // "authentication failed" matches neither check and is returned as it is.
        if (!(StringsKt.contains(str, "Authentication", false) || StringsKt.contains(str.toLowerCase(Locale.ROOT), "login", false))) {
            return str;
        }
        return "Incorrect email or password.";
    }

    /**
     * Starts the poll of the open folder while the app is in use; sign-out cancels pollJob.
     */
    public final void startSync() {
        // Cancelling before launching keeps one SyncPoll per caller of startSync. cancel(null)
        // cancels without a specific cause; cancellation is cooperative, so the old poll may still
        // be finishing while the new one starts.
        Job previous = this.pollJob;
        if (previous != null) {
            previous.cancel(null);
        }
        // The new handle is stored right away, so a later startSync call cancels this poll.
        this.pollJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncPoll(this, null));
    }

    /**
     * Fetches the open message again (ThreadTask 3), replacing it and its cached copy.
     */
    public final void reloadMessage(String uid) {
        // The folder is read from the state now and passed by value, so the task keeps this folder
        // even if selectFolder changes the shown folder before the fetch finishes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThreadTask(this, state.getValue().selectedFolder, uid, null, 3));
    }

    /**
     * Loads the shown list again: the open folder with the current search.
     */
    public final void refreshMessages() {
        MainUiState current = state.getValue();
        // onlyIfStale is false, so loadMessages writes its loading update before the fetch starts.
        // Passing searchSpec.query keeps an active search applied to the reloaded list.
        loadMessages(current.selectedFolder, current.searchSpec.query, false);
    }

    public final void refreshSessions() {
        // No state is written here. 10 is the value that sets this launch apart from the other
        // MailSyncWorker launches, such as refresh's 2.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MailSyncWorker(this, null, 10));
    }

    /**
     * Makes sure a thread's detail is in threadBodies. A thread already there returns at once with
     * no fetch. Otherwise a cached copy for the current folder is shown at once, and ThreadTask 1
     * is started whether or not the cache held one, so a cached copy is followed by a fresh fetch.
     */
    public final void loadThreadMessageBody(String threadId) {
        MutableStateFlow state = this.state;
        // This check uses only the thread id, while the cache key below also includes the folder,
        // so a body loaded while another folder was open still counts as loaded.
        if (((MainUiState) state.getValue()).threadBodies.containsKey(threadId)) {
            return;
        }
        String folder = ((MainUiState) state.getValue()).selectedFolder;
        // Example: folder "INBOX" and id "42" give the key "INBOX:42", the same form applyEmail
        // stores.
        String key = folder + ":" + threadId;
        EmailDetail cached = (EmailDetail) threadCache.get(key);
        if (cached != null) {
            Object expected;
            MainUiState current;
            Map details;
            do {
                Object value;
                expected = value = state.getValue();
                current = (MainUiState) value;
                Map loaded = current.threadBodies;
                // An empty map is replaced by a one-entry immutable map; otherwise the loaded map
                // is copied and the new entry added. The map held by the previous snapshot is
                // never changed, and each retry starts from a fresh copy of the current one.
                if (loaded.isEmpty()) {
                    details = Collections.singletonMap(threadId, cached);
                } else {
                    AbstractMap merged = new LinkedHashMap(loaded);
                    merged.put(threadId, cached);
                    details = merged;
                }
            } while (!state.compareAndSet(expected, MainUiState.copy(
                current,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                null,
                null,
                details,
                null,
                null,
                false,
                false,
                null,
                null,
                null,
                null,
                false,
                0,
                null,
                null,
                false,
                false,
                null,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                null,
                false,
                false,
                null,
                false,
                null,
                null,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                false,
                false,
                null,
                null,
                false,
                -32769,
                -1,
                8191
            )));
        }
        // Launched after any cached update, with the folder read above rather than a fresh read of
        // the state.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThreadTask(this, folder, threadId, null, 1));
    }

    /**
     * The open message is captured at call time and handed to MailSyncJob together with the
     * action, so a message opened later does not change what the job works on. With no open
     * message nothing is started and nothing is reported.
     */
    public final void runOnOpenMessage(MessageAction action) {
        EmailDetail current = state.getValue().openMessage;
        if (current == null) {
            return;
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MailSyncJob(action, current, this, null, 11));
    }

    /**
     * Opens a thread along one of three paths. Folders whose name contains "draft" in any case
     * skip the cache and start ThreadTask 0. Otherwise a cached copy under "folder:id" goes into
     * the state at once, its row in the list is updated, and ThreadTask 3 runs. Without a cached
     * copy, a flag is set and ThreadTask 4 runs.
     */
    public final void openMessage(String threadId) {
        MutableStateFlow state = this.state;
        String folder = ((MainUiState) state.getValue()).selectedFolder;
        // ignoreCase is true, so "Drafts" and "DRAFT" both take this path, as does any folder name
        // with draft somewhere inside it.
        if (StringsKt.contains(folder, "draft", true)) {
            Object value;
            // The only explicit change is true as the 18th argument, the same value the cache-miss
            // path further down sets.
            while (!state.compareAndSet(value = state.getValue(), MainUiState.copy(
                (MainUiState) value,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                true,
                false,
                null,
                null,
                null,
                null,
                false,
                0,
                null,
                null,
                false,
                false,
                null,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                null,
                false,
                false,
                null,
                false,
                null,
                null,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                false,
                false,
                null,
                null,
                false,
                -262145,
                -1,
                8191
            ))) {
            }
            // ThreadTask 0 differs from the other two launches in this method only in its last
            // value.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThreadTask(this, folder, threadId, null, 0));
            // Returning here keeps drafts out of the cache lookup below.
            return;
        }
        String key = folder + ":" + threadId;
        EmailDetail cached = (EmailDetail) threadCache.get(key);
        // Cache hit: the detail goes into the 17th argument and the rebuilt list into the 8th, the
        // slot applyBulkAction and selectFolder also fill with the message list.
        if (cached != null) {
            Object expected;
            MainUiState current;
            ArrayList threads;
            do {
                Object value;
                expected = value = state.getValue();
                current = (MainUiState) value;
                Iterable summaries = current.messages;
                threads = new ArrayList(CollectionsKt.collectionSizeOrDefault(summaries, 10));
                // Every row is copied into a new list. Only rows whose id equals threadId are
                // replaced by MessageItem.copy with true as its first value. A thread missing from
                // the list leaves every row as it was.
                for (MessageItem summary : (Iterable<MessageItem>) summaries) {
                    if (summary.id.equals(threadId)) {
                        summary = MessageItem.copy(summary, true, false, 8127);
                    }
                    threads.add(summary);
                }
            } while (!state.compareAndSet(expected, MainUiState.copy(
                current,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                threads,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                cached,
                false,
                false,
                null,
                null,
                null,
                null,
                false,
                0,
                null,
                null,
                false,
                false,
                null,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                null,
                false,
                false,
                null,
                false,
                null,
                null,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                false,
                false,
                null,
                null,
                false,
                -393473,
                -1,
                8191
            )));
            // ThreadTask 3, the value reloadMessage also passes, follows the cached display, so
            // the cached copy is on screen before the task runs.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThreadTask(this, folder, threadId, null, 3));
            return;
        }
        Object value;
        // Cache miss: nothing can be shown yet, so only the 18th argument is set true, as on the
        // drafts path.
        while (!state.compareAndSet(value = state.getValue(), MainUiState.copy(
            (MainUiState) value,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            true,
            false,
            null,
            null,
            null,
            null,
            false,
            0,
            null,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            null,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            false,
            -393217,
            -1,
            8191
        ))) {
        }
        // ThreadTask 4 differs from the drafts path only in this last value.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThreadTask(this, folder, threadId, null, 4));
    }

    /**
     * Hides the given threads from the list, holds the move in the state as a pending LabelSet,
     * and starts PendingTask 6 for it. An empty threads list returns before anything, so it does
     * not commit or cancel an earlier pending move either.
     */
    public final void applyBulkAction(String destination, String folder, String label, List threads) {
        if (threads.isEmpty()) {
            return;
        }
        MutableStateFlow state = this.state;
        LabelSet pendingMove = ((MainUiState) state.getValue()).pendingUndo;
        if (pendingMove != null) {
            // An earlier pending move is committed first, before its PendingTask is cancelled
            // below, so replacing it starts that move's MailSyncJob instead of dropping it.
            finishMove(pendingMove);
        }
        Job moveActive = this.moveJob;
        if (moveActive != null) {
            // cancel does not wait for the old task to stop; it only asks it to.
            moveActive.cancel(null);
        }
        // Ids go into a HashSet so each row check is a hash lookup. A thread listed twice in
        // threads counts once.
        HashSet movedIds = new HashSet();
        Iterator it = threads.iterator();
        while (it.hasNext()) {
            movedIds.add(((MessageItem) it.next()).id);
        }
        Object expected;
        MainUiState current;
        ArrayList remaining;
        do {
            Object value;
            expected = value = state.getValue();
            current = (MainUiState) value;
            Iterable summaries = current.messages;
            // A new list is built on each retry from that attempt's messages, so rows that arrived
            // between attempts are filtered too.
            remaining = new ArrayList();
            // Moved threads leave the visible list now. The full list is kept in the LabelSet, and
            // mergeMessages filters against it later.
            for (Object item : summaries) {
                if (!movedIds.contains(((MessageItem) item).id)) {
                    remaining.add(item);
                }
            }
        } while (!state.compareAndSet(expected, MainUiState.copy(
            current,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            remaining,
            false,
            false,
            new LabelSet(label, destination, folder, threads),
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            false,
            0,
            null,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            null,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            false,
            -2305,
            -1,
            8191
        )));
        // The handle is kept so the next applyBulkAction or selectFolder call can cancel it.
        this.moveJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PendingTask(this, null, 6));
    }

    /**
     * Reads each attachment fully into memory and returns them as Base64 payloads in input order.
     * The first attachment that cannot be opened or is too large is reported through
     * ErrorReporter, and the whole call returns null, dropping those already encoded. An empty
     * list returns an empty list.
     */
    public final ArrayList encodeAttachments(List attachments) {
        try {
            ArrayList encoded = new ArrayList(CollectionsKt.collectionSizeOrDefault(attachments, 10));
            for (PendingAttachment attachment : (List<PendingAttachment>) attachments) {
                // The resolver is fetched from env.context for each attachment; each uri is opened
                // through it.
                ContentResolver contentResolver = this.env.context.getContentResolver();
                Uri uri = attachment.uri;
                String name = attachment.name;
                InputStream stream;
                try {
                    stream = contentResolver.openInputStream(uri);
                } catch (FileNotFoundException e) {
                    // A uri that can no longer be opened, such as a file deleted since it was
                    // attached, is reported like one that gives no stream.
                    stream = null;
                }
                if (stream != null) {
                    byte[] bytes;
                    try {
                        // available() only sizes the first buffer, which is never smaller than
                        // DEFAULT_BUFFER_SIZE. The copy below grows the buffer as needed, so a
                        // stream that reports 0 is still read to its end.
                        ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(ConstantsKt.DEFAULT_BUFFER_SIZE, stream.available()));
                        // The whole stream is read before the size test, so bytes.length is the
                        // exact byte count the limit is checked against.
                        ByteStreamsKt.copyTo(stream, buffer, ConstantsKt.DEFAULT_BUFFER_SIZE);
                        bytes = buffer.toByteArray();
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(stream, e);
                        }
                    }
                    // On success the stream is closed here, before either the accept or the reject
                    // branch below.
                    stream.close();
                    // Attachments above 10 MB are rejected
                    if (bytes.length <= 10485760) {
                        // Exactly 10485760 bytes is accepted, and one byte more is rejected.
                        // Base64 writes 4 characters per 3 bytes, so a file at the limit becomes
                        // at least 13981016 characters. requireNonNull throws if encodeToString
                        // returns null.
                        encoded.add(new AttachmentPayload(name, attachment.contentType, Objects.requireNonNull(Base64.encodeToString(bytes, 2))));
                        continue;
                    }
                    // Returning null ends the loop, so attachments after this one are not opened.
                    ErrorReporter.report(name.concat(" is larger than 10 MB"));
                    return null;
                }
                // openInputStream returned null for this uri, or could not open it.
                ErrorReporter.report("Could not read ".concat(name));
                return null;
            }
            return encoded;
        } catch (Throwable thrown) {
            // Checked exceptions, such as an IOException from a read, pass through unchanged and
            // undeclared, so callers see the original type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the listed threads whose id is in the selection, in list order rather than the order
     * they were selected. Selected ids with no row in the list are left out, and an empty
     * selection gives an empty list.
     */
    public final ArrayList selectedThreads() {
        MutableStateFlow state = this.state;
        Set selected = ((MainUiState) state.getValue()).selectedUids;
        Iterable threads = ((MainUiState) state.getValue()).messages;
        ArrayList result = new ArrayList();
        for (Object item : threads) {
            if (selected.contains(((MessageItem) item).id)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Builds the toolbar's callbacks as references bound to this ViewModel. Each carries a method
     * name and its JVM descriptor, such as closeTools()V for a method with no parameters and a
     * void return. The no-argument ones use SettingsActionReference and the one-argument ones
     * SettingsActionFunction.
     */
    public final ToolbarActions screenState() {
        return new ToolbarActions(new SettingsActionReference(0, this, MailViewModel.class, "closeTools", "closeTools()V", 0, 20),
                new SettingsActionFunction(1, this, MailViewModel.class, "clearFollowUp", "clearFollowUp(I)V", 0, 5),
                new SettingsActionFunction(1, this, MailViewModel.class, "askMailbox", "askMailbox(Ljava/lang/String;)V", 0, 6),
                new SettingsActionFunction(1, this, MailViewModel.class, "revokeSession", "revokeSession(Ljava/lang/String;)V", 0, 7),
                new SettingsActionReference(0, this, MailViewModel.class, "revokeOtherSessions", "revokeOtherSessions()V", 0, 21),
                new SettingsActionReference(0, this, MailViewModel.class, "twoFaSetup", "twoFaSetup()V", 0, 22),
                new SettingsActionFunction(1, this, MailViewModel.class, "twoFaEnable", "twoFaEnable(Ljava/lang/String;)V", 0, 8),
                new SettingsActionFunction(1, this, MailViewModel.class, "twoFaDisable", "twoFaDisable(Ljava/lang/String;)V", 0, 9));
    }

    /**
     * Filters a freshly loaded list against the pending move, so threads already hidden by
     * applyBulkAction do not come back. Example: pending ids {a, b} in "INBOX" and a load of [a,
     * c, b, d] for "INBOX" gives [c, d]; the same load for "Sent" is returned unchanged.
     */
    public final List mergeMessages(String folder, List threads) {
        LabelSet pendingMove = state.getValue().pendingUndo;
        // areEqual also accepts a null folder on either side. A move for another folder leaves the
        // list alone.
        if (pendingMove != null && Intrinsics.areEqual(pendingMove.folder, folder)) {
            Iterable moved = pendingMove.threads;
            HashSet movedIds = new HashSet();
            for (MessageItem summary : (Iterable<MessageItem>) moved) {
                movedIds.add(summary.id);
            }
            // A pending move with no threads returns the input list itself, as does every case
            // that skips the filter. Otherwise a new list is returned and the input is left
            // unchanged.
            if (!movedIds.isEmpty()) {
                ArrayList remaining = new ArrayList();
                Iterator it = threads.iterator();
                while (it.hasNext()) {
                    Object item = it.next();
                    if (!movedIds.contains(((MessageItem) item).id)) {
                        remaining.add(item);
                    }
                }
                return remaining;
            }
        }
        return threads;
    }

    /**
     * Stores a loaded thread detail in threadCache under its own folder, then trims the cache back
     * to 35 entries.
     */
    public final void applyEmail(EmailDetail thread) {
        // Keys are folder, ':' and id, the same form loadThreadMessageBody and openMessage look up. A thread
        // cached under one folder is not found from another.
        String s = thread.folder + ":" + thread.id;
        LinkedHashMap threadCache = this.threadCache;
        threadCache.put(s, thread);
        // Evict the oldest entries beyond 35 cached threads
        while (threadCache.size() > 35) {
            Set keySet = threadCache.keySet();
            // Example: with 35 entries, a new key makes 36; one pass removes the first-inserted
            // key and the loop ends at 35. Putting a key that is already cached keeps the size at
            // 35, so nothing is evicted. first never sees an empty set, because the loop runs only
            // above 35.
            threadCache.remove(CollectionsKt.first((Iterable) keySet));
        }
    }

    /**
     * Every explicit argument is null, false or 0, as in the close methods below. The trailing int
     * arguments are what differ between these updates. No job is started or cancelled.
     */
    public final void cancelCompose() {
        MutableStateFlow state;
        Object value;
        do {
            state = this.state;
            value = state.getValue();
        } while (!state.compareAndSet(value, MainUiState.copy(
            (MainUiState) value,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            false,
            0,
            null,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            null,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            false,
            -524289,
            -1,
            8191
        )));
    }

    /**
     * Writes an empty set into the 12th argument, the slot selectFolder also empties. The
     * while(true) with break is the same retry as the do-while form used elsewhere.
     */
    public final void clearSelection() {
        MutableStateFlow state;
        Object value;
        while (true) {
            state = this.state;
            value = state.getValue();
            if (state.compareAndSet(value, MainUiState.copy(
                (MainUiState) value,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                SetsKt.emptySet(),
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                null,
                null,
                false,
                0,
                null,
                null,
                false,
                false,
                null,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                null,
                false,
                false,
                null,
                false,
                null,
                null,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                false,
                false,
                null,
                null,
                false,
                -4097,
                -1,
                8191
            ))) {
                // Leaves the loop only after compareAndSet has stored the update.
                break;
            }
            // A failed compareAndSet means another write landed first; the loop rereads state and
            // tries again.
            continue;
        }
    }

    /**
     * The state is updated before refresh starts its worker.
     */
    public final void reloadMessages() {
        MutableStateFlow state;
        Object value;
        do {
            state = this.state;
            value = state.getValue();
        } while (!state.compareAndSet(value, MainUiState.copy(
            (MainUiState) value,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            false,
            0,
            null,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            null,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            false,
            -1074266113,
            -1,
            8191
        )));
        // refresh only launches MailSyncWorker 2 and returns, so this method returns before any
        // reload has finished.
        refresh();
    }

    /**
     * Unlike loadContacts, no FolderActionJob is launched, and a contacts load already running is
     * not cancelled here.
     */
    public final void closeContacts() {
        MutableStateFlow state;
        Object value;
        do {
            state = this.state;
            value = state.getValue();
        } while (!state.compareAndSet(value, MainUiState.copy(
            (MainUiState) value,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            false,
            0,
            null,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            null,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            false,
            -1,
            -2,
            8191
        )));
    }

    /**
     * Only the state changes here; no job is started or cancelled.
     */
    public final void closeFilters() {
        MutableStateFlow state;
        Object value;
        do {
            state = this.state;
            value = state.getValue();
        } while (!state.compareAndSet(value, MainUiState.copy(
            (MainUiState) value,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            false,
            0,
            null,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            null,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            false,
            -1,
            -16385,
            8191
        )));
    }

    /**
     * threadCache is left alone, so reopening the same thread in the same folder takes
     * openMessage's cached path.
     */
    public final void closeMessage() {
        MutableStateFlow state;
        Object value;
        do {
            state = this.state;
            value = state.getValue();
        } while (!state.compareAndSet(value, MainUiState.copy(
            (MainUiState) value,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            false,
            0,
            null,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            null,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            false,
            -131073,
            -1,
            8191
        )));
    }

    /**
     * The third trailing int is 4095 here, while most updates in this class pass 8191.
     */
    public final void closeNotificationSettings() {
        MutableStateFlow state;
        Object value;
        do {
            state = this.state;
            value = state.getValue();
        } while (!state.compareAndSet(value, MainUiState.copy(
            (MainUiState) value,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            false,
            0,
            null,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            null,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            false,
            -1,
            -1,
            4095
        )));
    }

    /**
     * Unlike loadScheduled, this starts no MailSyncWorker; only the state changes.
     */
    public final void closeScheduled() {
        MutableStateFlow state;
        Object value;
        do {
            state = this.state;
            value = state.getValue();
        } while (!state.compareAndSet(value, MainUiState.copy(
            (MainUiState) value,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            false,
            0,
            null,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            null,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            false,
            -1,
            -2049,
            8191
        )));
    }

    /**
     * Nothing is saved or launched here; only the state changes.
     */
    public final void closeSettings() {
        MutableStateFlow state;
        Object value;
        do {
            state = this.state;
            value = state.getValue();
        } while (!state.compareAndSet(value, MainUiState.copy(
            (MainUiState) value,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            false,
            0,
            null,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            null,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            false,
            -536870913,
            -1,
            8191
        )));
    }

    public final void closeSignature() {
        MutableStateFlow state;
        Object value;
        do {
            state = this.state;
            value = state.getValue();
        } while (!state.compareAndSet(value, MainUiState.copy(
            (MainUiState) value,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            false,
            0,
            null,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            null,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            false,
            -1,
            -9,
            8191
        )));
    }

    /**
     * MapsKt.emptyMap() goes into the argument slot that loadThreadMessageBody fills with threadBodies,
     * so any loaded thread details are dropped by this update.
     */
    public final void closeThread() {
        // The 16th argument, right after the emptied map, receives an empty set, so both are
        // cleared in one update. threadCache keeps its entries.
        MutableStateFlow state;
        Object value;
        do {
            state = this.state;
            value = state.getValue();
        } while (!state.compareAndSet(value, MainUiState.copy(
            (MainUiState) value,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            MapsKt.emptyMap(),
            SetsKt.emptySet(),
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            false,
            0,
            null,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            null,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            false,
            -114689,
            -1,
            8191
        )));
    }

    /**
     * This is the first action in screenState's ToolbarActions, referenced there as closeTools()V.
     * It is also the only update here whose trailing ints are -1, -1226833921 and 7021.
     */
    public final void closeTools() {
        MutableStateFlow state;
        Object value;
        do {
            state = this.state;
            value = state.getValue();
        } while (!state.compareAndSet(value, MainUiState.copy(
            (MainUiState) value,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            false,
            0,
            null,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            null,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            false,
            -1,
            -1226833921,
            7021
        )));
    }

    /**
     * A VacationSaveJob started by saveVacation is not cancelled here and can still finish after
     * the close.
     */
    public final void closeVacation() {
        MutableStateFlow state;
        Object value;
        do {
            state = this.state;
            value = state.getValue();
        } while (!state.compareAndSet(value, MainUiState.copy(
            (MainUiState) value,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            false,
            0,
            null,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            null,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            false,
            -1,
            -65,
            8191
        )));
    }

    /**
     * Closes the advanced compose panel.
     */
    public final void closeAdvancedCompose() {
        MutableStateFlow state;
        Object value;
        do {
            state = this.state;
            value = state.getValue();
        } while (!state.compareAndSet(value, MainUiState.copy(
            (MainUiState) value,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            false,
            0,
            null,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            null,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            false,
            -1073741825,
            -1,
            8191
        )));
    }

    /**
     * Signs in: signingIn is shown and the old error cleared, then CoroutineTask 10 calls the
     * server with the two-factor code (blank when none is asked for).
     */
    public final void signIn(String email, String password, String code) {
        // true in the first argument is set only by this method among the updates here. The launch
        // below follows the state write.
        MutableStateFlow state;
        Object value;
        do {
            state = this.state;
            value = state.getValue();
        } while (!state.compareAndSet(value, MainUiState.copy(
            (MainUiState) value,
            true,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            false,
            0,
            null,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            null,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            false,
            -8388611,
            -1,
            8191
        )));
        // Email, password and code are passed to CoroutineTask as given, with no trimming or
        // checks here.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineTask(this, email, password, code, null, 10));
    }

    /**
     * Two-argument form for callers without a code. It takes the same state update and launch with
     * an empty code.
     */
    public final void signIn(String email, String password) {
        signIn(email, password, "");
    }

    /**
     * Saves the vacation reply: savingVacation is shown until applyVacation ends.
     */
    public final void saveVacation(String subject, String body, boolean enabled) {
        MutableStateFlow state;
        Object value;
        do {
            state = this.state;
            value = state.getValue();
        } while (!state.compareAndSet(value, MainUiState.copy(
            (MainUiState) value,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            false,
            0,
            null,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            true,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            null,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            false,
            -1,
            -513,
            8191
        )));
        // subject, body and enabled go to VacationSaveJob unchanged; nothing here checks them.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VacationSaveJob(this, subject, body, enabled));
    }

    /**
     * Switches folders in a fixed order: cancel the old load, commit any pending move, cancel its
     * PendingTask, clear the selection, then either show the outbox or start a load. Committing
     * before cancelling moveJob means the move reaches MailSyncJob instead of being dropped with
     * its task.
     */
    public final void selectFolder(String folder) {
        Job active = this.loadJob;
        if (active != null) {
            active.cancel(null);
        }
        MutableStateFlow state = this.state;
        LabelSet pendingMove = ((MainUiState) state.getValue()).pendingUndo;
        if (pendingMove != null) {
            finishMove(pendingMove);
        }
        Job moveActive = this.moveJob;
        if (moveActive != null) {
            moveActive.cancel(null);
        }
        Object value;
        // Writes an empty set into the 12th argument and "all" into two other slots. This first
        // update keeps the old folder, which the branch below replaces.
        while (!state.compareAndSet(value = state.getValue(), MainUiState.copy(
            (MainUiState) value,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            SetsKt.emptySet(),
            "all",
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            false,
            0,
            null,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            "all",
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            false,
            -12289,
            -262145,
            8191
        ))) {
        }
        // Exact, case-sensitive match on the literal "__outbox__".
        boolean isOutbox = folder.equals("__outbox__");
        // One immutable empty list serves both branches. It fills the 8th argument, the message
        // list slot.
        List empty = CollectionsKt.emptyList();
        // Nothing is fetched for the outbox
        if (isOutbox) {
            Object current;
            MainUiState updated;
            do {
                current = state.getValue();
                // A new SearchSpec is built on each retry, so a failed attempt's
                // instance is never reused.
                updated = MainUiState.copy(
                    (MainUiState) current,
                    false,
                    false,
                    null,
                    null,
                    folder,
                    "",
                    new SearchSpec(),
                    empty,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    false,
                    0,
                    null,
                    null,
                    false,
                    false,
                    null,
                    false,
                    null,
                    false,
                    false,
                    null,
                    false,
                    false,
                    null,
                    false,
                    false,
                    null,
                    false,
                    null,
                    false,
                    false,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    false,
                    null,
                    false,
                    false,
                    null,
                    false,
                    false,
                    null,
                    false,
                    false,
                    null,
                    false,
                    false,
                    null,
                    false,
                    false,
                    null,
                    false,
                    false,
                    false,
                    false,
                    null,
                    null,
                    false,
                    -993,
                    -1,
                    8191
                );
            } while (!state.compareAndSet(current, updated));
            return;
        }
        // The ninth argument is true here, unlike the outbox branch. loadMessages follows with an
        // empty second argument and onlyIfStale false, so it makes its own state update before it
        // starts.
        Object current;
        MainUiState updated;
        do {
            current = state.getValue();
            updated = MainUiState.copy(
                (MainUiState) current,
                false,
                false,
                null,
                null,
                folder,
                "",
                new SearchSpec(),
                empty,
                true,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                null,
                null,
                false,
                0,
                null,
                null,
                false,
                false,
                null,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                null,
                false,
                false,
                null,
                false,
                null,
                null,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                false,
                false,
                null,
                null,
                false,
                -993,
                -1,
                8191
            );
        } while (!state.compareAndSet(current, updated));
        // The empty second argument matches the "" written into the sixth argument just above.
        loadMessages(folder, "", false);
    }

    /**
     * Commits a pending move. It takes the move out of the state and starts MailSyncJob with it,
     * but only when the state still refers to the given instance. applyBulkAction and selectFolder
     * call this before they replace or drop the move, so the earlier move still reaches its job.
     */
    public final void finishMove(LabelSet archive) {
        // data is reset at the top of every retry, so an attempt that matched and then lost the
        // race does not leave it true when the retry finds a different move.
        boolean data = false;
        MutableStateFlow state;
        Object expected;
        MainUiState value;
        do {
            data = false;
            state = this.state;
            expected = state.getValue();
            value = (MainUiState) expected;
            // Identity check, not equals. The move is cleared only if the state still holds this
            // exact LabelSet. A newer pending move stored by applyBulkAction in the meantime is left
            // in place.
            if (value.pendingUndo == archive) {
                value = MainUiState.copy(
                    value,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    false,
                    0,
                    null,
                    null,
                    false,
                    false,
                    null,
                    false,
                    null,
                    false,
                    false,
                    null,
                    false,
                    false,
                    null,
                    false,
                    false,
                    null,
                    false,
                    null,
                    false,
                    false,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    false,
                    null,
                    false,
                    false,
                    null,
                    false,
                    false,
                    null,
                    false,
                    false,
                    null,
                    false,
                    false,
                    null,
                    false,
                    false,
                    null,
                    false,
                    false,
                    false,
                    false,
                    null,
                    null,
                    false,
                    -2049,
                    -1,
                    8191
                );
                // data records that this attempt cleared the move. It counts only if the
                // compareAndSet below succeeds.
                data = true;
            }
        } while (!state.compareAndSet(expected, value));
        // When the state held a different move or none, value is still the snapshot read, and
        // compareAndSet stores it unchanged. Only the call that cleared this exact LabelSet
        // launches MailSyncJob, so two calls for one move start one job.
        if (data) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MailSyncJob(archive,
                this,
                null,
                9));
        }
    }

    /**
     * Returns true only for SessionExpiredException, after clearing the stored session and writing
     * the sign-in state with an error text. Any other error returns false and changes nothing,
     * leaving it to the caller.
     */
    public final boolean handleSessionExpired(Throwable loadError) {
        if (loadError instanceof SessionExpiredException) {
            // The session is cleared before the state changes, so anything reacting to the new
            // state finds no stored session.
            this.env.session.session.clear();
            MutableStateFlow state;
            Object value;
            do {
                state = this.state;
            } while (!state.compareAndSet(value = state.getValue(), MainUiState.copy(
                (MainUiState) value,
                false,
                true,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                "Your session expired. Please sign in again.",
                null,
                false,
                0,
                null,
                null,
                false,
                false,
                null,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                null,
                false,
                false,
                null,
                false,
                null,
                null,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                false,
                false,
                null,
                null,
                false,
                -8390149,
                -1,
                8191
            )));
            return true;
        } else return false;
    }

    /**
     * The state update runs before FolderActionJob is started.
     */
    public final void loadContacts(String folder) {
        // The 33rd argument is set true before FolderActionJob 1 starts with the folder.
        MutableStateFlow state;
        Object value;
        do {
            state = this.state;
        } while (!state.compareAndSet(value = state.getValue(), MainUiState.copy(
            (MainUiState) value,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            false,
            0,
            null,
            null,
            false,
            false,
            null,
            false,
            null,
            true,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            null,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            false,
            -1,
            -5,
            8191
        )));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FolderActionJob(this, folder, null, 1));
    }

    /**
     * Starts MailSyncWorker 2 with no state write. reloadMessages calls this after its own update.
     */
    public final void refresh() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MailSyncWorker(this, null, 2));
    }

    /**
     * Callers pass the folder as threadId and the search text as refresh, as refreshMessages and
     * selectFolder show. With onlyIfStale false, the 9th argument is set true first, the same slot
     * selectFolder sets for a non-outbox folder. With true, the state is untouched here and
     * MailSyncContinuation gets the flag.
     */
    public final void loadMessages(String threadId, String refresh, boolean onlyIfStale) {
        if (!onlyIfStale) {
            MutableStateFlow state;
            Object value;
            do {
                state = this.state;
            } while (!state.compareAndSet(value = state.getValue(), MainUiState.copy(
                (MainUiState) value,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                true,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                null,
                null,
                false,
                0,
                null,
                null,
                false,
                false,
                null,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                null,
                false,
                false,
                null,
                false,
                null,
                null,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                false,
                false,
                null,
                null,
                false,
                -513,
                -1,
                8191
            )));
        }
        // All three arguments go on to MailSyncContinuation, which is launched in both cases.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MailSyncContinuation(this, threadId, refresh, onlyIfStale, null,
            0));
    }

    /**
     * MailSyncWorker 7, launched with no state write.
     */
    public final void reloadPinned() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MailSyncWorker(this, null, 7));
    }

    /**
     * One flag is set true in the state before MailSyncWorker 9 is launched.
     */
    public final void loadScheduled() {
        MutableStateFlow state;
        Object value;
        do {
            state = this.state;
        } while (!state.compareAndSet(value = state.getValue(), MainUiState.copy(
            (MainUiState) value,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            false,
            0,
            null,
            null,
            false,
            false,
            null,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            null,
            true,
            false,
            null,
            false,
            null,
            null,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            false,
            -1,
            -8193,
            8191
        )));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MailSyncWorker(this, null, 9));
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, but generics are erased, so the cast
        // does nothing at run time and the original checked exception is thrown as it is. The
        // declared return lets callers write throw sneakyThrow(x), so the compiler knows that path
        // ends.
        throw (T) thrown;
    }
}
