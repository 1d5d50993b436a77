/*
 * Passes nested-scroll work up to the nearest ScrollNode above the attached parent node. preFling
 * and preScroll share one pattern. Each looks up that node through NodeTree.findParent, calls it
 * (onPostFling with available and source, or onPreFling with available), and returns its
 * PackedVelocity. If the parent field is absent or detached, or no node is found, each returns a
 * zero velocity. Their continuation frames let a suspended call resume at label 1 and unpack the
 * velocity. getScope exposes the scope supplied by scopeProvider and fails when none is available.
 */
package unnamed

/** Forwards fling requests to the nearest attached parent scroll node. */
class NestedScrollHandler {

    @JvmField var coroutineScope: TaskScope? = null
    /**
     * Supplies the scope returned by getScope, and is created with a reference to this handler.
     */
    @JvmField var scopeProvider: ValueProvider = NestedScrollScopeProvider(19, this)
    /**
     * Node the parent search starts from. It is consulted only while isAttached is true.
     */
    @JvmField var parent: ScrollNode? = null

    fun preFling(available: Long, source: Long, continuation: SuspendContinuation?): Any? {
        val frame: PreFlingContinuation
        // A frame of this type with the high bit of label set is being resumed, so the bit is
        // cleared and the frame reused. Otherwise a new frame wraps the caller's continuation.
        if (continuation is PreFlingContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            frame.label -= Int.MIN_VALUE
        } else {
            frame = PreFlingContinuation(this, continuation)
        }
        var outcome = frame.result
        val state = frame.label
        val velocity: Long
        if (state != 0) {
            if (state != 1) {
                Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(outcome)
            velocity = (outcome as PackedVelocity).packedValue
        } else {
            ResultUtils.throwOnFailure(outcome)
            val attachedParent = this.parent
            val target = if (attachedParent != null && attachedParent.isAttached) {
                NodeTree.findParent(attachedParent) as ScrollNode?
            } else {
                null
            }
            // No attached parent, or no ScrollNode above it, gives PackedVelocity(0).
            if (target == null) {
                velocity = 0L
            } else {
                // The label is set before the call, so a suspended parent resumes into the state 1
                // branch, which unpacks its velocity.
                frame.label = 1
                outcome = target.onPostFling(available, source, frame)
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (outcome === suspended) {
                    return suspended
                }
                velocity = (outcome as PackedVelocity).packedValue
            }
        }
        return PackedVelocity(velocity)
    }

    fun preScroll(available: Long, continuation: SuspendContinuation?): Any? {
        val frame: PreScrollContinuation
        // Same resume check as preFling, using a PreScrollContinuation frame.
        if (continuation is PreScrollContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            frame.label -= Int.MIN_VALUE
        } else {
            frame = PreScrollContinuation(this, continuation)
        }
        var outcome = frame.result
        val state = frame.label
        var target: ScrollNode? = null
        val velocity: Long
        if (state != 0) {
            if (state != 1) {
                Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(outcome)
            velocity = (outcome as PackedVelocity).packedValue
        } else {
            ResultUtils.throwOnFailure(outcome)
            val attachedParent = this.parent
            if (attachedParent != null && attachedParent.isAttached) {
                target = NodeTree.findParent(attachedParent) as ScrollNode?
            }
            // Without a target, the scroll consumes nothing and returns PackedVelocity(0).
            if (target == null) {
                velocity = 0L
            } else {
                frame.label = 1
                outcome = target.onPreFling(available, frame)
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (outcome === suspended) {
                    return suspended
                }
                velocity = (outcome as PackedVelocity).packedValue
            }
        }
        return PackedVelocity(velocity)
    }

    fun getScope(): TaskScope? {
        val scope = scopeProvider.invoke() as TaskScope?
        if (scope != null) {
            return scope
        }
        // A null scope means no scope has been provided yet. Access then fails with this message
        // instead of returning.
        Preconditions.fail("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
        return null
    }
}
