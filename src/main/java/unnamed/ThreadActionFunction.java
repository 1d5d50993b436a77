package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * This is a zero-argument action bound to a receiver, and invoke picks the behaviour from
 * actionId. The receiver type depends on the id: a View for 0, HostView for 1 and 2,
 * VisibilityHolder for 3, FocusInvalidator for 4, FocusController for 5, CatalogModel for 6, and
 * MailViewModel from 7 on.
 */
public final class ThreadActionFunction extends BoundMethodReference implements NoArgFunction {
    public final int actionId;
    
    /**
     * This binds a MailViewModel action. The name and signature come from methodName, so id 17
     * gives "toggleStar" and "toggleStar()V".
     */
    public ThreadActionFunction(final MailViewModel viewModel, final int actionId) {
        super(0, 0, MailViewModel.class, viewModel, methodName(actionId), methodName(actionId) + "()V");
        this.actionId = actionId;
    }
    
    /**
     * Arity, flags, owner, name and signature are passed through unchanged; only actionId decides
     * what invoke does.
     */
    public ThreadActionFunction(final int arity, final Object receiver, final Class owner, final String name, final String signature, final int flags, final int actionId) {
        super(arity, flags, owner, receiver, name, signature);
        this.actionId = actionId;
    }
    
    /**
     * This is always id 6, which sets catalogVisible to false.
     */
    public ThreadActionFunction(final Object catalog) {
        super(0, 0, CatalogModel.class, catalog, "closeCatalog", "closeCatalog()V");
        this.actionId = 6;
    }
    
    /**
     * This is the name reported for the bound method. Ids 8 to 29 each map to their own name, and
     * any other id, including 7, reports "refresh".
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
            default: return "refresh";
        }
    }
    
    /**
     * This builds a reply-all draft for the open message and does nothing when no message is open.
     */
    private final Object replyAll() {
        final UiStateFlow state = ((MailViewModel)this.receiver).state;
        final EmailDetail message = ((MainUiState)state.getValue()).openMessage;
        if (message != null) {
            final EmailAddress sender = message.sender;
            final Account account = ((MainUiState)state.getValue()).account;
            String ownAddress;
            if (account != null) {
                ownAddress = account.email.toLowerCase(Locale.ROOT);
            }
            else {
                // With no account nothing equals null, so the loop below excludes no address.
                ownAddress = null;
            }
            // Sender addresses except blank ones and the signed-in account
            final ArrayList recipients = new ArrayList<>();
            for (final Object candidate : KotlinHelpers.parseList(sender.address)) {
                final String address = (String)candidate;
                if (!StringExt.isBlank(address)) {
                    // Both sides are lowercased with Locale.ROOT, so the match ignores case and
                    // does not depend on the device language.
                    if (!address.toLowerCase(Locale.ROOT).equals(ownAddress)) {
                        recipients.add(candidate);
                    }
                }
            }
            // Sender addresses come first, followed by the original To list without the own
            // address.
            final ArrayList combined = ListOpsKt.plus(recipients, MailViewModel.withoutAddress(ownAddress, message.to));
            // LinkedHashSet drops exact repeats and keeps first-seen order, so [b, a, b] becomes
            // [b, a]. "A@x" and "a@x" both stay, because this step is case-sensitive.
            final Iterable toAddresses = ListOpsKt.toList(new LinkedHashSet<>(combined));
            final ArrayList loweredTo = new ArrayList<>(KotlinHelpers.sizeOrDefault(toAddresses));
            for (final String address : (Iterable<String>)toAddresses) {
                loweredTo.add(address.toLowerCase(Locale.ROOT));
            }
            // The lowercased To addresses let Cc drop an address already in To, whatever its case.
            final Set toSet = ListOpsKt.toSet(loweredTo);
            final ArrayList ccCandidates = MailViewModel.withoutAddress(ownAddress, message.cc);
            final Iterable distinctCc = ListOpsKt.toList(new LinkedHashSet<>(ccCandidates));
            // Cc keeps only addresses that are not already in To
            final ArrayList ccAddresses = new ArrayList<>();
            for (final Object candidate : distinctCc) {
                if (!toSet.contains(((String)candidate).toLowerCase(Locale.ROOT))) {
                    ccAddresses.add(candidate);
                }
            }
            final String to = ListOpsKt.joinToString(toAddresses, ", ", null, null, null, 62);
            final String cc = ListOpsKt.joinToString(ccAddresses, ", ", null, null, null, 62);
            final String date = message.date;
            final String senderName = sender.displayName();
            final String text = message.text;
            String body;
            // A blank plain-text body falls back to the alternative body.
            if (StringExt.isBlank(text)) {
                body = MailViewModel.fallbackBody(message.alternativeBody);
            }
            else {
                body = text;
            }
            // The quoted part reads "\n\n--- On <date>, <sender name> wrote ---\n", followed by
            // the body.
            final String quoted = ComposeUtil.builderOf("\n\n--- On ", date, ", ", senderName, " wrote ---\n").append(body).toString();
            Object value;
            MainUiState current;
            ComposeDraft draft;
            // The loop retries until no other writer changed the state between the read and
            // compareAndSet. The draft is rebuilt from the fresh read each time.
            do {
                value = state.getValue();
                current = (MainUiState)value;
                String subject = message.subject;
                // The prefix check ignores case, so "RE: x" is kept as is and "x" becomes "Re: x".
                if (!PrefixUtilsKt.startsWith(subject, "Re:", true)) {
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
        return UnitValue.INSTANCE;
    }
    
    /**
     * This matches cases 21 and 22 except for the ViewEvent's last argument, which is 1 here.
     */
    private final Object openDeleteDialog() {
        final MailViewModel viewModel = (MailViewModel)this.receiver;
        viewModel.runOnOpenMessage(new ViewEvent(viewModel, null, 1));
        return UnitValue.INSTANCE;
    }
    
    /**
     * The task is launched only while a message is open; otherwise this does nothing.
     */
    private final Object markUnreadAndClose2() {
        final MailViewModel viewModel = (MailViewModel)this.receiver;
        final EmailDetail message = ((MainUiState)viewModel.state.getValue()).openMessage;
        if (message != null) {
            KotlinHelpers.launch(ScopeProvider.scopeOf(viewModel), null, null, new OpenMessageTask(viewModel, message, null, 18), 3);
        }
        return UnitValue.INSTANCE;
    }
    
    /**
     * This starts a new draft whose body holds only the signature block.
     */
    private final Object applySignature() {
        final UiStateFlow state = ((MailViewModel)this.receiver).state;
        final String signature = ((MainUiState)state.getValue()).signature;
        // "-- " with its trailing space, on a line of its own, is the usual email signature
        // separator. A blank signature leaves the body empty.
        final String body = !StringExt.isBlank(signature) ? "\n\n-- \n".concat(signature) : "";
        Object value;
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, MainUiState.copy((MainUiState)value, false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, true, new ComposeDraft(null, null, null, body, null, null, 111), null, null, null,
                false, 0, null, null, false, false, null, false, null, false, false, null, false, false, null, false,
                false, null, false, null, false, false, null, false, null, null, null, false, false, null, false, false,
                null, false, false, null, false, false, null, false, false, null, false, false, null, false, false,
                false, false, null, null, false, -14155777, -1, 8191)));
        return UnitValue.INSTANCE;
    }
    
    private final Object cancelCompose2() {
        ((MailViewModel)this.receiver).cancelCompose();
        return UnitValue.INSTANCE;
    }
    
    private final Object clearStatus2() {
        final UiStateFlow state = ((MailViewModel)this.receiver).state;
        Object value;
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, MainUiState.copy((MainUiState)value, false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false, null,
                false, null, false, false, null, false, false, null, false, false, null, false, null, false, false,
                null, false, null, null, null, false, false, null, false, false, null, false, false, null, false, false,
                null, false, false, null, false, false, null, false, false, false, false, null, null, false, -4194305,
                -1, 8191)));
        return UnitValue.INSTANCE;
    }
    
    private final Object signOut2() {
        final MailViewModel viewModel = (MailViewModel)this.receiver;
        // Polling is stopped first, before the cache and the stored account are cleared.
        final ActiveJob pollJob = viewModel.pollJob;
        if (pollJob != null) {
            pollJob.cancel(null);
        }
        viewModel.cache.clear();
        ((Context)viewModel.app.context).getApplicationContext().getSharedPreferences("mail.monitor", 0).edit()
                .putString("account_email", "").apply();
        KotlinHelpers.launch(ScopeProvider.scopeOf(viewModel), null, null, new ViewModelTask(viewModel, null, 17), 3);
        return UnitValue.INSTANCE;
    }
    
    @Override public final Object invoke() {
        switch (this.actionId) {
            case 0: {
                final View view = (View)this.receiver;
                // setImportantForContentCapture exists from API 30 and getContentCaptureSession
                // from API 29, so each call is gated on its own level.
                if (Build.VERSION.SDK_INT >= 30) {
                    ViewApi30Helper.setImportantForContentCapture(view, 1);
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    final ContentCaptureSession session = ViewApi29Helper.getContentCaptureSession(view);
                    if (session != null) {
                        return new ContentCaptureCallback(session, 9, view);
                    }
                }
                // Below API 29, or when there is no session, the result is null rather than the
                // unit value.
                return null;
            }
            case 1: {
                final HostView hostView = (HostView)this.receiver;
                // Focus is cleared only when this view or a descendant holds it.
                if (hostView.isFocused() || hostView.hasFocus()) {
                    hostView.clearFocus();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                return ((HostView)this.receiver).handleFocus();
            }
            case 3: {
                final UiStateFlow visible = ((VisibilityHolder)this.receiver).visible;
                // This writes false into the visible state.
                Boolean hidden = false;
                visible.updateState(null, hidden);
                return UnitValue.INSTANCE;
            }
            case 4: {
                final FocusInvalidator invalidator = (FocusInvalidator)this.receiver;
                // The three passes must run in this order. The first fills targetNodes, the second
                // reads targetNodes and fills invalidatedTargets, and the third reads both.
                final NodeSet eventNodes = invalidator.eventNodes;
                final NodeSet invalidatedTargets = invalidator.invalidatedTargets;
                final NodeSet targetNodes = invalidator.targetNodes;
                final NodeSet propertiesNodes = invalidator.propertiesNodes;
                // Collect every focus target reachable from the invalidated properties nodes
                final Object[] propertyElements = propertiesNodes.elements;
                final long[] propertyMetadata = propertiesNodes.metadata;
                // There is one long per group of eight slots, and the final long is never scanned.
                // A metadata array of length 1 or less therefore has nothing to visit.
                final int lastPropertyGroup = propertyMetadata.length - 2;
                if (lastPropertyGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = propertyMetadata[group];
                        // Each long holds eight one-byte slot markers. The expression keeps the
                        // high bit of every byte whose high bit is set and whose lowest bit is
                        // clear. -9187201950435737472L is 0x8080808080808080L, so a group is
                        // skipped only when all eight of its bytes match that pattern.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            // This is 8 for every group before the last and 7 for the last. When
                            // group equals lastPropertyGroup, ~0 >>> 31 is 1. When group is
                            // smaller, the difference is negative, its complement is non-negative,
                            // and the shift gives 0.
                            final int slotCount = 8 - (~(group - lastPropertyGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A byte below 128 (high bit clear) marks an occupied slot. Its
                                // element sits at index group * 8 + slot, so group 2, slot 3 is
                                // element 19.
                                if ((slots & 0xffL) < 128L) {
                                    final PropertiesNode propertiesNode = (PropertiesNode)propertyElements[(group << 3) + slot];
                                    if (((ModifierNode)propertiesNode).node.isAttached) {
                                        final ModifierNode owner = (ModifierNode)propertiesNode;
                                        ModifierNode current = owner.node;
                                        NodeVector pending = null;
                                        // Walk this node's own chain. A TargetNode is collected. A
                                        // delegating node with kind bit 0x400 is replaced by its
                                        // matching delegates: a single match is followed in place,
                                        // while two or more all go onto pending and are taken one
                                        // at a time.
                                        while (current != null) {
                                            if (current instanceof TargetNode) {
                                                targetNodes.add((TargetNode)current);
                                            }
                                            else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingModifierNode) {
                                                ModifierNode delegate = ((DelegatingModifierNode)current).delegate;
                                                int matches = 0;
                                                for (; delegate != null; delegate = delegate.child) {
                                                    if ((delegate.kindSet & 0x400) != 0) {
                                                        if (++matches == 1) {
                                                            current = delegate;
                                                        }
                                                        else {
                                                            if (pending == null) {
                                                                pending = new NodeVector(new ModifierNode[16]);
                                                            }
                                                            if (current != null) {
                                                                pending.add(current);
                                                                current = null;
                                                            }
                                                            pending.add(delegate);
                                                        }
                                                    }
                                                }
                                                if (matches == 1) {
                                                    // With exactly one matching delegate, current
                                                    // already points at it, so the loop goes on without
                                                    // popping.
                                                    continue;
                                                }
                                            }
                                            // This pop is reached for a target, for a node without
                                            // 0x400, or when zero or several delegates matched.
                                            current = NodeVectors.pop(pending);
                                        }
                                        final ModifierNode root = owner.node;
                                        // If the failure call returns, invoke returns null instead
                                        // of the unit value.
                                        if (!root.isAttached) {
                                            Failures.illegalState("visitChildren called on an unattached node");
                                            return null;
                                        }
                                        // This is a depth-first stack of chains to search. It
                                        // starts from the root's child, or from the root's
                                        // children when it has no child.
                                        final NodeVector stack = new NodeVector(new ModifierNode[16]);
                                        final ModifierNode firstChild = root.child;
                                        if (firstChild == null) {
                                            NodeVectors.addChildren(stack, root);
                                        }
                                        else {
                                            stack.add(firstChild);
                                        }
                                        while (stack.isNotEmpty()) {
                                            ModifierNode branch = (ModifierNode)stack.removeAt(stack.size - 1);
                                            // Nothing in this chain carries 0x400 in its aggregate
                                            // bits, so the chain is skipped and its children are
                                            // searched instead.
                                            if ((branch.aggregateChildKindSet & 0x400) == 0) {
                                                NodeVectors.addChildren(stack, branch);
                                                continue;
                                            }
                                            // Walk down the chain to the first node carrying
                                            // 0x400, handle it with its delegates, then stop.
                                            // Nodes nested beneath a match are not searched.
                                            for (; branch != null; branch = branch.child) {
                                                if ((branch.kindSet & 0x400) != 0) {
                                                    NodeVector branchPending = null;
                                                    while (branch != null) {
                                                        if (branch instanceof TargetNode) {
                                                            targetNodes.add((TargetNode)branch);
                                                        }
                                                        else if ((branch.kindSet & 0x400) != 0 && branch instanceof DelegatingModifierNode) {
                                                            ModifierNode branchDelegate = ((DelegatingModifierNode)branch).delegate;
                                                            int branchMatches = 0;
                                                            for (; branchDelegate != null; branchDelegate = branchDelegate.child) {
                                                                if ((branchDelegate.kindSet & 0x400) != 0) {
                                                                    if (++branchMatches == 1) {
                                                                        branch = branchDelegate;
                                                                    }
                                                                    else {
                                                                        if (branchPending == null) {
                                                                            branchPending = new NodeVector(new ModifierNode[16]);
                                                                        }
                                                                        if (branch != null) {
                                                                            branchPending.add(branch);
                                                                            branch = null;
                                                                        }
                                                                        branchPending.add(branchDelegate);
                                                                    }
                                                                }
                                                            }
                                                            if (branchMatches == 1) {
                                                                continue;
                                                            }
                                                        }
                                                        branch = NodeVectors.pop(branchPending);
                                                    }
                                                    // Only the first matching node in each chain is
                                                    // visited.
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Shift the next slot's marker byte into the low eight bits.
                                slots >>= 8;
                            }
                            // Only the shortened last group has fewer than eight slots, so
                            // finishing it ends the scan.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastPropertyGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // The set is cleared right after its own pass. The emptiness checks at the end
                // catch any entry added later.
                propertiesNodes.clear();
                // Send focus events to event nodes, based on the focus targets below them
                final Object[] eventElements = eventNodes.elements;
                final long[] eventMetadata = eventNodes.metadata;
                final int lastEventGroup = eventMetadata.length - 2;
                if (lastEventGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = eventMetadata[group];
                        // This is the same group test as in the properties pass. A group is
                        // skipped only when all eight bytes have the high bit set and the low bit
                        // clear.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            final int slotCount = 8 - (~(group - lastEventGroup) >>> 31);
                            int slot = 0;
                            while (slot < slotCount) {
                                if ((slots & 0xffL) < 128L) {
                                    final EventNode eventNode = (EventNode)eventElements[(group << 3) + slot];
                                    // A detached event node gets Inactive without any search.
                                    if (!((ModifierNode)eventNode).node.isAttached) {
                                        eventNode.onFocusEvent(FocusStatus.Inactive);
                                    }
                                    else {
                                        final ModifierNode owner = (ModifierNode)eventNode;
                                        ModifierNode current = owner.node;
                                        TargetNode lastTarget = null;
                                        NodeVector pending = null;
                                        // This stays 1 only while no reached target is already
                                        // queued in targetNodes. Such a target is recorded in
                                        // invalidatedTargets so the target pass refreshes it, and
                                        // this event node then gets no event here.
                                        int needsEvent = 1;
                                        int multipleTargets = 0;
                                        while (current != null) {
                                            if (current instanceof TargetNode) {
                                                final TargetNode target = (TargetNode)current;
                                                if (lastTarget != null) {
                                                    // This is set once a second target is reached under
                                                    // the same event node.
                                                    multipleTargets = 1;
                                                }
                                                if (targetNodes.contains(target)) {
                                                    invalidatedTargets.add(target);
                                                    needsEvent = 0;
                                                }
                                                lastTarget = target;
                                            }
                                            else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingModifierNode) {
                                                ModifierNode delegate = ((DelegatingModifierNode)current).delegate;
                                                int matches = 0;
                                                for (; delegate != null; delegate = delegate.child) {
                                                    if ((delegate.kindSet & 0x400) != 0) {
                                                        if (++matches == 1) {
                                                            current = delegate;
                                                        }
                                                        else {
                                                            if (pending == null) {
                                                                pending = new NodeVector(new ModifierNode[16]);
                                                            }
                                                            if (current != null) {
                                                                pending.add(current);
                                                                current = null;
                                                            }
                                                            pending.add(delegate);
                                                        }
                                                    }
                                                }
                                                if (matches == 1) {
                                                    continue;
                                                }
                                            }
                                            current = NodeVectors.pop(pending);
                                        }
                                        final ModifierNode root = owner.node;
                                        if (!root.isAttached) {
                                            Failures.illegalState("visitChildren called on an unattached node");
                                            return null;
                                        }
                                        final NodeVector stack = new NodeVector(new ModifierNode[16]);
                                        final ModifierNode firstChild = root.child;
                                        if (firstChild == null) {
                                            NodeVectors.addChildren(stack, root);
                                        }
                                        else {
                                            stack.add(firstChild);
                                        }
                                        while (stack.isNotEmpty()) {
                                            ModifierNode branch = (ModifierNode)stack.removeAt(stack.size - 1);
                                            if ((branch.aggregateChildKindSet & 0x400) == 0) {
                                                NodeVectors.addChildren(stack, branch);
                                                continue;
                                            }
                                            for (; branch != null; branch = branch.child) {
                                                if ((branch.kindSet & 0x400) != 0) {
                                                    NodeVector branchPending = null;
                                                    while (branch != null) {
                                                        if (branch instanceof TargetNode) {
                                                            final TargetNode target = (TargetNode)branch;
                                                            if (lastTarget != null) {
                                                                multipleTargets = 1;
                                                            }
                                                            if (targetNodes.contains(target)) {
                                                                invalidatedTargets.add(target);
                                                                needsEvent = 0;
                                                            }
                                                            lastTarget = target;
                                                        }
                                                        else if ((branch.kindSet & 0x400) != 0 && branch instanceof DelegatingModifierNode) {
                                                            ModifierNode branchDelegate = ((DelegatingModifierNode)branch).delegate;
                                                            int branchMatches = 0;
                                                            for (; branchDelegate != null; branchDelegate = branchDelegate.child) {
                                                                if ((branchDelegate.kindSet & 0x400) != 0) {
                                                                    if (++branchMatches == 1) {
                                                                        branch = branchDelegate;
                                                                    }
                                                                    else {
                                                                        if (branchPending == null) {
                                                                            branchPending = new NodeVector(new ModifierNode[16]);
                                                                        }
                                                                        if (branch != null) {
                                                                            branchPending.add(branch);
                                                                            branch = null;
                                                                        }
                                                                        branchPending.add(branchDelegate);
                                                                    }
                                                                }
                                                            }
                                                            if (branchMatches == 1) {
                                                                continue;
                                                            }
                                                        }
                                                        branch = NodeVectors.pop(branchPending);
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                        if (needsEvent != 0) {
                                            // With two or more targets, the state comes from
                                            // FocusEvents.stateOf. With one target, it is that
                                            // target's own state. With none, it is Inactive.
                                            eventNode.onFocusEvent(multipleTargets != 0 ? FocusEvents.stateOf(eventNode) : lastTarget != null ? lastTarget.getFocusState() : FocusStatus.Inactive);
                                        }
                                    }
                                }
                                slot++;
                                slots >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastEventGroup) {
                            break;
                        }
                        group++;
                    }
                }
                eventNodes.clear();
                // Refresh the targets whose state changed or that were reached above
                final Object[] targetElements = targetNodes.elements;
                final long[] targetMetadata = targetNodes.metadata;
                final int lastTargetGroup = targetMetadata.length - 2;
                if (lastTargetGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = targetMetadata[group];
                        // This is the same group test and slot layout as in the two passes above.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            final int slotCount = 8 - (~(group - lastTargetGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((slots & 0xffL) < 128L) {
                                    final TargetNode target = (TargetNode)targetElements[(group << 3) + slot];
                                    if (target.isAttached) {
                                        // The state is read before invalidateFocus so that a
                                        // change can be detected.
                                        final FocusStatus previous = target.getFocusState();
                                        target.invalidateFocus();
                                        // Refresh when invalidation changed the state, or when the
                                        // event pass reached this target and skipped its event
                                        // node.
                                        if (previous != target.getFocusState() || invalidatedTargets.contains(target)) {
                                            FocusEvents.refresh(target);
                                        }
                                    }
                                }
                                slots >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastTargetGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // All sets are cleared before onInvalidated runs, and the checks below come after
                // it. Entries queued by any callback during this call therefore trip them.
                targetNodes.clear();
                invalidatedTargets.clear();
                invalidator.onInvalidated.invoke();
                // Each set must be empty here. Anything left was added after its pass had cleared
                // it.
                if (!propertiesNodes.isEmpty()) {
                    Checks.illegalState("Unprocessed FocusProperties nodes");
                    throw null;
                }
                if (!eventNodes.isEmpty()) {
                    Checks.illegalState("Unprocessed FocusEvent nodes");
                    throw null;
                }
                if (!targetNodes.isEmpty()) {
                    Checks.illegalState("Unprocessed FocusTarget nodes");
                    throw null;
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                final FocusController controller = (FocusController)this.receiver;
                // onInactive runs only when the root target is Inactive.
                if (controller.rootTarget.getFocusState() == FocusStatus.Inactive) {
                    controller.onInactive.invoke();
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                ((CatalogModel)this.receiver).catalogVisible.setValue(false);
                return UnitValue.INSTANCE;
            }
            case 7: {
                final MailViewModel mailViewModel = (MailViewModel)this.receiver;
                // prepareReload runs before loadFolder, and the folder and query come from the
                // current state.
                mailViewModel.prepareReload();
                final UiStateFlow state = mailViewModel.state;
                mailViewModel.loadFolder(((MainUiState)state.getValue()).selectedFolder, ((MainUiState)state.getValue()).searchSpec.query, true);
                return UnitValue.INSTANCE;
            }
            case 8: {
                final MailViewModel viewModel = (MailViewModel)this.receiver;
                final UiStateFlow state = viewModel.state;
                // A request is ignored while the state already marks a refresh.
                if (!((MainUiState)state.getValue()).isRefreshing) {
                    // Folder and query are read before the state update, so the fetch uses the
                    // values from the time of the request.
                    final String selectedFolder = ((MainUiState)state.getValue()).selectedFolder;
                    final String query = ((MainUiState)state.getValue()).searchSpec.query;
                    Object value;
                    do {
                        value = state.getValue();
                    } while (!state.compareAndSet(value, MainUiState.copy((MainUiState)value, false, false, null, null, null, null, null, null, false, true, null,
                            null, null, null, null, null, null, false, false, null, null, null, null, false, 0,
                            null, null, false, false, null, false, null, false, false, null, false, false, null,
                            false, false, null, false, null, false, false, null, false, null, null, null, false,
                            false, null, false, false, null, false, false, null, false, false, null, false, false,
                            null, false, false, null, false, false, false, false, null, null, false, -1025, -1,
                            8191)));
                    viewModel.prepareReload();
                    KotlinHelpers.launch(ScopeProvider.scopeOf(viewModel), null, null, new FetchStateUpdater(viewModel, selectedFolder, query, null, 2), 3);
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                final MailViewModel viewModel = (MailViewModel)this.receiver;
                final UiStateFlow state = viewModel.state;
                final ActiveJob refreshJob = viewModel.refreshJob;
                // A running refresh is cancelled even when there is nothing to undo.
                if (refreshJob != null) {
                    refreshJob.cancel(null);
                }
                final LabelSet pendingUndo = ((MainUiState)state.getValue()).pendingUndo;
                if (pendingUndo != null) {
                    Object value;
                    MainUiState current;
                    ArrayList restored;
                    do {
                        value = state.getValue();
                        current = (MainUiState)value;
                        // Current messages come first, so when an id is in both lists the current
                        // entry wins. [A, B] plus removed [B', C] gives [A, B, C] before sorting.
                        final ArrayList combined = ListOpsKt.plus(current.messages, pendingUndo.removedMessages);
                        // Put the removed messages back, keeping one entry per id
                        final HashSet seenIds = new HashSet<>();
                        restored = new ArrayList<>();
                        final int size = combined.size();
                        int index = 0;
                        while (index < size) {
                            final Object item = combined.get(index);
                            index++;
                            if (seenIds.add(((MessageItem)item).id)) {
                                restored.add(item);
                            }
                        }
                    } while (!state.compareAndSet(value, MainUiState.copy(current, false, false, null, null, null, null, null, ListOpsKt.sortedWith(restored, new MessageComparator(7)), false,
                            false, null, null, null, null, null, null, null, false, false, null, null, null, null,
                            false, 0, null, null, false, false, null, false, null, false, false, null, false, false,
                            null, false, false, null, false, null, false, false, null, false, null, null, null,
                            false, false, null, false, false, null, false, false, null, false, false, null, false,
                            false, null, false, false, null, false, false, false, false, null, null, false, -2305,
                            -1, 8191)));
                }
                return UnitValue.INSTANCE;
            }
            case 10: {
                ((MailViewModel)this.receiver).clearSelection();
                return UnitValue.INSTANCE;
            }
            case 11: {
                final MailViewModel viewModel = (MailViewModel)this.receiver;
                final ArrayList selected = viewModel.selectedMessages();
                // The count is taken before clearSelection and uses distinct items, while the full
                // selected list is what gets passed on.
                final int length = StateFactory.distinctItems(selected).size();
                viewModel.clearSelection();
                final String selectedFolder = ((MainUiState)viewModel.state.getValue()).selectedFolder;
                String s;
                if (length == 1) {
                    s = "Archived";
                }
                else {
                    // One item gives "Archived". Any other count, zero included, gives a message
                    // such as "3 archived".
                    s = length + " archived";
                }
                viewModel.applyBulkAction("archive", selectedFolder, s, selected);
                return UnitValue.INSTANCE;
            }
            case 12: {
                final MailViewModel viewModel = (MailViewModel)this.receiver;
                final ArrayList selected = viewModel.selectedMessages();
                final int length = StateFactory.distinctItems(selected).size();
                viewModel.clearSelection();
                final String selectedFolder = ((MainUiState)viewModel.state.getValue()).selectedFolder;
                String s;
                if (length == 1) {
                    s = "Deleted";
                }
                else {
                    // One item gives "Deleted". Any other count, zero included, gives a message
                    // such as "3 deleted".
                    s = length + " deleted";
                }
                viewModel.applyBulkAction("delete", selectedFolder, s, selected);
                return UnitValue.INSTANCE;
            }
            case 13: {
                final MailViewModel viewModel = (MailViewModel)this.receiver;
                final ArrayList selected = viewModel.selectedMessages();
                final UiStateFlow state = viewModel.state;
                final String selectedFolder = ((MainUiState)state.getValue()).selectedFolder;
                // Ids are fixed before the update loop, so every retry filters the same set and
                // the launched task gets the same ids.
                final HashSet ids = new HashSet<>();
                final int size = selected.size();
                int index = 0;
                while (index < size) {
                    final Object item = selected.get(index);
                    index++;
                    ids.add(((MessageItem)item).id);
                }
                viewModel.clearSelection();
                Object value;
                MainUiState current;
                ArrayList remaining;
                // Selected messages leave the list and the status is set before the task starts.
                // An empty selection leaves the list unchanged but still sets the status and
                // launches the task.
                do {
                    value = state.getValue();
                    current = (MainUiState)value;
                    final Iterable messages = current.messages;
                    remaining = new ArrayList<>();
                    for (final Object item : messages) {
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
                KotlinHelpers.launch(ScopeProvider.scopeOf(viewModel), null, null, new CoroutineTask(ids, viewModel, selectedFolder, null, 8), 3);
                return UnitValue.INSTANCE;
            }
            case 14: {
                final MailViewModel viewModel = (MailViewModel)this.receiver;
                final ArrayList selected = viewModel.selectedMessages();
                // Selection and folder are read before clearSelection runs.
                final String selectedFolder = ((MainUiState)viewModel.state.getValue()).selectedFolder;
                viewModel.clearSelection();
                KotlinHelpers.launch(ScopeProvider.scopeOf(viewModel), null, null, new ArchiveAction(selected, viewModel, selectedFolder, null), 3);
                return UnitValue.INSTANCE;
            }
            case 15: {
                ((MailViewModel)this.receiver).closeThread();
                return UnitValue.INSTANCE;
            }
            case 16: {
                ((MailViewModel)this.receiver).closeMessage();
                return UnitValue.INSTANCE;
            }
            case 17: {
                final MailViewModel viewModel = (MailViewModel)this.receiver;
                final UiStateFlow state = viewModel.state;
                final EmailDetail message = ((MainUiState)state.getValue()).openMessage;
                if (message != null) {
                    // The new value is computed once, from the message read before the loop, so a
                    // retry cannot flip it back.
                    final boolean starred = !message.starred;
                    Object value;
                    MainUiState current;
                    EmailDetail updated;
                    ArrayList items;
                    do {
                        value = state.getValue();
                        current = (MainUiState)value;
                        updated = EmailDetail.withStarred(message, starred);
                        final Iterable messages = current.messages;
                        items = new ArrayList<>(KotlinHelpers.sizeOrDefault(messages));
                        // Only the entry with the open message's id gets the new star value; the
                        // other entries are added as they are.
                        for (MessageItem item : (Iterable<MessageItem>)messages) {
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
                    // The task receives the message as read before the update, together with the
                    // new value.
                    KotlinHelpers.launch(ScopeProvider.scopeOf(viewModel), null, null, new ReplyAction(viewModel, message, starred, null), 3);
                }
                return UnitValue.INSTANCE;
            }
            case 18: {
                final UiStateFlow state = ((MailViewModel)this.receiver).state;
                final EmailDetail message = ((MainUiState)state.getValue()).openMessage;
                if (message != null) {
                    final EmailAddress sender = message.sender;
                    final String date = message.date;
                    final String senderName = sender.displayName();
                    final String text = message.text;
                    String body;
                    if (StringExt.isBlank(text)) {
                        body = MailViewModel.fallbackBody(message.alternativeBody);
                    }
                    else {
                        body = text;
                    }
                    final String quoted = ComposeUtil.builderOf("\n\n--- On ", date, ", ", senderName, " wrote ---\n").append(body).toString();
                    Object value;
                    MainUiState current;
                    ComposeDraft draft;
                    do {
                        value = state.getValue();
                        current = (MainUiState)value;
                        String subject = message.subject;
                        if (!PrefixUtilsKt.startsWith(subject, "Re:", true)) {
                            subject = "Re: ".concat(subject);
                        }
                        // A plain reply goes only to the sender's address, with no Cc.
                        draft = new ComposeDraft(sender.address, null, subject, quoted, null, null, 102);
                    } while (!state.compareAndSet(value, MainUiState.copy(current, false, false, null, null, null, null, null, null, false, false, null,
                            null, null, null, null, null, null, false, true,
                            draft, null, null, null, false, 0, null, null, false, false, null, false,
                            null, false, false, null, false, false, null, false, false, null, false, null, false,
                            false, null, false, null, null, null, false, false, null, false, false, null, false,
                            false, null, false, false, null, false, false, null, false, false, null, false, false,
                            false, false, null, null, false, -10092545, -1, 8191)));
                }
                return UnitValue.INSTANCE;
            }
            case 19: {
                return replyAll();
            }
            case 20: {
                final UiStateFlow state = ((MailViewModel)this.receiver).state;
                final EmailDetail message = ((MainUiState)state.getValue()).openMessage;
                if (message != null) {
                    final String subject = message.subject;
                    final String senderName = message.sender.displayName();
                    final String text = message.text;
                    String body;
                    if (StringExt.isBlank(text)) {
                        body = MailViewModel.fallbackBody(message.alternativeBody);
                    }
                    else {
                        body = text;
                    }
                    // The forward header reads "\n\n--- Forwarded message ---\nFrom:
                    // <name>\nSubject: <subject>\n\n", followed by the body.
                    final String forwarded = ComposeUtil.builderOf("\n\n--- Forwarded message ---\nFrom: ", senderName, "\nSubject: ", subject, "\n\n").append(body).toString();
                    Object value;
                    MainUiState current;
                    ComposeDraft draft;
                    do {
                        value = state.getValue();
                        current = (MainUiState)value;
                        String forwardSubject;
                        // "Fwd:" is matched ignoring case, so a subject that already has the
                        // prefix is not prefixed twice.
                        if (PrefixUtilsKt.startsWith(subject, "Fwd:", true)) {
                            forwardSubject = subject;
                        }
                        else {
                            forwardSubject = "Fwd: ".concat(subject);
                        }
                        // Forward drafts start with an empty To and no Cc.
                        draft = new ComposeDraft("", null, forwardSubject, forwarded, null, null, 102);
                    } while (!state.compareAndSet(value, MainUiState.copy(current, false, false, null, null, null, null, null, null, false, false, null,
                            null, null, null, null, null, null, false, true,
                            draft, null, null, null, false, 0, null, null, false, false, null, false, null, false,
                            false, null, false, false, null, false, false, null, false, null, false, false, null,
                            false, null, null, null, false, false, null, false, false, null, false, false, null,
                            false, false, null, false, false, null, false, false, null, false, false, false, false,
                            null, null, false, -10092545, -1, 8191)));
                }
                return UnitValue.INSTANCE;
            }
            case 21: {
                final MailViewModel viewModel = (MailViewModel)this.receiver;
                viewModel.runOnOpenMessage(new ViewEvent(viewModel, null, 0));
                return UnitValue.INSTANCE;
            }
            case 22: {
                final MailViewModel viewModel = (MailViewModel)this.receiver;
                viewModel.runOnOpenMessage(new ViewEvent(viewModel, null, 2));
                return UnitValue.INSTANCE;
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
            // This branch handles id 29 and any id without its own case.
            default: {
                final UiStateFlow state = ((MailViewModel)this.receiver).state;
                Object value;
                do {
                    value = state.getValue();
                } while (!state.compareAndSet(value, MainUiState.copy((MainUiState)value, false, false, null, null, null, null, null, null, false, false, null,
                        null, null, null, null, null, null, false, false, null, null, null, null, false, 0, null,
                        null, true, false, null, false, null, false, false, null, false, false, null, false, false,
                        null, false, null, false, false, null, false, null, null, null, false, false, null, false,
                        false, null, false, false, null, false, false, null, false, false, null, false, false, null,
                        false, false, false, false, null, null, false, -549453825, -1, 8191)));
                return UnitValue.INSTANCE;
            }
        }
    }
}
