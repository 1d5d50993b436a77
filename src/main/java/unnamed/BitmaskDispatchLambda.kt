/*
 * Lazily yields the ids held by an IdBitSet as a suspending sequence. It emits the entries of the
 * belowBase array first, then base + bit for each set bit of lowBits, then base + 64 + bit for
 * each set bit of highBits. Each emit suspends the block, and label, index, indices and size
 * record where it stopped, so the next invokeSuspend continues with the element after the one last
 * emitted. invoke runs a fresh copy made by create, which carries the emitter in collector.
 */
package unnamed

/** Emits every id of [owner]: first the ids below its base, then the low word's bits, then the high word's bits. */
class BitmaskDispatchLambda(
    @JvmField val owner: IdBitSet,
    completion: CoroutineContinuation?,
) : SequenceSuspendLambda(completion), TwoArgFunction {

    /**
     * The belowBase array saved while suspended in the array stage. It is set to null once bit
     * emission starts.
     */
    @JvmField var indices: IntArray? = null
    /**
     * Position of the last emitted element, either an array index or a bit index. Resumption
     * continues from index + 1.
     */
    @JvmField var index: Int = 0
    /**
     * Length of the saved array, restored as count when resuming with label 1.
     */
    @JvmField var size: Int = 0
    /**
     * Resume point: 0 not started, 1 after an array element, 2 after a low-word bit, 3 after a
     * high-word bit.
     */
    @JvmField var label: Int = 0
    /**
     * The SequenceEmitter passed to create, read again on every resume.
     */
    @JvmField var collector: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val emitter = p1 as SequenceEmitter?
        return (create(p2 as CoroutineContinuation?, emitter) as BitmaskDispatchLambda).invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * Only owner is copied, so each run starts with its own progress fields at zero.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val lambda = BitmaskDispatchLambda(owner, completion)
        lambda.collector = value
        return lambda
    }

    override fun invokeSuspend(result: Any?): Any? {
        val owner = this.owner
        val highBits = owner.highBits
        val base = owner.base
        val lowBits = owner.lowBits
        val state = label
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val emitter: SequenceEmitter
        // 0: ids below the base, 1: low word, 2: high word not yet checked, 3: high word
        var stage: Int
        var position: Int
        var ids: IntArray? = null
        var count = 0
        when (state) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                emitter = collector as SequenceEmitter
                // A null belowBase leaves count at 0, so the array stage emits nothing and falls
                // through to the bit words.
                ids = owner.belowBase
                if (ids != null) {
                    count = ids.size
                }
                stage = 0
                position = 0
            }
            1 -> {
                count = size
                val last = index
                ids = indices
                emitter = collector as SequenceEmitter
                ResultUtils.throwOnFailure(result)
                stage = 0
                // Continue with the array element after the one emitted before suspending.
                position = last + 1
            }
            2 -> {
                val last = index
                emitter = collector as SequenceEmitter
                ResultUtils.throwOnFailure(result)
                stage = 1
                position = last + 1
            }
            3 -> {
                val last = index
                emitter = collector as SequenceEmitter
                ResultUtils.throwOnFailure(result)
                stage = 3
                position = last + 1
            }
            else -> {
                Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (stage == 0) {
            if (position < count) {
                val value = ids!![position]
                collector = emitter
                indices = ids
                index = position
                size = count
                label = 1
                emitter.emit(value, this)
                return suspended
            }
            // With lowBits zero, the 64-bit scan of the low word is skipped and control goes
            // straight to the high-word check.
            stage = if (lowBits == 0L) 2 else 1
            position = 0
        }
        if (stage == 1) {
            while (position < 64) {
                if (((1L shl position) and lowBits) != 0L) {
                    // Example: base 100 and lowBits 0b101 emit 100, then after the resume 102.
                    val value = base + position
                    collector = emitter
                    indices = null
                    index = position
                    label = 2
                    emitter.emit(value, this)
                    return suspended
                }
                position++
            }
            stage = 2
        }
        if (stage == 2) {
            // Stage 2 ends the sequence when no high bits are set; otherwise the high-word scan
            // starts at bit 0.
            if (highBits == 0L) {
                return UnitValue.INSTANCE
            }
            position = 0
        }
        while (position < 64) {
            if (((1L shl position) and highBits) != 0L) {
                // High-word bits sit 64 above the base, so bit 0 with base 100 yields 164.
                val value = position + 64 + base
                collector = emitter
                indices = null
                index = position
                label = 3
                emitter.emit(value, this)
                return suspended
            }
            position++
        }
        return UnitValue.INSTANCE
    }
}
