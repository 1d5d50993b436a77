/*
 * Mutable shadow parameters that default to offset 1, 1, blur 8 and color jw1.b.
 */
package unnamed;

public final class ShadowSettings {
    public float offsetX = 1.0f;
    public float offsetY = 1.0f;
    public float blurRadius = 8.0f;
    public long color;

    public ShadowSettings() {
        int defaultValue = jw1.c;
        this.color = jw1.b;
    }
}
