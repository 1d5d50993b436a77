/*
 * Turns UI callbacks into calls on a MailViewModel. Each instance is a one-argument function bound
 * to a view model and a kind number, and invoke switches on that kind to run the matching action.
 * Most actions change the view model's MutableStateFlow of MainUiState with a read, copy and
 * compareAndSet loop, so a concurrent writer makes the loop recompute from the fresh state instead
 * of being overwritten. Longer work goes to a job object launched in the viewModelScope, after the
 * state change and with values captured before it. The name and signature given to the superclass
 * come from two switches keyed by the same kind: kind 5 falls to their default, and kind 29 falls
 * to the default of invoke.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

// Bound function reference that dispatches to one of several targets, selected by kind. (Kinds 0
// to 4, Compose internals R8 merged in, are in MailActionFunctionLibrary.java.)
public final class MailActionFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Chooses the branch invoke runs and, through the first constructor, the name and signature
     * reported to the superclass. The field is final, so one instance always runs the same action.
     */
    public final int kind;

    /**
     * Binds to target with arity 1 and flags 0. functionName and functionSignature are static, so
     * they can run inside the super(...) arguments before kind is assigned.
     */
    public MailActionFunction(final MailViewModel target, final int kind) {
        super(1, target, MailViewModel.class, functionName(kind), functionSignature(kind), 0);
        this.kind = kind;
    }

    /**
     * Maps kind to the view model method name handed to FunctionReferenceImpl. Kind 5, and any
     * value outside 6 to 29, falls through to openConversation, which is the branch invoke runs
     * for 5.
     */
    private static String functionName(final int kind) {
        return switch (kind) {
            case 6 -> "toggleSelect";
            case 7 -> "bulkMarkRead";
            case 8 -> "bulkStar";
            case 9 -> "bulkSnooze";
            case 10 -> "bulkMoveToLabel";
            case 11 -> "setListFilter";
            case 12 -> "toggleThreadMessage";
            case 13 -> "openThreadMessageFull";
            case 14 -> "replyToThreadMessage";
            case 15 -> "forwardThreadMessage";
            case 16 -> "toggleThreadStar";
            case 17 -> "selectFolder";
            case 18 -> "search";
            case 19 -> "openMessage";
            case 20 -> "snooze";
            case 21 -> "sendMail";
            case 22 -> "saveDraft";
            case 23 -> "retryOutbox";
            case 24 -> "discardOutbox";
            case 25 -> "loadContacts";
            case 26 -> "saveContact";
            case 27 -> "deleteContact";
            case 28 -> "saveSignature";
            case 29 -> "cancelScheduled";
            default -> "openConversation";
        };
    }

    /**
     * Gives the JVM descriptor that goes with functionName for the same kind. For example, kind 23
     * yields retryOutbox(J)V, a long argument, which matches invoke reading p0 as a Number and
     * taking longValue. A new kind needs an entry here, one in functionName and a branch in
     * invoke.
     */
    private static String functionSignature(final int kind) {
        return switch (kind) {
            case 6 -> "toggleSelect(Lcom/torvavia/mail/MailConversation;)V";
            case 7 -> "bulkMarkRead(Z)V";
            case 8 -> "bulkStar(Z)V";
            case 9 -> "bulkSnooze(Ljava/lang/String;)V";
            case 10 -> "bulkMoveToLabel(I)V";
            case 11 -> "setListFilter(Ljava/lang/String;)V";
            case 12 -> "toggleThreadMessage(Ljava/lang/String;)V";
            case 13 -> "openThreadMessageFull(Ljava/lang/String;)V";
            case 14 -> "replyToThreadMessage(Ljava/lang/String;)V";
            case 15 -> "forwardThreadMessage(Ljava/lang/String;)V";
            case 16 -> "toggleThreadStar(Ljava/lang/String;)V";
            case 17 -> "selectFolder(Ljava/lang/String;)V";
            case 18 -> "search(Ljava/lang/String;)V";
            case 19 -> "openMessage(Ljava/lang/String;)V";
            case 20 -> "snooze(Ljava/lang/String;)V";
            case 21 -> "sendMail(Lcom/torvavia/mail/ComposeRequest;)V";
            case 22 -> "saveDraft(Lcom/torvavia/mail/ComposeRequest;)V";
            case 23 -> "retryOutbox(J)V";
            case 24 -> "discardOutbox(J)V";
            case 25 -> "loadContacts(Ljava/lang/String;)V";
            case 26 -> "saveContact(Lcom/torvavia/mail/MailContact;)V";
            case 27 -> "deleteContact(I)V";
            case 28 -> "saveSignature(Ljava/lang/String;)V";
            case 29 -> "cancelScheduled(I)V";
            default -> "openConversation(Lcom/torvavia/mail/MailConversation;)V";
        };
    }

    /**
     * Every kind returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(final Object p0) {
        // Each case casts p0 to the type its descriptor names and this.receiver to MailViewModel.
        // A wrong argument type throws ClassCastException before any state changes. Kinds 17, 19
        // and 25 only forward to the view model; kinds 10, 20, 26, 27 and the default only launch
        // a job; the rest edit state, some also launching a job afterwards.
        switch (kind) {
            // Opens a conversation. A thread of more than one message, in a folder whose name does
            // not contain draft in any case, opens inline as a thread. A single message, or any
            // thread in a folder such as Drafts, goes to openMessage with the last message's id.
            case 5: {
                MessageState conversation = (MessageState) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                MutableStateFlow<MainUiState> state = vm.state;
                String folder = state.getValue().selectedFolder;
                List messages = conversation.messages;
                // The folder is read once before the branch, so the choice between inline thread
                // and openMessage rests on the folder selected at the moment of the call. Example:
                // folder Inbox with three messages takes the if branch; folder MyDrafts with three
                // messages takes the else branch, because the match ignores case and looks
                // anywhere in the name.
                if (messages.size() > 1 && !StringsKt.contains(folder, "draft", true)) {
                    // Expand the last message of the thread and mark it read
                    String lastId = ((MessageItem) CollectionsKt.last(messages)).id;
                    MainUiState current;
                    MainUiState ui;
                    Set expanded;
                    ArrayList updated;
                    Map noDetails;
                    // Each attempt rebuilds the list from the fresh state, so a concurrent edit is
                    // not lost when compareAndSet fails and the loop retries. The last message is
                    // marked read, the conversation becomes the open thread, threadBodies becomes
                    // an empty map and only lastId is in the expanded set. Any expansion left from
                    // an earlier thread is discarded.
                    do {
                        current = state.getValue();
                        ui = current;
                        // lastId is fixed outside the loop, so every retry expands the same
                        // message even if the list has changed in between.
                        expanded = SetsKt.setOf(lastId);
                        Iterable listMessages = ui.messages;
                        updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listMessages, 10));
                        for (MessageItem msg : (Iterable<MessageItem>) listMessages) {
                            if (msg.id.equals(lastId)) {
                                msg = MessageItem.copy(msg, true, false, 8127);
                            }
                            updated.add(msg);
                        }
                        noDetails = MapsKt.emptyMap();
                    } while (!state.compareAndSet(current,
                            MainUiState.copy(ui, false, false, null, null, null, null, null, updated, false, false, null, null,
                            null, conversation, noDetails, expanded, null, false, false, null, null, null, null, false, 0, null, null,
                            false, false, null, false, null, false, false, null, false, false, null, false, false,
                            null, false, null, false, false, null, false, null, null, null, false, false, null,
                            false, false, null, false, false, null, false, false, null, false, false, null, false,
                            false, null, false, false, false, false, null, null, false, -12697857, -1, 8191)));
                    // Called once, after the loop commits, and not inside it, so a retried
                    // compareAndSet never requests the body twice.
                    vm.loadThreadMessageBody(lastId);
                } else {
                    // With an empty messages list, CollectionsKt.last throws
                    // NoSuchElementException. The if branch above cannot reach that case because
                    // it needs more than one message.
                    vm.openMessage(((MessageItem) CollectionsKt.last(messages)).id);
                }
                return Unit.INSTANCE;
            }
            // Toggles the selection of all message ids of a conversation as one group: they are
            // either all removed or all added.
            case 6: {
                MessageState conversation = (MessageState) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                // The conversation's ids are turned into a set once, outside the loop. Only the
                // current selection is re-read on each retry.
                Set ids = CollectionsKt.toSet(conversation.messageIds());
                MutableStateFlow<MainUiState> state = vm.state;
                MainUiState current;
                MainUiState ui;
                Set newSelection;
                do {
                    current = state.getValue();
                    ui = current;
                    boolean allSelected;
                    // An empty id set counts as not all selected, so it takes the plus branch,
                    // which adds nothing and leaves the selection as it was.
                    if (!ids.isEmpty()) {
                        allSelected = true;
                        for (Object id : ids) {
                            if (!ui.selectedUids.contains(id)) {
                                allSelected = false;
                                break;
                            }
                        }
                    } else {
                        allSelected = false;
                    }
                    // Deselect when every message is already selected, otherwise select them all
                    if (allSelected) {
                        // Example: with {a, b, c} selected and ids {a, b}, every id is present, so
                        // the result is {c}. With ids {a, d}, d is missing, so the plus branch
                        // gives {a, b, c, d}. Removal keeps the selection's own iteration order
                        // because the LinkedHashSet is filled while walking it.
                        Set selected = ui.selectedUids;
                        Collection toRemove = ids;
                        if (toRemove.isEmpty()) {
                            newSelection = CollectionsKt.toSet(selected);
                        } else {
                            LinkedHashSet remaining = new LinkedHashSet<>();
                            for (Object id : selected) {
                                if (!toRemove.contains(id)) {
                                    remaining.add(id);
                                }
                            }
                            newSelection = remaining;
                        }
                    } else {
                        newSelection = SetsKt.plus(ui.selectedUids, ids);
                    }
                } while (!state.compareAndSet(current,
                        MainUiState.copy(ui, false, false, null, null, null, null, null, null, false, false, null, newSelection, null,
                        null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false,
                        false, null, false, null, false, false, null, false, false, null, false, false, null, false,
                        null, false, false, null, false, null, null, null, false, false, null, false, false, null,
                        false, false, null, false, false, null, false, false, null, false, false, null, false,
                        false, false, false, null, null, false, -4097, -1, 8191)));
                return Unit.INSTANCE;
            }
            // Marks the selected threads read or unread. The list in state changes at once, and
            // the same targets then go to BulkUpdateJob with last argument 0; bulkStar uses 1.
            case 7: {
                boolean read = (Boolean) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                MutableStateFlow<MainUiState> state = vm.state;
                // The targets, their ids and the folder are all captured before clearSelection.
                // The list update and the job therefore work from the selection as it stood when
                // the action fired.
                ArrayList targets = vm.selectedThreads();
                // A HashSet gives a constant-time membership test for each list item in the loop
                // below.
                HashSet ids = new HashSet<>();
                int size = targets.size();
                for (int index = 0; index < size; index++) {
                    ids.add(((MessageItem) targets.get(index)).id);
                }
                String folder = state.getValue().selectedFolder;
                vm.clearSelection();
                MainUiState current;
                MainUiState ui;
                ArrayList updated;
                // Only list items whose id is in ids are copied with the new read value; all
                // others are kept as the same objects. On contention the loop recomputes from the
                // latest list.
                do {
                    current = state.getValue();
                    ui = current;
                    Iterable listMessages = ui.messages;
                    updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listMessages, 10));
                    for (MessageItem msg : (Iterable<MessageItem>) listMessages) {
                        if (ids.contains(msg.id)) {
                            msg = MessageItem.copy(msg, read, false, 8127);
                        }
                        updated.add(msg);
                    }
                } while (!state.compareAndSet(current,
                        MainUiState.copy(ui, false, false, null, null, null, null, null, updated, false, false, null, null, null,
                        null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false,
                        false, null, false, null, false, false, null, false, false, null, false, false, null, false,
                        null, false, false, null, false, null, null, null, false, false, null, false, false, null,
                        false, false, null, false, false, null, false, false, null, false, false, null, false,
                        false, false, false, null, null, false, -257, -1, 8191)));
                // The job runs after the state change and gets the folder that was read before it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BulkUpdateJob(targets, vm, folder, read, null, 0));
                return Unit.INSTANCE;
            }
            // Stars or unstars the selected threads with the same capture, clear, update and
            // launch order as bulkMarkRead.
            case 8: {
                boolean starred = (Boolean) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                MutableStateFlow<MainUiState> state = vm.state;
                ArrayList targets = vm.selectedThreads();
                HashSet ids = new HashSet<>();
                int size = targets.size();
                for (int index = 0; index < size; index++) {
                    ids.add(((MessageItem) targets.get(index)).id);
                }
                String folder = state.getValue().selectedFolder;
                vm.clearSelection();
                MainUiState current;
                MainUiState ui;
                ArrayList updated;
                do {
                    current = state.getValue();
                    ui = current;
                    Iterable listMessages = ui.messages;
                    updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listMessages, 10));
                    for (MessageItem msg : (Iterable<MessageItem>) listMessages) {
                        if (ids.contains(msg.id)) {
                            // The new starred value goes in the third argument of copy, with false
                            // for the read argument and its own integer. Case 16 uses this same
                            // form.
                            msg = MessageItem.copy(msg, false, starred, 8063);
                        }
                        updated.add(msg);
                    }
                } while (!state.compareAndSet(current,
                        MainUiState.copy(ui, false, false, null, null, null, null, null, updated, false, false, null, null, null,
                        null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false,
                        false, null, false, null, false, false, null, false, false, null, false, false, null, false,
                        null, false, false, null, false, null, null, null, false, false, null, false, false, null,
                        false, false, null, false, false, null, false, false, null, false, false, null, false,
                        false, false, false, null, null, false, -257, -1, 8191)));
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BulkUpdateJob(targets, vm, folder, starred, null, 1));
                return Unit.INSTANCE;
            }
            // Snoozes the selected threads. The wake-up time comes from duration, the threads
            // leave the list at once and the text Snoozed is placed in state. SnoozeJob then gets
            // the id set, the folder and the time.
            case 9: {
                String duration = (String) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                ArrayList targets = vm.selectedThreads();
                MutableStateFlow<MainUiState> state = vm.state;
                String folder = state.getValue().selectedFolder;
                // until is computed once, before the loop, so every retry and the job share one
                // time value.
                long until = MailViewModel.snoozeUntil(duration);
                HashSet ids = new HashSet<>();
                int size = targets.size();
                for (int index = 0; index < size; index++) {
                    ids.add(((MessageItem) targets.get(index)).id);
                }
                vm.clearSelection();
                MainUiState current;
                MainUiState ui;
                ArrayList remaining;
                do {
                    current = state.getValue();
                    ui = current;
                    Iterable listMessages = ui.messages;
                    remaining = new ArrayList<>();
                    // Keeps items whose id is not in ids, in their original order. Ids that are
                    // not in the list are simply ignored.
                    for (Object msg : listMessages) {
                        if (!ids.contains(((MessageItem) msg).id)) {
                            remaining.add(msg);
                        }
                    }
                } while (!state.compareAndSet(current,
                        MainUiState.copy(ui, false, false, null, null, null, null, null, remaining, false, false, null, null, null,
                        null, null, null, null, false, false, null, "Snoozed", null, null, false, 0, null, null,
                        false, false, null, false, null, false, false, null, false, false, null, false, false, null,
                        false, null, false, false, null, false, null, null, null, false, false, null, false, false,
                        null, false, false, null, false, false, null, false, false, null, false, false, null, false,
                        false, false, false, null, null, false, -4194561, -1, 8191)));
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SnoozeJob(ids, vm, folder, until, null, 0));
                return Unit.INSTANCE;
            }
            // Unlike the other bulk actions, state.messages is not edited here. The targets, the
            // folder and the mailbox id go straight to BulkMoveJob after the selection is cleared.
            // p0 may be any boxed Number and is narrowed with intValue.
            case 10: {
                int toMailboxId = ((Number) p0).intValue();
                MailViewModel vm = (MailViewModel) this.receiver;
                ArrayList targets = vm.selectedThreads();
                String folder = vm.state.getValue().selectedFolder;
                vm.clearSelection();
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BulkMoveJob(targets, vm, folder, toMailboxId, null, 0));
                return Unit.INSTANCE;
            }
            // Stores key in state as given, with no check against known filters. Nothing is
            // computed from current, so the loop only repeats when another writer got in first.
            case 11: {
                String key = (String) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                MutableStateFlow<MainUiState> state = vm.state;
                MainUiState current;
                do {
                    current = state.getValue();
                } while (!state.compareAndSet(current,
                        MainUiState.copy(current, false, false, null, null, null, null, null, null, false, false, null,
                        null, key, null, null, null, null, false, false, null, null, null, null, false, 0, null, null,
                        false, false, null, false, null, false, false, null, false, false, null, false, false, null,
                        false, null, false, false, null, false, null, null, null, false, false, null, false, false,
                        null, false, false, null, false, false, null, false, false, null, false, false, null, false,
                        false, false, false, null, null, false, -8193, -1, 8191)));
                return Unit.INSTANCE;
            }
            // Expands or collapses one message of the open thread.
            case 12: {
                String id = (String) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                MutableStateFlow<MainUiState> state = vm.state;
                // The membership check reads state once, outside both loops, so the branch taken
                // stays fixed even if a retry sees a different expanded set.
                if (state.getValue().threadExpanded.contains(id)) {
                    MainUiState current;
                    MainUiState ui;
                    // Collapsing removes only id from threadExpanded; the list and the loaded
                    // bodies stay as they are.
                    do {
                        current = state.getValue();
                        ui = current;
                    } while (!state.compareAndSet(current,
                            MainUiState.copy(ui, false, false, null, null, null, null, null, null, false, false, null, null,
                            null, null, null, SetsKt.minus(ui.threadExpanded, id), null, false, false, null, null, null, null, false, 0,
                            null, null, false, false, null, false, null, false, false, null, false, false, null,
                            false, false, null, false, null, false, false, null, false, null, null, null, false,
                            false, null, false, false, null, false, false, null, false, false, null, false, false,
                            null, false, false, null, false, false, false, false, null, null, false, -65537, -1,
                            8191)));
                } else {
                    // Expanding adds id to the expanded set and marks the matching list message
                    // read. Example: with expanded {m1} and id m2, the set becomes {m1, m2} and m2
                    // in the list is copied as read.
                    MainUiState current;
                    MainUiState ui;
                    Set expanded;
                    ArrayList updated;
                    do {
                        current = state.getValue();
                        ui = current;
                        expanded = SetsKt.plus(ui.threadExpanded, id);
                        Iterable listMessages = ui.messages;
                        updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listMessages, 10));
                        for (MessageItem msg : (Iterable<MessageItem>) listMessages) {
                            if (msg.id.equals(id)) {
                                msg = MessageItem.copy(msg, true, false, 8127);
                            }
                            updated.add(msg);
                        }
                    } while (!state.compareAndSet(current,
                            MainUiState.copy(ui, false, false, null, null, null, null, null, updated, false, false, null, null,
                            null, null, null, expanded, null, false, false, null, null, null, null, false, 0, null, null,
                            false, false, null, false, null, false, false, null, false, false, null, false, false,
                            null, false, null, false, false, null, false, null, null, null, false, false, null,
                            false, false, null, false, false, null, false, false, null, false, false, null, false,
                            false, null, false, false, false, false, null, null, false, -65793, -1, 8191)));
                    // The body is requested once, after the expansion commits.
                    vm.loadThreadMessageBody(id);
                }
                return Unit.INSTANCE;
            }
            // Leaves the inline thread view. The bodies map and the expanded set are emptied
            // before openMessage runs, the same clearing that reply and forward do.
            case 13: {
                String id = (String) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                MutableStateFlow<MainUiState> state = vm.state;
                MainUiState current;
                do {
                    current = state.getValue();
                } while (!state.compareAndSet(current,
                        MainUiState.copy(current, false, false, null, null, null, null, null, null, false, false, null,
                        null, null, null, MapsKt.emptyMap(), SetsKt.emptySet(), null, false, false, null, null, null, null, false, 0, null,
                        null, false, false, null, false, null, false, false, null, false, false, null, false, false,
                        null, false, null, false, false, null, false, null, null, null, false, false, null, false,
                        false, null, false, false, null, false, false, null, false, false, null, false, false, null,
                        false, false, false, false, null, null, false, -114689, -1, 8191)));
                vm.openMessage(id);
                return Unit.INSTANCE;
            }
            // Builds a reply from the body already loaded into threadBodies. If id has no loaded
            // body, the call does nothing at all.
            case 14: {
                String id = (String) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                MutableStateFlow<MainUiState> state = vm.state;
                EmailDetail detail = (EmailDetail) state.getValue().threadBodies.get(id);
                if (detail != null) {
                    EmailAddress sender = detail.from;
                    String date = detail.date;
                    String senderName = sender.displayName();
                    String bodyText = detail.text;
                    // The plain text is quoted when it has any non-whitespace content. Otherwise
                    // the HTML body is run through stripHtml and quoted instead.
                    String source = StringsKt.isBlank(bodyText) ? MailViewModel.stripHtml(detail.html) : bodyText;
                    // The quote is two newlines, a line of the form --- On date, name wrote ---,
                    // and then the source text, so the reply text starts blank above it.
                    String quoted = TextBuilder.of("\n\n--- On ", date, ", ", senderName, " wrote ---\n").append((Object) source).toString();
                    MainUiState current;
                    MainUiState ui;
                    ComposeDraft draft;
                    do {
                        current = state.getValue();
                        ui = current;
                        String subject = detail.subject;
                        // The prefix check ignores case, so RE: Lunch stays as it is while Lunch
                        // becomes Re: Lunch. The subject is rebuilt on every retry from the same
                        // detail.
                        subject = !StringsKt.startsWith(subject, "Re:", true) ? "Re: ".concat(subject) : subject;
                        // The draft is addressed to the original sender's email, with the quoted
                        // text as its body.
                        draft = new ComposeDraft(sender.email, null, subject, quoted, null, null, 102);
                    } while (!state.compareAndSet(current,
                            MainUiState.copy(ui, false, false, null, null, null, null, null, null, false, false, null, null,
                            null, null, MapsKt.emptyMap(), SetsKt.emptySet(), null, false, true, draft, null, null, null, false, 0, null, null,
                            false, false, null, false, null, false, false, null, false, false, null, false, false,
                            null, false, null, false, false, null, false, null, null, null, false, false, null,
                            false, false, null, false, false, null, false, false, null, false, false, null, false,
                            false, null, false, false, false, false, null, null, false, -10207233, -1, 8191)));
                }
                return Unit.INSTANCE;
            }
            // Works like reply, but the draft has an empty recipient and the quote header gives
            // the sender and subject instead of the date. Without a loaded body nothing happens.
            case 15: {
                String id = (String) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                MutableStateFlow<MainUiState> state = vm.state;
                EmailDetail detail = (EmailDetail) state.getValue().threadBodies.get(id);
                if (detail != null) {
                    String subject = detail.subject;
                    String senderName = detail.from.displayName();
                    String bodyText = detail.text;
                    String source = StringsKt.isBlank(bodyText) ? MailViewModel.stripHtml(detail.html) : bodyText;
                    String quoted = TextBuilder.of("\n\n--- Forwarded message ---\nFrom: ", senderName, "\nSubject: ", subject, "\n\n").append((Object) source)
                            .toString();
                    MainUiState current;
                    MainUiState ui;
                    ComposeDraft draft;
                    do {
                        current = state.getValue();
                        ui = current;
                        // Fwd: is added unless the subject already starts with it in any case, so
                        // FWD: notes stays and notes becomes Fwd: notes. Unlike reply, the subject
                        // is read before the loop.
                        draft = new ComposeDraft("", null, StringsKt.startsWith(subject, "Fwd:", true) ? subject : "Fwd: ".concat(subject), quoted, null, null, 102);
                    } while (!state.compareAndSet(current,
                            MainUiState.copy(ui, false, false, null, null, null, null, null, null, false, false, null, null, null, null,
                            MapsKt.emptyMap(), SetsKt.emptySet(), null, false, true, draft, null, null, null, false, 0, null, null, false, false, null,
                            false, null, false, false, null, false, false, null, false, false, null, false, null, false, false,
                            null, false, null, null, null, false, false, null, false, false, null, false, false, null, false,
                            false, null, false, false, null, false, false, null, false, false, false, false, null, null, false,
                            -10207233, -1, 8191)));
                }
                return Unit.INSTANCE;
            }
            // Flips the star of one message in the open thread and copies the change into the list
            // and the loaded body. MailToggleMessageJob then gets the new value with last argument
            // 2. Nothing happens when no thread is open or no message in it has the id.
            case 16: {
                String id = (String) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                MutableStateFlow<MainUiState> state = vm.state;
                MessageState conversation = state.getValue().openThread;
                if (conversation != null) {
                    // A linear search for the first message with the id; match is left null when
                    // the iterator runs out.
                    Iterator iterator = conversation.messages.iterator();
                    Object match;
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                    } while (!((MessageItem) match).id.equals(id));
                    MessageItem message = (MessageItem) match;
                    if (message != null) {
                        // The new value comes from the message read before the loop, so a retry
                        // writes the same flip instead of flipping back.
                        boolean starred = !message.starred;
                        String folder = state.getValue().selectedFolder;
                        MainUiState current;
                        MainUiState ui;
                        Map details;
                        MessageState updatedConversation;
                        ArrayList updatedMessages;
                        do {
                            current = state.getValue();
                            ui = current;
                            MessageState opened = ui.openThread;
                            details = ui.threadBodies;
                            // openThread is re-read on each attempt. If it was closed in the
                            // meantime, null is written back for it, while the list and the
                            // details are still updated.
                            if (opened != null) {
                                Iterable threadMessages = opened.messages;
                                ArrayList threadCopy = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(threadMessages, 10));
                                for (MessageItem msg : (Iterable<MessageItem>) threadMessages) {
                                    if (msg.id.equals(id)) {
                                        msg = MessageItem.copy(msg, false, starred, 8063);
                                    }
                                    threadCopy.add(msg);
                                }
                                updatedConversation = new MessageState(opened.id, threadCopy);
                            } else {
                                updatedConversation = null;
                            }
                            Iterable listMessages = ui.messages;
                            updatedMessages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listMessages, 10));
                            for (MessageItem msg : (Iterable<MessageItem>) listMessages) {
                                if (msg.id.equals(id)) {
                                    msg = MessageItem.copy(msg, false, starred, 8063);
                                }
                                updatedMessages.add(msg);
                            }
                            // A loaded body for id gets the new star through
                            // EmailDetail.withStarred in a new map. The map held by the current
                            // state is never edited in place.
                            EmailDetail detail = (EmailDetail) details.get(id);
                            if (detail != null) {
                                EmailDetail starredDetail = EmailDetail.withStarred(detail, starred);
                                if (details.isEmpty()) {
                                    details = Collections.singletonMap(id, starredDetail);
                                } else {
                                    LinkedHashMap copy = new LinkedHashMap<>(details);
                                    copy.put(id, starredDetail);
                                    details = copy;
                                }
                            }
                        } while (!state.compareAndSet(current,
                                MainUiState.copy(ui, false, false, null, null, null, null, null, updatedMessages, false, false, null, null, null, updatedConversation,
                                details, null, null, false, false, null, null, null, null, false, 0, null, null, false, false, null,
                                false, null, false, false, null, false, false, null, false, false, null, false, null, false,
                                false, null, false, null, null, null, false, false, null, false, false, null, false, false,
                                null, false, false, null, false, false, null, false, false, null, false, false, false, false,
                                null, null, false, -49409, -1, 8191)));
                        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MailToggleMessageJob(vm, folder, id, starred, null, 2));
                    }
                }
                return Unit.INSTANCE;
            }
            // Only forwards the folder name to selectFolder.
            case 17: {
                String folder = (String) p0;
                ((MailViewModel) this.receiver).selectFolder(folder);
                return Unit.INSTANCE;
            }
            // Parses query into a SearchSpec and stores both the raw text and the spec. It then
            // reloads the current folder's messages with the spec's query.
            case 18: {
                String query = (String) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                MutableStateFlow<MainUiState> state = vm.state;
                StringBuilder freeText = new StringBuilder();
                String trimmed = StringsKt.trim(query).toString();
                // Splits on runs of whitespace. With no match, the whole trimmed text becomes one
                // piece, so an empty query yields one empty piece; the blank filter then drops it,
                // leaving no tokens.
                Pattern whitespace = Pattern.compile("\\s+");
                Matcher matcher = whitespace.matcher(trimmed);
                Iterable parts;
                if (!matcher.find()) {
                    parts = Collections.singletonList(trimmed.toString());
                } else {
                    ArrayList pieces = new ArrayList<>(10);
                    int start = 0;
                    do {
                        pieces.add(trimmed.subSequence(start, matcher.start()).toString());
                        start = matcher.end();
                    } while (matcher.find());
                    pieces.add(trimmed.subSequence(start, trimmed.length()).toString());
                    parts = pieces;
                }
                ArrayList tokens = new ArrayList<>();
                for (Object part : parts) {
                    if (!StringsKt.isBlank((String) part)) {
                        tokens.add(part);
                    }
                }
                int size = tokens.size();
                Boolean unread = null;
                boolean starred = false;
                boolean hasAttachment = false;
                String from = "";
                String to = "";
                String subject = "";
                // Pull search operators out of the query; the rest is free text
                for (int index = 0; index < size; index++) {
                    String token = (String) tokens.get(index);
                    // Operators are matched on the Locale.ROOT lower case, but the values of
                    // from:, to: and subject: are cut from the original token, so their case is
                    // kept: From:Sales gives Sales. A later token overrides an earlier one, so
                    // is:read after is:unread leaves unread FALSE.
                    String lower = token.toLowerCase(Locale.ROOT);
                    if (lower.equals("is:unread")) {
                        unread = Boolean.TRUE;
                    } else if (lower.equals("is:read")) {
                        unread = Boolean.FALSE;
                    } else if (lower.equals("is:starred") || lower.equals("is:star")) {
                        starred = true;
                    } else if (lower.equals("has:attachment") || lower.equals("has:attachments") || lower.equals("has:file")) {
                        hasAttachment = true;
                    } else if (StringsKt.startsWith(lower, "from:", false)) {
                        // The substring lengths 5, 3 and 8 are the prefix lengths. A bare from:
                        // therefore leaves an empty string, the same value as when the operator is
                        // absent.
                        from = token.substring(5);
                    } else if (StringsKt.startsWith(lower, "to:", false)) {
                        to = token.substring(3);
                    } else if (StringsKt.startsWith(lower, "subject:", false)) {
                        subject = token.substring(8);
                    } else {
                        // Each free word gets a trailing space, and the trim in the SearchSpec
                        // call removes the last one. Example: from:Sales is:unread budget report
                        // gives free text budget report, from Sales and unread TRUE.
                        freeText.append(token);
                        freeText.append(' ');
                    }
                }
                // unread stays null when neither is:unread nor is:read appears, which is distinct
                // from FALSE.
                SearchSpec parsed = new SearchSpec(StringsKt.trim(freeText.toString()).toString(), unread, starred, hasAttachment, from, to, subject);
                MainUiState current;
                MainUiState updated;
                do {
                    current = state.getValue();
                    updated = MainUiState.copy(current, false, false, null, null, null, query, parsed, null, false, false, null, null, null, null,
                            null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false, null,
                            false, null, false, false, null, false, false, null, false, false, null, false, null, false, false,
                            null, false, null, null, null, false, false, null, false, false, null, false, false, null, false,
                            false, null, false, false, null, false, false, null, false, false, false, false, null, null, false,
                            -193, -1, 8191);
                } while (!state.compareAndSet(current, updated));
                // The folder is read after the update commits, and loadMessages gets false as its
                // last argument.
                vm.loadMessages(state.getValue().selectedFolder, parsed.query, false);
                return Unit.INSTANCE;
            }
            case 19: {
                String id = (String) p0;
                ((MailViewModel) this.receiver).openMessage(id);
                return Unit.INSTANCE;
            }
            // A single-message snooze makes no state change here; duration goes unchanged to
            // MailViewModelSnoozeOperation.
            case 20: {
                String duration = (String) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MailViewModelSnoozeOperation(vm, duration, null));
                return Unit.INSTANCE;
            }
            // Adds an outbox entry with status SENDING before the send job runs, so the entry is
            // in state before any result comes back.
            case 21: {
                OutgoingMessage request = (OutgoingMessage) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                // The entry id is the current time in milliseconds. retryOutbox and discardOutbox
                // later find entries by this id.
                long now = System.currentTimeMillis();
                String to = request.to;
                // A blank recipient or subject is shown with a label in the entry, while the
                // request itself keeps the original blank values.
                String recipient = StringsKt.isBlank(to) ? "(no recipient)" : to;
                String subject = request.subject;
                String title = StringsKt.isBlank(subject) ? "(No subject)" : subject;
                OutboxItem pending = new OutboxItem(now, recipient, title, OutboxStatus.SENDING, null, request);
                MutableStateFlow<MainUiState> state = vm.state;
                MainUiState current;
                MainUiState ui;
                do {
                    current = state.getValue();
                    ui = current;
                } while (!state.compareAndSet(current,
                        MainUiState.copy(ui, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null,
                        null, null, false, false, null, null, null, null, false, 0, null, null, false, false, (ArrayList) CollectionsKt.plus(ui.outbox, pending),
                        false, null, false, false, null, false, false, null, false, false, null, false, null, false, false,
                        null, false, null, null, null, false, false, null, false, false, null, false, false, null, false, false,
                        null, false, false, null, false, false, null, false, false, false, false, null, null, false, 2136473599,
                        -1, 8191)));
                // The job gets the request together with the same pending object that was
                // appended, plus 10 as its last argument.
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OutboxRetryJob(vm, pending.request, pending, null, 10));
                return Unit.INSTANCE;
            }
            // Puts Saved to Drafts into state before the save job is launched, so the text is set
            // before the job has run at all.
            case 22: {
                OutgoingMessage request = (OutgoingMessage) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                MutableStateFlow<MainUiState> state = vm.state;
                MainUiState current;
                do {
                    current = state.getValue();
                } while (!state.compareAndSet(current,
                        MainUiState.copy(current, false, false, null, null, null, null, null, null, false, false, null, null, null,
                        null, null, null, null, false, false, null, "Saved to Drafts", null, null, false, 0, null, null, false,
                        false, null, false, null, false, false, null, false, false, null, false, false, null, false, null,
                        false, false, null, false, null, null, null, false, false, null, false, false, null, false, false, null,
                        false, false, null, false, false, null, false, false, null, false, false, false, false, null, null,
                        false, -4718593, -1, 8191)));
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MailViewModelSaveDraftAction(vm, request, null, 1));
                return Unit.INSTANCE;
            }
            // Finds the first outbox entry with outboxId. An unknown id does nothing: no state
            // change and no job.
            case 23: {
                long outboxId = ((Number) p0).longValue();
                MailViewModel vm = (MailViewModel) this.receiver;
                MutableStateFlow<MainUiState> state = vm.state;
                Iterator iterator = state.getValue().outbox.iterator();
                Object match;
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                } while (((OutboxItem) match).id != outboxId);
                OutboxItem pending = (OutboxItem) match;
                if (pending != null) {
                    // The retry copy resets the status to SENDING and passes null for its second
                    // value. The loop then swaps it in for every entry with that id, in a fresh
                    // list.
                    OutboxItem retried = OutboxItem.copy(pending, OutboxStatus.SENDING, null);
                    MainUiState current;
                    MainUiState ui;
                    ArrayList updated;
                    do {
                        current = state.getValue();
                        ui = current;
                        Iterable outbox = ui.outbox;
                        updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(outbox, 10));
                        for (OutboxItem item : (Iterable<OutboxItem>) outbox) {
                            if (item.id == outboxId) {
                                item = retried;
                            }
                            updated.add(item);
                        }
                    } while (!state.compareAndSet(current,
                            MainUiState.copy(ui, false, false, null, null, null, null, null, null, false, false, null, null, null, null,
                            null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false, updated,
                            false, null, false, false, null, false, false, null, false, false, null, false, null, false, false,
                            null, false, null, null, null, false, false, null, false, false, null, false, false, null, false,
                            false, null, false, false, null, false, false, null, false, false, false, false, null, null, false,
                            Integer.MAX_VALUE, -1, 8191)));
                    OutgoingMessage request = retried.request;
                    // The job gets retried, the object now in the list, together with its request.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OutboxRetryJob(vm, request, retried, null, 10));
                }
                return Unit.INSTANCE;
            }
            // Drops every entry with outboxId from the outbox and keeps the order of the rest. An
            // absent id yields an equal list, and no job is launched.
            case 24: {
                long outboxId = ((Number) p0).longValue();
                MutableStateFlow<MainUiState> state = ((MailViewModel) this.receiver).state;
                MainUiState current;
                MainUiState ui;
                ArrayList remaining;
                do {
                    current = state.getValue();
                    ui = current;
                    Iterable outbox = ui.outbox;
                    remaining = new ArrayList<>();
                    for (Object item : outbox) {
                        if (((OutboxItem) item).id == outboxId) {
                            continue;
                        }
                        remaining.add(item);
                    }
                } while (!state.compareAndSet(current,
                        MainUiState.copy(ui, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null,
                        null, null, false, false, null, null, null, null, false, 0, null, null, false, false, remaining, false, null,
                        false, false, null, false, false, null, false, false, null, false, null, false, false, null, false,
                        null, null, null, false, false, null, false, false, null, false, false, null, false, false, null, false,
                        false, null, false, false, null, false, false, false, false, null, null, false, Integer.MAX_VALUE, -1,
                        8191)));
                return Unit.INSTANCE;
            }
            // Only forwards the contact query to loadContacts.
            case 25: {
                String query = (String) p0;
                ((MailViewModel) this.receiver).loadContacts(query);
                return Unit.INSTANCE;
            }
            // Hands the contact to MarkReadAction with 19 as its last argument; no state is
            // changed first.
            case 26: {
                Contact contact = (Contact) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MarkReadAction(vm, contact, null, 19));
                return Unit.INSTANCE;
            }
            // Any boxed numeric argument is accepted and narrowed with intValue. The id goes to
            // FilterJob with 2, while the default branch uses the same class with 0.
            case 27: {
                int contactId = ((Number) p0).intValue();
                MailViewModel vm = (MailViewModel) this.receiver;
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FilterJob(vm, contactId, null, 2));
                return Unit.INSTANCE;
            }
            // Sets one flag in state to true, then launches OutboxRetryJob with the signature text
            // and 14.
            case 28: {
                String signature = (String) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                MutableStateFlow<MainUiState> state = vm.state;
                MainUiState current;
                do {
                    current = state.getValue();
                } while (!state.compareAndSet(current,
                        MainUiState.copy(current, false, false, null, null, null, null, null, null, false, false, null, null, null,
                        null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false, null,
                        false, null, false, false, null, true, false, null, false, false, null, false, null, false, false, null,
                        false, null, null, null, false, false, null, false, false, null, false, false, null, false, false, null,
                        false, false, null, false, false, null, false, false, false, false, null, null, false, -1, -33, 8191)));
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OutboxRetryJob(vm, signature, null, 14));
                return Unit.INSTANCE;
            }
            // Runs for kind 29 and for any kind that no case above matches, which includes values
            // outside 5 to 29. The id goes to FilterJob with 0.
            default: {
                int scheduledId = ((Number) p0).intValue();
                MailViewModel vm = (MailViewModel) this.receiver;
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FilterJob(vm, scheduledId, null, 0));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Parameters arrive in the order the superclass takes them, and kind is kept only here.
     */
    public MailActionFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        // Unlike the two-argument constructor, the name and signature come from the caller instead
        // of from kind, so keeping them in line with kind is up to the caller.
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }
}
