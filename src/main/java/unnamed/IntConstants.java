/*
 * Defines ZERO as 0; class loading also constructs an lx0(0).
 */
package unnamed;

public abstract class IntConstants {
    public static final int ZERO;

    static {
        ZERO = 0;
        new lx0(0);
    }
}
