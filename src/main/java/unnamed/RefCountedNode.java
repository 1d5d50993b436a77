/*
 * Keeps a pointer count and a cleaned count in one atomic int, adding pointers in steps of 65536
 * and cleaned marks in steps of 1. The node counts as finished once that whole int equals
 * getRequiredCount() while b() is non-null. After that point tryAddPointer refuses. markCleaned
 * calls e() when its own increment reaches the required value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import sun.misc.Unsafe;

public abstract class RefCountedNode extends f20 implements gr1 {
    /**
     * The updater and the Unsafe offset both name the same field by string, so renaming the field
     * breaks class initialization.
     */
    public static final AtomicIntegerFieldUpdater pointersUpdater = AtomicIntegerFieldUpdater.newUpdater(RefCountedNode.class,
            "cleanedAndPointers$volatile");
    public static final long cleanedAndPointersOffset;
    public final long key;
    // Low 16 bits count cleaned slots, the bits above count pointers; looked up by name below.
    private volatile int cleanedAndPointers$volatile;

    static {
        try {
            cleanedAndPointersOffset = jm.a.objectFieldOffset(RefCountedNode.class.getDeclaredField("cleanedAndPointers$volatile"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public abstract int getRequiredCount();

    public abstract void handleSegment(int index, f50 context);

    public RefCountedNode(long key, RefCountedNode refCountedNode, int pointers) {
        super(refCountedNode);
        this.key = key;
        // Example: one pointer with a required count of 4 starts at 65536. Four markCleaned calls
        // make 65540, and releasePointer then yields 4, matching the requirement.
        this.cleanedAndPointers$volatile = pointers << 16;
    }

    @Override
    public final boolean d() {
        return jm.a.getIntVolatile(this, cleanedAndPointersOffset) == getRequiredCount() && b() != null;
    }

    public final boolean releasePointer() {
        return pointersUpdater.addAndGet(this, -65536) == getRequiredCount() && b() != null;
    }

    public final void markCleaned() {
        if (pointersUpdater.incrementAndGet(this) == getRequiredCount()) {
            e();
        }
    }

    public final boolean tryAddPointer() {
        int current;
        Unsafe unsafe;
        long offset;
        do {
            unsafe = jm.a;
            offset = cleanedAndPointersOffset;
            current = unsafe.getIntVolatile(this, offset);
            // Rechecked on every pass, so a node that reaches the finished state between attempts
            // never gets a new pointer.
            if (current == getRequiredCount() && b() != null) {
                return false;
            }
        } while (!unsafe.compareAndSwapInt(this, offset, current, current + 65536));
        return true;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
