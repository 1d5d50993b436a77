/*
 * Forwards a completion cause to continuation at most once: the first call to c atomically flips
 * _invoked from 0 to 1, only that caller forwards, and concurrent or repeated calls are ignored.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class OnceCompletionHandler extends ih0 {
    public static final AtomicIntegerFieldUpdater INVOKED = AtomicIntegerFieldUpdater.newUpdater(OnceCompletionHandler.class, "_invoked$volatile");
    private volatile int _invoked$volatile;
    public final ig0 continuation;

    public OnceCompletionHandler(ig0 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void c(Throwable cause) {
        if (INVOKED.compareAndSet(this, 0, 1)) {
            this.continuation.c(cause);
        }
    }
}
