/*
 * Supplies default values for composition locals: each shared instance carries a fixed selector,
 * and invoke switches on it to return a default, build one, or fail when a local that must be
 * provided is read without one. The selector is the only state and never changes after
 * construction. Cases that construct objects make a new one on every call, so no two readers share
 * a mutable default, while the Boolean, hy1.a and xw.a cases return shared values.
 */
package unnamed;

import android.graphics.PathMeasure;

import java.util.LinkedHashMap;

/**
 * Acts both as a tj0 and as a zero-argument l90 callback; the public static instances use
 * selectors 0 to 29.
 */
public final class CompositionLocalDefault extends tj0 implements l90 {
    public static final CompositionLocalDefault localLayoutDirection = new CompositionLocalDefault(0, 0);
    public static final CompositionLocalDefault nullDefaultA = new CompositionLocalDefault(0, 1);
    public static final CompositionLocalDefault falseDefaultA = new CompositionLocalDefault(0, 2);
    public static final CompositionLocalDefault nullDefaultB = new CompositionLocalDefault(0, 3);
    public static final CompositionLocalDefault nullDefaultC = new CompositionLocalDefault(0, 4);
    public static final CompositionLocalDefault localTextToolbar = new CompositionLocalDefault(0, 5);
    public static final CompositionLocalDefault localUriHandler = new CompositionLocalDefault(0, 6);
    public static final CompositionLocalDefault localViewConfiguration = new CompositionLocalDefault(0, 7);
    public static final CompositionLocalDefault localWindowInfo = new CompositionLocalDefault(0, 8);
    public static final CompositionLocalDefault unexpectedDefault = new CompositionLocalDefault(0, 9);
    public static final CompositionLocalDefault defaultOffset = new CompositionLocalDefault(0, 10);
    public static final CompositionLocalDefault emptyMap = new CompositionLocalDefault(0, 11);
    public static final CompositionLocalDefault trueDefaultA = new CompositionLocalDefault(0, 12);
    public static final CompositionLocalDefault falseDefaultB = new CompositionLocalDefault(0, 13);
    public static final CompositionLocalDefault unitDefault = new CompositionLocalDefault(0, 14);
    public static final CompositionLocalDefault sharedValueDefault = new CompositionLocalDefault(0, 15);
    public static final CompositionLocalDefault falseDefaultC = new CompositionLocalDefault(0, 16);
    public static final CompositionLocalDefault nullDefaultD = new CompositionLocalDefault(0, 17);
    public static final CompositionLocalDefault trueDefaultB = new CompositionLocalDefault(0, 18);
    public static final CompositionLocalDefault cornerDefault = new CompositionLocalDefault(0, 19);
    public static final CompositionLocalDefault newWithThreeDefault = new CompositionLocalDefault(0, 20);
    public static final CompositionLocalDefault nullDefaultE = new CompositionLocalDefault(0, 21);
    public static final CompositionLocalDefault lifecycleMissing = new CompositionLocalDefault(0, 22);
    public static final CompositionLocalDefault nullDefaultF = new CompositionLocalDefault(0, 23);
    public static final CompositionLocalDefault falseDefaultD = new CompositionLocalDefault(0, 24);
    public static final CompositionLocalDefault newInstanceDefault = new CompositionLocalDefault(0, 25);
    public static final CompositionLocalDefault pathMeasureDefault = new CompositionLocalDefault(0, 26);
    public static final CompositionLocalDefault nullDefaultG = new CompositionLocalDefault(0, 27);
    public static final CompositionLocalDefault nullDefaultH = new CompositionLocalDefault(0, 28);
    public static final CompositionLocalDefault textStateDefault = new CompositionLocalDefault(0, 29);
    /**
     * Picks the switch case in invoke; any value outside 0 to 28, such as textStateDefault's 29,
     * takes the default case.
     */
    public final int kind;

    /**
     * arity goes to tj0 unchanged; every static instance passes 0, matching invoke taking no
     * arguments.
     */
    public CompositionLocalDefault(int arity, int which) {
        super(arity);
        kind = which;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            // Cases 0, 5, 6, 7 and 8 pass the local's name to es.b; the following throw null
            // raises a NullPointerException if es.b returns, so these cases never yield a value.
            case 0: {
                es.b("LocalLayoutDirection");
                throw null;
            }
            case 1: {
                return null;
            }
            case 2: {
                return Boolean.FALSE;
            }
            case 3: 
            case 4: {
                return null;
            }
            case 5: {
                es.b("LocalTextToolbar");
                throw null;
            }
            case 6: {
                es.b("LocalUriHandler");
                throw null;
            }
            case 7: {
                es.b("LocalViewConfiguration");
                throw null;
            }
            case 8: {
                es.b("LocalWindowInfo");
                throw null;
            }
            case 9: {
                // Same pattern with a8.A and a fixed message, for a default that is not meant to
                // be read.
                a8.A("Unexpected call to default provider");
                throw null;
            }
            case 10: {
                // Wraps the zo.b constant in a new zo on each call.
                return new zo(zo.b);
            }
            case 11: {
                return new LinkedHashMap();
            }
            case 12: {
                return Boolean.TRUE;
            }
            case 13: {
                return Boolean.FALSE;
            }
            case 14: {
                return hy1.a;
            }
            case 15: {
                return xw.a;
            }
            case 16: {
                return Boolean.FALSE;
            }
            case 17: {
                return null;
            }
            case 18: {
                return Boolean.TRUE;
            }
            case 19: {
                // A new h00 built from 48.0f on each call, like the other constructing cases.
                return new h00(48.0f);
            }
            case 20: {
                return new nk0(3);
            }
            case 21: {
                return null;
            }
            case 22: {
                // Unlike the es.b cases, this one throws directly, with a message naming the
                // missing local.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            }
            case 23: {
                return null;
            }
            case 24: {
                return Boolean.FALSE;
            }
            case 25: {
                return new k31();
            }
            case 26: {
                // A new PathMeasure per call, because a PathMeasure holds the path it measures and
                // so cannot be shared between users.
                return new ka(new PathMeasure());
            }
            case 27: 
            case 28: {
                return null;
            }
            default: {
                // Reached for selector 29 and any other unmatched value; returns a new we1 each
                // time.
                return new we1();
            }
        }
    }
}
