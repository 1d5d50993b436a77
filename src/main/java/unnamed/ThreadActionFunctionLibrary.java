/*
 * Runs one of six operations on receiver, picked by the action id, and each case casts receiver to
 * the type it needs. The cases build a content-capture callback for a view, clear or handle a host
 * view's focus, write false into a visibility flow, invalidate focus in three passes, and call
 * back when a focus controller's root target is inactive. Case 4 reads four node sets from a
 * FocusInvalidator. It gathers targets from the properties nodes, sends events from the event
 * nodes and refreshes the targets, then clears the sets, runs onInvalidated, and checks that none
 * were refilled. Callers set receiver before calling invoke.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

/**
 * Not in the build. Ids 0 to 5 of ThreadActionFunction.invoke: Compose UI internals that R8 merged
 * into that class (the content-capture session provider, clearing and requesting the host view's
 * focus, hiding a visibility state, the focus invalidation manager's three passes, and the focus
 * controller's inactive callback). The cases are moved here unchanged; receiver is the bound object
 * the reference held.
 */
final class ThreadActionFunctionLibrary {
    /**
     * Each case casts this to its own type, so an id paired with a receiver of another type fails
     * with ClassCastException at the cast.
     */
    Object receiver;

    /**
     * Returns UnitValue.INSTANCE for ids 1, 3, 4 and 5, the handleFocus result for id 2, and a
     * callback or null for id 0. Case 4 also returns null when a node it visits turns out to be
     * detached at the child walk.
     */
    Object invoke(final int actionId) {
        switch (actionId) {
            case 0: {
                final View view = (View)this.receiver;
                // Sets the view's content-capture value to 1 only on API 30 and above. On API 29
                // the session is still read, without that call.
                if (Build.VERSION.SDK_INT >= 30) {
                    ViewApi30Helper.setImportantForContentCapture(view, 1);
                }
                // Below API 29, or when the view has no session, the case yields null instead of a
                // callback.
                if (Build.VERSION.SDK_INT >= 29) {
                    final ContentCaptureSession session = ViewApi29Helper.getContentCaptureSession(view);
                    if (session != null) {
                        // Wraps the session and the view, with kind 9.
                        return new ContentCaptureCallback(session, 9, view);
                    }
                }
                return null;
            }
            case 1: {
                final HostView hostView = (HostView)this.receiver;
                // Checks both the view and its descendants, so focus held by a child is cleared
                // too. When neither holds focus, nothing changes.
                if (hostView.isFocused() || hostView.hasFocus()) {
                    hostView.clearFocus();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                // Returns whatever handleFocus returns, unlike cases 1, 3, 4 and 5, which return
                // UnitValue.
                return ((HostView)this.receiver).handleFocus();
            }
            case 3: {
                final UiStateFlow visible = ((VisibilityHolder)this.receiver).visible;
                // Despite its name, this local holds false, and that is the value written to
                // visible.
                Boolean hidden = false;
                // Passes null as the first argument and false as the new value.
                visible.updateState(null, hidden);
                return UnitValue.INSTANCE;
            }
            case 4: {
                // The sets are read once. The first pass fills targetNodes, which the second and
                // third passes read. The second pass fills invalidatedTargets, which the third
                // reads.
                final FocusInvalidator invalidator = (FocusInvalidator)this.receiver;
                final NodeSet eventNodes = invalidator.eventNodes;
                final NodeSet invalidatedTargets = invalidator.invalidatedTargets;
                final NodeSet targetNodes = invalidator.targetNodes;
                final NodeSet propertiesNodes = invalidator.propertiesNodes;
                // Collect every focus target reachable from the invalidated properties nodes
                final Object[] propertyElements = propertiesNodes.elements;
                final long[] propertyMetadata = propertiesNodes.metadata;
                // Metadata holds one long per group of eight slots, and the last group scanned is
                // metadata.length - 2. So a two-entry array scans only group 0, and a shorter one
                // scans nothing.
                final int lastPropertyGroup = propertyMetadata.length - 2;
                if (lastPropertyGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = propertyMetadata[group];
                        // The negative constant is the same 0x80 byte pattern written as a signed
                        // long. A group whose bit test equals that pattern is skipped whole;
                        // otherwise its slot bytes are checked one by one.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            // Gives 8 for every group before the last and 7 for the last. For
                            // group 0 with lastPropertyGroup 2, ~(0-2) is 1 and shifts to 0, so 8.
                            // When group equals lastPropertyGroup, ~0 is -1 and shifts to 1, so 7.
                            final int slotCount = 8 - (~(group - lastPropertyGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A low byte under 128 marks a slot the code reads. The element
                                // index is group * 8 + slot, so group 2, slot 3 reads element 19.
                                if ((slots & 0xffL) < 128L) {
                                    final PropertiesNode propertiesNode = (PropertiesNode)propertyElements[(group << 3) + slot];
                                    // Detached properties nodes are skipped here and are only
                                    // dropped by the clear after the pass.
                                    if (((ModifierNode)propertiesNode).node.isAttached) {
                                        final ModifierNode owner = (ModifierNode)propertiesNode;
                                        // First walks the node itself and its delegates. A
                                        // TargetNode is added to targetNodes, and a
                                        // DelegatingModifierNode with the 0x400 kind bit is
                                        // followed into its delegate chain.
                                        ModifierNode current = owner.node;
                                        NodeVector pending = null;
                                        while (current != null) {
                                            if (current instanceof TargetNode) {
                                                targetNodes.add((TargetNode)current);
                                            }
                                            else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingModifierNode) {
                                                ModifierNode delegate = ((DelegatingModifierNode)current).delegate;
                                                int matches = 0;
                                                for (; delegate != null; delegate = delegate.child) {
                                                    if ((delegate.kindSet & 0x400) != 0) {
                                                        // With one matching delegate, the walk moves to it
                                                        // in place. From the second match on, the current
                                                        // node and each further match are pushed to pending
                                                        // instead.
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
                                                // A single match restarts the loop on that delegate.
                                                // With none or several, the next node comes from
                                                // pending, and the walk ends once current is null.
                                                if (matches == 1) {
                                                    continue;
                                                }
                                            }
                                            current = NodeVectors.pop(pending);
                                        }
                                        final ModifierNode root = owner.node;
                                        // Reports through Failures.illegalState and leaves the
                                        // whole invalidation with null, skipping the later passes
                                        // and every clear.
                                        if (!root.isAttached) {
                                            Failures.illegalState("visitChildren called on an unattached node");
                                            return null;
                                        }
                                        final NodeVector stack = new NodeVector(new ModifierNode[16]);
                                        final ModifierNode firstChild = root.child;
                                        // Starts the stack with the root's first child when it has
                                        // one; otherwise addChildren supplies the start.
                                        if (firstChild == null) {
                                            NodeVectors.addChildren(stack, root);
                                        }
                                        else {
                                            stack.add(firstChild);
                                        }
                                        while (stack.isNotEmpty()) {
                                            ModifierNode branch = (ModifierNode)stack.removeAt(stack.size - 1);
                                            // When a branch's aggregate child kinds lack the 0x400
                                            // bit, its own chain is not searched; only its
                                            // children are pushed.
                                            if ((branch.aggregateChildKindSet & 0x400) == 0) {
                                                NodeVectors.addChildren(stack, branch);
                                                continue;
                                            }
                                            // Walks down the chain to the first node with the
                                            // 0x400 bit, visits it and its delegates the same way
                                            // as above, then breaks. Nodes further down that chain
                                            // are not reached from this branch.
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
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Moves the next slot's byte into the low eight bits tested above.
                                slots >>= 8;
                            }
                            // Only the last group has fewer than eight slots, so this ends the
                            // scan after it.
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
                // Cleared here, so the check after onInvalidated sees only properties nodes added
                // after this pass.
                propertiesNodes.clear();
                // Send focus events to event nodes, based on the focus targets below them
                final Object[] eventElements = eventNodes.elements;
                final long[] eventMetadata = eventNodes.metadata;
                final int lastEventGroup = eventMetadata.length - 2;
                if (lastEventGroup >= 0) {
                    int group = 0;
                    while (true) {
                        // Same group and slot scan as the first pass, over the event set.
                        long slots = eventMetadata[group];
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            final int slotCount = 8 - (~(group - lastEventGroup) >>> 31);
                            int slot = 0;
                            while (slot < slotCount) {
                                if ((slots & 0xffL) < 128L) {
                                    final EventNode eventNode = (EventNode)eventElements[(group << 3) + slot];
                                    // A detached event node is told Inactive without any search
                                    // for targets.
                                    if (!((ModifierNode)eventNode).node.isAttached) {
                                        eventNode.onFocusEvent(FocusStatus.Inactive);
                                    }
                                    else {
                                        final ModifierNode owner = (ModifierNode)eventNode;
                                        ModifierNode current = owner.node;
                                        TargetNode lastTarget = null;
                                        NodeVector pending = null;
                                        // needsEvent drops to 0 once any target reached is also in
                                        // targetNodes. Because lastTarget is assigned after its
                                        // null check, multipleTargets turns on at the second
                                        // target seen.
                                        int needsEvent = 1;
                                        int multipleTargets = 0;
                                        while (current != null) {
                                            if (current instanceof TargetNode) {
                                                final TargetNode target = (TargetNode)current;
                                                if (lastTarget != null) {
                                                    multipleTargets = 1;
                                                }
                                                // A target gathered in the first pass is marked in
                                                // invalidatedTargets, and this event node's own
                                                // event is withheld. The target pass below refreshes
                                                // every marked target.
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
                                        // Same detached-root report as the first pass. Returning
                                        // here leaves eventNodes, targetNodes and
                                        // invalidatedTargets uncleared.
                                        if (!root.isAttached) {
                                            Failures.illegalState("visitChildren called on an unattached node");
                                            return null;
                                        }
                                        // Targets below the event node are found the same way as
                                        // in the first pass and feed the same three locals.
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
                                        // Picks the state to send: FocusEvents.stateOf(eventNode)
                                        // when several targets were seen, the single target's
                                        // state when one was, and Inactive when none was found.
                                        if (needsEvent != 0) {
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
                // Cleared before the target pass, for the same reason as propertiesNodes.
                eventNodes.clear();
                // Refresh the targets whose state changed or that were reached above
                final Object[] targetElements = targetNodes.elements;
                final long[] targetMetadata = targetNodes.metadata;
                final int lastTargetGroup = targetMetadata.length - 2;
                if (lastTargetGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = targetMetadata[group];
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            final int slotCount = 8 - (~(group - lastTargetGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((slots & 0xffL) < 128L) {
                                    final TargetNode target = (TargetNode)targetElements[(group << 3) + slot];
                                    // Detached targets are neither invalidated nor refreshed.
                                    if (target.isAttached) {
                                        // The state is read before and after invalidateFocus. A
                                        // target is refreshed when the two differ, or when the
                                        // event pass marked it, so a marked target whose state did
                                        // not change is still refreshed.
                                        final FocusStatus previous = target.getFocusState();
                                        target.invalidateFocus();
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
                // Both sets are emptied before onInvalidated runs, so the callback starts from
                // empty sets.
                targetNodes.clear();
                invalidatedTargets.clear();
                invalidator.onInvalidated.invoke();
                // Each set was cleared after its own pass. A non-empty set here means nodes were
                // added during a later step (event delivery, refresh or onInvalidated), and each
                // such case is reported through Checks.illegalState.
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
                // onInactive runs only when the root target's state is Inactive; any other state
                // leaves the controller untouched.
                if (controller.rootTarget.getFocusState() == FocusStatus.Inactive) {
                    controller.onInactive.invoke();
                }
                return UnitValue.INSTANCE;
            }
            // Every other kind stays in ThreadActionFunction.
            default:
                // Ids outside 0 to 5 throw IllegalArgumentException with no message.
                throw new IllegalArgumentException();
        }
    }
}
