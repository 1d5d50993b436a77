/*
 * invokeSuspend dispatches on the fixed kind, and each kind has its own label-driven resume logic.
 * create rebuilds a copy of the same kind from the generic arg0–arg3 and slot fields. Across
 * suspensions each variant parks its locals in input, slot, arg0 and arg1, so what those fields
 * hold depends on both kind and label. Kinds 1, 2 and 3 run their cleanup on both normal
 * completion and failure before rethrowing. That cleanup unlocks the mutex, cancels the job and
 * removes the observer.
 */
package unnamed

import android.view.View
import java.util.concurrent.CancellationException

/**
 * Suspend block with four variants selected by [kind]:
 * 0 forwards the latest channel value, 1 runs a block under a mutation guard,
 * 2 repeats a block while a lifecycle is in a given state, 3 runs a loop bound to a view.
 */
class SuspendWorkLambda : SuspendLambda, TwoArgFunction {

    /**
     * Kinds 0 and 3 receive the TaskScope here from create. Kind 1 later parks its block and then
     * its guard here, and kind 3 parks its scale job here.
     */
    @JvmField var input: Any? = null
    /**
     * Resume label. Kinds 0, 2 and 3 use 0 and 1; kind 1 also uses 2, for the running block.
     */
    @JvmField var label: Int = 0
    @JvmField val kind: Int
    @JvmField val arg2: Any?
    @JvmField val arg3: Any?
    @JvmField var arg0: Any? = null
    /**
     * Kind 1: holds the TaskScope from create and later the Mutation.
     */
    @JvmField var arg1: Any? = null
    /**
     * Kind 3: the ObjectRef to the scale target. Kind 0 parks the channel iterator here, kind 1
     * the mutex, and kind 2 the job ObjectRef.
     */
    @JvmField var slot: Any? = null

    /**
     * Kind 3 constructor. The target ref goes into slot, so arg0–arg3 can hold the loop, owner,
     * observer and view.
     */
    constructor(
        targetRef: ObjectRef,
        loop: RunLoop,
        owner: LifecycleHolder,
        observer: DisposeObserver,
        view: View,
        completion: CoroutineContinuation?,
    ) : super(2, completion) {
        kind = 3
        slot = targetRef
        arg0 = loop
        arg1 = owner
        arg2 = observer
        arg3 = view
    }

    /**
     * Kind 1 constructor. arg0 and arg1 stay null until create and invokeSuspend fill them.
     */
    constructor(guard: MutationGuard, block: SuspendBlock, completion: CoroutineContinuation?) : super(2, completion) {
        kind = 1
        arg2 = guard
        arg3 = block
    }

    /**
     * General constructor used for kinds 0 and 2, with the kind passed in.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: CoroutineContinuation?,
        kind: Int,
    ) : super(2, completion) {
        this.kind = kind
        arg0 = first
        arg1 = second
        arg2 = third
        arg3 = fourth
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as TaskScope?
        val completion = p2 as CoroutineContinuation?
        return (create(completion, scope) as SuspendWorkLambda).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        when (kind) {
            0 -> {
                val lambda = SuspendWorkLambda(
                    arg0 as EventChannel?,
                    arg1 as AnimationTarget?,
                    arg2 as MutableStateRef?,
                    arg3 as MutableStateRef?,
                    completion,
                    0,
                )
                lambda.input = value
                return lambda
            }
            1 -> {
                val lambda = SuspendWorkLambda(arg2 as MutationGuard, arg3 as SuspendBlock, completion)
                // Kind 1 keeps the scope in arg1, so the first step can read its Job.
                lambda.arg1 = value
                return lambda
            }
            // Kind 2 ignores the create value and keeps no scope of its own.
            2 -> return SuspendWorkLambda(
                arg0 as LifecycleTracker?,
                arg1 as LifecycleState?,
                arg2 as TaskScope?,
                arg3 as LifecycleBlock?,
                completion,
                2,
            )
            else -> {
                val lambda = SuspendWorkLambda(
                    slot as ObjectRef,
                    arg0 as RunLoop,
                    arg1 as LifecycleHolder,
                    arg2 as DisposeObserver,
                    arg3 as View,
                    completion,
                )
                lambda.input = value
                return lambda
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val channel = arg0 as EventChannel
                val state = label
                val iterator: EventIterator
                val scope: TaskScope?
                var hasNext: Any?
                if (state != 0) {
                    if (state != 1) {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    iterator = slot as EventIterator
                    scope = input as TaskScope?
                    ResultUtils.throwOnFailure(result)
                    hasNext = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    scope = input as TaskScope?
                    iterator = channel.iterator()
                    input = scope
                    slot = iterator
                    label = 1
                    // The label is set before hasNext, so a suspended hasNext resumes into the
                    // loop with its Boolean result.
                    hasNext = iterator.hasNext(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                do {
                    if (!(hasNext as Boolean)) {
                        return unit
                    }
                    val element = iterator.next()
                    // Prefer the most recent value waiting in the channel over the one just received.
                    var latest = channel.tryReceive()
                    // A FailedResult from tryReceive counts as no newer value, so the element just
                    // received is used.
                    if (latest is FailedResult) {
                        latest = null
                    }
                    val value = latest ?: element
                    // Each value starts its own ValueUpdateTask in scope, so the loop does not
                    // wait for the update before reading the next element.
                    Coroutines.launch(
                        scope,
                        null,
                        ValueUpdateTask(value, arg1 as AnimationTarget?, arg2 as MutableStateRef?, arg3 as MutableStateRef?, null, 1),
                        3,
                    )
                    input = scope
                    slot = iterator
                    label = 1
                    hasNext = iterator.hasNext(this)
                } while (hasNext !== suspended)
                return suspended
            }
            1 -> {
                var guard = arg2 as MutationGuard
                val state = label
                val mutex: SuspendMutex
                val mutation: Mutation
                var outcome: Any? = null
                var failure: Throwable? = null
                // States 0 and 1 both lead to running the block. State 1 is the resume after
                // waiting for the mutex lock.
                if (state == 0 || state == 1) {
                    val block: SuspendBlock
                    if (state == 0) {
                        ResultUtils.throwOnFailure(result)
                        // The new Mutation is tied to the caller's Job, which is the job cancelled
                        // if a later mutation replaces this one.
                        val job = (arg1 as TaskScope).getContext().get(JobKeys.JOB) as TaskJob
                        mutation = Mutation(job)
                        val ref = guard.currentMutation
                        acquire@ while (true) {
                            val current = ref.get() as Mutation?
                            if (current != null && 1 - 1 < 0) {
                                throw CancellationException("Current mutation had a higher priority")
                            }
                            do {
                                // The CAS installs the new mutation. A replaced mutation has its
                                // job cancelled with "Mutation interrupted". If the CAS fails and
                                // the reference has changed, the outer loop reads it again.
                                if (ref.compareAndSet(current, mutation)) {
                                    if (current != null) {
                                        current.job.cancel(KindedCancellationException("Mutation interrupted", 4))
                                    }
                                    break@acquire
                                }
                            } while (ref.get() === current)
                        }
                        mutex = guard.mutex
                        block = arg3 as SuspendBlock
                        arg1 = mutation
                        slot = mutex
                        input = block
                        arg0 = guard
                        label = 1
                        // The mutation is installed before locking, so a newer caller can cancel
                        // this one while it waits for the mutex.
                        if (mutex.lock(this) === suspended) {
                            return suspended
                        }
                    } else {
                        guard = arg0 as MutationGuard
                        block = input as SuspendBlock
                        mutex = slot as SuspendMutex
                        mutation = arg1 as Mutation
                        ResultUtils.throwOnFailure(result)
                    }
                    try {
                        arg1 = mutation
                        slot = mutex
                        input = guard
                        arg0 = null
                        // Label 2 makes a suspended block resume into the state 2 branch, which
                        // takes its result or failure.
                        label = 2
                        outcome = block.invoke(this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null && outcome === suspended) {
                        return suspended
                    }
                } else if (state == 2) {
                    guard = input as MutationGuard
                    mutex = slot as SuspendMutex
                    mutation = arg1 as Mutation
                    try {
                        ResultUtils.throwOnFailure(result)
                        outcome = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Clear the finished mutation, then release the mutex whether or not the block failed.
                try {
                    val ref = guard.currentMutation
                    // The slot is cleared only while it still holds this mutation. A newer
                    // mutation that replaced it is left in place.
                    while (!ref.compareAndSet(mutation, null) && ref.get() === mutation) {}
                } catch (e: Throwable) {
                    // The mutex is unlocked even if clearing the mutation throws.
                    mutex.unlock(null)
                    throw e
                }
                mutex.unlock(null)
                if (failure != null) {
                    throw failure
                }
                return outcome
            }
            2 -> {
                val lifecycle = arg0 as LifecycleTracker
                val state = label
                val jobRef: ObjectRef
                val observerRef: ObjectRef
                var failure: Throwable? = null
                if (state == 0) {
                    ResultUtils.throwOnFailure(result)
                    // An already destroyed lifecycle returns at once without registering an
                    // observer.
                    if (lifecycle.state == LifecycleState.DESTROYED) {
                        return unit
                    }
                    jobRef = ObjectRef()
                    observerRef = ObjectRef()
                    var outcome: Any? = null
                    try {
                        val target = arg1 as LifecycleState
                        val scope = arg2 as TaskScope?
                        val block = arg3 as LifecycleBlock?
                        slot = jobRef
                        input = observerRef
                        label = 1
                        // The waiter is handed to the observer, and this block stays suspended
                        // until the waiter completes or is cancelled.
                        val waiter = CancellableWaiter(1, ContinuationUtils.intercepted(this))
                        waiter.initCancellability()
                        // The target state is mapped by ordinal to an entering and a leaving
                        // event. For example, ordinal 3 gives ON_START and ON_STOP; ordinals other
                        // than 2, 3 and 4 give null for both.
                        val startEvent = when (target.ordinal) {
                            2 -> LifecycleEvent.ON_CREATE
                            3 -> LifecycleEvent.ON_START
                            4 -> LifecycleEvent.ON_RESUME
                            else -> null
                        }
                        val stopEvent = when (target.ordinal) {
                            2 -> LifecycleEvent.ON_DESTROY
                            3 -> LifecycleEvent.ON_STOP
                            4 -> LifecycleEvent.ON_PAUSE
                            else -> null
                        }
                        val mutex = SuspendMutex()
                        val observer = LifecycleRepeatObserver(startEvent, jobRef, scope, stopEvent, waiter, mutex, block)
                        // The observer is stored in observerRef before registration, so the
                        // cleanup below can always remove it.
                        observerRef.element = observer
                        lifecycle.addObserver(observer)
                        outcome = waiter.getResult()
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null && outcome === suspended) {
                        return suspended
                    }
                } else {
                    if (state != 1) {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    observerRef = input as ObjectRef
                    jobRef = slot as ObjectRef
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Cleanup runs after the waiter completes or fails. It cancels any job the
                // observer left in jobRef, removes the observer, and then rethrows any failure.
                val job = jobRef.element as TaskJob?
                if (job != null) {
                    job.cancel(null)
                }
                val observer = observerRef.element as StateObserver?
                if (observer != null) {
                    lifecycle.removeObserver(observer)
                }
                if (failure != null) {
                    throw failure
                }
                return unit
            }
            else -> {
                val observer = arg2 as DisposeObserver
                val owner = arg1 as LifecycleHolder
                val state = label
                var scaleJob: TaskJob? = null
                var failure: Throwable? = null
                if (state == 0) {
                    ResultUtils.throwOnFailure(result)
                    val scope = input as TaskScope?
                    scaleJob = null
                    var outcome: Any? = null
                    try {
                        // When slot holds a scale target, its scale is seeded from the flow's
                        // current value. A job is then launched to keep following the flow, and it
                        // is cancelled during cleanup.
                        val target = (slot as ObjectRef).element as ScaleTarget?
                        if (target != null) {
                            val scaleFlow = ScaleFlows.forContext((arg3 as View).context.applicationContext)
                            val scale = (scaleFlow.value as Number).toFloat()
                            target.scale.update(scale)
                            scaleJob = Coroutines.launch(scope, null, IndexedSuspendLambda(scaleFlow, target, null, 28), 3)
                        } else {
                            scaleJob = null
                        }
                        val loop = arg0 as RunLoop
                        // input is reused to carry the scale job across the suspension.
                        input = scaleJob
                        label = 1
                        val body = RunLoopLambda(loop, null)
                        val context = this.context
                        val clock = FrameClocks.of(context)
                        // The loop body runs in loop.effectContext with the frame clock taken from
                        // this coroutine's context. A result that does not suspend is treated as
                        // Unit.
                        outcome = Coroutines.withContext(loop.effectContext, LoopLambda(loop, body, clock, null, 8), this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null) {
                        if (outcome !== suspended) {
                            outcome = unit
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                } else {
                    if (state != 1) {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scaleJob = input as TaskJob?
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Whether the loop ended normally or failed, the scale job is cancelled and the
                // observer is removed from the owner's lifecycle before any failure is rethrown.
                if (scaleJob != null) {
                    scaleJob.cancel(null)
                }
                owner.getLifecycle().removeObserver(observer)
                if (failure != null) {
                    throw failure
                }
                return unit
            }
        }
    }
}
