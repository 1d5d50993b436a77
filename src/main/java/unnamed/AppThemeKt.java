/*
 * Passes colours, an indication, a content colour, selection colours and a text style down to
 * nested content. ProvideAppTheme first turns the flag word i into dirty bits for its arguments,
 * and skips its body when those bits and composer.z() allow it. Otherwise it may take contentColor
 * and textStyle from composer lookups, and it builds a cached colour pair from the primary colour.
 * It then hands six ea1 values and a wrapped content lambda to ei0.h.
 */
package unnamed;

public abstract class AppThemeKt {
    static {
        ds defaultStyle = ds.C;
        new dn0(defaultStyle);
    }

    public static final void ProvideAppTheme(dp colors, lm1 contentColor, tx1 textStyle, tq content, ur composer, int i) {
        composer.U(-2127166334);
        int dirty;
        // Each argument owns a slot of bits in i; when the caller leaves colors' slot (mask 6) at
        // zero, it becomes 4 if composer.f(colors) is true, else 2.
        if ((i & 6) == 0) {
            dirty = (composer.f(colors) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        // The 0x30 and 0x180 slots are set to their low value whenever the caller left them at
        // zero, with no check of contentColor or textStyle.
        if ((i & 0x30) == 0) {
            dirty |= 0x10;
        }
        if ((i & 0x180) == 0) {
            dirty |= 0x80;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composer.h(content) ? 2048 : 1024;
        }
        // 0x493 masks bit 0 plus the low bit of each slot, and 1170 is 0x492, so the body is
        // skipped only when every slot has that low bit set, bit 0 is clear and composer.z()
        // returns true.
        if ((dirty & 0x493) == 1170 && composer.z()) {
            composer.N();
        } else {
            composer.P();
            // When bit 0 of i is clear or composer.y() is true, the passed contentColor and
            // textStyle are replaced by values read with composer.k under nm1.a and vx1.a;
            // otherwise the arguments are kept.
            if ((i & 1) == 0 || composer.y()) {
                nm1 nm1Var = nm1.a;
                Object shapes = composer.k(nm1Var);
                tx1 typography = (tx1) composer.k(vx1.a);
                contentColor = (lm1) shapes;
                textStyle = typography;
            } else {
                composer.N();
            }
            composer.r();
            fe0 indication = kf1.a(0, 7, composer, false);
            long primary = colors.a;
            boolean primaryChanged = composer.e(primary);
            Object cached = composer.I();
            // The wu1 pair is rebuilt only when composer.e reports a new primary or the slot still
            // holds the pr.a marker; its second colour is zo.b of 0.4 and primary.
            if (primaryChanged || cached == pr.a) {
                cached = new wu1(primary, zo.b(0.4f, primary));
                composer.c0(cached);
            }
            wu1 selectionColors = (wu1) cached;
            ea1[] values = {fp.a.a(colors), androidx.compose.foundation.c.a.a(indication), of1.a.a(yp.b), nm1.a.a(contentColor), xu1.a.a(selectionColors), vx1.a.a(textStyle)};
            // textStyle goes both into the six ea1 values and into the d8 lambda that wraps
            // content.
            ei0.h(values, ku0.P(-1066563262, new d8(textStyle, 13, content), composer), composer, 56);
        }
        // A non-null scope gets an l5 that holds the same four arguments and the original i.
        bb1 scope = composer.s();
        if (scope != null) {
            scope.d = new l5(colors, contentColor, textStyle, content, i, 4);
        }
    }
}
