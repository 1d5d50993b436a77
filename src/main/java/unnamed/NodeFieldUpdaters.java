/*
 * Implements the AtomicOps operations with five AtomicReferenceFieldUpdater instances supplied by
 * the caller. Plain writes use lazySet, which orders the store after earlier writes without
 * waiting for it to become visible. The compare-and-set operations retry in a loop until they
 * either succeed or read a value different from the expected one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class NodeFieldUpdaters extends AtomicOps {

    public final AtomicReferenceFieldUpdater headUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater nodeStateUpdater;
    public final AtomicReferenceFieldUpdater lockUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    public NodeFieldUpdaters(
        AtomicReferenceFieldUpdater headUpdater,
        AtomicReferenceFieldUpdater nextUpdater,
        AtomicReferenceFieldUpdater nodeStateUpdater,
        AtomicReferenceFieldUpdater lockUpdater,
        AtomicReferenceFieldUpdater valueUpdater) {
        this.headUpdater = headUpdater;
        this.nextUpdater = nextUpdater;
        this.nodeStateUpdater = nodeStateUpdater;
        this.lockUpdater = lockUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public void setNext(WaiterNode node, WaiterNode value) {
        nextUpdater.lazySet(node, value);
    }

    @Override
    public void setWaiter(WaiterNode thread, Thread value) {
        // The thread is stored through headUpdater, the first constructor argument, so that
        // updater must target the field holding the waiting thread.
        headUpdater.lazySet(thread, value);
    }

    @Override
    public boolean casLock(AtomicState queue, ListenerNode current) {
        // The loop ends only on success or when a fresh read differs from current; if the read
        // still equals current, the swap is tried again.
        for(;;) {
            // On success the lock field holds ListenerNode.SENTINEL in place of current.
            if(lockUpdater.compareAndSet(queue, current, ListenerNode.SENTINEL)) {
                return true;
            }
            if(lockUpdater.get(queue) != current) {
                return false;
            }
        }
    }

    @Override
    public boolean casValue(AtomicState node, Object current, Object value) {
        for(;;) {
            if(valueUpdater.compareAndSet(node, current, value)) {
                return true;
            }
            // A false result means another thread changed the value first, and the caller sees
            // that without a second read.
            if(valueUpdater.get(node) != current) {
                return false;
            }
        }
    }

    @Override
    public boolean casNext(AtomicState node, WaiterNode expect, WaiterNode update) {
        for(;;) {
            // casNext compares and swaps through nodeStateUpdater, not nextUpdater, so it acts on
            // the field that updater targets.
            if(nodeStateUpdater.compareAndSet(node, expect, update)) {
                return true;
            }
            if(nodeStateUpdater.get(node) != expect) {
                return false;
            }
        }
    }
}
