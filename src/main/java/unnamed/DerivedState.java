/*
 * Caches the result of calculation in rb0 records, one per snapshot, chained from firstRecord.
 * getValue reports the read to the current snapshot's read observer, then resolves that snapshot's
 * record and passes it to computeValue. computeValue returns the record unchanged when rb0.c
 * accepts it, and otherwise reruns the calculation. Every run, and every replay of stored
 * dependencies, is bracketed by b() and a() calls on the observers from mj2.a().
 */
package unnamed;

public final class DerivedState extends il2 implements zk2 {
    public final lj2 policy;
    public final eq0 calculation;
    public rb0 firstRecord;

    public DerivedState(eq0 calculateBlock, lj2 policy) {
        this.calculation = calculateBlock;
        this.policy = policy;
        this.firstRecord = new rb0();
    }

    /**
     * Returns rewArg itself when rewArg.c(this, snapshotArg) holds; otherwise it runs calcBlockArg
     * and returns rewArg updated in place or a new record. forceParentObservation only matters on
     * the valid path, where it replays every stored dependency to the snapshot's read observer.
     */
    public final rb0 computeValue(rb0 rewArg, zi2 snapshotArg, boolean forceParentObservation, eq0 calcBlockArg) {
        rb0 result = rewArg;
        if (rewArg.c(this, snapshotArg)) {
            if (forceParentObservation) {
                mp1 observers = mj2.a();
                int observerCount = observers.f;
                if (observerCount > 0) {
                    Object[] content = observers.d;
                    int index = 0;
                    do {
                        ((o10) content[index]).b();
                    } while (++index < observerCount);
                }
                try {
                    ro1 dependencies = rewArg.e;
                    uj nestingLocal = mj2.a;
                    dx0 nesting = (dx0) nestingLocal.p();
                    if (nesting == null) {
                        nesting = new dx0();
                        nestingLocal.H(nesting);
                    }
                    // The nesting level is kept per thread in mj2.a. Each replayed dependency is
                    // reported with the level set to baseLevel plus its stored level, and the
                    // level is reset to baseLevel after the scan.
                    int baseLevel = nesting.a;
                    Object[] keys = dependencies.b;
                    int[] levels = dependencies.c_2;
                    long[] metadata = dependencies.a;
                    // metadata packs eight one-byte slot markers per long. keys and levels are
                    // indexed by group * 8 + slot.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // Each metadata byte describes one slot; a byte below 128 marks a filled slot.
                            if ((~slots << 7 & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                                // 8 for every group before lastGroup and 7 at lastGroup: ~(group -
                                // lastGroup) >>> 31 is 1 only when group is not below lastGroup.
                                // With lastGroup 2, groups 0 and 1 scan 8 slots and group 2 scans
                                // 7.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        int entry = (group << 3) + slot;
                                        Object key = keys[entry];
                                        int level = levels[entry];
                                        hl2 dependency = (hl2) key;
                                        nesting.a = baseLevel + level;
                                        gq0 readObserver = snapshotArg.f();
                                        if (readObserver != null) {
                                            readObserver.invoke(dependency);
                                        }
                                    }
                                    // Brings the next slot's byte into the low 8 bits.
                                    slots >>= 8;
                                }
                                // Only the group at lastGroup has fewer than 8 slots, so this ends
                                // the scan right after it.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    nesting.a = baseLevel;
                } finally {
                    // The a() calls run even if a read observer throws, pairing with the earlier
                    // b() calls.
                    int endCount = observers.f;
                    if (endCount > 0) {
                        Object[] content = observers.d;
                        int index = 0;
                        do {
                            ((o10) content[index]).a();
                        } while (++index < endCount);
                    }
                }
            }
            return rewArg;
        }
        // Recompute path: a fresh ro1 is handed to the sb0 block while calcBlockArg runs, and it
        // later becomes the record's dependency set.
        ro1 newDependencies = new ro1();
        uj nestingLocal = mj2.a;
        dx0 nesting = (dx0) nestingLocal.p();
        if (nesting == null) {
            nesting = new dx0();
            nestingLocal.H(nesting);
        }
        int baseLevel = nesting.a;
        mp1 observers = mj2.a();
        int observerCount = observers.f;
        if (observerCount > 0) {
            Object[] content = observers.d;
            int index = 0;
            do {
                ((o10) content[index]).b();
            } while (++index < observerCount);
        }
        Object resultObj;
        try {
            // Reads made during the calculation see a level one above the caller's.
            nesting.a = baseLevel + 1;
            resultObj = hs0.j0(new sb0(this, nesting, newDependencies, baseLevel, 0), calcBlockArg);
            nesting.a = baseLevel;
        } finally {
            int endCount = observers.f;
            if (endCount > 0) {
                Object[] content = observers.d;
                int index = 0;
                do {
                    ((o10) content[index]).a();
                } while (++index < endCount);
            }
        }
        Object lock = ej2.b;
        synchronized (lock) {
            zi2 observed = ej2.h();
            Object previous = rewArg.f;
            lj2 mutationPolicy;
            // rb0.h is a sentinel the old value is compared against. If the old value is not the
            // sentinel and policy.d(new, old) holds, only the dependencies and g are refreshed,
            // and the old value object is kept.
            if (previous != rb0.h && (mutationPolicy = this.policy) != null && mutationPolicy.d(resultObj, previous)) {
                rewArg.e = newDependencies;
                rewArg.g = rewArg.d(this, observed);
            } else {
                rb0 first = this.firstRecord;
                jl2 created;
                synchronized (lock) {
                    // A new record comes from ej2.k, has firstRecord's contents copied in through
                    // a(), and is stamped with the snapshot's d().
                    created = ej2.k(first, this);
                    created.a(first);
                    created.a = observed.d();
                }
                result = (rb0) created;
                result.e = newDependencies;
                result.g = result.d(this, observed);
                result.f = resultObj;
            }
        }
        dx0 currentNesting = (dx0) mj2.a.p();
        // Only when the thread's level is back at 0 is m() called on the current snapshot, and
        // result.c and result.d are restamped from it under the lock.
        if (currentNesting != null && currentNesting.a == 0) {
            ej2.h().m();
            synchronized (lock) {
                zi2 search = ej2.h();
                result.c = search.d();
                result.d = search.h();
            }
        }
        return result;
    }

    /**
     * Same lookup as getValue, but with no read notification and no dependency replay. Returns the
     * record rather than its value.
     */
    public final rb0 currentRecord() {
        zi2 currentSnapshot = ej2.h();
        rb0 resultRecord = (rb0) ej2.g(firstRecord, currentSnapshot);
        return computeValue(resultRecord, currentSnapshot, false, calculation);
    }

    @Override
    public final jl2 f() {
        return firstRecord;
    }

    @Override
    public final Object getValue() {
        // The read is reported before any computation, so observers see it even if the calculation
        // throws.
        gq0 callback = ej2.h().f();
        if (callback != null) {
            callback.invoke(this);
        }
        zi2 snapshot = ej2.h();
        rb0 record = (rb0) ej2.g(firstRecord, snapshot);
        rb0 result = computeValue(record, snapshot, true, calculation);
        return result.f;
    }

    @Override
    public final void i(jl2 userReadVar) {
        // Replaces the head of the record chain that every lookup starts from.
        firstRecord = (rb0) userReadVar;
    }

    @Override
    public final String toString() {
        // Never computes anything: the cached value is shown only when the readable record passes
        // c() for the current snapshot; otherwise the text is "<Not calculated>".
        rb0 initial = (rb0) ej2.f(firstRecord);
        rb0 it = (rb0) ej2.f(firstRecord);
        boolean v = it.c(this, ej2.h());
        String string;
        if (v) {
            string = String.valueOf(it.f);
        }
        else {
            string = "<Not calculated>";
        }
        return "DerivedState(value=" + string + ")@" + hashCode();
    }
}
