// Stands in for the other build's (dialect B) MutableState (mutableStateOf): getValue/setValue,
// handed on to the one state implementation (SnapshotState), whose writes schedule a new pass.
package unnamed

open class px0(initial: Any?) : MutableState<Any?> by SnapshotState(initial)
