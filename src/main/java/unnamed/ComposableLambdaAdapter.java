/*
 * Dispatches on kind to one of eight bodies, each casting the construction-time state and the
 * three arguments. Kinds 0, 1 and 5 measure the ik1 in p2 under the constraints in p3, then report
 * a size and a placement block through the nk1 in p1. Kinds 2, 4, 6 and the default run on the p10
 * in p2 between R with a fixed key and p(false), rebuilding a value for a0 only when a change
 * check or the k10.a marker calls for it. Kind 3 brackets the p10 taken from p1 with S and
 * p(false). Kind 6 builds a kind-5 instance around an fq2 holder and keeps that holder's f
 * current.
 */
package unnamed;

// Three-argument lambdas sharing one class; kind selects the body.
public final class ComposableLambdaAdapter extends s11 implements jq0 {
    /**
     * Selects the switch branch in a, and any value outside 0 to 6 runs the default body.
     */
    public final int kind;
    /**
     * The expected type depends on kind: k30 for 0, ov2 for 1, gw2 for 2, gn1 for 3, aq2 for 4,
     * fq2 for 5, qr2 for 6 and k33 otherwise. A mismatched pair fails with ClassCastException when
     * a runs.
     */
    public final Object state;

    public ComposableLambdaAdapter(int kind, Object state) {
        super(3);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object a(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        // Stays 0 in kind 1 when scope.t() is true and the flag reads false, which reports a 0 by
        // 0 size.
        long size = 0L;
        yh0 emptyMap = yh0.d;
        // Each value returned by H is compared by identity against this marker, and a match makes
        // the case build a fresh value and pass it to a0.
        ax empty = k10.a;
        Object captured = this.state;
        switch (kind) {
            case 0: {
                nk1 scope = (nk1) p1;
                // Measures p2 with the raw constraint value a from p3, then reports the result's
                // own d by e size, with the k30 block passed into the t1 placement step.
                lz1 placeable = ((ik1) p2).b(((u20) p3).a);
                int width = placeable.d;
                int height = placeable.e;
                k30 block = (k30) captured;
                return scope.v(width, height, emptyMap, new t1(placeable, 9, block));
            }
            case 1: {
                nk1 scope = (nk1) p1;
                lz1 placeable = ((ik1) p2).b(((u20) p3).a);
                if (scope.t()) {
                    // The Boolean is unboxed, so d must hold a non-null value whenever scope.t()
                    // is true.
                    Boolean value = (Boolean) ((ov2) captured).d.getValue();
                    if (value) {
                        size = ns0.c(placeable.d, placeable.e);
                    }
                } else {
                    size = ns0.c(placeable.d, placeable.e);
                }
                // The long is split as high 32 bits for the width and low 32 bits for the height,
                // so a packed value of (200 << 32) | 50 reports 200 by 50.
                return scope.v((int) (size >> 32), (int) (size & 0xffffffffL), emptyMap, new dd(placeable, 1));
            }
            case 2: {
                p10 composer = (p10) p2;
                // Nothing runs between R and p(false), and the captured gw2 is returned unchanged.
                composer.R(438406499);
                gw2 result = (gw2) captured;
                composer.p(false);
                return result;
            }
            case 3: {
                p10 target = ((di2) p1).a;
                p10 composer = (p10) p2;
                // The hash is read from p2's P but written into the target taken from p1.
                int hash = composer.P;
                gn1 modifier = e3.v(composer, (gn1) captured);
                target.S(509942095);
                kr0.M(target, g10.c, modifier);
                oe setHash = g10.f;
                // vf.o runs only when target.O is set or target.H() differs from the hash under
                // cy0.c, so an equal stored value skips the write.
                if (target.O || !cy0.c(target.H(), hash)) {
                    vf.o(hash, target, hash, setHash);
                }
                target.p(false);
                return ox2.a;
            }
            case 4: {
                gn1 modifier = (gn1) p1;
                p10 composer = (p10) p2;
                aq2 owner = (aq2) captured;
                composer.R(1980580247);
                nb0 density = (nb0) composer.k(z10.f);
                Object remembered = composer.H();
                // The hp1 holder is built once from dt0.J with fx0(0L), and both blocks below
                // capture that same holder.
                if (remembered == empty) {
                    remembered = dt0.J(new fx0(0L), ie2.j);
                    composer.a0(remembered);
                }
                hp1 sizeState = (hp1) remembered;
                boolean ownerChanged = composer.h(owner);
                Object firstBlock = composer.H();
                // The u1 block is rebuilt when composer.h reports the owner changed, and the eq2
                // block below is rebuilt when composer.f reports the density changed.
                if (ownerChanged || firstBlock == empty) {
                    firstBlock = new u1(owner, 19, sizeState);
                    composer.a0(firstBlock);
                }
                eq0 first = (eq0) firstBlock;
                boolean densityChanged = composer.f(density);
                Object secondBlock = composer.H();
                if (densityChanged || secondBlock == empty) {
                    secondBlock = new eq2(density, sizeState, 1);
                    composer.a0(secondBlock);
                }
                gq0 second = (gq0) secondBlock;
                dg marker = re2.a;
                gn1 result = e3.j(modifier, new v30(first, 3, second));
                composer.p(false);
                return result;
            }
            case 5: {
                nk1 scope = (nk1) p1;
                ik1 measurable = (ik1) p2;
                long constraints = ((u20) p3).a;
                // f holds two ints packed into a long. The high 32 bits go with the j and h
                // constraint values and the low 32 bits with i and g. Case 6 keeps this f current.
                long minSize = ((fq2) captured).f;
                // Each half of minSize goes to vs0.j with a pair of values from the incoming
                // constraints, and the two results feed u20.a before measuring. The reported size
                // is still the placeable's own d by e.
                lz1 placeable = measurable.b(u20.a(constraints, vs0.j((int) (minSize >> 32), u20.j(constraints), u20.h(constraints)), 0,
                        vs0.j((int) (minSize & 0xffffffffL), u20.i(constraints), u20.g(constraints)), 0, 10));
                return scope.v(placeable.d, placeable.e, emptyMap, new dd(placeable, 10));
            }
            case 6: {
                p10 composer = (p10) p2;
                composer.R(1582736677);
                nb0 density = (nb0) composer.k(z10.f);
                pn0 resolver = (pn0) composer.k(z10.i);
                b21 direction = (b21) composer.k(z10.l);
                qr2 style = (qr2) captured;
                // The non-short-circuit | calls f on both values every time, so neither check is
                // skipped when the first one reports a change.
                boolean styleChanged = composer.f(style) | composer.f(direction);
                Object resolvedBlock = composer.H();
                if (styleChanged || resolvedBlock == empty) {
                    // Combines the captured style with the layout direction, rebuilt only when
                    // either input changes.
                    resolvedBlock = et0.G(style, direction);
                    composer.a0(resolvedBlock);
                }
                qr2 resolvedStyle = (qr2) resolvedBlock;
                boolean resolverChanged = composer.f(resolver) | composer.f(resolvedStyle);
                Object resolvedValue = composer.H();
                if (resolverChanged || resolvedValue == empty) {
                    dk2 spanStyle = resolvedStyle.a;
                    yn2 family = spanStyle.f;
                    no0 weight = spanStyle.c;
                    // Missing font attributes fall back before the qn0 resolver is called: weight
                    // to no0.i, style value to 0 and synthesis value to 1.
                    no0 fontWeight = weight == null ? no0.i : weight;
                    lo0 fontStyle = spanStyle.d;
                    int styleValue = fontStyle != null ? fontStyle.a : 0;
                    mo0 synthesis = spanStyle.e;
                    int synthesisValue = synthesis != null ? synthesis.a : 1;
                    resolvedValue = ((qn0) resolver).b(family, fontWeight, styleValue, synthesisValue);
                    composer.a0(resolvedValue);
                }
                zk2 valueState = (zk2) resolvedValue;
                Object cached = composer.H();
                // The fq2 holder is created once, seeded with the captured style and with an f
                // that hp2.b computes from that style.
                if (cached == empty) {
                    Object initialValue = valueState.getValue();
                    fq2 created = new fq2();
                    cached = created;
                    created.a = direction;
                    created.b = density;
                    created.c = resolver;
                    created.d = style;
                    created.e = initialValue;
                    created.f = hp2.b(style, density, resolver);
                    composer.a0(cached);
                }
                fq2 sizeHolder = (fq2) cached;
                Object value = valueState.getValue();
                // Direction is compared by identity and the other four fields through cy0.c. Any
                // difference rewrites all five fields and recomputes f from resolvedStyle.
                if (direction != sizeHolder.a || !cy0.c(density, sizeHolder.b) || !cy0.c(resolver, sizeHolder.c) || !cy0.c(resolvedStyle, sizeHolder.d) || !cy0.c(value, sizeHolder.e)) {
                    sizeHolder.a = direction;
                    sizeHolder.b = density;
                    sizeHolder.c = resolver;
                    sizeHolder.d = resolvedStyle;
                    sizeHolder.e = value;
                    sizeHolder.f = hp2.b(resolvedStyle, density, resolver);
                }
                // The holder is mutated in place rather than replaced, so the kind-5 instance
                // built for it reads the current f on every measure call.
                boolean holderChanged = composer.h(sizeHolder);
                Object measureBlock = composer.H();
                if (holderChanged || measureBlock == empty) {
                    measureBlock = new ComposableLambdaAdapter(5, sizeHolder);
                    composer.a0(measureBlock);
                }
                jq0 measure = (jq0) measureBlock;
                gn1 result = androidx.compose.ui.layout.a.b(dn1.a, measure);
                composer.p(false);
                return result;
            }
            default: {
                p10 composer = (p10) p2;
                composer.R(-1415685722);
                k33 insets = (k33) captured;
                boolean insetsChanged = composer.f(insets);
                Object remembered = composer.H();
                // Reached by kind 7 and above and by negative kinds. The qw0 is rebuilt only when
                // f reports the k33 changed or the marker comes back.
                if (insetsChanged || remembered == empty) {
                    remembered = new qw0(insets);
                    composer.a0(remembered);
                }
                qw0 result = (qw0) remembered;
                composer.p(false);
                return result;
            }
        }
    }
}
