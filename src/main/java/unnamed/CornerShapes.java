/*
 * Builds wf1 shapes that use one corner for all four sides: PILL uses n51(50f), and roundedCorners
 * uses i00(radiusDp).
 */
package unnamed;

public abstract class CornerShapes {
    public static final wf1 PILL;

    static {
        n51 halfCorner = new n51(50.0f);
        PILL = new wf1(halfCorner, halfCorner, halfCorner, halfCorner);
    }

    public static final wf1 roundedCorners(float radiusDp) {
        i00 corner = new i00(radiusDp);
        return new wf1(corner, corner, corner, corner);
    }
}
