/*
 * Exposes two static defaults, copied from la0.g and da0.f.
 */
package unnamed;

public abstract class Defaults {
    public static final la0 defaultValue = la0.g;

    public static final da0 defaultMeasure;

    static {
        int temporal = gx2.f;
        defaultMeasure = da0.f;
    }
}
