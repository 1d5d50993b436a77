// Stands in for Compose UI's ComposeUiNode.Companion, which the screens touch before reading the
// node setters (ComposeNodeFields).
package unnamed

object ComposeNodeCompanion {
    /** The companion under the name ComposableSlotLambda reads it by. */
    @JvmField val instance: ComposeNodeCompanion = this
}
