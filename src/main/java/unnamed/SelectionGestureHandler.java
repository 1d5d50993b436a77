/*
 * Handles gesture callbacks on a kt1 host, with two behaviours chosen by kind. With kind 0, c
 * places a point derived from the host's handle position. Then e collapses the host value to the
 * offset under the drag, and a or b clear host.p and host.q. Any other kind builds a range: c
 * starts it only when no gb0 handle is set, e extends it through kt1.a, and a or onCancel end it
 * through resetSelection. c writes host.m and zeroes host.o, and e folds each delta into o and
 * sets q from m and o.
 */
package unnamed;

public final class SelectionGestureHandler implements ns1 {
    /**
     * 0 selects the first branch of each callback, and every other value selects the default
     * branch.
     */
    public final int kind;
    public final kt1 host;

    public SelectionGestureHandler(kt1 manager, int kind) {
        this.kind = kind;
        this.host = manager;
    }

    @Override
    public final void onCancel() {
        // Only non-zero kinds react to cancellation, by running resetSelection.
        switch (this.kind) {
            case 0:
                break;
            default:
                resetSelection();
                break;
        }
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0: {
                kt1 manager = this.host;
                manager.p.setValue(null);
                manager.q.setValue(null);
                break;
            }
            default:
                resetSelection();
                break;
        }
    }

    @Override
    public final void b() {
        // Only kind 0 reacts to this callback.
        switch (this.kind) {
            case 0: {
                kt1 manager = this.host;
                manager.p.setValue(null);
                manager.q.setValue(null);
                break;
            }
        }
    }

    private final void emptyHook() {
    }

    private final void emptyCallback() {
    }

    private final void emptyAction() {
    }

    private final void emptyStep() {
    }

    @Override
    public final void c(long position) {
        switch (this.kind) {
            case 0: {
                kt1 manager = this.host;
                // The start point comes from eu0.a applied to i01.d and to i01.e minus 1.0f of the
                // handle position, and layout.e then turns it into manager.m.
                long handlePosition = manager.i(true);
                sk1 policy = bk1.a;
                long adjusted = eu0.a(i01.d(handlePosition), i01.e(handlePosition) - 1.0f);
                kn0 state = manager.d;
                // Without a kn0 state nothing is changed, not even p or q.
                if (state == null) {
                    return;
                }
                ou1 layout = state.d();
                if (layout != null) {
                    long offset = manager.m = layout.e(adjusted);
                    manager.q.setValue(new i01(offset));
                    // o is zeroed so later e deltas start from this point, and p becomes Cursor
                    // before p(false) runs.
                    manager.o = 0L;
                    manager.p.setValue(gb0.Cursor);
                    manager.p(false);
                }
                break;
            }
            default: {
                kt1 manager = this.host;
                q41 dragHandle = manager.p;
                // Starts only when h() is true and no gb0 handle is set, so a second press while
                // one is active is ignored.
                if (manager.h() && ((gb0) dragHandle.getValue()) == null) {
                    dragHandle.setValue(gb0.SelectionEnd);
                    manager.r = -1;
                    manager.k();
                    kn0 state = manager.d;
                    ou1 layout = state != null ? state.d() : null;
                    // A press where layout.c(position) holds seeds the anchor n. A press anywhere
                    // else collapses the value to the offset under the pointer and passes it to
                    // manager.c.
                    if (layout != null && layout.c(position)) {
                        if (manager.j().a.d.length() == 0) {
                            // Empty text returns here with p already set to SelectionEnd, so the
                            // updates from n(ib0.None) onward are skipped.
                            return;
                        }
                        manager.f(false);
                        // kt1.a returns a packed long, and shifting it by 32 keeps the upper half
                        // as the anchor offset.
                        manager.n = Integer.valueOf((int) (kt1.a(manager, vt1.a(manager.j(), null, vu1.b, 5), position, true, false, k20.V, true) >> 32));
                    } else {
                        kn0 fallbackState = manager.d;
                        ou1 fallbackLayout = fallbackState != null ? fallbackState.d() : null;
                        if (fallbackLayout != null) {
                            int rawOffset = fallbackLayout.b(position, true);
                            // The raw layout offset is mapped through manager.b.c before
                            // xu0.d(offset, offset) turns it into a zero-length range.
                            int offset = manager.b.c(rawOffset);
                            vt1 collapsed = kt1.c(manager.j().a, xu0.d(offset, offset));
                            manager.f(false);
                            rb0 haptics = manager.i;
                            if (haptics != null) {
                                ((m61) haptics).a();
                            }
                            manager.c.invoke(collapsed);
                        }
                    }
                    // Both paths store position in m and q and zero o, the baseline that e builds
                    // on.
                    manager.n(ib0.None);
                    manager.m = position;
                    manager.q.setValue(new i01(position));
                    manager.o = 0L;
                }
                break;
            }
        }
    }

    @Override
    public final void d() {
        // No kind acts on this callback.
        int i = this.kind;
    }

    @Override
    public final void e(long delta) {
        switch (this.kind) {
            case 0: {
                kt1 manager = this.host;
                // o holds the result of i01.h over every delta since c zeroed it, and q combines
                // it with m.
                manager.o = i01.h(manager.o, delta);
                kn0 state = manager.d;
                ou1 layout = state != null ? state.d() : null;
                if (layout != null) {
                    manager.q.setValue(new i01(i01.h(manager.m, manager.o)));
                    k01 mapping = manager.b;
                    i01 current = manager.g();
                    current.getClass();
                    int offset = mapping.c(layout.b(current.a, true));
                    long range = xu0.d(offset, offset);
                    // The value is replaced only when the new zero-length range differs from the
                    // current one per vu1.b, so drags within one offset change nothing. Haptics
                    // fire only when there is no touch state or its q flag is true.
                    if (!vu1.b(range, manager.j().b)) {
                        kn0 touchState = manager.d;
                        if (touchState == null || (Boolean) touchState.q.getValue()) {
                            rb0 haptics = manager.i;
                            if (haptics != null) {
                                ((m61) haptics).a();
                            }
                        }
                        manager.c.invoke(kt1.c(manager.j().a, range));
                    }
                }
                break;
            }
            default: {
                kc0 adjustment = k20.V;
                kt1 manager = this.host;
                // Drags do nothing unless h() is true and the text is non-empty, and in that case
                // p(false) is not called either.
                if (manager.h() && manager.j().a.d.length() != 0) {
                    manager.o = i01.h(manager.o, delta);
                    kn0 state = manager.d;
                    ou1 layout = state != null ? state.d() : null;
                    if (layout != null) {
                        manager.q.setValue(new i01(i01.h(manager.m, manager.o)));
                        adjust: {
                            // With no anchor and the pointer outside the layout, k20.U is used
                            // when start and end map to the same offset and k20.V otherwise. The
                            // labelled break then skips the anchor path.
                            if (manager.n == null) {
                                i01 current = manager.g();
                                current.getClass();
                                if (!layout.c(current.a)) {
                                    int startOffset = manager.b.c(layout.b(manager.m, true));
                                    k01 mapping = manager.b;
                                    i01 end = manager.g();
                                    end.getClass();
                                    kc0 chosen = startOffset == mapping.c(layout.b(end.a, true)) ? k20.U : adjustment;
                                    vt1 value = manager.j();
                                    i01 target = manager.g();
                                    target.getClass();
                                    kt1.a(manager, value, target.a, false, false, chosen, true);
                                    break adjust;
                                }
                            }
                            Integer anchor = manager.n;
                            // Otherwise the start is the anchor n, or the offset at m when n is
                            // null.
                            int startOffset = anchor != null ? anchor.intValue() : layout.b(manager.m, false);
                            i01 end = manager.g();
                            end.getClass();
                            int endOffset = layout.b(end.a, false);
                            // Without an anchor, a drag that stays on the start offset returns
                            // early, skipping kt1.a and p(false).
                            if (manager.n == null && startOffset == endOffset) {
                                return;
                            }
                            vt1 value = manager.j();
                            i01 target = manager.g();
                            target.getClass();
                            kt1.a(manager, value, target.a, false, false, adjustment, true);
                        }
                        int ignored = vu1.c;
                    }
                    manager.p(false);
                }
                break;
            }
        }
    }

    /**
     * Ends a gesture: it clears p, q and the anchor n, calls p(true), and picks Cursor or
     * Selection by whether vu1.c finds the current range collapsed.
     */
    public void resetSelection() {
        kt1 manager = this.host;
        manager.p.setValue(null);
        manager.q.setValue(null);
        manager.p(true);
        manager.n = null;
        boolean collapsed = vu1.c(manager.j().b);
        manager.n(collapsed ? ib0.Cursor : ib0.Selection);
        kn0 state = manager.d;
        if (state != null) {
            // For a non-collapsed range the m and n flags follow hu0.s for each end, and o is
            // false; for a collapsed range both are false and o follows hu0.s(manager, true).
            // manager.d is re-read before each write, and a null skips that write.
            Boolean showStart = Boolean.valueOf(!collapsed && hu0.s(manager, true));
            state.m.setValue(showStart);
        }
        kn0 state2 = manager.d;
        if (state2 != null) {
            Boolean showEnd = Boolean.valueOf(!collapsed && hu0.s(manager, false));
            state2.n.setValue(showEnd);
        }
        kn0 state3 = manager.d;
        if (state3 == null) {
            return;
        }
        Boolean showCursor = Boolean.valueOf(collapsed && hu0.s(manager, true));
        state3.o.setValue(showCursor);
    }
}
