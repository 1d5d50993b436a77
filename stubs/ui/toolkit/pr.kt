// Stands in for the other build's (dialect B) Composer.Empty: pr.a is the one empty-slot marker
// (EmptySlotMarker, which implements st1, the marker's type: see Composer.kt).
package unnamed

/** The empty-slot marker's type under dialect B's name. */
interface st1

object pr {
    @JvmField val a: st1 = EmptySlotMarker
}
