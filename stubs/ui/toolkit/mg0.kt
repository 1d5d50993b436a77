// Stands in for the other build's (dialect B) ComposedModifier materialize: mg0.F(composer, modifier)
// is the modifier itself (ModifierUtil.materialize).
package unnamed

object mg0 {
    /** Alignment.Start (dialect A: SettingsContent's column). */
    @JvmField val q: HorizontalAlignment = Alignment.start
    @JvmStatic fun F(composer: UiComposer, modifier: UiModifier): rv0 = rv0.of(ModifierUtil.materialize(composer, modifier))
}
