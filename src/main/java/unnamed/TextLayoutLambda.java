/*
 * Stores sixteen values so that a later call to b can forward them to ju1.b. The constructor keeps
 * every value unchanged and passes 2 to tj0. b casts its first argument to ur and ignores the
 * value of the second. It then derives two flag words with xu0.u, calls ju1.b with the stored
 * values and the composer, and returns hy1.a.
 */
package unnamed;

public final class TextLayoutLambda extends tj0 implements p90 {
    public final String text;
    public final rv0 style;
    public final long fontSize;
    public final long lineHeight;
    public final b90 fontFamily;
    public final long color;
    public final gs1 letterSpacing;
    public final long background;
    public final int maxLines;
    public final boolean softWrap;
    public final int overflow;
    public final int minLines;
    public final bv1 textAlign;
    public final int startPadding;
    public final int endPadding;
    public final int flags;

    public TextLayoutLambda(String text, rv0 style, long fontSize, long lineHeight, b90 fontFamily, long color, gs1 letterSpacing, long background, int maxLines, boolean softWrap, int overflow, int minLines, bv1 textAlign, int startPadding, int endPadding, int flags) {
        // The 2 passed to tj0 equals the number of parameters b takes.
        super(2);
        this.text = text;
        this.style = style;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.fontFamily = fontFamily;
        this.color = color;
        this.letterSpacing = letterSpacing;
        this.background = background;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.minLines = minLines;
        this.textAlign = textAlign;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.flags = flags;
    }

    @Override
    public final Object b(Object composerArg, Object changedArg) {
        ur composer = (ur) composerArg;
        ((Number) changedArg).intValue();
        // startPadding has bit 0 forced on before xu0.u, endPadding goes in as is, and flags is
        // passed through unchanged.
        int changed = xu0.u(this.startPadding | 1);
        int changed2 = xu0.u(this.endPadding);
        int i = this.flags;
        ju1.b(this.text, this.style, this.fontSize, this.lineHeight, this.fontFamily, this.color, this.letterSpacing, this.background, this.maxLines, this.softWrap, this.overflow, this.minLines, this.textAlign, composer, changed, changed2, i);
        return hy1.a;
    }
}
