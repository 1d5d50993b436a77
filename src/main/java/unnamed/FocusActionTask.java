/*
 * Runs one of many parameterless actions chosen by classId, each acting on the receiver held in
 * the superclass field e. Branches 0 to 4 work on views and focus nodes: preparing a
 * content-capture session, clearing focus, and, in branch 3, a three-pass re-evaluation of the
 * invalidated focus properties, focus events and focus targets held by a g70. The remaining
 * branches act on a MailViewModel. Most rewrite its MainUiState through a read-copy-retry loop on
 * state.i, launch coroutines for read-state changes, sync or update install, or call one of its
 * methods. Most branches return hy1.a; branch 0 returns a te0 or null, and branch 2 returns w().
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import java.util.ArrayList;
import java.util.List;

public final class FocusActionTask extends w90 implements l90 {
    /**
     * Selects the branch that invoke runs. Values 0 to 27 each have their own case, and any other
     * value falls to the default, which refreshes and reloads the selected folder.
     */
    public final int classId;

    /**
     * The first seven arguments go unchanged to the w90 constructor and only classId is kept here.
     * One class therefore serves every action, and the receiver type must match the branch that
     * classId picks.
     */
    public FocusActionTask(int arity, Object receiver, Class owner, String name, String signature, int flags, int baseId, int classId) {
        super(arity, receiver, owner, name, signature, flags, baseId);
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        // Inactive is the fallback focus state in branches 3 and 4. hy1.a is the value returned by
        // every branch that has no other result.
        s70 inactive = s70.Inactive;
        hy1 unit = hy1.a;
        // Each branch casts this receiver to its own type, so a classId paired with a receiver of
        // another type fails with a ClassCastException at that cast.
        Object obj = this.e;
        switch (this.classId) {
            case 0: {
                View view = (View) obj;
                // On API 30 and above, e12.a(view, 1) runs before the session lookup. On API 29
                // only the lookup happens, and below 29 the branch returns null because
                // ContentCaptureSession does not exist there.
                if (Build.VERSION.SDK_INT >= 30) {
                    e12.a(view, 1);
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    ContentCaptureSession contentCaptureSession = d12.a(view);
                    // A null session also yields null, so callers get a te0 only when d12.a found
                    // a session for the view.
                    return contentCaptureSession != null ? new te0(contentCaptureSession, view) : null;
                }
                return null;
            }
            case 1: {
                g7 focusView = (g7) obj;
                // Focus is cleared only when isFocused or hasFocus reports it; a receiver with
                // neither is left unchanged.
                if (focusView.isFocused() || focusView.hasFocus()) focusView.clearFocus();
                return unit;
            }
            case 2:
                // Branch 2 returns whatever w() on the g7 receiver returns, unlike most branches,
                // which return hy1.a.
                return ((g7) obj).w();
            case 3: {
                // Re-evaluates the invalidated focus properties, event and target nodes.
                g70 manager = (g70) obj;
                // The passes run in a fixed order. Properties go first because they feed
                // targetNodes. Events go second because each event node checks membership in that
                // set and defers to eventTargets. Targets go last because they use eventTargets to
                // decide which ones to notify.
                lx0 eventNodes = manager.d;
                lx0 eventTargets = manager.f;
                lx0 targetNodes = manager.c;
                lx0 propertiesNodes = manager.e;
                // Every focus target reached from an invalidated properties node is invalidated too.
                Object[] propertiesElements = propertiesNodes.b;
                long[] propertiesMetadata = propertiesNodes.a;
                // The final metadata word is never visited as a group. With fewer than two words,
                // lastPropertiesGroup is negative and the whole walk is skipped.
                int lastPropertiesGroup = propertiesMetadata.length - 2;
                if (lastPropertiesGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = propertiesMetadata[group];
                        // The decimal constant is 0x8080808080808080 written as a signed long. A
                        // byte below 128 always clears its top bit in the mask, so a group is
                        // skipped only when every byte has its top bit set and its low bit clear,
                        // meaning no slot in it passes the in-use test.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            // This gives 8 for every group before the last and 7 for the last.
                            // With lastPropertiesGroup 2, group 1 yields 8 - (~(-1) >>> 31) = 8 -
                            // 0 = 8, and group 2 yields 8 - (~0 >>> 31) = 8 - 1 = 7.
                            int slotCount = 8 - (~(group - lastPropertiesGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // The low byte belongs to the current slot and a value below 128
                                // marks it as in use. The shift at the end of the loop brings the
                                // next slot's byte down.
                                if ((slots & 0xffL) < 128L) {
                                    // Example: group 2, slot 3 reads element (2 << 3) + 3 = 19.
                                    n70 propertiesNode = (n70) propertiesElements[(group << 3) + slot];
                                    // A properties node whose d.p is false is skipped entirely, so
                                    // none of the targets below it reach targetNodes.
                                    if (((qv0) propertiesNode).d.p) {
                                        qv0 modifierNode = (qv0) propertiesNode;
                                        qv0 current = modifierNode.d;
                                        ux0 pending = null;
                                        // The walk first covers the node's own chain, starting at
                                        // d. A t70 is passed to targetNodes.a, a cy with bit 0x400
                                        // in f is expanded into its delegates, and anything else
                                        // moves on to the next node taken from pending.
                                        while (current != null) {
                                            if (current instanceof t70) {
                                                targetNodes.a((t70) current);
                                            } else if ((current.f & 0x400) != 0 && current instanceof cy) {
                                                // Delegates are followed through i, and only those
                                                // with bit 0x400 in f count as matches.
                                                qv0 delegate = ((cy) current).r;
                                                int matches = 0;
                                                for (; delegate != null; delegate = delegate.i) {
                                                    if ((delegate.f & 0x400) != 0) {
                                                        // The first match replaces current. If it stays the
                                                        // only match, the while loop visits it next without
                                                        // using pending.
                                                        if (++matches == 1) {
                                                            current = delegate;
                                                        } else {
                                                            // pending is created only once a second match
                                                            // appears, so chains with at most one matching
                                                            // delegate allocate nothing.
                                                            if (pending == null) {
                                                                pending = new ux0(new qv0[16]);
                                                            }
                                                            // The first match still held in current is handed to
                                                            // pending before the second one. current is nulled
                                                            // so that a third match does not pass it again.
                                                            // Example: delegates A, B and C, with A and C
                                                            // matching, give pending A then C, and B is skipped.
                                                            if (current != null) {
                                                                pending.b(current);
                                                                current = null;
                                                            }
                                                            pending.b(delegate);
                                                        }
                                                    }
                                                }
                                                // With exactly one match, the loop revisits current,
                                                // which is now that delegate. With zero or several
                                                // matches, it falls through to load the next node
                                                // from pending.
                                                if (matches == 1) {
                                                    continue;
                                                }
                                            }
                                            // Every iteration that did not continue takes its next
                                            // node from a8.p(pending), and the walk ends when that
                                            // yields null.
                                            current = a8.p(pending);
                                        }
                                        // Children are searched only while self.p holds. Otherwise
                                        // c.t gets the message, and if it returns, invoke returns
                                        // null here, so the rest of this pass, the later passes
                                        // and the b() calls on the sets do not run.
                                        qv0 self = modifierNode.d;
                                        if (!self.p) {
                                            c.t("visitChildren called on an unattached node");
                                            return null;
                                        }
                                        // branches holds the subtrees still to search. It is
                                        // seeded with the first node on self.i, or through
                                        // a8.k(branches, self) when self.i is null.
                                        ux0 branches = new ux0(new qv0[16]);
                                        qv0 firstChild = self.i;
                                        if (firstChild == null) {
                                            a8.k(branches, self);
                                        } else {
                                            branches.b(firstChild);
                                        }
                                        while (branches.m()) {
                                            qv0 branch = (qv0) branches.o(branches.f - 1);
                                            // Each round takes the entry at index branches.f - 1.
                                            // A branch whose g lacks bit 0x400 is not searched
                                            // itself but handed to a8.k(branches, branch), and the
                                            // search continues through that call.
                                            if ((branch.g & 0x400) == 0) {
                                                a8.k(branches, branch);
                                                continue;
                                            }
                                            // Along the i chain, only the first node with bit
                                            // 0x400 in f is expanded; the break then ends the
                                            // chain, so nodes after it are not reached from this
                                            // branch.
                                            for (; branch != null; branch = branch.i) {
                                                if ((branch.f & 0x400) != 0) {
                                                    ux0 branchPending = null;
                                                    while (branch != null) {
                                                        // Inside a branch the same rules apply as for the
                                                        // own chain: a t70 goes to targetNodes.a, a matching
                                                        // cy node is expanded through its delegates, and
                                                        // anything else is replaced by the next node from
                                                        // branchPending.
                                                        if (branch instanceof t70) {
                                                            targetNodes.a((t70) branch);
                                                        } else if ((branch.f & 0x400) != 0 && branch instanceof cy) {
                                                            qv0 delegate = ((cy) branch).r;
                                                            int matches = 0;
                                                            for (; delegate != null; delegate = delegate.i) {
                                                                if ((delegate.f & 0x400) != 0) {
                                                                    if (++matches == 1) {
                                                                        branch = delegate;
                                                                    } else {
                                                                        if (branchPending == null) {
                                                                            // branchPending is declared afresh for each expanded
                                                                            // node, so pending nodes from one branch never mix
                                                                            // with those of another.
                                                                            branchPending = new ux0(new qv0[16]);
                                                                        }
                                                                        if (branch != null) {
                                                                            branchPending.b(branch);
                                                                            branch = null;
                                                                        }
                                                                        branchPending.b(delegate);
                                                                    }
                                                                }
                                                            }
                                                            if (matches == 1) {
                                                                continue;
                                                            }
                                                        }
                                                        branch = a8.p(branchPending);
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Moves the next slot's metadata byte into the low eight bits.
                                slots >>= 8;
                            }
                            // Only the last group has 7 slots, so this break ends the pass right
                            // after that group. A skipped last group ends at the group check below
                            // instead.
                            if (slotCount != 8) break;
                        }
                        if (group == lastPropertiesGroup) break;
                        group++;
                    }
                }
                // b() is called on the set only after its last group has been walked, and the
                // event and target passes end the same way.
                propertiesNodes.b();
                // Event nodes whose targets are not invalidated receive their new state right away.
                Object[] eventElements = eventNodes.b;
                long[] eventMetadata = eventNodes.a;
                // The event pass uses the same group and slot arithmetic as the properties pass:
                // the last group covers 7 slots and the final word is not visited.
                int lastEventGroup = eventMetadata.length - 2;
                if (lastEventGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = eventMetadata[group];
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            int slotCount = 8 - (~(group - lastEventGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((slots & 0xffL) < 128L) {
                                    c70 eventNode = (c70) eventElements[(group << 3) + slot];
                                    // An event node whose d.p is false is not searched and
                                    // receives Inactive at once.
                                    if (!((qv0) eventNode).d.p) {
                                        eventNode.R(inactive);
                                    } else {
                                        qv0 modifierNode = (qv0) eventNode;
                                        qv0 current = modifierNode.d;
                                        // These four values are gathered over the whole search of
                                        // this event node. They are read only after both the
                                        // own-chain walk and the child search have finished.
                                        t70 lastTarget = null;
                                        ux0 pending = null;
                                        boolean dispatchNow = true;
                                        boolean multipleTargets = false;
                                        while (current != null) {
                                            if (current instanceof t70) {
                                                t70 target = (t70) current;
                                                // This is set on the second t70 met, since
                                                // lastTarget is already non-null by then; a single
                                                // target never sets it.
                                                if (lastTarget != null) {
                                                    multipleTargets = true;
                                                }
                                                // A target already in targetNodes will be recomputed
                                                // in the target pass, so the event is deferred: the
                                                // target goes to eventTargets and dispatchNow is
                                                // cleared for this node.
                                                if (targetNodes.c(target)) {
                                                    eventTargets.a(target);
                                                    dispatchNow = false;
                                                }
                                                lastTarget = target;
                                            } else if ((current.f & 0x400) != 0 && current instanceof cy) {
                                                qv0 delegate = ((cy) current).r;
                                                int matches = 0;
                                                for (; delegate != null; delegate = delegate.i) {
                                                    if ((delegate.f & 0x400) != 0) {
                                                        if (++matches == 1) {
                                                            current = delegate;
                                                        } else {
                                                            if (pending == null) {
                                                                pending = new ux0(new qv0[16]);
                                                            }
                                                            if (current != null) {
                                                                pending.b(current);
                                                                current = null;
                                                            }
                                                            pending.b(delegate);
                                                        }
                                                    }
                                                }
                                                if (matches == 1) {
                                                    continue;
                                                }
                                            }
                                            current = a8.p(pending);
                                        }
                                        // The same child search as in the properties pass runs
                                        // here, feeding targets into the same tracking values.
                                        qv0 self = modifierNode.d;
                                        if (!self.p) {
                                            c.t("visitChildren called on an unattached node");
                                            return null;
                                        }
                                        ux0 branches = new ux0(new qv0[16]);
                                        qv0 firstChild = self.i;
                                        if (firstChild == null) {
                                            a8.k(branches, self);
                                        } else {
                                            branches.b(firstChild);
                                        }
                                        while (branches.m()) {
                                            qv0 branch = (qv0) branches.o(branches.f - 1);
                                            if ((branch.g & 0x400) == 0) {
                                                a8.k(branches, branch);
                                                continue;
                                            }
                                            for (; branch != null; branch = branch.i) {
                                                if ((branch.f & 0x400) != 0) {
                                                    ux0 branchPending = null;
                                                    while (branch != null) {
                                                        if (branch instanceof t70) {
                                                            // Targets found below the event node count the same
                                                            // way as those on its own chain, updating deferral,
                                                            // lastTarget and multipleTargets.
                                                            t70 target = (t70) branch;
                                                            if (lastTarget != null) {
                                                                multipleTargets = true;
                                                            }
                                                            if (targetNodes.c(target)) {
                                                                eventTargets.a(target);
                                                                dispatchNow = false;
                                                            }
                                                            lastTarget = target;
                                                        } else if ((branch.f & 0x400) != 0 && branch instanceof cy) {
                                                            qv0 delegate = ((cy) branch).r;
                                                            int matches = 0;
                                                            for (; delegate != null; delegate = delegate.i) {
                                                                if ((delegate.f & 0x400) != 0) {
                                                                    if (++matches == 1) {
                                                                        branch = delegate;
                                                                    } else {
                                                                        if (branchPending == null) {
                                                                            branchPending = new ux0(new qv0[16]);
                                                                        }
                                                                        if (branch != null) {
                                                                            branchPending.b(branch);
                                                                            branch = null;
                                                                        }
                                                                        branchPending.b(delegate);
                                                                    }
                                                                }
                                                            }
                                                            if (matches == 1) {
                                                                continue;
                                                            }
                                                        }
                                                        branch = a8.p(branchPending);
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                        // Worked cases when no target was deferred: no target
                                        // found gives Inactive, exactly one gives that target's
                                        // G0(), and two or more give t42.w(eventNode). If any
                                        // target was deferred, R is not called here.
                                        if (dispatchNow) {
                                            eventNode.R(multipleTargets ? t42.w(eventNode) : lastTarget != null ? lastTarget.G0() : inactive);
                                        }
                                    }
                                }
                                slots >>= 8;
                            }
                            if (slotCount != 8) break;
                        }
                        if (group == lastEventGroup) break;
                        group++;
                    }
                }
                eventNodes.b();
                // Invalidated targets recompute their state and notify when it changed.
                Object[] targetElements = targetNodes.b;
                long[] targetMetadata = targetNodes.a;
                int lastTargetGroup = targetMetadata.length - 2;
                if (lastTargetGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = targetMetadata[group];
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            int slotCount = 8 - (~(group - lastTargetGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((slots & 0xffL) < 128L) {
                                    t70 target = (t70) targetElements[(group << 3) + slot];
                                    // Targets whose p is false are skipped and get no
                                    // notification.
                                    if (target.p) {
                                        // The state is read before and after J0(), so the
                                        // comparison below catches any change the recompute made.
                                        s70 previousState = target.G0();
                                        target.J0();
                                        // t42.C also runs when the state is unchanged if an event
                                        // node deferred to this target, so every target recorded
                                        // in eventTargets gets the call.
                                        if (previousState != target.G0() || eventTargets.c(target)) {
                                            t42.C(target);
                                        }
                                    }
                                }
                                slots >>= 8;
                            }
                            if (slotCount != 8) break;
                        }
                        if (group == lastTargetGroup) break;
                        group++;
                    }
                }
                // b() is called on targetNodes and eventTargets only after all three passes,
                // because the target pass still reads eventTargets; manager.b is invoked after
                // that.
                targetNodes.b();
                eventTargets.b();
                manager.b.invoke();
                // The sets are checked in the order properties, events, targets, and the message
                // names the first set whose g() is false. For example, if both the events and the
                // targets fail, only the FocusEvent message is given.
                if (propertiesNodes.g()) {
                    if (eventNodes.g()) {
                        if (targetNodes.g()) {
                            return unit;
                        }
                        mg0.M("Unprocessed FocusTarget nodes");
                        // throw null raises a NullPointerException, so none of these paths returns
                        // normally even if mg0.M does.
                        throw null;
                    }
                    mg0.M("Unprocessed FocusEvent nodes");
                    throw null;
                }
                mg0.M("Unprocessed FocusProperties nodes");
                throw null;
            }
            case 4: {
                j70 focusExitNode = (j70) obj;
                // Branch 4 invokes c_2 only when the state read through f.G0() is Inactive; any
                // other state leaves it untouched.
                if (focusExitNode.f.G0() == inactive) {
                    focusExitNode.c_2.invoke();
                }
                return unit;
            }
            case 5:
                ((MailViewModel) obj).clearPendingAction();
                return unit;
            case 6: {
                MailViewModel mailViewModel = (MailViewModel) obj;
                // Branch 6 toggles the read flag of the open message, and with no open message
                // nothing happens. Example: a message with read true yields nowRead false.
                ep1 state = mailViewModel.state;
                MailMessage mailMessage = ((MainUiState) state.getValue()).openMessage;
                if (mailMessage != null) {
                    String id = mailMessage.id;
                    boolean nowRead = !mailMessage.read;
                    Object current;
                    MainUiState uiState;
                    MailMessage updated;
                    ArrayList list;
                    // This is a read-copy-retry loop: current is re-read on each attempt, and the
                    // loop repeats until state.i(current, new state) returns true. The new list is
                    // therefore built from the value the update is made against.
                    do {
                        current = state.getValue();
                        uiState = (MainUiState) current;
                        String folder = mailMessage.folder;
                        EmailAddress from = mailMessage.from;
                        List recipients = mailMessage.recipients;
                        String subject = mailMessage.subject;
                        String date = mailMessage.date;
                        String textBody = mailMessage.textBody;
                        String htmlBody = mailMessage.htmlBody;
                        List attachments = mailMessage.attachments;
                        // The updated message is rebuilt from the message captured before the
                        // loop, with only the read flag replaced, and is passed to
                        // MainUiState.copy together with the new list.
                        updated = new MailMessage(id, folder, from, recipients, subject, date, textBody, htmlBody, nowRead, attachments);
                        Iterable messages = uiState.messages;
                        // A fresh list is built on every attempt, so a rejected state.i leaves no
                        // partial change behind.
                        list = new ArrayList<>(to.R(messages));
                        for (MessageSummary summary : (Iterable<MessageSummary>) messages) {
                            // Only the summary with the same id is copied with nowRead. Every
                            // other summary is added unchanged, keeping the order of messages.
                            if (summary.id.equals(id)) {
                                summary = MessageSummary.copy(summary, false, nowRead, 191);
                            }
                            list.add(summary);
                        }
                    } while (!state.i(current, MainUiState.copy(uiState, false, false, null, null, null, null, list, false, updated, false, false, null, null, null, null, false, 0, null, null, false, false, null, false, null, false, false, null, false, null, 2147483007)));
                    // The coroutine is launched only after the state update is accepted, and it
                    // gets the original message and nowRead.
                    t42.z(t42.y(mailViewModel), null, new ReadStateCoroutine(mailViewModel, mailMessage, nowRead, null), 3);
                }
                return unit;
            }
            case 7: {
                ep1 state = ((MailViewModel) obj).state;
                MailMessage mailMessage = ((MainUiState) state.getValue()).openMessage;
                if (mailMessage != null) {
                    EmailAddress emailAddress = mailMessage.from;
                    String date = mailMessage.date;
                    String displayName = emailAddress.displayName();
                    String textBody = mailMessage.textBody;
                    // Branch 7 prepares a reply. The quoted part uses textBody unless vp1.b0
                    // accepts it, in which case it uses the HTML body passed through stripHtml.
                    // With date D and sender name N, it starts with a blank line and "--- On D, N
                    // wrote ---".
                    String quoted = "\n\n--- On " + date + ", " + displayName + " wrote ---\n" + (vp1.b0(textBody) ? MailViewModel.stripHtml(mailMessage.htmlBody) : textBody);
                    while (true) {
                        Object current = state.getValue();
                        // The reply goes to the sender's address. The subject gets "Re: " in front
                        // only when cq1.S(subject, "Re:", true) is false, so a subject already
                        // passing that test is kept as it is.
                        if (state.i(current, MainUiState.copy((MainUiState) current, false, false, null, null, null, null, null, false, null, false, true, new ComposeDraft(102, emailAddress.address, !cq1.S(mailMessage.subject, "Re:", true) ? "Re: ".concat(mailMessage.subject) : mailMessage.subject, quoted, null, null), null, null, null, false, 0, null, null, false, false, null, false, null, false, false, null, false, null, 2147444223))) {
                            return unit;
                        }
                    }
                }
                return unit;
            }
            case 8: {
                ep1 state = ((MailViewModel) obj).state;
                MailMessage mailMessage = ((MainUiState) state.getValue()).openMessage;
                if (mailMessage != null) {
                    String subject = mailMessage.subject;
                    String displayName = mailMessage.from.displayName();
                    String textBody = mailMessage.textBody;
                    // Branch 8 prepares a forward whose body carries the sender name, the subject,
                    // and the text or stripped HTML body under a "--- Forwarded message ---"
                    // header.
                    String forwarded = "\n\n--- Forwarded message ---\nFrom: " + displayName + "\nSubject: " + subject + "\n\n" + (vp1.b0(textBody) ? MailViewModel.stripHtml(mailMessage.htmlBody) : textBody);
                    while (true) {
                        Object current = state.getValue();
                        // The recipient is left empty, and "Fwd: " is added only when
                        // cq1.S(subject, "Fwd:", true) is false.
                        if (state.i(current, MainUiState.copy((MainUiState) current, false, false, null, null, null, null, null, false, null, false, true, new ComposeDraft(102, "", cq1.S(subject, "Fwd:", true) ? subject : "Fwd: ".concat(subject), forwarded, null, null), null, null, null, false, 0, null, null, false, false, null, false, null, false, false, null, false, null, 2147444223))) {
                            return unit;
                        }
                    }
                }
                return unit;
            }
            case 9: {
                MailViewModel mailViewModel = (MailViewModel) obj;
                // Branches 9, 10 and 11 differ only in the last SelectionAction argument (0, 2 and
                // 1), which is passed on to runOnSelected.
                mailViewModel.runOnSelected(new SelectionAction(mailViewModel, null, 0));
                return unit;
            }
            case 10: {
                MailViewModel mailViewModel = (MailViewModel) obj;
                mailViewModel.runOnSelected(new SelectionAction(mailViewModel, null, 2));
                return unit;
            }
            case 11: {
                MailViewModel mailViewModel = (MailViewModel) obj;
                mailViewModel.runOnSelected(new SelectionAction(mailViewModel, null, 1));
                return unit;
            }
            case 12: {
                MailViewModel mailViewModel = (MailViewModel) obj;
                MailMessage mailMessage = ((MainUiState) mailViewModel.state.getValue()).openMessage;
                if (mailMessage != null) {
                    // Branch 12 launches MessageCoroutine for the open message only; with no open
                    // message it just returns hy1.a.
                    t42.z(t42.y(mailViewModel), null, new MessageCoroutine(mailViewModel, mailMessage, null, 11), 3);
                }
                return unit;
            }
            case 13: {
                ep1 state = ((MailViewModel) obj).state;
                String signature = ((MainUiState) state.getValue()).signature;
                // Branch 13 opens a new draft. Its body is empty when vp1.b0 accepts the
                // signature, and otherwise it is two newlines, the "-- " line and the signature.
                String body = vp1.b0(signature) ? "" : "\n\n-- \n".concat(signature);
                while (true) {
                    Object current = state.getValue();
                    // ComposeDraft gets only the body; the other draft fields are null apart from
                    // the leading number.
                    if (state.i(current, MainUiState.copy((MainUiState) current, false, false, null, null, null, null, null, false, null, false, true, new ComposeDraft(111, null, null, body, null, null), null, null, null, false, 0, null, null, false, false, null, false, null, false, false, null, false, null, 2147428351))) {
                        return unit;
                    }
                }
            }
            case 14:
                ((MailViewModel) obj).clearLoading();
                return unit;
            case 15: {
                ep1 state = ((MailViewModel) obj).state;
                while (true) {
                    Object current = state.getValue();
                    // Branches 15, 26 and 27 pass only null, false and 0 besides the current state
                    // and the final number, so their effect is decided entirely by that number and
                    // MainUiState.copy.
                    if (state.i(current, MainUiState.copy((MainUiState) current, false, false, null, null, null, null, null, false, null, false, false, null, null, null, null, false, 0, null, null, false, false, null, false, null, false, false, null, false, null, 2147467263))) {
                        return unit;
                    }
                }
            }
            case 16: {
                MailViewModel mailViewModel = (MailViewModel) obj;
                // Branch 16 first calls c(null) on any search job, then empties messageCache. Only
                // after that does it launch InboxSyncCoroutine, so the sync starts after the cache
                // is emptied.
                ph0 searchJob = mailViewModel.searchJob;
                if (searchJob != null) {
                    searchJob.c(null);
                }
                mailViewModel.messageCache.clear();
                t42.z(t42.y(mailViewModel), null, new InboxSyncCoroutine(3, null, mailViewModel), 3);
                return unit;
            }
            case 17: {
                ep1 state = ((MailViewModel) obj).state;
                while (true) {
                    Object current = state.getValue();
                    // Branches 17, 19, 21 and 23 each pass true in one argument position and retry
                    // until state.i accepts the copy.
                    if (state.i(current, MainUiState.copy((MainUiState) current, false, false, null, null, null, null, null, false, null, false, false, null, null, null, null, false, 0, null, null, true, false, null, false, null, false, false, null, false, null, 2145337343))) {
                        return unit;
                    }
                }
            }
            case 18:
                ((MailViewModel) obj).clearMessage();
                return unit;
            case 19: {
                ep1 state = ((MailViewModel) obj).state;
                while (true) {
                    Object current = state.getValue();
                    if (state.i(current, MainUiState.copy((MainUiState) current, false, false, null, null, null, null, null, false, null, false, false, null, null, null, null, false, 0, null, null, false, true, null, false, null, false, false, null, false, null, 2143289343))) {
                        return unit;
                    }
                }
            }
            case 20:
                ((MailViewModel) obj).clearErrorAndRefresh();
                return unit;
            case 21: {
                MailViewModel mailViewModel = (MailViewModel) obj;
                ep1 state = mailViewModel.state;
                while (true) {
                    Object current = state.getValue();
                    if (state.i(current, MainUiState.copy((MainUiState) current, false, false, null, null, null, null, null, false, null, false, false, null, null, null, null, false, 0, null, null, false, false, null, true, null, false, false, null, false, null, 2130706431))) {
                        // openThread("") is called only after the state update has been accepted.
                        mailViewModel.openThread("");
                        return unit;
                    }
                }
            }
            case 22:
                ((MailViewModel) obj).clearStatus();
                return unit;
            case 23: {
                ep1 state = ((MailViewModel) obj).state;
                while (true) {
                    Object current = state.getValue();
                    if (state.i(current, MainUiState.copy((MainUiState) current, false, false, null, null, null, null, null, false, null, false, false, null, null, null, null, false, 0, null, null, false, false, null, false, null, false, true, null, false, null, 2013265919))) {
                        return unit;
                    }
                }
            }
            case 24:
                ((MailViewModel) obj).clearDialog();
                return unit;
            case 25: {
                MailViewModel mailViewModel = (MailViewModel) obj;
                ep1 state = mailViewModel.state;
                UpdateState updateState = ((MainUiState) state.getValue()).updateAvailable;
                // The install flow runs only when an update is available and not already
                // downloading; otherwise branch 25 returns at once.
                if (updateState != null && !((MainUiState) state.getValue()).updateDownloading) {
                    Context context = (Context) mailViewModel.container.context;
                    // Without install permission, the app's MANAGE_UNKNOWN_APP_SOURCES settings
                    // page is opened with FLAG_ACTIVITY_NEW_TASK (268435456), and a status message
                    // asks for another tap. Nothing is downloaded on this path.
                    if (!context.getPackageManager().canRequestPackageInstalls()) {
                        context.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + context.getPackageName())).addFlags(268435456));
                        while (true) {
                            Object current = state.getValue();
                            if (state.i(current, MainUiState.copy((MainUiState) current, false, false, null, null, null, null, null, false, null, false, false, null, null, null, null, false, 0, null, "Allow FiniteMail to install apps, then tap Update again.", false, false, null, false, null, false, false, null, false, null, 2146435071))) {
                                break;
                            }
                        }
                    } else {
                        while (true) {
                            Object current = state.getValue();
                            // With permission, the state is updated first, and UpdateInstaller is
                            // launched only after that update is accepted.
                            if (state.i(current, MainUiState.copy((MainUiState) current, false, false, null, null, null, null, null, false, null, false, false, null, null, null, null, true, 0, null, null, false, false, null, false, null, false, false, null, false, null, 2146041855))) {
                                break;
                            }
                        }
                        t42.z(t42.y(mailViewModel), null, new UpdateInstaller(context, updateState, mailViewModel, null, 7), 3);
                    }
                }
                return unit;
            }
            case 26: {
                ep1 state = ((MailViewModel) obj).state;
                while (true) {
                    Object current = state.getValue();
                    if (state.i(current, MainUiState.copy((MainUiState) current, false, false, null, null, null, null, null, false, null, false, false, null, null, null, null, false, 0, null, null, false, false, null, false, null, false, false, null, false, null, 2146107391))) {
                        return unit;
                    }
                }
            }
            case 27: {
                ep1 state = ((MailViewModel) obj).state;
                while (true) {
                    Object current = state.getValue();
                    if (state.i(current, MainUiState.copy((MainUiState) current, false, false, null, null, null, null, null, false, null, false, false, null, null, null, null, false, 0, null, null, false, false, null, false, null, false, false, null, false, null, 2146959359))) {
                        return unit;
                    }
                }
            }
            default: {
                MailViewModel mailViewModel = (MailViewModel) obj;
                // The default branch calls refresh first, then calls loadFolder with
                // selectedFolder and query read from the state as it stands after refresh returns.
                mailViewModel.refresh();
                ep1 state = mailViewModel.state;
                mailViewModel.loadFolder(((MainUiState) state.getValue()).selectedFolder, ((MainUiState) state.getValue()).query);
                return unit;
            }
        }
    }
}
