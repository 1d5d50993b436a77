/*
 * Turns pointer events into resumptions of suspended readers. D takes each event per pass, starts
 * one coroutine job lazily, and hands the event to every handler waiting on that pass.
 * awaitPointerEventScope registers handlers in awaitingHandlers, which is guarded by its own lock
 * and merged into activeHandlers at each dispatch. An event is kept while any of its changes fails
 * mu0.l, so f0 can replay it as a release.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PointerInputNode extends qv0 implements ny, r71 {
    public Object data;
    public Object key;
    public vo1 job;
    public p90 pointerBlock;
    public f71 currentChanges;
    public f71 lastChanges;
    public final ux0 awaitingHandlers;
    public final ux0 activeHandlers;
    public long startTime;

    public PointerInputNode(Object key, Object data, p90 pointerBlock) {
        this.key = key;
        this.data = data;
        this.pointerBlock = pointerBlock;
        this.currentChanges = ar1.a;
        this.awaitingHandlers = new ux0(new cr1[16]);
        this.activeHandlers = new ux0(new cr1[16]);
        this.startTime = 0L;
    }

    @Override
    public final void D(f71 changes, g71 pass, long startTime) {
        this.startTime = startTime;
        // Only the Initial pass replaces currentChanges; later passes of the same event leave it.
        if(pass == g71.Initial) {
            this.currentChanges = changes;
        }
        // Created on the first event, and again after cancelPointerInput has cleared it.
        if(this.job == null) {
            this.job = t42.z(this.t0(), null, new vw(this, null, 4), 1);
        }
        this.dispatchChanges(changes, pass);
        List list = changes.a;
        int count = list.size();
        // Example: with two changes where the second fails mu0.l, lastChanges keeps this event; if
        // every change passes, it is cleared below.
        for(int index = 0; index < count; ++index) {
            if(!mu0.l(((n71)list.get(index)))) {
                this.lastChanges = changes;
                return;
            }
        }
        this.lastChanges = null;
    }

    public final Object awaitPointerEventScope(p90 block, fu continuation) {
        nl cancellable = new nl(1, a8.M(continuation));
        cancellable.v();
        cr1 handler = new cr1(this, cancellable);
        // Registration and the start of block share this lock, so a dispatch copying
        // awaitingHandlers sees the handler only after block has been started.
        synchronized(this.awaitingHandlers) {
            this.awaitingHandlers.b(handler);
            new lg1(a8.M(a8.C(handler, handler, block)), tv.COROUTINE_SUSPENDED).h(hy1.a);
        }
        cancellable.x(new ni1(10, handler));
        return cancellable.t();
    }

    public final void cancelPointerInput() {
        ph0 currentJob = this.job;
        if(currentJob != null) {
            // Setting job to null lets the next D call start a fresh job.
            currentJob.w(new dn("Pointer input was reset", 5));
            this.job = null;
        }
    }

    public final void dispatchChanges(f71 changes, g71 pass) {
        synchronized(this.awaitingHandlers) {
            // Handlers registered since the last dispatch are appended to activeHandlers under the
            // awaiting list's lock, so registrations made during this dispatch cannot change the
            // list being walked.
            this.activeHandlers.c(this.activeHandlers.f, this.awaitingHandlers);
        }
        try {
            // Ordinal 1 walks handlers from last to first; ordinals 0 and 2 walk first to last;
            // any other ordinal dispatches nothing.
            int ordinal = pass.ordinal();
            if(ordinal != 0) {
                if(ordinal == 1) {
                    // The second pass visits the handlers in reverse order
                    ux0 handlers = this.activeHandlers;
                    int count = handlers.f;
                    if(count > 0) {
                        int index = count - 1;
                        Object[] items = handlers.d;
                        do {
                            cr1 handler = (cr1)items[index];
                            // A handler is resumed only for the pass it awaits, and f is cleared
                            // before resuming, so one suspension receives exactly one event.
                            if(pass == handler.g) {
                                nl continuation = handler.f;
                                if(continuation != null) {
                                    handler.f = null;
                                    continuation.h(changes);
                                }
                            }
                        }
                        while(--index >= 0);
                    }
                    return;
                }
                if(ordinal != 2) {
                    return;
                }
            }
            ux0 handlers = this.activeHandlers;
            int count = handlers.f;
            if(count > 0) {
                Object[] items = handlers.d;
                int index = 0;
                do {
                    cr1 handler = (cr1)items[index];
                    if(pass == handler.g) {
                        nl continuation = handler.f;
                        if(continuation != null) {
                            handler.f = null;
                            continuation.h(changes);
                        }
                    }
                    ++index;
                }
                while(index < count);
            }
        }
        finally {
            // Runs even if resuming a handler throws.
            this.activeHandlers.h();
        }
    }

    @Override
    public final float a() {
        return a8.U(this).u.a();
    }

    @Override
    public final float k() {
        return a8.U(this).u.k();
    }

    @Override
    public final void Y() {
        this.cancelPointerInput();
    }

    @Override
    public final void i() {
        this.cancelPointerInput();
    }

    @Override
    public final void y0() {
        this.cancelPointerInput();
    }

    @Override
    public final void f0() {
        // Replays the kept event only if some change has d set. Each change is copied with d
        // false, its old b, c and d also filled into the later slots. The copy then goes through
        // Initial, Main and Final in turn, and lastChanges is cleared so it is not replayed twice.
        f71 previous = this.lastChanges;
        if(previous == null) {
            return;
        }
        List changes = previous.a;
        int count = changes.size();
        for(int index = 0; index < count; ++index) {
            if(((n71)changes.get(index)).d) {
                ArrayList released = new ArrayList(changes.size());
                int total = changes.size();
                for(int position = 0; position < total; ++position) {
                    n71 change = (n71)changes.get(position);
                    released.add(new n71(change.a, change.b, change.c, false, change.e, change.b, change.c, change.d, change.d, 1, 0L));
                }
                f71 releasedChanges = new f71(released, null);
                this.currentChanges = releasedChanges;
                this.dispatchChanges(releasedChanges, g71.Initial);
                this.dispatchChanges(releasedChanges, g71.Main);
                this.dispatchChanges(releasedChanges, g71.Final);
                this.lastChanges = null;
                return;
            }
        }
    }
}
