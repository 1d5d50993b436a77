/*
 * Immutable shadow description that stores color and offset as longs along with a float blur
 * radius. Equality, hashing and text are delegated to color and offset helpers. DEFAULT comes from
 * the no-argument constructor, which uses the color from ColorKt.colorOf(4278190080L), a zero
 * offset and a zero blur radius.
 */
package unnamed;

public final class Shadow {
    public static final Shadow DEFAULT;
    public final long color;
    public final long offset;
    public final float blurRadius;

    static {
        DEFAULT = new Shadow();
    }

    public Shadow() {
        this(ColorKt.colorOf(4278190080L), 0L, 0.0f);
    }

    public Shadow(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Shadow)) {
            return false;
        }
        Shadow shadow = (Shadow)object;
        int n = ColorValue.stability;
        // Color and offset are compared through their helpers rather than as raw longs, and the
        // blur radius with float ==.
        if (!ColorUtil.areEqual(this.color, shadow.color)) {
            return false;
        }
        if (!OffsetUtil.areEqual(this.offset, shadow.offset)) {
            return false;
        }
        return this.blurRadius == shadow.blurRadius;
    }

    public final int hashCode() {
        int n = ColorValue.stability;
        long l = this.color;
        return Float.hashCode(this.blurRadius) + HashUtil.combineHash(Long.hashCode(l) * 31, 31, this.offset);
    }

    public final String toString() {
        // Builds text of the form Shadow(color=..., offset=..., blurRadius=...), where appendFloat
        // adds the radius and the closing parenthesis.
        StringBuilder stringBuilder = new StringBuilder("Shadow(color=");
        HashUtil.appendColor(this.color, stringBuilder, ", offset=");
        stringBuilder.append((Object)OffsetUtil.format(this.offset));
        stringBuilder.append(", blurRadius=");
        return ComposeUtil.appendFloat(stringBuilder, this.blurRadius, ')');
    }
}
