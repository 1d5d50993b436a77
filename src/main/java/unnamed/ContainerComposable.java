/*
 * Composes a container as a two-argument composable body. It builds a modifier from the holder and
 * spacing, remembers one ContainerState across recompositions, and hands that state to
 * ContainerLayout.render. Render also gets the three colors unpacked from colors and the stored
 * leading, shape, trailing and overlay content. When the composer skips, none of this runs and
 * only Unit is returned.
 */
package unnamed;

public final class ContainerComposable extends LambdaImpl implements Callback2 {
    public final ModifierHolder holder;
    public final float spacing;
    public final ColorSpec colors;
    public final Callback2 leading;
    public final ShapeRef shape;
    public final Callback2 trailing;
    public final ComposableContent overlay;

    public ContainerComposable(ModifierHolder modifierHolder, float f2, ColorSpec colorSpec, Callback2 callback2, ShapeRef shapeRef, Callback2 callback22, ComposableContent composableContent) {
        super(2);
        this.holder = modifierHolder;
        this.spacing = f2;
        this.colors = colorSpec;
        this.leading = callback2;
        this.shape = shapeRef;
        this.trailing = callback22;
        this.overlay = composableContent;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // When the low two bits of the flags equal 2 (for example flags 6, since 6 & 3 = 2) and
        // the composer reports skipping, the whole body is skipped. Flags 1 or 3 always run it.
        if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The chain starts from EmptyModifier, so only holder and spacing shape the modifier
            // given to render.
            Modifier modifier = androidx.compose.foundation.layout.d.e(Composables.decorate(SpacingKt.applyHolder(EmptyModifier.INSTANCE, this.holder)), 0.0F, this.spacing, 1);
            boolean changed = composer.changed(null);
            Object remembered = composer.rememberedValue();
            // A new ContainerState is made only when changed reports true or nothing is remembered
            // yet (EMPTY). Otherwise the same instance is reused, so what it holds survives
            // recomposition.
            if (changed || remembered == ComposerConstants.EMPTY) {
                remembered = new ContainerState();
                composer.updateRememberedValue(remembered);
            }
            ContainerState containerState = (ContainerState) remembered;
            ColorSpec colorSpec = this.colors;
            // The three color longs are read from colors each time the body runs, so render always
            // gets the values current at that moment.
            long l2 = colorSpec.containerColor;
            long l3 = colorSpec.contentColor;
            long l4 = colorSpec.borderColor;
            HorizontalArrangement arrangement = ComposeEffects.defaultArrangement;
            ComposableContent overlay = this.overlay;
            ContainerLayout.render(modifier, containerState, l2, l3, l4, this.leading, this.shape, arrangement, this.trailing, overlay, composer, 113246208);
        }
        return Unit.INSTANCE;
    }
}
