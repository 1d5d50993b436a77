/*
 * Captures every argument of a ContentRenderer.render call so the call can be replayed later as a
 * two-argument function. Fields are set once in the constructor and read back unchanged in invoke,
 * which supplies the Composer from its first argument and rebuilds the two trailing flag ints
 * before delegating.
 */
package unnamed;

public final class ScreenComposableLambda extends Lambda implements ContentFunction {

    public final RenderScope scope;
    public final Function1 key;
    public final Processor transform;
    public final Options options;
    public final Target target;
    public final Function1 parentKey;
    public final Layout layout;
    public final Provider provider;
    public final boolean enabled;
    public final int index;
    public final int count;
    public final Density density;
    public final Animation animation;
    public final boolean visible;
    public final Insets insets;
    public final int changed;
    public final int force;

    public ScreenComposableLambda(
            RenderScope scope,
            Function1 key,
            Processor transform,
            Options options,
            Target target,
            Function1 parentKey,
            Layout layout,
            Provider provider,
            boolean enabled,
            int index,
            int count,
            Density density,
            Animation animation,
            boolean visible,
            Insets insets,
            int changed,
            int force
    ) {
        // Passes 2 to the Lambda superclass, the same number of arguments invoke receives.
        super(2);
        this.scope = scope;
        this.key = key;
        this.transform = transform;
        this.options = options;
        this.target = target;
        this.parentKey = parentKey;
        this.layout = layout;
        this.provider = provider;
        this.enabled = enabled;
        this.index = index;
        this.count = count;
        this.density = density;
        this.animation = animation;
        this.visible = visible;
        this.insets = insets;
        this.changed = changed;
        this.force = force;
    }

    @Override
    public final Object invoke(Object composable, Object enabled2) {
        Composer composer = (Composer)composable;
        int i = ((Number)enabled2).intValue();
        // The lowest bit of changed is forced on before conversion, so 6 becomes 7 while 7 stays
        // 7; force is converted exactly as stored.
        ContentRenderer.render(
            this.scope,
            this.key,
            this.transform,
            this.options,
            this.target,
            this.parentKey,
            this.layout,
            this.provider,
            this.enabled,
            this.index,
            this.count,
            this.density,
            this.animation,
            this.visible,
            this.insets,
            composer,
            Integers.changedFlags(this.changed | 1),
            Integers.changedFlags(this.force)
        );
        // Every call ends with Unit.INSTANCE, whatever render did.
        return Unit.INSTANCE;
    }
}
