/*
 * Handles the opening of one HTML tag while a tree of styled text is built. Each call pushes an
 * a41 node, parses the tag's inline style into CSS properties and turns them into a span style.
 * Block tags then start a new TextBlock with paragraph settings and a list marker. Other inline
 * tags nest a new TextSpan under the current open span, and br starts a fresh block that copies
 * the previous paragraph style. All state lives in the lists, builder and holders passed to the
 * constructor, so the order of calls decides how blocks and spans nest.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class HtmlTagHandler extends tj0 implements q90 {
    /**
     * Every tag's a41 node is appended here and this handler never removes one; an li reads the
     * entry just below its own to pick its marker.
     */
    public final ArrayList nodeStack;
    /**
     * Only its d flag is used: ul or ol set it true and li sets it false.
     */
    public final nb1 listState;
    /**
     * Receives one space for each block tag and each br.
     */
    public final StringBuilder textBuilder;
    /**
     * Output blocks; inline spans always go into the last one, so an empty list gets a block
     * created on demand.
     */
    public final ArrayList blocks;
    /**
     * Its d holds the span that the next inline span nests under; null sends the next inline span
     * to the last block's top-level span list.
     */
    public final rb1 openParent;
    /**
     * Its d is checked against BlockTags.TAGS before an inline span is added, then every tag
     * except ul and ol clears it.
     */
    public final rb1 pendingParent;

    public HtmlTagHandler(ArrayList nodeStack, nb1 listState, StringBuilder textBuilder, ArrayList blocks, rb1 openParent, rb1 pendingParent) {
        super(3);
        this.nodeStack = nodeStack;
        this.listState = listState;
        this.textBuilder = textBuilder;
        this.blocks = blocks;
        this.openParent = openParent;
        this.pendingParent = pendingParent;
    }

    @Override
    public final Object a(Object tagValue, Object attributesValue, Object flagValue) {
        Map styles;
        String tag = (String) tagValue;
        Map attributes = (Map) attributesValue;
        ((Boolean) flagValue).getClass();
        tag.getClass();
        attributes.getClass();
        a41 node = new a41(tag, attributes);
        ArrayList stack = this.nodeStack;
        stack.add(node);
        // ul and ol only push their node and set the list flag: they get no style parsing and no
        // block, and they leave pendingParent as it is.
        if (tag.equals("ul") || tag.equals("ol")) {
            this.listState.d = true;
        } else {
            // Parse the inline "style" attribute into a property map.
            String style = (String) attributes.get("style");
            // Declarations come from vp1.i0 at ';' and each is cut again at ':'; only those giving
            // exactly two parts are kept, and both parts pass through vp1.l0.
            if (style != null) {
                Map cssKeywords = CssValues.NAMED_VALUES;
                Iterable<String> declarations = vp1.i0(style, new String[]{";"});
                ArrayList pairs = new ArrayList(to.R(declarations));
                for (String declaration : declarations) {
                    pairs.add(vp1.i0(declaration, new String[]{":"}));
                }
                ArrayList validPairs = new ArrayList();
                for (Object pair : pairs) {
                    if (((List) pair).size() == 2) {
                        validPairs.add(pair);
                    }
                }
                // Capacity is au0.I of the kept count, but never below 16.
                int capacity = au0.I(to.R(validPairs));
                if (capacity < 16) {
                    capacity = 16;
                }
                styles = new LinkedHashMap(capacity);
                for (Object pair : validPairs) {
                    List parts = (List) pair;
                    // A property repeated in one style keeps its last value, because put
                    // overwrites the earlier key.
                    styles.put(vp1.l0((String) parts.get(0)).toString(), vp1.l0((String) parts.get(1)).toString());
                }
            } else {
                // Without a style attribute, every property lookup below goes to x30.d.
                styles = x30.d;
            }
            Map cssKeywords = CssValues.NAMED_VALUES;
            String colorValue = (String) styles.get("color");
            // A missing or unparsable color leaves zo.i, and font-size and letter-spacing likewise
            // keep ev1.c.
            long color = zo.i;
            if (colorValue != null) {
                zo parsedColor = CssValues.parseColor(colorValue);
                if (parsedColor != null) {
                    color = parsedColor.a;
                }
            }
            String fontSizeValue = (String) styles.get("font-size");
            long fontSize = ev1.c;
            if (fontSizeValue != null) {
                Float size = CssValues.parseLength(fontSizeValue);
                // A parsed length goes through ht0.N with the same constant that letter-spacing
                // uses below.
                ev1 sizeUnit = size == null ? null : new ev1(ht0.N(size.floatValue(), 4294967296L));
                if (sizeUnit != null) {
                    fontSize = sizeUnit.a;
                }
            }
            String weightValue = (String) styles.get("font-weight");
            b90 fontWeight = null;
            if (weightValue != null) {
                // Lowercasing with Locale.ROOT lets 'BOLD' match 'bold'; every other property is
                // compared as written.
                String weight = weightValue.toLowerCase(Locale.ROOT);
                // Named weights reuse the numeric values: normal gives 400's, medium 500's,
                // semibold 600's, bold 700's, extrabold 800's, bolder and black 900's, and lighter
                // 100's; anything else leaves fontWeight null.
                switch (weight) {
                    case "bolder":
                        fontWeight = b90.n;
                        break;
                    case "medium":
                        fontWeight = b90.j;
                        break;
                    case "normal":
                        fontWeight = b90.i;
                        break;
                    case "extrabold":
                        fontWeight = b90.m;
                        break;
                    case "100":
                        fontWeight = b90.f;
                        break;
                    case "200":
                        fontWeight = b90.g;
                        break;
                    case "300":
                        fontWeight = b90.h;
                        break;
                    case "400":
                        fontWeight = b90.i;
                        break;
                    case "500":
                        fontWeight = b90.j;
                        break;
                    case "600":
                        fontWeight = b90.k;
                        break;
                    case "700":
                        fontWeight = b90.l;
                        break;
                    case "800":
                        fontWeight = b90.m;
                        break;
                    case "900":
                        fontWeight = b90.n;
                        break;
                    case "bold":
                        fontWeight = b90.l;
                        break;
                    case "black":
                        fontWeight = b90.n;
                        break;
                    case "lighter":
                        fontWeight = b90.f;
                        break;
                    case "semibold":
                        fontWeight = b90.k;
                        break;
                    default:
                        fontWeight = null;
                        break;
                }
            }
            String fontStyleValue = (String) styles.get("font-style");
            z80 fontStyle = null;
            if (fontStyleValue != null) {
                // The hash check only narrows the candidates and equals confirms the word: italic
                // and oblique both give z80(1), normal gives z80(0), and any other value gives
                // null.
                int hashCode = fontStyleValue.hashCode();
                if (hashCode != -1657669071) {
                    if (hashCode != -1178781136) {
                        if (hashCode == -1039745817 && fontStyleValue.equals("normal")) {
                            fontStyle = new z80(0);
                        }
                    } else if (fontStyleValue.equals("italic")) {
                        fontStyle = new z80(1);
                    }
                } else if (fontStyleValue.equals("oblique")) {
                    fontStyle = new z80(1);
                }
            }
            String spacingValue = (String) styles.get("letter-spacing");
            long letterSpacing = ev1.c;
            if (spacingValue != null) {
                Float spacing = CssValues.parseLength(spacingValue);
                ev1 spacingUnit = spacing == null ? null : new ev1(ht0.N(spacing.floatValue(), 4294967296L));
                if (spacingUnit != null) {
                    letterSpacing = spacingUnit.a;
                }
            }
            String shiftValue = (String) styles.get("baseline-shift");
            dh baselineShift = null;
            if (shiftValue != null) {
                // One trailing '%' is stripped, and if bq1.K accepts the rest it is divided by
                // 100: '25%' gives 0.25 and '-50' gives -0.5.
                String percent = vp1.l0(shiftValue).toString();
                percent.getClass();
                if (percent.endsWith("%")) {
                    percent = percent.substring(0, percent.length() - "%".length());
                }
                Float ratio;
                try {
                    ratio = bq1.K(percent) ? Float.valueOf(Float.parseFloat(percent)) : null;
                } catch (NumberFormatException e) {
                    ratio = null;
                }
                // Without a number, only the exact words super (0.5), sub (-0.5) and baseline (0)
                // count, and they are matched against the untrimmed value.
                baselineShift = ratio != null ? new dh(ratio.floatValue() / 100.0f) : shiftValue.equals("super") ? new dh(0.5f) : shiftValue.equals("sub") ? new dh(-0.5f) : shiftValue.equals("baseline") ? new dh(0.0f) : null;
            }
            String backgroundValue = (String) styles.get("background");
            zo background = backgroundValue == null ? null : CssValues.parseColor(backgroundValue);
            long backgroundColor;
            // 'background' wins when it parses as a color; otherwise 'background-color' is tried,
            // with zo.i as the fallback, so a background value that fails to parse falls through
            // to background-color.
            if (background == null) {
                String backgroundColorValue = (String) styles.get("background-color");
                background = backgroundColorValue == null ? null : CssValues.parseColor(backgroundColorValue);
                backgroundColor = background == null ? zo.i : background.a;
            } else {
                backgroundColor = background.a;
            }
            String decorationValue = (String) styles.get("text-decoration");
            js1 textDecoration = null;
            if (decorationValue != null) {
                js1 lineThrough = js1.d;
                js1 underline = js1.c;
                // Matches are exact and case-sensitive; both combined orders OR the a values of
                // underline and line-through into one js1.
                switch (decorationValue) {
                    case "line-through":
                        textDecoration = lineThrough;
                        break;
                    case "underline":
                        textDecoration = underline;
                        break;
                    case "underline line-through":
                    case "line-through underline": {
                        int mask = 0;
                        List decorations = ng0.D(new js1[]{underline, lineThrough});
                        for (Object decoration : decorations) {
                            mask |= ((js1) decoration).a;
                        }
                        textDecoration = new js1(mask);
                        break;
                    }
                    default:
                        textDecoration = null;
                        break;
                }
            }
            // text-shadow: "[color] x y [blur]" with the color either first or last.
            String shadowValue = (String) styles.get("text-shadow");
            tl1 shadow = null;
            if (shadowValue != null) {
                // Only the words from vp1.h0 at spaces for which vp1.b0 is false are kept.
                Iterable words = vp1.h0(shadowValue, new char[]{' '});
                ArrayList parts = new ArrayList();
                for (Object word : words) {
                    if (!vp1.b0((String) word)) {
                        parts.add(word);
                    }
                }
                if (!parts.isEmpty()) {
                    tl1 parsedShadow = null;
                    // Only three or four parts can produce a shadow: a color, x, y and, with four
                    // parts, a blur, where the color is either first or last. Three parts mean a
                    // blur of 0, and any failed color or length leaves the shadow null.
                    switch (parts.size()) {
                        case 4: {
                            zo shadowColor = CssValues.parseColor((String) parts.get(0));
                            int index = 1;
                            if (shadowColor == null) {
                                shadowColor = CssValues.parseColor((String) parts.get(3));
                                if (shadowColor == null) {
                                    break;
                                }
                                // With the color last, x, y and blur are read from parts 0, 1 and
                                // 2 instead of 1, 2 and 3.
                                index = 0;
                            }
                            Float offsetX = CssValues.parseLength((String) parts.get(index));
                            if (offsetX != null) {
                                float x = offsetX.floatValue();
                                Float offsetY = CssValues.parseLength((String) parts.get(index + 1));
                                if (offsetY != null) {
                                    float y = offsetY.floatValue();
                                    Float blur = CssValues.parseLength((String) parts.get(index + 2));
                                    if (blur != null) {
                                        float blurRadius = blur.floatValue();
                                        parsedShadow = new tl1(blurRadius, shadowColor.a, eu0.a(x, y));
                                    }
                                }
                            }
                            break;
                        }
                        case 3: {
                            zo shadowColor = CssValues.parseColor((String) parts.get(0));
                            int index = 1;
                            if (shadowColor == null) {
                                shadowColor = CssValues.parseColor((String) parts.get(2));
                                if (shadowColor == null) {
                                    break;
                                }
                                index = 0;
                            }
                            Float offsetX = CssValues.parseLength((String) parts.get(index));
                            if (offsetX != null) {
                                float x = offsetX.floatValue();
                                Float offsetY = CssValues.parseLength((String) parts.get(index + 1));
                                if (offsetY != null) {
                                    parsedShadow = new tl1(0.0f, shadowColor.a, eu0.a(x, offsetY.floatValue()));
                                }
                            }
                            break;
                        }
                    }
                    shadow = parsedShadow;
                }
            }
            // Collects every parsed text property; each one not set above stays null or at its
            // default.
            jo1 spanStyle = new jo1(color, fontSize, fontWeight, fontStyle, null, null, null, letterSpacing, baselineShift, null, null, backgroundColor, textDecoration, shadow, 50800);
            ArrayList blockList = this.blocks;
            // The tag's defaults, null for a tag missing from TagStyles.DEFAULTS, are combined
            // with the inline style by hu0.h for each new span.
            jo1 tagStyle = (jo1) TagStyles.DEFAULTS.get(tag);
            Set blockTags = BlockTags.TAGS;
            if (blockTags.contains(tag)) {
                // A block tag gets a separating space in the text and a new TextBlock.
                this.textBuilder.append(' ');
                TextBlock block = new TextBlock(null, null, 15);
                ListMarker marker = new PlainMarker();
                if (tag.equals("li")) {
                    this.listState.d = false;
                    // The li's own node is last on the stack, so index size-2 is the node pushed
                    // just before it: ul gives a bullet, ol gives NumberedMarker(1), and any other
                    // tag or a null node gives a plain marker.
                    a41 parentNode = (a41) so.c0(stack.size() - 2, stack);
                    if (parentNode != null) {
                        String parentTag = (String) parentNode.d;
                        if (parentTag != null) {
                            marker = parentTag.equals("ul") ? new BulletMarker() : parentTag.equals("ol") ? new NumberedMarker(1) : new PlainMarker();
                        }
                    }
                }
                Map blockKeywords = CssValues.NAMED_VALUES;
                String alignValue = (String) styles.get("text-align");
                // Alignment and direction stay Integer.MIN_VALUE unless a listed keyword matches:
                // left, right, center and justify map to gs1 1, 2, 3 and 4, and ltr and rtl map to
                // ms1 1 and 2.
                int direction = Integer.MIN_VALUE;
                int textAlign;
                if (alignValue != null) {
                    gs1 align = alignValue.equals("left") ? new gs1(1) : alignValue.equals("center") ? new gs1(3) : alignValue.equals("right") ? new gs1(2) : alignValue.equals("justify") ? new gs1(4) : null;
                    textAlign = align == null ? Integer.MIN_VALUE : align.a;
                } else {
                    textAlign = Integer.MIN_VALUE;
                }
                String directionValue = (String) styles.get("direction");
                if (directionValue != null) {
                    ms1 textDirection = directionValue.equals("ltr") ? new ms1(1) : directionValue.equals("rtl") ? new ms1(2) : null;
                    if (textDirection != null) {
                        direction = textDirection.a;
                    }
                }
                String lineHeightValue = (String) styles.get("line-height");
                long lineHeight = ev1.c;
                if (lineHeightValue != null) {
                    // A value for which vp1.b0 is true, or the word 'normal', keeps ev1.c.
                    if (!vp1.b0(lineHeightValue)) {
                        if (!lineHeightValue.equals("normal")) {
                            // A bare number is a multiple of the font size.
                            Float multiplier;
                            try {
                                multiplier = bq1.K(lineHeightValue) ? Float.valueOf(Float.parseFloat(lineHeightValue)) : null;
                            } catch (NumberFormatException e) {
                                multiplier = null;
                            }
                            // Example: if bq1.K accepts '1.5', it goes through ht0.N with its own
                            // constant; a value bq1.K rejects, or one whose parse throws, goes to
                            // parseTextUnit.
                            lineHeight = multiplier != null ? ht0.N(Float.parseFloat(lineHeightValue), 8589934592L) : CssValues.parseTextUnit(lineHeightValue);
                        }
                    }
                }
                String indentValue = (String) styles.get("text-indent");
                cu1 textIndent = null;
                if (indentValue != null) {
                    if (!vp1.b0(indentValue)) {
                        // An indent is kept only when ht0.L is false for it, and cu1 receives it
                        // for both arguments.
                        long indent = CssValues.parseTextUnit(indentValue);
                        if (!ht0.L(indent)) {
                            textIndent = new cu1(indent, indent);
                        }
                    }
                }
                block.paragraphStyle = new g41(textAlign, direction, lineHeight, textIndent, null, null, 0, 0, 496);
                block.marker = marker;
                blockList.add(block);
                TextSpan span = new TextSpan(block, null, null, 0L, null, null, 251);
                span.style = hu0.h(spanStyle, tagStyle);
                // Only keep a span for the block when it actually carries styling.
                if (!ng0.j(span.style, new jo1(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535))) {
                    // A styled block span becomes the open parent, so the inline tags that follow
                    // nest inside it.
                    this.openParent.d = span;
                    block.spans.add(span);
                } else {
                    // Clearing the open parent makes later inline tags attach to this block's own
                    // span list rather than to a span of an earlier block.
                    this.openParent.d = null;
                }
            } else if (!tag.equals("br")) {
                // An inline tag that follows a pending block tag starts a new empty block and
                // drops the open parent.
                if (so.X(blockTags, this.pendingParent.d)) {
                    this.pendingParent.d = null;
                    this.openParent.d = null;
                    blockList.add(new TextBlock(null, null, 15));
                }
                SpanType spanType;
                if (tag.equals("a")) {
                    String href = (String) attributes.get("href");
                    // A link without an href gets an empty-string target.
                    spanType = new LinkSpan(href == null ? "" : href);
                } else if (tag.equals("code") || tag.equals("code-span")) {
                    spanType = new CodeSpan();
                } else {
                    // Every other inline tag shares the single PlainSpan.INSTANCE.
                    spanType = PlainSpan.INSTANCE;
                }
                // Guarantees that so.g0 has a block to return when inline content comes before any
                // block tag.
                if (blockList.isEmpty()) {
                    blockList.add(new TextBlock(null, null, 15));
                }
                TextBlock lastBlock = (TextBlock) so.g0(blockList);
                TextSpan child = new TextSpan(lastBlock, null, null, 0L, null, null, 251);
                child.style = hu0.h(spanStyle, tagStyle);
                child.type = spanType;
                TextSpan parent = (TextSpan) this.openParent.d;
                // With an open parent, the child links to it and joins its children list when that
                // list exists; in that case it is not also added to the block's own list.
                if (parent != null) {
                    child.parent = parent;
                    List siblings = parent.children;
                    if (siblings != null) {
                        siblings.add(child);
                    }
                } else {
                    lastBlock.spans.add(child);
                }
                // The new span becomes the open parent, so the next inline tag nests inside it.
                this.openParent.d = child;
            }
            if (tag.equals("br")) {
                this.textBuilder.append(' ');
                if (blockList.isEmpty()) {
                    blockList.add(new TextBlock(null, null, 15));
                }
                TextBlock lastBlock = (TextBlock) so.g0(blockList);
                // br starts a new block that copies the previous block's paragraphStyle, and
                // clearing the open parent makes the spans after it start at top level in that
                // block.
                blockList.add(new TextBlock(lastBlock.paragraphStyle, null, 11));
                this.openParent.d = null;
            }
            // Runs for every tag except ul and ol.
            this.pendingParent.d = null;
        }
        return hy1.a;
    }
}
