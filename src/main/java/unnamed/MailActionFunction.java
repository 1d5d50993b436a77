package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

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

// Bound function reference that dispatches to one of several targets, selected by kind.
public final class MailActionFunction extends BoundFunctionReference implements Callback1 {
    public final int kind;

    public MailActionFunction(final MailViewModel target, final int kind) {
        // The receiver is typed as MailViewModel here. Any kind outside 6 to 29 reports the
        // openConversation name and signature.
        super(1, 0, MailViewModel.class, target, functionName(kind), functionSignature(kind));
        this.kind = kind;
    }

    /**
     * Must stay in step with functionSignature and with the case labels in invoke. A kind added to
     * one switch but not the others reports one target and runs another.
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
     * Each signature must name the same method as functionName for the same kind. Parameter types
     * here match the casts of p0 in invoke.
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
     * Returns a Boolean for kind 1 and a FocusRequestResult (or null) for kinds 2 and 3. All other
     * kinds return UnitValue.INSTANCE.
     */
    @Override
    public final Object invoke(final Object p0) {
        // Each branch casts the receiver and p0 to the types its kind expects. A mismatched kind
        // and argument fails with ClassCastException.
        switch (kind) {
            case 0: {
                PendingAction action = (PendingAction) p0;
                ActionList pending = ((HostComposeView) this.receiver).pendingActions;
                // Adding the same action twice is a no-op, so the list never holds duplicates.
                if (!pending.contains(action)) {
                    pending.add(action);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                int direction = ((FocusDirectionBox) p0).value;
                HostComposeView host = (HostComposeView) this.receiver;
                boolean moved = false;
                // Directions 7 and 8 never move focus, and the call returns false for them.
                if (direction != 7 && direction != 8) {
                    Number androidDirection = FocusInterop.toAndroidDirection(direction);
                    if (androidDirection == null) {
                        // If Checks.fail returns, the branch yields null rather than a Boolean.
                        Checks.fail("Invalid focus direction");
                        return null;
                    }
                    int intValue = androidDirection.intValue();
                    Rect focusedRect = null;
                    // The current focus rectangle is preferred as the search origin. Without one,
                    // the search starts from the host's own focused view.
                    ComposeRect current = host.currentFocusRect();
                    if (current != null) {
                        focusedRect = RectConversions.toAndroidRect(current);
                    }
                    FocusFinder finder = FocusFinder.getInstance();
                    View next;
                    if (focusedRect == null) {
                        next = finder.findNextFocus(host, host.findFocus(), intValue);
                    } else {
                        next = finder.findNextFocusFromRect(host, focusedRect, intValue);
                    }
                    if (next != null) {
                        // moved stays false when FocusFinder finds no candidate in that direction.
                        moved = FocusInterop.requestFocusIn(next, intValue, focusedRect);
                    }
                }
                return moved;
            }
            case 2: {
                int direction = ((FocusDirectionBox) p0).value;
                FocusInteropNode node = (FocusInteropNode) this.receiver;
                View view = ViewFocusUtils.embeddedView(node);
                FocusRequestResult outcome;
                // If the embedded view already holds focus, nothing is requested and focus entry
                // proceeds.
                if (!view.isFocused() && !view.hasFocus()) {
                    FocusManagerHandle focusOwner = ((HostComposeView) NodeOwners.requireOwner(node)).getFocusOwner();
                    View hostView = (View) NodeOwners.requireOwner(node);
                    // The rectangle comes from the focus owner, so the embedded view picks a child
                    // near where focus came from. A refused request cancels the move.
                    outcome = FocusInterop.requestFocusIn(view, FocusInterop.toAndroidDirection(direction),
                            ViewFocusUtils.focusRectFor(focusOwner, hostView, view))
                            ? FocusRequestResult.PROCEED : FocusRequestResult.CANCEL;
                } else {
                    outcome = FocusRequestResult.PROCEED;
                }
                return outcome;
            }
            case 3: {
                int direction = ((FocusDirectionBox) p0).value;
                FocusInteropNode node = (FocusInteropNode) this.receiver;
                View view = ViewFocusUtils.embeddedView(node);
                Object result = null;
                // If the embedded view no longer holds focus, there is nothing to pull back out,
                // so exit proceeds.
                if (!view.hasFocus()) {
                    result = FocusRequestResult.PROCEED;
                } else {
                    FocusManagerHandle focusOwner = ((HostComposeView) NodeOwners.requireOwner(node)).getFocusOwner();
                    View hostView = (View) NodeOwners.requireOwner(node);
                    // A plain View has no children to move between, so focus goes straight back to
                    // the host.
                    if (!(view instanceof ViewGroup)) {
                        if (hostView.requestFocus()) {
                            result = FocusRequestResult.PROCEED;
                        } else {
                            Checks.fail("host view did not take focus");
                        }
                    } else {
                        Rect focusedRect = ViewFocusUtils.focusRectFor(focusOwner, hostView, view);
                        Integer androidDirection = FocusInterop.toAndroidDirection(direction);
                        int intValue;
                        if (androidDirection != null) {
                            intValue = androidDirection;
                        } else {
                            // View.FOCUS_DOWN
                            intValue = 130;
                        }
                        FocusFinder finder = FocusFinder.getInstance();
                        // A remembered focused child is the search origin. Otherwise the search
                        // starts from the focus rectangle.
                        View focusedChild = node.focusedChild;
                        View next;
                        if (focusedChild != null) {
                            next = finder.findNextFocus((ViewGroup) hostView, focusedChild, intValue);
                        } else {
                            next = finder.findNextFocusFromRect((ViewGroup) hostView, focusedRect, intValue);
                        }
                        // If the next candidate lies inside the embedded view, focus moves there
                        // and exit is cancelled, keeping focus inside. Any other result hands
                        // focus to the host.
                        if (next != null && ViewFocusUtils.containsView(view, next)) {
                            next.requestFocus(intValue, focusedRect);
                            result = FocusRequestResult.CANCEL;
                        } else if (hostView.requestFocus()) {
                            result = FocusRequestResult.PROCEED;
                        } else {
                            Checks.fail("host view did not take focus");
                        }
                    }
                }
                // Stays null only when the host refuses focus and Checks.fail returns.
                return result;
            }
            case 4: {
                Throwable error = (Throwable) p0;
                ((FailureHandler) this.receiver).handle(error);
                return UnitValue.INSTANCE;
            }
            case 5: {
                MailConversation conversation = (MailConversation) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                AtomicStateFlow state = vm.state;
                String folder = ((MailUiState) state.getValue()).selectedMailboxId;
                List messages = conversation.messages;
                // A multi-message thread opens as a thread, except in a mailbox whose id contains
                // "draft" in any case. Single messages and draft folders open the last message
                // directly.
                if (messages.size() > 1 && !Prompts.contains(folder, "draft", true)) {
                    // Expand the last message of the thread and mark it read
                    String lastId = ((MailMessage) CollectionOps.last(messages)).id;
                    Object current;
                    MailUiState ui;
                    Set expanded;
                    ArrayList updated;
                    EmptyMapSingleton noDetails;
                    // Compare-and-set loop. Every value stored is rebuilt from the freshly read
                    // state on each retry, so a concurrent update is not overwritten. Work inside
                    // the loop must have no side effects, since it may run more than once.
                    do {
                        current = state.getValue();
                        ui = (MailUiState) current;
                        // Only the last message starts expanded, and thread details are reset to
                        // an empty map for the new thread.
                        expanded = SetFactory.setOf(lastId);
                        Iterable listMessages = ui.messages;
                        updated = new ArrayList<>(ModifierChain.sizeHint(listMessages));
                        for (MailMessage msg : (Iterable<MailMessage>) listMessages) {
                            if (msg.id.equals(lastId)) {
                                // The first flag is the read state, the same slot kind 7 writes.
                                msg = MailMessage.copy$default(msg, true, false, 8127);
                            }
                            updated.add(msg);
                        }
                        noDetails = EmptyMapSingleton.INSTANCE;
                    } while (!state.compareAndSet(current,
                            MailUiState.copy$default(ui, false, false, null, null, null, null, null, updated, false, false, null, null,
                            null, conversation, noDetails, expanded, null, false, false, null, null, null, null, false, 0, null, null,
                            false, false, null, false, null, false, false, null, false, false, null, false, false,
                            null, false, null, false, false, null, false, null, null, null, false, false, null,
                            false, false, null, false, false, null, false, false, null, false, false, null, false,
                            false, null, false, false, false, false, null, null, false, -12697857, -1, 8191)));
                    // Runs only after the new state is published, so the body request sees the
                    // thread already open.
                    vm.loadThreadMessageBody(lastId);
                } else {
                    vm.showMessage(((MailMessage) CollectionOps.last(messages)).id);
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                MailConversation conversation = (MailConversation) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                // Converted to a set so each id is tested once. An empty conversation yields an
                // empty set.
                Set ids = CollectionOps.toSet(conversation.messageIds());
                AtomicStateFlow state = vm.state;
                Object current;
                MailUiState ui;
                Set newSelection;
                do {
                    current = state.getValue();
                    ui = (MailUiState) current;
                    boolean allSelected;
                    // An empty id set counts as not all selected, so the else branch adds nothing
                    // and the selection is unchanged.
                    if (!ids.isEmpty()) {
                        allSelected = true;
                        for (Object id : ids) {
                            if (!ui.selectedConversationIds.contains(id)) {
                                allSelected = false;
                                break;
                            }
                        }
                    } else {
                        allSelected = false;
                    }
                    // Deselect when every message is already selected, otherwise select them all
                    if (allSelected) {
                        Set selected = ui.selectedConversationIds;
                        Collection toRemove = ids;
                        if (toRemove.isEmpty()) {
                            newSelection = CollectionOps.toSet(selected);
                        } else {
                            // LinkedHashSet keeps the remaining ids in their original selection
                            // order.
                            LinkedHashSet remaining = new LinkedHashSet<>();
                            for (Object id : selected) {
                                if (!toRemove.contains(id)) {
                                    remaining.add(id);
                                }
                            }
                            newSelection = remaining;
                        }
                    } else {
                        newSelection = SetOps.plusAll(ui.selectedConversationIds, ids);
                    }
                } while (!state.compareAndSet(current,
                        MailUiState.copy$default(ui, false, false, null, null, null, null, null, null, false, false, null, newSelection, null,
                        null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false,
                        false, null, false, null, false, false, null, false, false, null, false, false, null, false,
                        null, false, false, null, false, null, null, null, false, false, null, false, false, null,
                        false, false, null, false, false, null, false, false, null, false, false, null, false,
                        false, false, false, null, null, false, -4097, -1, 8191)));
                return UnitValue.INSTANCE;
            }
            case 7: {
                boolean read = (Boolean) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                AtomicStateFlow state = vm.state;
                // Targets and folder are captured before the selection is cleared. The background
                // job receives these captured values.
                ArrayList targets = vm.selectedConversations();
                HashSet ids = new HashSet<>();
                int size = targets.size();
                for (int index = 0; index < size; index++) {
                    ids.add(((MailMessage) targets.get(index)).id);
                }
                String folder = ((MailUiState) state.getValue()).selectedMailboxId;
                vm.clearSelection();
                Object current;
                MailUiState ui;
                ArrayList updated;
                // The visible list is updated locally first. Only messages whose id was among the
                // targets change.
                do {
                    current = state.getValue();
                    ui = (MailUiState) current;
                    Iterable listMessages = ui.messages;
                    updated = new ArrayList<>(ModifierChain.sizeHint(listMessages));
                    for (MailMessage msg : (Iterable<MailMessage>) listMessages) {
                        if (ids.contains(msg.id)) {
                            msg = MailMessage.copy$default(msg, read, false, 8127);
                        }
                        updated.add(msg);
                    }
                } while (!state.compareAndSet(current,
                        MailUiState.copy$default(ui, false, false, null, null, null, null, null, updated, false, false, null, null, null,
                        null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false,
                        false, null, false, null, false, false, null, false, false, null, false, false, null, false,
                        null, false, false, null, false, null, null, null, false, false, null, false, false, null,
                        false, false, null, false, false, null, false, false, null, false, false, null, false,
                        false, false, false, null, null, false, -257, -1, 8191)));
                // The job gets the same read flag and the folder captured before the change.
                ModifierChain.launchIn(ViewModelScope.viewModelScope(vm), null, null, new BulkUpdateJob(targets, vm, folder, read, null, 0), 3);
                return UnitValue.INSTANCE;
            }
            case 8: {
                boolean starred = (Boolean) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                AtomicStateFlow state = vm.state;
                ArrayList targets = vm.selectedConversations();
                HashSet ids = new HashSet<>();
                int size = targets.size();
                for (int index = 0; index < size; index++) {
                    ids.add(((MailMessage) targets.get(index)).id);
                }
                String folder = ((MailUiState) state.getValue()).selectedMailboxId;
                vm.clearSelection();
                Object current;
                MailUiState ui;
                ArrayList updated;
                do {
                    current = state.getValue();
                    ui = (MailUiState) current;
                    Iterable listMessages = ui.messages;
                    updated = new ArrayList<>(ModifierChain.sizeHint(listMessages));
                    for (MailMessage msg : (Iterable<MailMessage>) listMessages) {
                        if (ids.contains(msg.id)) {
                            // Here the second flag is the starred state. The read state is passed
                            // as false in the other slot.
                            msg = MailMessage.copy$default(msg, false, starred, 8063);
                        }
                        updated.add(msg);
                    }
                } while (!state.compareAndSet(current,
                        MailUiState.copy$default(ui, false, false, null, null, null, null, null, updated, false, false, null, null, null,
                        null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false,
                        false, null, false, null, false, false, null, false, false, null, false, false, null, false,
                        null, false, false, null, false, null, null, null, false, false, null, false, false, null,
                        false, false, null, false, false, null, false, false, null, false, false, null, false,
                        false, false, false, null, null, false, -257, -1, 8191)));
                ModifierChain.launchIn(ViewModelScope.viewModelScope(vm), null, null, new BulkUpdateJob(targets, vm, folder, starred, null, 1), 3);
                return UnitValue.INSTANCE;
            }
            case 9: {
                String duration = (String) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                ArrayList targets = vm.selectedConversations();
                AtomicStateFlow state = vm.state;
                String folder = ((MailUiState) state.getValue()).selectedMailboxId;
                // Parsed once, before the list changes, so every target gets the same snooze time.
                long until = MailViewModel.parseSnoozeTime(duration);
                HashSet ids = new HashSet<>();
                int size = targets.size();
                for (int index = 0; index < size; index++) {
                    ids.add(((MailMessage) targets.get(index)).id);
                }
                vm.clearSelection();
                Object current;
                MailUiState ui;
                ArrayList remaining;
                // Snoozed messages are dropped from the visible list rather than flagged, and a
                // "Snoozed" status text is set in the same update.
                do {
                    current = state.getValue();
                    ui = (MailUiState) current;
                    Iterable listMessages = ui.messages;
                    remaining = new ArrayList<>();
                    for (Object msg : listMessages) {
                        if (!ids.contains(((MailMessage) msg).id)) {
                            remaining.add(msg);
                        }
                    }
                } while (!state.compareAndSet(current,
                        MailUiState.copy$default(ui, false, false, null, null, null, null, null, remaining, false, false, null, null, null,
                        null, null, null, null, false, false, null, "Snoozed", null, null, false, 0, null, null,
                        false, false, null, false, null, false, false, null, false, false, null, false, false, null,
                        false, null, false, false, null, false, null, null, null, false, false, null, false, false,
                        null, false, false, null, false, false, null, false, false, null, false, false, null, false,
                        false, false, false, null, null, false, -4194561, -1, 8191)));
                // The job receives the id set, not the message list.
                ModifierChain.launchIn(ViewModelScope.viewModelScope(vm), null, null, new SnoozeJob(ids, vm, folder, until, null, 0), 3);
                return UnitValue.INSTANCE;
            }
            case 10: {
                int toMailboxId = ((Number) p0).intValue();
                MailViewModel vm = (MailViewModel) this.receiver;
                ArrayList targets = vm.selectedConversations();
                String folder = ((MailUiState) vm.state.getValue()).selectedMailboxId;
                vm.clearSelection();
                // No local list change is made here. The only effect besides clearing the
                // selection is the job.
                ModifierChain.launchIn(ViewModelScope.viewModelScope(vm), null, null, new BulkMoveJob(targets, vm, folder, toMailboxId, null, 0), 3);
                return UnitValue.INSTANCE;
            }
            case 11: {
                String key = (String) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                AtomicStateFlow state = vm.state;
                Object current;
                do {
                    current = state.getValue();
                } while (!state.compareAndSet(current,
                        MailUiState.copy$default((MailUiState) current, false, false, null, null, null, null, null, null, false, false, null,
                        null, key, null, null, null, null, false, false, null, null, null, null, false, 0, null, null,
                        false, false, null, false, null, false, false, null, false, false, null, false, false, null,
                        false, null, false, false, null, false, null, null, null, false, false, null, false, false,
                        null, false, false, null, false, false, null, false, false, null, false, false, null, false,
                        false, false, false, null, null, false, -8193, -1, 8191)));
                return UnitValue.INSTANCE;
            }
            case 12: {
                String id = (String) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                AtomicStateFlow state = vm.state;
                // The choice between collapse and expand is made on this snapshot, before the
                // update loop.
                if (((MailUiState) state.getValue()).expandedThreadMessageIds.contains(id)) {
                    Object current;
                    MailUiState ui;
                    do {
                        current = state.getValue();
                        ui = (MailUiState) current;
                    } while (!state.compareAndSet(current,
                            MailUiState.copy$default(ui, false, false, null, null, null, null, null, null, false, false, null, null,
                            null, null, null, SetOps.minus(ui.expandedThreadMessageIds, id), null, false, false, null, null, null, null, false, 0,
                            null, null, false, false, null, false, null, false, false, null, false, false, null,
                            false, false, null, false, null, false, false, null, false, null, null, null, false,
                            false, null, false, false, null, false, false, null, false, false, null, false, false,
                            null, false, false, null, false, false, false, false, null, null, false, -65537, -1,
                            8191)));
                } else {
                    Object current;
                    MailUiState ui;
                    LinkedHashSet expanded;
                    ArrayList updated;
                    do {
                        current = state.getValue();
                        ui = (MailUiState) current;
                        // Expanding also marks the message read and then loads its body.
                        // Re-expanding an id loads it again.
                        expanded = SetOps.plus(id, ui.expandedThreadMessageIds);
                        Iterable listMessages = ui.messages;
                        updated = new ArrayList<>(ModifierChain.sizeHint(listMessages));
                        for (MailMessage msg : (Iterable<MailMessage>) listMessages) {
                            if (msg.id.equals(id)) {
                                msg = MailMessage.copy$default(msg, true, false, 8127);
                            }
                            updated.add(msg);
                        }
                    } while (!state.compareAndSet(current,
                            MailUiState.copy$default(ui, false, false, null, null, null, null, null, updated, false, false, null, null,
                            null, null, null, expanded, null, false, false, null, null, null, null, false, 0, null, null,
                            false, false, null, false, null, false, false, null, false, false, null, false, false,
                            null, false, null, false, false, null, false, null, null, null, false, false, null,
                            false, false, null, false, false, null, false, false, null, false, false, null, false,
                            false, null, false, false, false, false, null, null, false, -65793, -1, 8191)));
                    vm.loadThreadMessageBody(id);
                }
                return UnitValue.INSTANCE;
            }
            case 13: {
                String id = (String) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                AtomicStateFlow state = vm.state;
                Object current;
                do {
                    current = state.getValue();
                } while (!state.compareAndSet(current,
                        MailUiState.copy$default((MailUiState) current, false, false, null, null, null, null, null, null, false, false, null,
                        null, null, null, EmptyMapSingleton.INSTANCE, EmptySetSingleton.INSTANCE, null, false, false, null, null, null, null, false, 0, null,
                        null, false, false, null, false, null, false, false, null, false, false, null, false, false,
                        null, false, null, false, false, null, false, null, null, null, false, false, null, false,
                        false, null, false, false, null, false, false, null, false, false, null, false, false, null,
                        false, false, false, false, null, null, false, -114689, -1, 8191)));
                vm.showMessage(id);
                return UnitValue.INSTANCE;
            }
            case 14: {
                String id = (String) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                AtomicStateFlow state = vm.state;
                MailMessagePayload detail = (MailMessagePayload) ((MailUiState) state.getValue()).threadMessageDetails.get(id);
                // Replying needs the loaded details for this id. Without them the call does
                // nothing.
                if (detail != null) {
                    MailAddress sender = detail.sender;
                    String date = detail.date;
                    String senderName = sender.displayName();
                    String bodyText = detail.bodyText;
                    // A blank plain-text body falls back to text converted from the HTML body.
                    String source = Prompts.isBlank(bodyText) ? MailViewModel.htmlToPlainText(detail.bodyHtml) : bodyText;
                    // Example: date "Mon", sender "Ann", body "Hi" gives "\n\n--- On Mon, Ann
                    // wrote ---\nHi".
                    String quoted = TextBuilder.of("\n\n--- On ", date, ", ", senderName, " wrote ---\n").append((Object) source).toString();
                    Object current;
                    MailUiState ui;
                    ComposeDraft draft;
                    do {
                        current = state.getValue();
                        ui = (MailUiState) current;
                        String subject = detail.subject;
                        // Prefix check ignores case, so "re: Lunch" stays as is and "Lunch"
                        // becomes "Re: Lunch".
                        subject = !PrefixMatching.startsWith(subject, "Re:", true) ? "Re: ".concat(subject) : subject;
                        // The reply is addressed to the sender's email, not the display name used
                        // in the quote header.
                        draft = new ComposeDraft(sender.email, null, subject, quoted, null, null, 102);
                    } while (!state.compareAndSet(current,
                            MailUiState.copy$default(ui, false, false, null, null, null, null, null, null, false, false, null, null,
                            null, null, EmptyMapSingleton.INSTANCE, EmptySetSingleton.INSTANCE, null, false, true, draft, null, null, null, false, 0, null, null,
                            false, false, null, false, null, false, false, null, false, false, null, false, false,
                            null, false, null, false, false, null, false, null, null, null, false, false, null,
                            false, false, null, false, false, null, false, false, null, false, false, null, false,
                            false, null, false, false, false, false, null, null, false, -10207233, -1, 8191)));
                }
                return UnitValue.INSTANCE;
            }
            case 15: {
                String id = (String) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                AtomicStateFlow state = vm.state;
                MailMessagePayload detail = (MailMessagePayload) ((MailUiState) state.getValue()).threadMessageDetails.get(id);
                // Same rule as reply: nothing happens until details for this id are loaded.
                if (detail != null) {
                    String subject = detail.subject;
                    String senderName = detail.sender.displayName();
                    String bodyText = detail.bodyText;
                    String source = Prompts.isBlank(bodyText) ? MailViewModel.htmlToPlainText(detail.bodyHtml) : bodyText;
                    // Example: sender "Ann", subject "Plan", body "Hi" gives "\n\n--- Forwarded
                    // message ---\nFrom: Ann\nSubject: Plan\n\nHi".
                    String quoted = TextBuilder.of("\n\n--- Forwarded message ---\nFrom: ", senderName, "\nSubject: ", subject, "\n\n").append((Object) source)
                            .toString();
                    Object current;
                    MailUiState ui;
                    ComposeDraft draft;
                    do {
                        current = state.getValue();
                        ui = (MailUiState) current;
                        // Recipient starts empty. "Fwd:" is added only when the subject lacks it,
                        // ignoring case.
                        draft = new ComposeDraft("", null, PrefixMatching.startsWith(subject, "Fwd:", true) ? subject : "Fwd: ".concat(subject), quoted, null, null, 102);
                    } while (!state.compareAndSet(current,
                            MailUiState.copy$default(ui, false, false, null, null, null, null, null, null, false, false, null, null, null, null,
                            EmptyMapSingleton.INSTANCE, EmptySetSingleton.INSTANCE, null, false, true, draft, null, null, null, false, 0, null, null, false, false, null,
                            false, null, false, false, null, false, false, null, false, false, null, false, null, false, false,
                            null, false, null, null, null, false, false, null, false, false, null, false, false, null, false,
                            false, null, false, false, null, false, false, null, false, false, false, false, null, null, false,
                            -10207233, -1, 8191)));
                }
                return UnitValue.INSTANCE;
            }
            case 16: {
                String id = (String) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                AtomicStateFlow state = vm.state;
                MailConversation conversation = ((MailUiState) state.getValue()).selectedConversation;
                if (conversation != null) {
                    Iterator iterator = conversation.messages.iterator();
                    Object match;
                    do {
                        // Linear search of the open thread by id. No match leaves message null and
                        // the call does nothing.
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                    } while (!((MailMessage) match).id.equals(id));
                    MailMessage message = (MailMessage) match;
                    if (message != null) {
                        // The new star state is fixed from this snapshot, so retries of the loop
                        // write the same value.
                        boolean starred = !message.starred;
                        String folder = ((MailUiState) state.getValue()).selectedMailboxId;
                        Object current;
                        MailUiState ui;
                        Map details;
                        MailConversation updatedConversation;
                        ArrayList updatedMessages;
                        // The star is changed in three places at once: the open thread, the
                        // mailbox list and the details map. This keeps all three views consistent.
                        do {
                            current = state.getValue();
                            ui = (MailUiState) current;
                            MailConversation opened = ui.selectedConversation;
                            details = ui.threadMessageDetails;
                            if (opened != null) {
                                Iterable threadMessages = opened.messages;
                                ArrayList threadCopy = new ArrayList<>(ModifierChain.sizeHint(threadMessages));
                                for (MailMessage msg : (Iterable<MailMessage>) threadMessages) {
                                    if (msg.id.equals(id)) {
                                        msg = MailMessage.copy$default(msg, false, starred, 8063);
                                    }
                                    threadCopy.add(msg);
                                }
                                updatedConversation = new MailConversation(opened.id, threadCopy);
                            } else {
                                updatedConversation = null;
                            }
                            Iterable listMessages = ui.messages;
                            updatedMessages = new ArrayList<>(ModifierChain.sizeHint(listMessages));
                            for (MailMessage msg : (Iterable<MailMessage>) listMessages) {
                                if (msg.id.equals(id)) {
                                    msg = MailMessage.copy$default(msg, false, starred, 8063);
                                }
                                updatedMessages.add(msg);
                            }
                            MailMessagePayload detail = (MailMessagePayload) details.get(id);
                            if (detail != null) {
                                MailMessagePayload starredDetail = MailMessagePayload.withStarred(detail, starred);
                                if (details.isEmpty()) {
                                    details = Collections.singletonMap(id, starredDetail);
                                } else {
                                    // The old map is copied, not changed in place, so the state
                                    // being compared in the loop stays untouched.
                                    LinkedHashMap copy = new LinkedHashMap<>(details);
                                    copy.put(id, starredDetail);
                                    details = copy;
                                }
                            }
                        } while (!state.compareAndSet(current,
                                MailUiState.copy$default(ui, false, false, null, null, null, null, null, updatedMessages, false, false, null, null, null, updatedConversation,
                                details, null, null, false, false, null, null, null, null, false, 0, null, null, false, false, null,
                                false, null, false, false, null, false, false, null, false, false, null, false, null, false,
                                false, null, false, null, null, null, false, false, null, false, false, null, false, false,
                                null, false, false, null, false, false, null, false, false, null, false, false, false, false,
                                null, null, false, -49409, -1, 8191)));
                        // The job gets the folder read before the update and the toggled value.
                        ModifierChain.launchIn(ViewModelScope.viewModelScope(vm), null, null, new MailToggleMessageJob(vm, folder, id, starred, null, 2), 3);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 17: {
                String folder = (String) p0;
                ((MailViewModel) this.receiver).selectFolder(folder);
                return UnitValue.INSTANCE;
            }
            case 18: {
                String query = (String) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                AtomicStateFlow state = vm.state;
                StringBuilder freeText = new StringBuilder();
                // The query is trimmed and split on runs of whitespace. A query with no whitespace
                // becomes one piece.
                String trimmed = Prompts.trim(query).toString();
                Pattern whitespace = Pattern.compile("\\s+");
                Matcher matcher = whitespace.matcher(trimmed);
                Iterable parts;
                if (!matcher.find()) {
                    parts = ModifierChain.listOf(trimmed.toString());
                } else {
                    ArrayList pieces = new ArrayList<>(10);
                    int start = 0;
                    do {
                        // Each piece runs up to the next whitespace run. The text after the last
                        // run is added after the loop.
                        pieces.add(trimmed.subSequence(start, matcher.start()).toString());
                        start = matcher.end();
                    } while (matcher.find());
                    pieces.add(trimmed.subSequence(start, trimmed.length()).toString());
                    parts = pieces;
                }
                ArrayList tokens = new ArrayList<>();
                for (Object part : parts) {
                    // Blank pieces are dropped, so an empty query yields no tokens.
                    if (!Prompts.isBlank((String) part)) {
                        tokens.add(part);
                    }
                }
                int size = tokens.size();
                // Stays null when neither is:unread nor is:read appears, which is distinct from
                // false.
                Boolean unread = null;
                boolean starred = false;
                boolean hasAttachment = false;
                String from = "";
                String to = "";
                String subject = "";
                // Pull search operators out of the query; the rest is free text
                for (int index = 0; index < size; index++) {
                    String token = (String) tokens.get(index);
                    String lower = token.toLowerCase(Locale.ROOT);
                    if (lower.equals("is:unread")) {
                        unread = Boolean.TRUE;
                    } else if (lower.equals("is:read")) {
                        unread = Boolean.FALSE;
                    } else if (lower.equals("is:starred") || lower.equals("is:star")) {
                        starred = true;
                    } else if (lower.equals("has:attachment") || lower.equals("has:attachments") || lower.equals("has:file")) {
                        hasAttachment = true;
                    } else if (PrefixMatching.startsWith(lower, "from:", false)) {
                        // The value is cut from the original token, not the lowercased copy, so
                        // its case is kept. 5, 3 and 8 are the lengths of "from:", "to:" and
                        // "subject:". A bare "from:" gives an empty value.
                        from = token.substring(5);
                    } else if (PrefixMatching.startsWith(lower, "to:", false)) {
                        to = token.substring(3);
                    } else if (PrefixMatching.startsWith(lower, "subject:", false)) {
                        subject = token.substring(8);
                    } else {
                        // Example: "from:Ann is:unread budget  Q3" gives from "Ann", unread true
                        // and free text "budget Q3".
                        freeText.append(token);
                        freeText.append(' ');
                    }
                }
                SearchQuery parsed = new SearchQuery(Prompts.trim(freeText.toString()).toString(), unread, starred, hasAttachment, from, to, subject);
                Object current;
                MailUiState updated;
                do {
                    current = state.getValue();
                    // The raw query is stored next to the parsed one, so the search box keeps what
                    // was typed.
                    updated = MailUiState.copy$default((MailUiState) current, false, false, null, null, null, query, parsed, null, false, false, null, null, null, null,
                            null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false, null,
                            false, null, false, false, null, false, false, null, false, false, null, false, null, false, false,
                            null, false, null, null, null, false, false, null, false, false, null, false, false, null, false,
                            false, null, false, false, null, false, false, null, false, false, false, false, null, null, false,
                            -193, -1, 8191);
                } while (!state.compareAndSet(current, updated));
                // The search gets the mailbox id read after the update, and only the free text.
                vm.runSearch(((MailUiState) state.getValue()).selectedMailboxId, parsed.text, false);
                return UnitValue.INSTANCE;
            }
            case 19: {
                String id = (String) p0;
                ((MailViewModel) this.receiver).showMessage(id);
                return UnitValue.INSTANCE;
            }
            case 20: {
                String duration = (String) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                vm.launch(new MailViewModelSnoozeOperation(vm, duration, null));
                return UnitValue.INSTANCE;
            }
            case 21: {
                MailSendRequest request = (MailSendRequest) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                // The current time becomes the outbox entry's id. Retry and discard find the entry
                // by this value.
                long now = System.currentTimeMillis();
                String to = request.to;
                // Placeholders are used only for the outbox entry. The request is passed on
                // unchanged.
                String recipient = Prompts.isBlank(to) ? "(no recipient)" : to;
                String subject = request.subject;
                String title = Prompts.isBlank(subject) ? "(No subject)" : subject;
                MailOutboxMessage pending = new MailOutboxMessage(now, recipient, title, MailOutboxStatus.SENDING, null, request);
                AtomicStateFlow state = vm.state;
                Object current;
                MailUiState ui;
                do {
                    current = state.getValue();
                    ui = (MailUiState) current;
                } while (!state.compareAndSet(current,
                        MailUiState.copy$default(ui, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null,
                        null, null, false, false, null, null, null, null, false, 0, null, null, false, false, CollectionOps.plus(ui.outboxMessages, pending),
                        false, null, false, false, null, false, false, null, false, false, null, false, null, false, false,
                        null, false, null, null, null, false, false, null, false, false, null, false, false, null, false, false,
                        null, false, false, null, false, false, null, false, false, false, false, null, null, false, 2136473599,
                        -1, 8191)));
                // The job receives the same entry that was just appended, so it can find it in the
                // outbox by id.
                ModifierChain.launchIn(ViewModelScope.viewModelScope(vm), null, null, new OutboxRetryJob(vm, pending.request, pending, null, 10), 3);
                return UnitValue.INSTANCE;
            }
            case 22: {
                MailSendRequest request = (MailSendRequest) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                AtomicStateFlow state = vm.state;
                Object current;
                do {
                    current = state.getValue();
                } while (!state.compareAndSet(current,
                        MailUiState.copy$default((MailUiState) current, false, false, null, null, null, null, null, null, false, false, null, null, null,
                        null, null, null, null, false, false, null, "Saved to Drafts", null, null, false, 0, null, null, false,
                        false, null, false, null, false, false, null, false, false, null, false, false, null, false, null,
                        false, false, null, false, null, null, null, false, false, null, false, false, null, false, false, null,
                        false, false, null, false, false, null, false, false, null, false, false, false, false, null, null,
                        false, -4718593, -1, 8191)));
                ModifierChain.launchIn(ViewModelScope.viewModelScope(vm), null, null, new MailViewModelSaveDraftAction(vm, request, null, 1), 3);
                return UnitValue.INSTANCE;
            }
            case 23: {
                long outboxId = ((Number) p0).longValue();
                MailViewModel vm = (MailViewModel) this.receiver;
                AtomicStateFlow state = vm.state;
                Iterator iterator = ((MailUiState) state.getValue()).outboxMessages.iterator();
                Object match;
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                } while (((MailOutboxMessage) match).id != outboxId);
                MailOutboxMessage pending = (MailOutboxMessage) match;
                if (pending != null) {
                    // The entry goes back to SENDING before the job restarts, so the outbox shows
                    // it as in progress.
                    MailOutboxMessage retried = MailOutboxMessage.copy$default(pending, MailOutboxStatus.SENDING, null);
                    Object current;
                    MailUiState ui;
                    ArrayList updated;
                    do {
                        current = state.getValue();
                        ui = (MailUiState) current;
                        Iterable outbox = ui.outboxMessages;
                        updated = new ArrayList<>(ModifierChain.sizeHint(outbox));
                        for (MailOutboxMessage item : (Iterable<MailOutboxMessage>) outbox) {
                            // Every entry with this id is replaced with the retried copy.
                            if (item.id == outboxId) {
                                item = retried;
                            }
                            updated.add(item);
                        }
                    } while (!state.compareAndSet(current,
                            MailUiState.copy$default(ui, false, false, null, null, null, null, null, null, false, false, null, null, null, null,
                            null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false, updated,
                            false, null, false, false, null, false, false, null, false, false, null, false, null, false, false,
                            null, false, null, null, null, false, false, null, false, false, null, false, false, null, false,
                            false, null, false, false, null, false, false, null, false, false, false, false, null, null, false,
                            Integer.MAX_VALUE, -1, 8191)));
                    MailSendRequest request = retried.request;
                    ModifierChain.launchIn(ViewModelScope.viewModelScope(vm), null, null, new OutboxRetryJob(vm, request, retried, null, 10), 3);
                }
                return UnitValue.INSTANCE;
            }
            case 24: {
                long outboxId = ((Number) p0).longValue();
                AtomicStateFlow state = ((MailViewModel) this.receiver).state;
                Object current;
                MailUiState ui;
                ArrayList remaining;
                do {
                    current = state.getValue();
                    ui = (MailUiState) current;
                    Iterable outbox = ui.outboxMessages;
                    remaining = new ArrayList<>();
                    for (Object item : outbox) {
                        // Every entry with this id is removed. An unknown id still publishes a
                        // state with an unchanged list.
                        if (((MailOutboxMessage) item).id == outboxId) {
                            continue;
                        }
                        remaining.add(item);
                    }
                } while (!state.compareAndSet(current,
                        MailUiState.copy$default(ui, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null,
                        null, null, false, false, null, null, null, null, false, 0, null, null, false, false, remaining, false, null,
                        false, false, null, false, false, null, false, false, null, false, null, false, false, null, false,
                        null, null, null, false, false, null, false, false, null, false, false, null, false, false, null, false,
                        false, null, false, false, null, false, false, false, false, null, null, false, Integer.MAX_VALUE, -1,
                        8191)));
                return UnitValue.INSTANCE;
            }
            case 25: {
                String query = (String) p0;
                ((MailViewModel) this.receiver).loadContacts(query);
                return UnitValue.INSTANCE;
            }
            case 26: {
                MailContact contact = (MailContact) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                ModifierChain.launchIn(ViewModelScope.viewModelScope(vm), null, null, new MarkReadAction(vm, contact, null, 19), 3);
                return UnitValue.INSTANCE;
            }
            case 27: {
                int contactId = ((Number) p0).intValue();
                MailViewModel vm = (MailViewModel) this.receiver;
                ModifierChain.launchIn(ViewModelScope.viewModelScope(vm), null, null, new IntCommandJob(vm, contactId, null, 2), 3);
                return UnitValue.INSTANCE;
            }
            case 28: {
                String signature = (String) p0;
                MailViewModel vm = (MailViewModel) this.receiver;
                AtomicStateFlow state = vm.state;
                Object current;
                do {
                    current = state.getValue();
                } while (!state.compareAndSet(current,
                        MailUiState.copy$default((MailUiState) current, false, false, null, null, null, null, null, null, false, false, null, null, null,
                        null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false, null,
                        false, null, false, false, null, true, false, null, false, false, null, false, null, false, false, null,
                        false, null, null, null, false, false, null, false, false, null, false, false, null, false, false, null,
                        false, false, null, false, false, null, false, false, false, false, null, null, false, -1, -33, 8191)));
                // The flag set in this update is raised before the job starts.
                ModifierChain.launchIn(ViewModelScope.viewModelScope(vm), null, null, new OutboxRetryJob(vm, signature, null, 14), 3);
                return UnitValue.INSTANCE;
            }
            // Handles kind 29 and any kind that no earlier case matches.
            default: {
                int scheduledId = ((Number) p0).intValue();
                MailViewModel vm = (MailViewModel) this.receiver;
                ModifierChain.launchIn(ViewModelScope.viewModelScope(vm), null, null, new IntCommandJob(vm, scheduledId, null, 0), 3);
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Parameters arrive in a different order than the superclass takes them. flags goes second to
     * super, and kind is kept only here.
     */
    public MailActionFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }
}
