/*
 * Runs several different suspendable blocks from one class, with the integer lambdaId choosing
 * which body invokeSuspend executes. Calls go through invoke: create builds a fresh instance for
 * the same id, and invokeSuspend then runs that instance's body from label 0. Each body reads its
 * inputs from receiver, captured1 and captured2 and stores a resume point in label before it
 * suspends. On resume, label decides whether to continue after the suspension or raise the
 * illegal-state failure. The mailbox bodies publish results into a shared MailboxViewModel state
 * through compareAndSet retry loops; the others drive flows, channels, gestures and view-request
 * queues.
 */
package unnamed

import java.util.ArrayList
import java.util.concurrent.CancellationException

import org.json.JSONObject

/**
 * Several suspend lambdas merged into one class; [lambdaId] selects the body that runs.
 */
class SuspendLambda : SuspendLambdaBase, Invocable2 {
    /**
     * Resume point of the running body. It is 0 before the first run and 1 after the body's
     * suspending call is started; id 7 also uses 2. A resume that finds any other value raises the
     * illegal-state failure.
     */
    @JvmField
    var label: Int = 0

    /**
     * Chooses the body in invokeSuspend and the copy rule in create. It is fixed per instance.
     * create maps any id outside 0 to 18 to 19, which invokeSuspend runs through its else branch.
     */
    @JvmField
    val lambdaId: Int

    /**
     * First captured input, cast to a different type by each body. It is mutable because id 9
     * stores its MessageIterator here before each suspension, so the resumed call can pick the
     * iterator up again.
     */
    @JvmField
    var captured1: Any? = null

    /**
     * Second captured input, read-only after construction. For id 9 it holds the MessageChannel to
     * consume, and create passes it unchanged to every copy it builds.
     */
    @JvmField
    val captured2: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Full constructor, used by create for ids 0, 2, 5, 7 and 8, whose receiver is captured up
     * front rather than supplied per call.
     */
    constructor(receiver: Any?, captured1: Any?, captured2: Any?, completion: Completion?, lambdaId: Int) : super(2, completion) {
        this.lambdaId = lambdaId
        this.receiver = receiver
        this.captured1 = captured1
        this.captured2 = captured2
    }

    /**
     * Entry point for callers. p2 becomes the completion and p1 the per-call value, so every
     * invocation runs on a new instance whose label is 0. The body then starts with Unit as its
     * initial result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Completion?, p1) as SuspendLambda).invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * Builds the instance that one invocation runs. It copies the captured values and decides per
     * id whether the receiver is carried over from this instance or taken from value.
     */
    override fun create(completion: Completion?, value: Any?): Completion {
        val id = lambdaId
        val captured = captured2
        return when (id) {
            // For these ids the receiver belongs to the captured state, so the incoming value is
            // ignored. For example, id 8 keeps its EventSource receiver on every call.
            0, 2, 5, 7, 8 -> SuspendLambda(receiver, captured1, captured, completion, id)
            // Id 9 needs only the channel. The copy starts with a null receiver and a null
            // captured1, which its first run fills in.
            9 -> SuspendLambda(captured as MessageChannel, completion)
            // For these ids the per-call value becomes the receiver. For example, id 4 receives
            // the ActionScope passed to invoke as p1.
            1, 3, 4, 6, 10, 11, 12, 13, 14, 15, 16, 17, 18 -> {
                val lambda = SuspendLambda(captured1, captured, completion, id)
                lambda.receiver = value
                lambda
            }
            else -> {
                // An unlisted id such as 20 produces an instance with id 19, and that instance
                // runs the else branch of invokeSuspend.
                val lambda = SuspendLambda(captured1, captured, completion, 19)
                lambda.receiver = value
                lambda
            }
        }
    }

    /**
     * Runs the selected body. It returns the SUSPENDED marker while it waits and Unit when the
     * body finishes; ids 6, 13 and 14 return the marker right after starting their collection.
     * After a resume, result holds the value or failure of the awaited call, and
     * Results.throwOnFailure rethrows any failure before the body continues.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (lambdaId) {
            // Brings a region into view. When the bounds are already fully visible, or cannot be
            // computed, it returns at once. Otherwise it queues a ViewRequest on the controller
            // and waits until the request is resumed or cancelled.
            0 -> {
                val unit = UnitValue.INSTANCE
                val owner = receiver as ViewportOwner
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val currentLabel = label
                // A resumed call only rethrows a failure and returns Unit, because nothing runs
                // after the wait.
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val controller = owner.controller
                    val coordinates = captured1 as Coordinates
                    val boundsSource = captured2 as BoundsSource
                    val boundsLambda = BoundsLambda(owner, coordinates, boundsSource)
                    label = 1
                    // The bounds are computed once here to decide whether waiting is needed. A
                    // null result or fully visible bounds skip the queue and lead to Unit.
                    val bounds = boundsLambda.invoke() as Bounds?
                    var outcome: Any?
                    if (bounds != null && !controller.isFullyVisible(bounds, controller.containerSize)) {
                        // The cancellable waiter owns the suspension. The ViewRequest pairs it
                        // with the bounds lambda, so queued requests can be compared by current
                        // bounds and resumed or cancelled later.
                        val waiter = CancellableWaiter(1, Helpers.intercepted(this))
                        waiter.initCancellability()
                        val request = ViewRequest(boundsLambda, waiter)
                        val queue = controller.requestQueue
                        val requests = queue.requests
                        // Bounds are read a second time, right before queuing. If they have become
                        // null in the meantime, the waiter resumes with Unit and nothing is
                        // queued.
                        val currentBounds = boundsLambda.invoke() as Bounds?
                        if (currentBounds == null) {
                            waiter.resume(unit)
                        } else {
                            // The callback registered here takes part in cancellation of the
                            // waiter; the queue and the request are handed to it.
                            waiter.invokeOnCancellation(CallbackLambda(queue, 13, request))
                            // The scan starts at the newest request, the last index, and walks
                            // down toward index 0. With an empty queue the index is -1, and the
                            // loop is skipped.
                            var index = IntStepRange(0, requests.size - 1, 1).last
                            // Insert after the newest request whose bounds contain these bounds, else at the front.
                            var inserted = false
                            if (index >= 0) {
                                while (true) {
                                    val existing = (requests.content[index] as ViewRequest).boundsProvider.invoke() as Bounds?
                                    if (existing != null) {
                                        val overlap = currentBounds.intersect(existing)
                                        // Every point of the new bounds lies inside the existing
                                        // request's bounds, so the new request goes directly after
                                        // it and the scan stops.
                                        if (overlap == currentBounds) {
                                            requests.add(index + 1, request)
                                            inserted = true
                                            break
                                        }
                                        // The existing bounds are not contained in the new ones.
                                        // This branch builds the interruption exception and hands
                                        // it to cancel on queued continuations.
                                        if (overlap != existing) {
                                            val interruption = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                            var last = requests.size - 1
                                            if (last <= index) {
                                                while (true) {
                                                    (requests.content[index] as ViewRequest).continuation.cancel(interruption)
                                                    if (last == index) {
                                                        break
                                                    }
                                                    last++
                                                }
                                            }
                                        }
                                    }
                                    // Reaching index 0 without an insertion ends the scan. The new
                                    // request is then placed at the front.
                                    if (index == 0) {
                                        break
                                    }
                                    index--
                                }
                            }
                            // Front insertion is used when no queued request fully contains the
                            // new bounds, including when every queued request has null bounds.
                            if (!inserted) {
                                requests.add(0, request)
                            }
                            // An animation is started only if none is running; one that is already
                            // running is left alone.
                            if (!controller.isAnimating) {
                                controller.launchAnimation()
                            }
                        }
                        // awaitResult returns the SUSPENDED marker while the request is pending.
                        // Any other value is replaced by Unit, so the body's result never carries
                        // the waiter's own value.
                        outcome = waiter.awaitResult()
                        if (outcome !== suspended) {
                            outcome = unit
                        }
                    } else {
                        outcome = unit
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Builds a channel from the ChannelSource settings, starts a producer job in a context
            // derived from the scope, and forwards every element to the collector.
            1 -> {
                val unit = UnitValue.INSTANCE
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val scope = receiver as Scope
                    val collector = captured1 as Collector
                    val source = captured2 as ChannelSource
                    val context = source.context
                    val capacity = source.capacity
                    // A capacity of -3 is passed on as -2; any other value, for example 64,
                    // reaches Channels.create unchanged.
                    val bufferSize = if (capacity == -3) -2 else capacity
                    val overflow = source.overflow
                    val start = StartMode.ATOMIC
                    val produce = ProduceLambda(source, null, 0)
                    val channel = Channels.create(bufferSize, 4, overflow)
                    // The producer's context combines the receiver scope with the source's own
                    // context, so the producer runs as part of that scope.
                    val producerContext = Helpers.newContext(scope, context)
                    val producer = ProducerJob(producerContext, channel)
                    producer.start(start, producer, produce)
                    label = 1
                    // emitAll sends every element of the producer to the collector, passing true
                    // as its third argument. A SUSPENDED return makes this body suspend with label
                    // 1.
                    val emitted = FlowEmitter.emitAll(collector, producer, true, this)
                    if ((if (emitted !== suspended) unit else emitted) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Runs a SuspendTask, then always removes the entry from the host's registry and
            // invalidates the host, whether the task succeeded or threw. Any failure is rethrown
            // after that cleanup.
            2 -> {
                val entry = captured2 as Entry
                val host = captured1 as Host
                val registry = host.registry
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val currentLabel = label
                var failure: Throwable? = null
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A failure delivered on resume is held rather than rethrown here, so the
                    // cleanup below still runs for it.
                    try {
                        Results.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    Results.throwOnFailure(result)
                    try {
                        val task = receiver as SuspendTask
                        label = 1
                        if (task.run(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Cleanup runs after a normal finish or a caught failure, but not while the task
                // is still suspended, because that path returns earlier.
                registry.remove(entry)
                HostUtils.invalidate(host)
                if (failure != null) {
                    throw failure
                }
                return UnitValue.INSTANCE
            }
            // Runs a GestureLambda, built from the input scope, gesture state and callbacks,
            // inside Coroutines.scoped and finishes when it does.
            3 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val scope = receiver as InputScope
                    val gestureState = captured1 as GestureState
                    val callbacks = captured2 as GestureCallbacks
                    val block = GestureLambda(scope, gestureState, callbacks, null)
                    label = 1
                    if (Coroutines.scoped(block, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            // Keeps the PressTracker's active flag true for as long as the captured action runs
            // with the incoming ActionScope. The flag goes back to false after a normal return or
            // a failure.
            4 -> {
                val active = (captured1 as PressTracker).active
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val currentLabel = label
                var failure: Throwable? = null
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        Results.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    Results.throwOnFailure(result)
                    val actionScope = receiver as ActionScope
                    // The flag is set before the action starts, so it is true throughout the
                    // suspension.
                    active.value = true
                    try {
                        val action = captured2 as Invocable2
                        label = 1
                        if (action.invoke(actionScope, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // This reset also runs after a failure that arrives on resume, because that
                // failure is held in failure and rethrown only afterwards.
                active.value = false
                if (failure != null) {
                    throw failure
                }
                return UnitValue.INSTANCE
            }
            // Detects presses on the pointer input with the tracker's detector and callbacks. Each
            // press runs the action through an id 4 body.
            5 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val tracker = receiver as PressTracker
                    val detector = tracker.detector
                    val callbacks = tracker.callbacks
                    val input = captured1 as PointerInput
                    val action = captured2 as Invocable2
                    // This uses the constructor without a receiver, so captured1 is the tracker
                    // and captured2 the action. When the detector calls invoke, create turns the
                    // passed ActionScope into the receiver of the id 4 body.
                    val pressLambda = SuspendLambda(tracker, action, null, 4)
                    label = 1
                    if (Coroutines.scoped(DetectLambda(input, detector, pressLambda, callbacks, null), this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            // Collects the EventSource flow with a CollectorLambda that shares a fresh list, the
            // scope and the handler.
            6 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val currentLabel = label
                var outcome: Any? = null
                if (currentLabel != 0) {
                    if (currentLabel == 1) {
                        Results.throwOnFailure(result)
                        outcome = UnitValue.INSTANCE
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    Results.throwOnFailure(result)
                    val scope = receiver as Scope
                    val list = ArrayList<Any?>()
                    val flow = (captured1 as EventSource).flow
                    val handler = captured2 as EventHandler
                    val collectorLambda = CollectorLambda(list, scope, handler, 0)
                    label = 1
                    // collect's return value is not checked; the marker is returned right away,
                    // and a later resume at label 1 finishes with Unit.
                    EventFlow.collect(flow, collectorLambda, this)
                    outcome = suspended
                }
                return outcome
            }
            // Forwards every element of the DataFlow to the sink. When the context equals
            // ContextDefaults.empty it collects in place; otherwise the collection runs under
            // withContext.
            7 -> {
                val sink = captured2 as Sink
                val flow = captured1 as DataFlow
                val context = receiver as ExecutionContext
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel == 0) {
                    Results.throwOnFailure(result)
                    // Label 1 marks the direct collection and label 2 the withContext path. Both
                    // resume into the same branch, which only rethrows a failure.
                    if (Coroutines.equal(context, ContextDefaults.empty)) {
                        val wrapped = SinkLambda(sink, 0)
                        label = 1
                        if (flow.collect(wrapped, this) === suspended) {
                            return suspended
                        }
                    } else {
                        val task = TaskLambda(flow, sink, null, 15)
                        label = 2
                        if (Scopes.withContext(context, task, this) === suspended) {
                            return suspended
                        }
                    }
                } else {
                    if (currentLabel != 1 && currentLabel != 2) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                }
                return UnitValue.INSTANCE
            }
            // Emits the captured event to the EventSource and then disposes the optional handle.
            8 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val source = receiver as EventSource
                    val event = captured1 as Event
                    label = 1
                    if (source.emit(event, this) === suspended) {
                        return suspended
                    }
                }
                // Disposal happens only after emit returns without throwing; a null handle is
                // skipped.
                val handle = captured2 as DisposeHandle?
                if (handle != null) {
                    handle.dispose()
                }
                return UnitValue.INSTANCE
            }
            // Drains the MessageChannel. After each received message it clears the pending flag
            // and advances the global snapshot if its modified set is non-empty. At the end it
            // cancels the channel, with null after a normal finish or with a CancellationException
            // after a failure.
            9 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val currentLabel = label
                val channel: ReceiveEnd
                var iterator: MessageIterator? = null
                var hasNext: Any? = null
                var failure: Throwable? = null
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the iterator and channel are read back from the fields they were
                    // saved in, and result carries the Boolean answer of hasNext.
                    iterator = captured1 as MessageIterator
                    channel = receiver as ReceiveEnd
                    try {
                        Results.throwOnFailure(result)
                        hasNext = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    Results.throwOnFailure(result)
                    val source = captured2 as MessageChannel
                    channel = source
                    try {
                        iterator = MessageIterator(source)
                        // Channel and iterator are stored in fields before each hasNext call,
                        // because locals do not survive a suspension of this body.
                        receiver = channel
                        captured1 = iterator
                        label = 1
                        hasNext = iterator.hasNext(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure == null) {
                    try {
                        // Each loop turn consumes one message; its value is discarded, and only
                        // its arrival triggers the snapshot check.
                        while (hasNext as Boolean) {
                            iterator!!.next()
                            // The pending flag is cleared before the modified set is read, so a
                            // change made after this point marks it again.
                            ChangeFlags.pending.set(false)
                            // The modified set is read while holding SnapshotManager.lock, and
                            // advance is called after the lock is released. A null or empty set
                            // skips the advance.
                            val modified = synchronized(SnapshotManager.lock) {
                                val changes = (SnapshotManager.currentGlobal.get() as GlobalState).modified
                                changes != null && changes.isNotEmpty()
                            }
                            if (modified) {
                                SnapshotManager.advance()
                            }
                            receiver = channel
                            captured1 = iterator
                            label = 1
                            hasNext = iterator.hasNext(this)
                            if (hasNext === suspended) {
                                return suspended
                            }
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null) {
                        // A normal end, when hasNext returns false, still cancels the channel,
                        // with a null cause.
                        channel.cancel(null)
                        return UnitValue.INSTANCE
                    }
                }
                // Cancel the channel with the consumer's failure, then rethrow it.
                val error = failure!!
                var cause: CancellationException? = null
                // A CancellationException is used as the cause unchanged. Any other error, for
                // example an IOException, is wrapped in a new CancellationException whose cause is
                // that error.
                if (error is CancellationException) {
                    cause = error
                }
                if (cause == null) {
                    cause = CancellationException("Channel was consumed, consumer had failed")
                    cause.initCause(error)
                }
                channel.cancel(cause)
                throw error
            }
            // Fetches the message list for the captured folder and publishes it into the model
            // state. A failure is published as an error message instead.
            10 -> {
                val model = captured1 as MailboxViewModel
                val state = model.state
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val currentLabel = label
                var loaded: Any? = null
                var failure: Throwable? = null
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        Results.throwOnFailure(result)
                        loaded = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    Results.throwOnFailure(result)
                    val folder = captured2 as String
                    try {
                        val api = model.services.api as MailApi
                        receiver = null
                        label = 1
                        // On resume, result carries the list that fetchList returned, and it
                        // becomes loaded.
                        loaded = api.fetchList(folder, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                var outcome: Any?
                if (failure == null) {
                    try {
                        // The cast sits inside try, so a value that is not a List becomes a
                        // ResultFailure, just like a failed fetch.
                        outcome = loaded as List<*>?
                    } catch (e: Throwable) {
                        outcome = ResultFailure(e)
                    }
                } else {
                    outcome = ResultFailure(failure)
                }
                // The compareAndSet loop rereads the state and retries until no concurrent update
                // has replaced it. Only the listed arguments are passed into the new copy.
                if (outcome !is ResultFailure) {
                    val list = outcome as List<*>?
                    do {
                        val value = state.value
                    } while (!state.compareAndSet(value,
                            MailboxState.copyWith(value as MailboxState, false, false, null, null, null, null, null, false, null, false,
                            false, null, null, null, null, false, 0, null, null, false, false, null, false,
                            list, false, false, null, false, null, 2046820351)))
                }
                // exceptionOrNull yields the error for the failure path. The success branch above
                // and this branch never both update the state.
                val error = ResultUtils.exceptionOrNull(outcome)
                if (error != null) {
                    do {
                        val value = state.value
                    } while (!state.compareAndSet(value,
                            MailboxState.copyWith(value as MailboxState, false, false, null, null, null, null, null, false, null, false,
                            false, null, null, MailboxViewModel.errorMessage(model, error), null, false, 0, null, null, false, false, null,
                            false, null, false, false, null, false, null, 2080342015)))
                }
                return UnitValue.INSTANCE
            }
            // Marks one message as read by posting to /api/read. Any exception from the request,
            // either thrown or delivered on resume, is dropped.
            11 -> {
                val unit = UnitValue.INSTANCE
                val ref = captured2 as MessageRef
                val model = captured1 as MailboxViewModel
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val currentLabel = label
                // A failed request still marks the message as read locally.
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        Results.throwOnFailure(result)
                    } catch (e: Throwable) {
                    }
                } else {
                    Results.throwOnFailure(result)
                    try {
                        val api = model.services.api as MailApi
                        val folder = ref.folder
                        val uid = ref.uid
                        receiver = null
                        label = 1
                        // The JSON body carries the folder, the uid and a value of false. A
                        // non-SUSPENDED response is ignored, and a SUSPENDED one makes the body
                        // wait.
                        val response = MailApi.request(api, "/api/read", "POST",
                                JSONObject().put("folder", folder).put("uid", uid).put("value", false), this)
                        if ((if (response !== suspended) unit else response) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                    }
                }
                val state = model.state
                // Each attempt rebuilds the list from the newest state. If compareAndSet loses a
                // race, the loop starts over from the new state, so no concurrent change is lost.
                while (true) {
                    val expected = state.value
                    val current = expected as MailboxState
                    val messages = current.messages
                    val size = CollectionUtils.sizeOrDefault(messages)
                    val updated = ArrayList<Any?>(size)
                    for (item in messages) {
                        var entry = item
                        // Every entry whose uid matches is replaced with a copy, so duplicate uids
                        // are all updated. Other entries are kept as they are.
                        if (entry.uid == ref.uid) {
                            entry = MessageItem.copyWith(entry, false, false, 223)
                        }
                        updated.add(entry)
                    }
                    // A successful swap ends the body with Unit. This loop is the only way out
                    // after the request step.
                    if (state.compareAndSet(expected,
                            MailboxState.copyWith(current, false, false, null, null, null, null, updated, false, null, false, false,
                            null, null, null, null, false, 0, null, null, false, false, null, false, null,
                            false, false, null, false, null, 2147483007))) {
                        return unit
                    }
                }
            }
            // Saves the captured contact. On success it publishes "Contact saved" and clears the
            // contact input; on failure it publishes an error message.
            12 -> {
                val unit = UnitValue.INSTANCE
                val model = captured1 as MailboxViewModel
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val currentLabel = label
                var failure: Throwable? = null
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        Results.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    Results.throwOnFailure(result)
                    val contact = captured2 as Contact
                    try {
                        val api = model.services.api as MailApi
                        receiver = null
                        label = 1
                        if (api.saveContact(contact, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Success is represented as Unit and failure as ResultFailure, which decides which
                // of the two state updates below runs.
                val outcome: Any = if (failure == null) unit else ResultFailure(failure)
                if (outcome !is ResultFailure) {
                    val state = model.state
                    do {
                        val value = state.value
                    } while (!state.compareAndSet(value,
                            MailboxState.copyWith(value as MailboxState, false, false, null, null, null, null, null, false, null, false,
                            false, null, "Contact saved", null, null, false, 0, null, null, false, false, null,
                            false, null, false, false, null, false, null, 2147467263)))
                    // The input is cleared only after the success state is stored.
                    model.setContactInput("")
                }
                val error = ResultUtils.exceptionOrNull(outcome)
                if (error != null) {
                    val state = model.state
                    do {
                        val value = state.value
                    } while (!state.compareAndSet(value,
                            MailboxState.copyWith(value as MailboxState, false, false, null, null, null, null, null, false, null, false,
                            false, null, null, MailboxViewModel.errorMessage(model, error), null, false, 0, null, null, false, false, null,
                            false, null, false, false, null, false, null, 2147450879)))
                }
                return unit
            }
            // Runs the EventLoop with the scope and handler. The marker is returned right after
            // starting it, and a later resume at label 1 finishes with Unit.
            13 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val currentLabel = label
                var outcome: Any? = null
                if (currentLabel != 0) {
                    if (currentLabel == 1) {
                        Results.throwOnFailure(result)
                        outcome = UnitValue.INSTANCE
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    Results.throwOnFailure(result)
                    val scope = receiver as Scope
                    val loop = captured1 as EventLoop
                    val handler = captured2 as LoopHandler
                    label = 1
                    loop.run(scope, handler, this)
                    outcome = suspended
                }
                return outcome
            }
            // Collects the EventSource flow with a ScopedCallback wrapping the listener and scope,
            // then returns the marker right away, as id 6 does.
            14 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val currentLabel = label
                var outcome: Any? = null
                if (currentLabel != 0) {
                    if (currentLabel == 1) {
                        Results.throwOnFailure(result)
                        outcome = UnitValue.INSTANCE
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    Results.throwOnFailure(result)
                    val scope = receiver as Scope
                    val flow = (captured1 as EventSource).flow
                    val listener = captured2 as Listener
                    val callback = ScopedCallback(listener, 3, scope)
                    label = 1
                    EventFlow.collect(flow, callback, this)
                    outcome = suspended
                }
                return outcome
            }
            // Collects the ValueFlow with a CallbackLambda built from the container scope and the
            // bridge. The body finishes when the collection completes.
            15 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val containerScope = receiver as ContainerScope
                    val flow = captured1 as ValueFlow
                    val bridge = captured2 as ScopeBridge
                    val callback = CallbackLambda(containerScope, 29, bridge)
                    label = 1
                    if (flow.collect(callback, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            // Records the incoming ActionScope on the bridge, then runs the action with the
            // bridge's outer scope as its receiver.
            16 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val actionScope = receiver as ActionScope
                    val bridge = captured1 as ScopeBridge
                    // activeScope is assigned before the action starts and is not cleared
                    // afterwards.
                    bridge.activeScope = actionScope
                    val action = captured2 as Invocable2
                    val outer = bridge.outerScope
                    label = 1
                    if (action.invoke(outer, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            // Copies the host's current config into a new holder and runs a PointerLambda with the
            // flow, holder and gesture state inside the input scope.
            17 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val scope = receiver as InputScope
                    val config = Helpers.hostOf(scope).config
                    // The holder is filled once at start, so the block sees the config read at
                    // this moment through the holder.
                    val holder = ConfigHolder()
                    holder.config = config
                    val flow = captured1 as BlockFlow
                    val gestureState = captured2 as GestureState
                    val block = PointerLambda(flow, holder, gestureState, null)
                    label = 1
                    if (Scopes.runInScope(scope, block, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            // Wraps the StateSource in a source lambda and a snapshot lambda, builds a BlockFlow
            // from them, and collects it into a ScopedCallback that carries the receiver and
            // scope.
            18 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val scope = receiver as Scope
                    val source = captured1 as StateSource
                    val sourceLambda = SourceLambda(source, 1)
                    val snapshotLambda = SnapshotLambda(sourceLambda, null)
                    val flow = BlockFlow(4, snapshotLambda)
                    val target = captured2 as Receiver
                    val callback = ScopedCallback(target, 5, scope)
                    label = 1
                    if (flow.collect(callback, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            else -> {
                // Id 19 and every unlisted id: the action runs with a Sink built from the
                // SendTarget and the scope's current context.
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val scope = receiver as Scope
                    val action = captured1 as Invocable2
                    val target = captured2 as SendTarget
                    val context = scope.currentContext()
                    // The context is read from the scope when the body starts, so the sink keeps
                    // that context even if the scope's context changes later.
                    val sink = Sink(target, context)
                    label = 1
                    if (action.invoke(sink, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
        }
    }

    /**
     * Constructor without a receiver. create uses it for ids whose receiver is assigned afterward
     * from the per-call value; id 5 also uses it for its press body.
     */
    constructor(captured1: Any?, captured2: Any?, completion: Completion?, lambdaId: Int) : super(2, completion) {
        this.lambdaId = lambdaId
        this.captured1 = captured1
        this.captured2 = captured2
    }

    /**
     * Id 9 constructor. It sets only the channel, and the first run stores the channel and
     * iterator in receiver and captured1.
     */
    constructor(channel: MessageChannel, completion: Completion?) : super(2, completion) {
        this.lambdaId = 9
        this.captured2 = channel
    }
}
