/*
 * Runs one of five callbacks chosen by kind against the bound receiver. Kind 0 adds a pending
 * action to the host view's list. Kind 1 moves Android view focus inside the host in a Compose
 * focus direction. Kinds 2 and 3 handle focus entering and leaving an embedded view. Kind 4 passes
 * an error to a handler. Kinds 1 to 3 convert the direction through FocusInterop and find targets
 * with FocusFinder, starting either from a focused view or from a rect.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

/**
 * Not in the build. Kinds 0 to 4 of MailActionFunction.invoke: Compose UI internals that R8 merged
 * into that class (registering an end-apply listener on the host view, moving focus among child
 * views, focus entry into and exit from an embedded view, and a failure handler). The cases are
 * moved here unchanged; receiver is the bound object the reference held.
 */
final class MailActionFunctionLibrary {
    /**
     * Set before invoke. Each kind casts it to its own type, so a receiver only works for the
     * kinds that match it; any other kind throws ClassCastException.
     */
    Object receiver;

    Object invoke(final int kind, final Object p0) {
        switch (kind) {
            case 0: {
                PendingAction action = (PendingAction) p0;
                ActionList pending = ((HostComposeView) this.receiver).pendingActions;
                // The contains check keeps duplicates out, so adding the same action twice
                // registers it once.
                if (!pending.contains(action)) {
                    pending.add(action);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                int direction = ((FocusDirectionBox) p0).value;
                HostComposeView host = (HostComposeView) this.receiver;
                boolean moved = false;
                // Directions 7 and 8 skip the search entirely, so moved stays false.
                if (direction != 7 && direction != 8) {
                    Number androidDirection = FocusInterop.toAndroidDirection(direction);
                    if (androidDirection == null) {
                        Checks.fail("Invalid focus direction");
                        // If Checks.fail returns, the caller gets null rather than a Boolean.
                        return null;
                    }
                    int intValue = androidDirection.intValue();
                    Rect focusedRect = null;
                    ComposeRect current = host.currentFocusRect();
                    if (current != null) {
                        focusedRect = RectConversions.toAndroidRect(current);
                    }
                    FocusFinder finder = FocusFinder.getInstance();
                    View next;
                    // Without a Compose focus rect, the search starts from the view Android
                    // currently has focused. With one, it starts from that rect, so the move
                    // follows Compose's focus position.
                    if (focusedRect == null) {
                        next = finder.findNextFocus(host, host.findFocus(), intValue);
                    } else {
                        next = finder.findNextFocusFromRect(host, focusedRect, intValue);
                    }
                    if (next != null) {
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
                // If the embedded view already holds or contains focus, entry proceeds as it is.
                // Otherwise focus is requested inside the view with a host-relative rect, and a
                // refused request cancels the Compose move.
                if (!view.isFocused() && !view.hasFocus()) {
                    FocusManagerHandle focusOwner = ((HostComposeView) NodeOwners.requireOwner(node)).getFocusOwner();
                    View hostView = (View) NodeOwners.requireOwner(node);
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
                // When nothing inside the embedded view has focus, exit proceeds at once.
                if (!view.hasFocus()) {
                    result = FocusRequestResult.PROCEED;
                } else {
                    FocusManagerHandle focusOwner = ((HostComposeView) NodeOwners.requireOwner(node)).getFocusOwner();
                    View hostView = (View) NodeOwners.requireOwner(node);
                    if (!(view instanceof ViewGroup)) {
                        // A view that is not a ViewGroup has no children to move through, so focus
                        // returns straight to the host.
                        if (hostView.requestFocus()) {
                            result = FocusRequestResult.PROCEED;
                        } else {
                            Checks.fail("host view did not take focus");
                        }
                    } else {
                        Rect focusedRect = ViewFocusUtils.focusRectFor(focusOwner, hostView, view);
                        Integer androidDirection = FocusInterop.toAndroidDirection(direction);
                        int intValue;
                        // A direction with no Android equivalent still leads to a search rather
                        // than a failure.
                        if (androidDirection != null) {
                            intValue = androidDirection;
                        } else {
                            // View.FOCUS_DOWN
                            intValue = 130;
                        }
                        FocusFinder finder = FocusFinder.getInstance();
                        View focusedChild = node.focusedChild;
                        View next;
                        // The last focused child inside the embedded view is the preferred
                        // starting point. The rect is used only when there is none.
                        if (focusedChild != null) {
                            next = finder.findNextFocus((ViewGroup) hostView, focusedChild, intValue);
                        } else {
                            next = finder.findNextFocusFromRect((ViewGroup) hostView, focusedRect, intValue);
                        }
                        // If the candidate lies inside the embedded view, it takes focus and
                        // CANCEL keeps focus there. If the candidate lies outside, or there is
                        // none, the host takes focus and PROCEED lets Compose continue.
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
                // Stays null if the host refused focus and Checks.fail returned.
                return result;
            }
            case 4: {
                Throwable error = (Throwable) p0;
                ((FailureHandler) this.receiver).handle(error);
                return UnitValue.INSTANCE;
            }
            // Every other kind stays in MailActionFunction.
            default:
                // Any kind outside 0 to 4 throws.
                throw new IllegalArgumentException();
        }
    }
}
