/*
 * Bundles the no-argument actions of the mail screen and one catalog toggle into a single
 * Function0 whose invoke switches on actionId and acts on the bound receiver. The MailViewModel
 * constructor takes the reported method name from methodName, the catalog constructor fixes the id
 * at 6, and the general constructor takes every reference detail from its caller. Most mail
 * actions rewrite the view model's MutableStateFlow of MainUiState in a read, copy and
 * compareAndSet loop, then may launch a coroutine in the view model's scope. Others delegate to a
 * view model method. Reply-all, signature, sign-out and several open-message actions sit in
 * private helpers that invoke calls.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * This is a zero-argument action bound to a receiver, and invoke picks the behaviour from
 * actionId. The receiver type depends on the id: CatalogModel for 6, and MailViewModel from 7 on.
 * (Ids 0 to 5, Compose internals R8 merged in, are in ThreadActionFunctionLibrary.java.)
 */
public final class ThreadActionFunction extends FunctionReferenceImpl implements Function0 {
    /**
     * Selects the branch that invoke takes and so decides which receiver type that branch casts
     * to; an id paired with the wrong receiver fails with a ClassCastException on invoke.
     */
    public final int actionId;
    
    /**
     * Binds a mail action to the view model with arity 0 and flags 0. The name and the JVM
     * descriptor both come from methodName, so id 8 gives manualRefresh and manualRefresh()V.
     */
    public ThreadActionFunction(final MailViewModel viewModel, final int actionId) {
        super(0, viewModel, MailViewModel.class, methodName(actionId), methodName(actionId) + "()V", 0);
        this.actionId = actionId;
    }
    
    /**
     * Passes every reference detail through unchanged, so the caller must supply a receiver whose
     * type matches what invoke casts to for the given actionId.
     */
    public ThreadActionFunction(final int arity, final Object receiver, final Class owner, final String name, final String signature, final int flags, final int actionId) {
        super(arity, receiver, owner, name, signature, flags);
        this.actionId = actionId;
    }
    
    /**
     * Always uses id 6, whose branch in invoke hides the catalog by setting catalogVisible to
     * false, so the receiver must be a CatalogModel.
     */
    public ThreadActionFunction(final Object catalog) {
        super(0, catalog, CatalogModel.class, "closeCatalog", "closeCatalog()V", 0);
        this.actionId = 6;
    }
    
    /**
     * Maps an id to the name reported by the function reference. The name only describes the
     * reference and does not choose behaviour, which invoke takes from actionId alone.
     */
    private static String methodName(final int id) {
        switch (id) {
            case 8: return "manualRefresh";
            case 9: return "undoPending";
            case 10: return "clearSelection";
            case 11: return "bulkArchive";
            case 12: return "bulkDelete";
            case 13: return "bulkSpam";
            case 14: return "bulkMute";
            case 15: return "closeThread";
            case 16: return "closeMessage";
            case 17: return "toggleStar";
            case 18: return "startReply";
            case 19: return "startReplyAll";
            case 20: return "startForward";
            case 21: return "archiveOpen";
            case 22: return "spamOpen";
            case 23: return "deleteOpen";
            case 24: return "markUnreadAndClose";
            case 25: return "startCompose";
            case 26: return "cancelCompose";
            case 27: return "clearStatus";
            case 28: return "signOut";
            case 29: return "openSettings";
            // Id 7 and every id not listed above are reported as refresh.
            default: return "refresh";
        }
    }
    
    /**
     * Builds a reply-all draft from the open message and opens the composer; with no open message
     * it returns without touching state. To holds the sender, then the result of otherAddresses
     * for the message's To list. Cc holds the result of otherAddresses for its Cc list, minus
     * anything already in To. The body quotes the original under a dated header.
     */
    private final Object replyAll() {
        final MutableStateFlow<MainUiState> state = ((MailViewModel)this.receiver).state;
        final EmailDetail message = state.getValue().openMessage;
        if (message != null) {
            final EmailAddress sender = message.from;
            final Account account = state.getValue().user;
            String ownAddress;
            // Without a signed-in account ownAddress stays null, and since no address equals null
            // the sender is then never filtered out.
            if (account != null) {
                ownAddress = account.user.toLowerCase(Locale.ROOT);
            }
            else {
                ownAddress = null;
            }
            // Sender addresses except blank ones and the signed-in account
            final ArrayList recipients = new ArrayList<>();
            // The sender's single address goes through the same filter as a one-element list, so
            // it can be joined with the other recipients below.
            for (final Object candidate : CollectionsKt.listOf(sender.email)) {
                final String address = (String)candidate;
                if (!StringsKt.isBlank(address)) {
                    if (!address.toLowerCase(Locale.ROOT).equals(ownAddress)) {
                        recipients.add(candidate);
                    }
                }
            }
            // otherAddresses receives the lower-cased own address, or null, with the To list; its
            // result is appended after the sender, so the sender stays first in To.
            final List combined = CollectionsKt.plus(recipients, MailViewModel.otherAddresses(ownAddress, message.to));
            // The LinkedHashSet removes exact duplicates and keeps first-seen order, so [a@x, b@y,
            // a@x] becomes [a@x, b@y]; entries that differ only in case both stay.
            final Iterable toAddresses = CollectionsKt.toList(new LinkedHashSet<>(combined));
            final ArrayList loweredTo = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(toAddresses, 10));
            for (final String address : (Iterable<String>)toAddresses) {
                loweredTo.add(address.toLowerCase(Locale.ROOT));
            }
            // A lower-cased set of the To addresses lets the Cc filter below ignore case, which
            // the case-sensitive LinkedHashSet step does not.
            final Set toSet = CollectionsKt.toSet(loweredTo);
            final ArrayList ccCandidates = MailViewModel.otherAddresses(ownAddress, message.cc);
            final Iterable distinctCc = CollectionsKt.toList(new LinkedHashSet<>(ccCandidates));
            // Cc keeps only addresses that are not already in To
            final ArrayList ccAddresses = new ArrayList<>();
            for (final Object candidate : distinctCc) {
                // Example: To [Ann@x, bob@y] and Cc candidates [ann@x, carl@z] give a Cc of only
                // carl@z, since ann@x matches the lower-cased Ann@x already in To.
                if (!toSet.contains(((String)candidate).toLowerCase(Locale.ROOT))) {
                    ccAddresses.add(candidate);
                }
            }
            // Joined with a comma and space and a limit of -1, so no address is cut off; an empty
            // list gives an empty string.
            final String to = CollectionsKt.joinToString(toAddresses, ", ", "", "", -1, "...", null);
            final String cc = CollectionsKt.joinToString(ccAddresses, ", ", "", "", -1, "...", null);
            final String date = message.date;
            final String senderName = sender.displayName();
            final String text = message.text;
            String body;
            // Plain text wins; only when it is blank is the HTML part reduced to text with
            // stripHtml.
            if (StringsKt.isBlank(text)) {
                body = MailViewModel.stripHtml(message.html);
            }
            else {
                body = text;
            }
            // After two newlines the header reads --- On <date>, <sender name> wrote --- on its
            // own line, followed by the body.
            final String quoted = ComposeUtil.builderOf("\n\n--- On ", date, ", ", senderName, " wrote ---\n").append(body).toString();
            MainUiState value;
            MainUiState current;
            ComposeDraft draft;
            // The draft is rebuilt on each retry but only from values read before the loop, so
            // every retry yields the same draft; only the rest of the state comes from the newer
            // snapshot.
            do {
                value = state.getValue();
                current = value;
                String subject = message.subject;
                // The Re: check ignores case, so RE: Lunch stays as it is while Lunch becomes Re:
                // Lunch.
                if (!StringsKt.startsWith(subject, "Re:", true)) {
                    subject = "Re: ".concat(subject);
                }
                draft = new ComposeDraft(to, cc, subject, quoted, null, null, 100);
            } while (!state.compareAndSet(value, MainUiState.copy(current, false, false, null, null, null, null, null, null, false, false, null, null, null, null,
                    null, null, null, false, true, draft, null, null, null, false, 0, null, null, false, false, null, false,
                    null, false, false, null, false, false, null, false, false, null, false, null, false, false, null,
                    false, null, null, null, false, false, null, false, false, null, false, false, null, false, false,
                    null, false, false, null, false, false, null, false, false, false, false, null, null, false,
                    -10092545, -1, 8191)));
        }
        return Unit.INSTANCE;
    }
    
    /**
     * Passes ViewEvent selector 1 to runOnOpenMessage; the archive and spam branches of invoke
     * make the same call with selectors 0 and 2 instead.
     */
    private final Object openDeleteDialog() {
        final MailViewModel viewModel = (MailViewModel)this.receiver;
        viewModel.runOnOpenMessage(new ViewEvent(viewModel, null, 1));
        return Unit.INSTANCE;
    }
    
    /**
     * Launches OpenMessageTask for the message open at call time; when none is open, nothing is
     * launched and state is left as is.
     */
    private final Object markUnreadAndClose2() {
        final MailViewModel viewModel = (MailViewModel)this.receiver;
        final EmailDetail message = viewModel.state.getValue().openMessage;
        if (message != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenMessageTask(viewModel, message, null, 18));
        }
        return Unit.INSTANCE;
    }
    
    /**
     * Opens the composer with a draft whose only text is a body built from the saved signature.
     * The signature is read once before the loop, so every retry uses the same body.
     */
    private final Object applySignature() {
        final MutableStateFlow<MainUiState> state = ((MailViewModel)this.receiver).state;
        final String signature = state.getValue().signature;
        // A non-blank signature gets the dash-dash-space separator line, so Ann becomes two
        // newlines, "-- ", a newline and Ann; a blank signature leaves the body empty.
        final String body = !StringsKt.isBlank(signature) ? "\n\n-- \n".concat(signature) : "";
        MainUiState value;
        // compareAndSet fails if another writer replaced the state after getValue; the loop then
        // rebuilds the copy from the newer snapshot instead of overwriting that update.
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, MainUiState.copy(value, false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, true, new ComposeDraft(null, null, null, body, null, null, 111), null, null, null,
                false, 0, null, null, false, false, null, false, null, false, false, null, false, false, null, false,
                false, null, false, null, false, false, null, false, null, null, null, false, false, null, false, false,
                null, false, false, null, false, false, null, false, false, null, false, false, null, false, false,
                false, false, null, null, false, -14155777, -1, 8191)));
        return Unit.INSTANCE;
    }
    
    private final Object cancelCompose2() {
        ((MailViewModel)this.receiver).cancelCompose();
        return Unit.INSTANCE;
    }
    
    /**
     * Retries the copy until no other writer has changed the state in between, so a concurrent
     * update is never replaced by a stale snapshot.
     */
    private final Object clearStatus2() {
        final MutableStateFlow<MainUiState> state = ((MailViewModel)this.receiver).state;
        MainUiState value;
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, MainUiState.copy(value, false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false, null,
                false, null, false, false, null, false, false, null, false, false, null, false, null, false, false,
                null, false, null, null, null, false, false, null, false, false, null, false, false, null, false, false,
                null, false, false, null, false, false, null, false, false, false, false, null, null, false, -4194305,
                -1, 8191)));
        return Unit.INSTANCE;
    }
    
    /**
     * Tears down the session in a fixed order: stop background polling, drop cached threads, blank
     * the stored account address, then launch MailSyncWorker in the view model scope.
     */
    private final Object signOut2() {
        final MailViewModel viewModel = (MailViewModel)this.receiver;
        final Job pollJob = viewModel.pollJob;
        if (pollJob != null) {
            // Cancellation is only requested here; coroutine cancellation is cooperative, so a
            // poll already running stops at its next suspension point.
            pollJob.cancel(null);
        }
        viewModel.threadCache.clear();
        // apply updates the in-memory preferences at once and writes account_email to disk
        // asynchronously, so the launch below can start before the file is written.
        viewModel.env.context.getApplicationContext().getSharedPreferences("mail.monitor", Context.MODE_PRIVATE).edit()
                .putString("account_email", "").apply();
        // Launched last, so the worker starts only after polling was cancelled, the cache cleared
        // and the address blanked.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MailSyncWorker(viewModel, null, 17));
        return Unit.INSTANCE;
    }
    
    /**
     * Dispatches on actionId. Every branch returns Unit.INSTANCE, and the casts assume the
     * receiver type set by the constructor used.
     */
    @Override public final Object invoke() {
        switch (this.actionId) {
            case 6: {
                ((CatalogModel)this.receiver).catalogVisible.setValue(false);
                return Unit.INSTANCE;
            }
            case 7: {
                final MailViewModel mailViewModel = (MailViewModel)this.receiver;
                // refresh runs before loadMessages, and the folder and query come from the
                // current state.
                mailViewModel.refresh();
                final MutableStateFlow state = mailViewModel.state;
                mailViewModel.loadMessages(((MainUiState)state.getValue()).selectedFolder, ((MainUiState)state.getValue()).searchSpec.query, true);
                return Unit.INSTANCE;
            }
            // Manual refresh publishes a copied state, calls refresh(), then loads the captured
            // folder and query in a ThreadTask.
            case 8: {
                final MailViewModel viewModel = (MailViewModel)this.receiver;
                final MutableStateFlow<MainUiState> state = viewModel.state;
                // While isRefreshing is true this branch does nothing, so a second call during a
                // refresh launches no second ThreadTask.
                if (!state.getValue().isRefreshing) {
                    // Folder and query are captured before the state update and passed to
                    // ThreadTask, so the task loads the view that was current when the refresh
                    // began.
                    final String selectedFolder = state.getValue().selectedFolder;
                    final String query = state.getValue().searchSpec.query;
                    MainUiState value;
                    do {
                        value = state.getValue();
                    } while (!state.compareAndSet(value, MainUiState.copy(value, false, false, null, null, null, null, null, null, false, true, null,
                            null, null, null, null, null, null, false, false, null, null, null, null, false, 0,
                            null, null, false, false, null, false, null, false, false, null, false, false, null,
                            false, false, null, false, null, false, false, null, false, null, null, null, false,
                            false, null, false, false, null, false, false, null, false, false, null, false, false,
                            null, false, false, null, false, false, false, false, null, null, false, -1025, -1,
                            8191)));
                    // The state copy above is published before refresh() and the task launch, so
                    // observers see it before any loading work starts.
                    viewModel.refresh();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThreadTask(viewModel, selectedFolder, query, null, 2));
                }
                return Unit.INSTANCE;
            }
            case 9: {
                final MailViewModel viewModel = (MailViewModel)this.receiver;
                final MutableStateFlow<MainUiState> state = viewModel.state;
                final Job moveJob = viewModel.moveJob;
                // The pending move's commit is cancelled even when there is nothing to undo.
                if (moveJob != null) {
                    moveJob.cancel(null);
                }
                // pendingUndo is read after the cancel; without one there is nothing to restore,
                // and only the cancel takes effect.
                final LabelSet pendingUndo = state.getValue().pendingUndo;
                if (pendingUndo != null) {
                    MainUiState value;
                    MainUiState current;
                    ArrayList restored;
                    do {
                        value = state.getValue();
                        current = value;
                        // Current messages come first in the combined list, so when an id appears
                        // in both lists, the entry already on screen wins over the one being
                        // restored.
                        final List combined = CollectionsKt.plus(current.messages, pendingUndo.threads);
                        // Put the removed messages back, keeping one entry per id
                        final HashSet seenIds = new HashSet<>();
                        restored = new ArrayList<>();
                        final int size = combined.size();
                        int index = 0;
                        while (index < size) {
                            final Object item = combined.get(index);
                            index++;
                            // HashSet.add returns false for an id seen before. Example: messages
                            // [a, b] plus restored [b', c] keep a, b and c, and the copy call then
                            // sorts them with MessageComparator(7).
                            if (seenIds.add(((MessageItem)item).id)) {
                                restored.add(item);
                            }
                        }
                    } while (!state.compareAndSet(value, MainUiState.copy(current, false, false, null, null, null, null, null, CollectionsKt.sortedWith(restored, new MessageComparator(7)), false,
                            false, null, null, null, null, null, null, null, false, false, null, null, null, null,
                            false, 0, null, null, false, false, null, false, null, false, false, null, false, false,
                            null, false, false, null, false, null, false, false, null, false, null, null, null,
                            false, false, null, false, false, null, false, false, null, false, false, null, false,
                            false, null, false, false, null, false, false, false, false, null, null, false, -2305,
                            -1, 8191)));
                }
                return Unit.INSTANCE;
            }
            case 10: {
                ((MailViewModel)this.receiver).clearSelection();
                return Unit.INSTANCE;
            }
            // Bulk archive counts distinct selected threads for the status text: one gives
            // Archived and three give 3 archived. applyBulkAction still receives the whole
            // selected list.
            case 11: {
                final MailViewModel viewModel = (MailViewModel)this.receiver;
                final ArrayList selected = viewModel.selectedThreads();
                final int length = CollectionsKt.distinct(selected).size();
                // The selection is read before clearSelection runs and the folder after it;
                // applyBulkAction gets the list obtained beforehand.
                viewModel.clearSelection();
                final String selectedFolder = viewModel.state.getValue().selectedFolder;
                String s;
                // An empty selection also takes the else branch and yields 0 archived.
                if (length == 1) {
                    s = "Archived";
                }
                else {
                    s = length + " archived";
                }
                viewModel.applyBulkAction("archive", selectedFolder, s, selected);
                return Unit.INSTANCE;
            }
            // Bulk delete follows the archive branch step for step, differing only in the action
            // string and the status wording.
            case 12: {
                final MailViewModel viewModel = (MailViewModel)this.receiver;
                final ArrayList selected = viewModel.selectedThreads();
                final int length = CollectionsKt.distinct(selected).size();
                viewModel.clearSelection();
                final String selectedFolder = viewModel.state.getValue().selectedFolder;
                String s;
                if (length == 1) {
                    s = "Deleted";
                }
                else {
                    s = length + " deleted";
                }
                viewModel.applyBulkAction("delete", selectedFolder, s, selected);
                return Unit.INSTANCE;
            }
            // Report spam removes the selected threads from the list at once and shows Reported
            // spam. Only then does it launch CoroutineTask with the ids and the folder read before
            // the update.
            case 13: {
                final MailViewModel viewModel = (MailViewModel)this.receiver;
                final ArrayList selected = viewModel.selectedThreads();
                final MutableStateFlow<MainUiState> state = viewModel.state;
                final String selectedFolder = state.getValue().selectedFolder;
                // Ids go into a set, so the filter below needs one lookup per message and
                // duplicate selections collapse to one id.
                final HashSet ids = new HashSet<>();
                final int size = selected.size();
                int index = 0;
                while (index < size) {
                    final Object item = selected.get(index);
                    index++;
                    ids.add(((MessageItem)item).id);
                }
                // The selection is cleared before the list update, so both changes are published
                // before the background task starts.
                viewModel.clearSelection();
                MainUiState value;
                MainUiState current;
                ArrayList remaining;
                do {
                    value = state.getValue();
                    current = value;
                    final Iterable messages = current.messages;
                    remaining = new ArrayList<>();
                    for (final Object item : messages) {
                        // Every message whose id was selected is dropped, including any other list
                        // entries that share that id.
                        if (!ids.contains(((MessageItem)item).id)) {
                            remaining.add(item);
                        }
                    }
                } while (!state.compareAndSet(value, MainUiState.copy(current, false, false, null, null, null, null, null, remaining, false, false, null, null, null,
                        null, null, null, null, false, false, null, "Reported spam", null, null, false, 0, null,
                        null, false, false, null, false, null, false, false, null, false, false, null, false, false,
                        null, false, null, false, false, null, false, null, null, null, false, false, null, false,
                        false, null, false, false, null, false, false, null, false, false, null, false, false, null,
                        false, false, false, false, null, null, false, -4194561, -1, 8191)));
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineTask(ids, viewModel, selectedFolder, null, 8));
                return Unit.INSTANCE;
            }
            // Bulk mute changes no state itself: it captures the selection and folder, clears the
            // selection, and leaves the work to BulkMuteJob.
            case 14: {
                final MailViewModel viewModel = (MailViewModel)this.receiver;
                final ArrayList selected = viewModel.selectedThreads();
                final String selectedFolder = viewModel.state.getValue().selectedFolder;
                viewModel.clearSelection();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BulkMuteJob(selected, viewModel, selectedFolder, null));
                return Unit.INSTANCE;
            }
            case 15: {
                ((MailViewModel)this.receiver).closeThread();
                return Unit.INSTANCE;
            }
            case 16: {
                ((MailViewModel)this.receiver).closeMessage();
                return Unit.INSTANCE;
            }
            // Toggles the star on the open message; with no open message nothing changes and no
            // job is launched.
            case 17: {
                final MailViewModel viewModel = (MailViewModel)this.receiver;
                final MutableStateFlow<MainUiState> state = viewModel.state;
                final EmailDetail message = state.getValue().openMessage;
                if (message != null) {
                    // The new value negates the flag as read before the loop and stays fixed
                    // across retries, so a retry never toggles twice.
                    final boolean starred = !message.starred;
                    MainUiState value;
                    MainUiState current;
                    EmailDetail updated;
                    ArrayList items;
                    do {
                        value = state.getValue();
                        current = value;
                        // The detail copy is built from the message captured before the loop, not
                        // from the snapshot's openMessage.
                        updated = EmailDetail.withStarred(message, starred);
                        final Iterable messages = current.messages;
                        items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(messages, 10));
                        for (MessageItem item : (Iterable<MessageItem>)messages) {
                            // Only list items whose id equals the open message's id get the new
                            // starred value; the others are added unchanged, so list order and
                            // size are kept.
                            if (item.id.equals(message.id)) {
                                item = MessageItem.copy(item, false, starred, 8063);
                            }
                            items.add(item);
                        }
                    } while (!state.compareAndSet(value, MainUiState.copy(current, false, false, null, null, null, null, null, items, false, false, null, null,
                            null, null, null, null, updated, false, false, null, null, null, null, false, 0, null, null,
                            false, false, null, false, null, false, false, null, false, false, null, false, false,
                            null, false, null, false, false, null, false, null, null, null, false, false, null,
                            false, false, null, false, false, null, false, false, null, false, false, null, false,
                            false, null, false, false, false, false, null, null, false, -131329, -1, 8191)));
                    // The task gets the folder and id of the message as read before the update,
                    // together with the new value.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MailToggleMessageJob(viewModel, message.folder, message.id, starred, null, 2));
                }
                return Unit.INSTANCE;
            }
            // Reply to sender sets To to the sender's address alone and leaves Cc null; the
            // subject and quoted body are built the same way as in replyAll.
            case 18: {
                final MutableStateFlow<MainUiState> state = ((MailViewModel)this.receiver).state;
                final EmailDetail message = state.getValue().openMessage;
                if (message != null) {
                    final EmailAddress sender = message.from;
                    final String date = message.date;
                    final String senderName = sender.displayName();
                    final String text = message.text;
                    String body;
                    if (StringsKt.isBlank(text)) {
                        body = MailViewModel.stripHtml(message.html);
                    }
                    else {
                        body = text;
                    }
                    final String quoted = ComposeUtil.builderOf("\n\n--- On ", date, ", ", senderName, " wrote ---\n").append(body).toString();
                    MainUiState value;
                    MainUiState current;
                    ComposeDraft draft;
                    do {
                        value = state.getValue();
                        current = value;
                        String subject = message.subject;
                        if (!StringsKt.startsWith(subject, "Re:", true)) {
                            subject = "Re: ".concat(subject);
                        }
                        // To is the raw sender address and is not filtered against the signed-in
                        // account as in replyAll.
                        draft = new ComposeDraft(sender.email, null, subject, quoted, null, null, 102);
                    } while (!state.compareAndSet(value, MainUiState.copy(current, false, false, null, null, null, null, null, null, false, false, null,
                            null, null, null, null, null, null, false, true,
                            draft, null, null, null, false, 0, null, null, false, false, null, false,
                            null, false, false, null, false, false, null, false, false, null, false, null, false,
                            false, null, false, null, null, null, false, false, null, false, false, null, false,
                            false, null, false, false, null, false, false, null, false, false, null, false, false,
                            false, false, null, null, false, -10092545, -1, 8191)));
                }
                return Unit.INSTANCE;
            }
            case 19: {
                return replyAll();
            }
            // Forward opens the composer with an empty To and a Fwd: subject, and puts the
            // original under a header naming the sender and the original subject.
            case 20: {
                final MutableStateFlow<MainUiState> state = ((MailViewModel)this.receiver).state;
                final EmailDetail message = state.getValue().openMessage;
                if (message != null) {
                    final String subject = message.subject;
                    final String senderName = message.from.displayName();
                    final String text = message.text;
                    String body;
                    if (StringsKt.isBlank(text)) {
                        body = MailViewModel.stripHtml(message.html);
                    }
                    else {
                        body = text;
                    }
                    // The header uses the subject as received, so forwarding Re: Lunch shows
                    // Subject: Re: Lunch while the draft subject becomes Fwd: Re: Lunch.
                    final String forwarded = ComposeUtil.builderOf("\n\n--- Forwarded message ---\nFrom: ", senderName, "\nSubject: ", subject, "\n\n").append(body).toString();
                    MainUiState value;
                    MainUiState current;
                    ComposeDraft draft;
                    do {
                        value = state.getValue();
                        current = value;
                        String forwardSubject;
                        // The prefix check ignores case: FWD: Lunch is kept, and Lunch becomes
                        // Fwd: Lunch.
                        if (StringsKt.startsWith(subject, "Fwd:", true)) {
                            forwardSubject = subject;
                        }
                        else {
                            forwardSubject = "Fwd: ".concat(subject);
                        }
                        // To is the empty string rather than null, unlike Cc, which stays null.
                        draft = new ComposeDraft("", null, forwardSubject, forwarded, null, null, 102);
                    } while (!state.compareAndSet(value, MainUiState.copy(current, false, false, null, null, null, null, null, null, false, false, null,
                            null, null, null, null, null, null, false, true,
                            draft, null, null, null, false, 0, null, null, false, false, null, false, null, false,
                            false, null, false, false, null, false, false, null, false, null, false, false, null,
                            false, null, null, null, false, false, null, false, false, null, false, false, null,
                            false, false, null, false, false, null, false, false, null, false, false, false, false,
                            null, null, false, -10092545, -1, 8191)));
                }
                return Unit.INSTANCE;
            }
            // Archiving the open message goes through runOnOpenMessage with ViewEvent selector 0.
            case 21: {
                final MailViewModel viewModel = (MailViewModel)this.receiver;
                viewModel.runOnOpenMessage(new ViewEvent(viewModel, null, 0));
                return Unit.INSTANCE;
            }
            // Reporting the open message as spam uses the same call with selector 2.
            case 22: {
                final MailViewModel viewModel = (MailViewModel)this.receiver;
                viewModel.runOnOpenMessage(new ViewEvent(viewModel, null, 2));
                return Unit.INSTANCE;
            }
            case 23: {
                return openDeleteDialog();
            }
            case 24: {
                return markUnreadAndClose2();
            }
            case 25: {
                return applySignature();
            }
            case 26: {
                return cancelCompose2();
            }
            case 27: {
                return clearStatus2();
            }
            case 28: {
                return signOut2();
            }
            // Every id without its own case here, such as 29, ends up in this branch and casts the
            // receiver to MailViewModel before publishing its state copy.
            default: {
                final MutableStateFlow<MainUiState> state = ((MailViewModel)this.receiver).state;
                MainUiState value;
                do {
                    value = state.getValue();
                } while (!state.compareAndSet(value, MainUiState.copy(value, false, false, null, null, null, null, null, null, false, false, null,
                        null, null, null, null, null, null, false, false, null, null, null, null, false, 0, null,
                        null, true, false, null, false, null, false, false, null, false, false, null, false, false,
                        null, false, null, false, false, null, false, null, null, null, false, false, null, false,
                        false, null, false, false, null, false, false, null, false, false, null, false, false, null,
                        false, false, false, false, null, null, false, -549453825, -1, 8191)));
                return Unit.INSTANCE;
            }
        }
    }
}
