/*
 * Maintains a singly linked timeout queue of bg nodes hung off a shared head sentinel and ordered
 * by remaining time. a inserts a node, creating the head and starting a daemon watchdog thread on
 * first use; b unlinks a node; c waits and hands back the first expired node. All three methods
 * read and relink bg's static head, and a and c signal or await bg's condition, whose lock the
 * caller must hold.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class xf {
    public static final void a(xf companion, bg node, long timeoutNanos, boolean hasDeadline) {
        companion.getClass();
        if (bg.access$getHead$cp() == null) {
            bg.access$setHead$cp(new bg());
            Thread watchdog = new yf("Okio Watchdog");
            watchdog.setDaemon(true);
            watchdog.start();
        }
        long nanoTime = System.nanoTime();
        // The earlier limit wins: with a timeout of 5s and a deadline 3s away, the node times out
        // 3s from now. Calling with neither a timeout nor a deadline throws AssertionError.
        if (timeoutNanos != 0 && hasDeadline) {
            bg.access$setTimeoutAt$p(node, Math.min(timeoutNanos, node.deadlineNanoTime() - nanoTime) + nanoTime);
        } else if (timeoutNanos != 0) {
            bg.access$setTimeoutAt$p(node, nanoTime + timeoutNanos);
        } else {
            if (!hasDeadline) {
                throw new AssertionError();
            }
            bg.access$setTimeoutAt$p(node, node.deadlineNanoTime());
        }
        long remaining = bg._access$remainingNanos(node, nanoTime);
        bg previous = bg.access$getHead$cp();
        previous.getClass();
        // Keep the queue ordered by remaining time.
        while (true) {
            bg next = bg.access$getNext$p(previous);
            // The strict < puts a node after every queued node with the same remaining time.
            if (next == null || remaining < bg._access$remainingNanos(next, nanoTime)) {
                break;
            }
            previous = bg.access$getNext$p(previous);
            previous.getClass();
        }
        bg.access$setNext$p(node, bg.access$getNext$p(previous));
        bg.access$setNext$p(previous, node);
        // Only a new first node can shorten the watchdog's current wait, so only then is the
        // condition signalled.
        if (previous == bg.access$getHead$cp()) {
            bg.access$getCondition$cp().signal();
        }
    }

    /**
     * Searches from the head for the node's predecessor, splices the node out and clears its next
     * link.
     */
    public static final void b(xf companion, bg node) {
        companion.getClass();
        for (bg current = bg.access$getHead$cp(); current != null; current = bg.access$getNext$p(current)) {
            if (bg.access$getNext$p(current) == node) {
                bg.access$setNext$p(current, bg.access$getNext$p(node));
                bg.access$setNext$p(node, null);
                return;
            }
        }
        c.t("node was not found in the queue");
    }

    /**
     * Returns null when nothing has expired yet, and returns the head itself when the queue stayed
     * empty for a full idle timeout.
     */
    public static bg c() throws InterruptedException {
        bg head = bg.access$getHead$cp();
        head.getClass();
        bg first = bg.access$getNext$p(head);
        if (first == null) {
            long nanoTime = System.nanoTime();
            bg.access$getCondition$cp().await(bg.access$getIDLE_TIMEOUT_MILLIS$cp(), TimeUnit.MILLISECONDS);
            bg currentHead = bg.access$getHead$cp();
            currentHead.getClass();
            if (bg.access$getNext$p(currentHead) != null || System.nanoTime() - nanoTime < bg.access$getIDLE_TIMEOUT_NANOS$cp()) {
                return null;
            }
            return bg.access$getHead$cp();
        }
        long remaining = bg._access$remainingNanos(first, System.nanoTime());
        // Waits until the first node's timeout and returns null, so waking early on a signal also
        // returns null and the next call rechecks.
        if (remaining > 0) {
            bg.access$getCondition$cp().await(remaining, TimeUnit.NANOSECONDS);
            return null;
        }
        bg currentHead = bg.access$getHead$cp();
        currentHead.getClass();
        // Unlinks the expired first node and sets its state to 2 before returning it.
        bg.access$setNext$p(currentHead, bg.access$getNext$p(first));
        bg.access$setNext$p(first, null);
        bg.access$setState$p(first, 2);
        return first;
    }
}
