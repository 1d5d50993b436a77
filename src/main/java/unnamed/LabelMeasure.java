package unnamed;

public abstract class LabelMeasure {
    public static final String DEFAULT_LABEL = cq1.O(10, "H");

    // Lays the text out without constraints and packs both measured dimensions into one long.
    public static final long measureLabel(bv1 style, ny density, e80 fontFamilyResolver, String text, int maxLines) {
        ea layoutResult = hu0.a(text, style, x91.c(0, 0, 15), density, fontFamilyResolver, maxLines, 64);
        return ix1.f(xu0.j(layoutResult.a.a()), xu0.j(layoutResult.b()));
    }

    /**
     * Measures DEFAULT_LABEL limited to one line, packed into one long like measureLabel.
     */
    public static long measureDefaultLabel(bv1 style, ny density, e80 fontFamilyResolver) {
        return measureLabel(style, density, fontFamilyResolver, DEFAULT_LABEL, 1);
    }
}
