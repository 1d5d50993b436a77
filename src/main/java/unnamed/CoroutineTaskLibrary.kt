// The library bodies of CoroutineTask (Compose UI, foundation and runtime, kotlinx Flow and AndroidX
// lifecycle internals) and its broken case 5, moved here unchanged from CoroutineTask.kt. The app
// cases 7 to 11 stay in CoroutineTask.kt. This file is not in the build.
package unnamed

import android.view.View

/**
 * Several suspend lambda bodies share this class; [caseIndex] selects the body that
 * [o] runs, and [label] is the resume point inside that body.
 */
class CoroutineTask : jn2, iq0 {

    /**
     * This is 0 on the first run of o. Every body sets it before a call that may suspend, so a
     * resume picks up at the matching branch.
     */
    @JvmField
    var label: Int = 0

    /**
     * This is fixed at construction and decides both the captures m copies and the body o runs.
     * Case 14 is served by the else branches.
     */
    @JvmField
    val caseIndex: Int

    @JvmField
    var arg1: Any? = null

    @JvmField
    val arg2: Any?

    @JvmField
    val arg3: Any?

    @JvmField
    var arg0: Any? = null

    /**
     * This holds the invocation value at label 0. Some cases reuse it to keep state over a
     * suspension: the job in case 12 and the scope in cases 7, 8 and 11.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Builds a case 13 task. Note that arg1 holds onEvent and arg2 holds detector, the reverse of
     * the parameter order; case 13 in m and o reads them back in that swapped order.
     */
    constructor(scope: on2?, detector: jq0?, onEvent: gq0?, tracker: b22?, completion: a40?) : super(2, completion) {
        caseIndex = 13
        arg0 = scope
        arg2 = detector
        arg1 = onEvent
        arg3 = tracker
    }

    private fun runRecomposer(result: Any?): Any? {

        val suspended = p50.COROUTINE_SUSPENDED
        val label = this.label
        val job: zy0
        val handle: l3
        var error: Throwable? = null

        if (label == 0) {

            kr0.S(result)
            job = kr0.v((receiver as o50).k())
            val recomposer = this.arg1 as q52
            // The checks run in a fixed order under the lock: a stored close cause is rethrown
            // first, then a shut-down state is rejected, then a second concurrent run.
            synchronized(recomposer.b) {
                val closeCause = recomposer.d
                if (closeCause != null) {
                    throw closeCause
                }
                if ((recomposer.r.getValue() as o52).compareTo(o52.ShuttingDown) <= 0) {
                    throw IllegalStateException("Recomposer shut down")
                }
                if (recomposer.c != null) {
                    throw IllegalStateException("Recomposer already running")
                }
                // The job is recorded so that the release step below only clears it while it still
                // refers to this run.
                recomposer.c = job
                recomposer.r()
            }
            val observer = s(15, this.arg1 as q52)
            ej2.b(zb2.t)
            synchronized(ej2.b) {
                ej2.g = ay.K0(ej2.g, observer)
            }
            handle = l3(observer)
            val info = (this.arg1 as q52).u

            // Append this recomposer's info to the shared list of running recomposers.
            var states: cl2
            var current: cz1
            var updated: cz1
            // If info is already present, updated is current and the loop ends without writing.
            // Otherwise the loop repeats until states.i accepts the pair read in this pass.
            // Example: the entries are A then B, and info C is added. B's link becomes (A, C), C
            // gets (B, marker), the first entry stays A and the last becomes C.
            do {
                states = q52.v
                current = states.getValue() as cz1
                val marker = mg0.C
                val entries = current.f
                if (entries.containsKey(info)) {
                    updated = current
                } else if (current.isEmpty()) {
                    // When the list is empty, info is both first and last, and both of its links
                    // point at the marker.
                    val map = entries.c(info, u71(marker, marker))
                    updated = cz1(info, info, map)
                } else {
                    val last = current.e
                    val lastLink = entries.get(last) as u71
                    val map = entries.c(last, u71(lastLink.a, info)).c(info, u71(last, marker))
                    updated = cz1(current.d, info, map)
                }
            } while (current !== updated && !states.i(current, updated))

            var outcome: Any? = null
            try {
                val running = this.arg1 as q52
                // The known list is snapshotted under the lock, and q is called on each entry
                // outside it.
                val known: List<*> = synchronized(running.b) {
                    running.u()
                }
                val size = known.size
                for (index in 0 until size) {
                    (known[index] as u10).q()
                }
                val block = z7(arg2 as p52?, arg3 as rn1?, null, 21)
                // Job and handle are saved before the possible suspension, because the label 1
                // branch needs them to release the recomposer.
                receiver = job
                arg0 = handle
                this.label = 1
                outcome = cy.x(block, this)
            } catch (e1: Throwable) {
                error = e1
            }
            // A thrown error skips this early return, so the release below still runs before it is
            // rethrown.
            if (error == null && outcome === suspended) {
                return suspended
            }
        } else {

            // Only labels 0 and 1 exist for this body.
            if (label != 1) {
                c.w("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            handle = arg0 as l3
            job = receiver as zy0
            try {
                kr0.S(result)
            } catch (e1: Throwable) {
                error = e1
            }
        }

        // Release the recomposer whether the work finished or failed.
        handle.b()
        val recomposer = this.arg1 as q52
        synchronized(recomposer.b) {
            // A job registered by a different run is left in place. r() is still called in either
            // case.
            if (recomposer.c === job) {
                recomposer.c = null
            }
            recomposer.r()
        }
        et0.F((this.arg1 as q52).u)
        // This rethrows after cleanup, so callers see the original failure.
        if (error != null) {
            throw error
        }
        return ox2.a
    }

    /**
     * Each case casts the value to the type its body expects at label 0; a value of another type
     * fails the cast here.
     */
    override fun b(value: Any?, completion: Any?): Any? {

        val unit = ox2.a

        return when (caseIndex) {

            0 -> {
                (m(completion as a40?, value as o50?) as CoroutineTask).o(unit)
                p50.COROUTINE_SUSPENDED
            }

            1 -> (m(completion as a40?, value as o50?) as CoroutineTask).o(unit)

            2 -> (m(completion as a40?, value as rd2?) as CoroutineTask).o(unit)

            3 -> (m(completion as a40?, value as o50?) as CoroutineTask).o(unit)

            4 -> (m(completion as a40?, value as o50?) as CoroutineTask).o(unit)

            5 -> (m(completion as a40?, value) as CoroutineTask).o(unit)

            6 -> (m(completion as a40?, value as v22?) as CoroutineTask).o(unit)

            12 -> (m(completion as a40?, value as o50?) as CoroutineTask).o(unit)

            13 -> (m(completion as a40?, value as o50?) as CoroutineTask).o(unit)

            else -> (m(completion as a40?, value as on2?) as CoroutineTask).o(unit)
        }
    }

    /**
     * Creates a fresh task with the same captured values and the given completion. The invocation
     * value goes into receiver, into arg1 for case 5, or is dropped for cases 1, 3 and 4, and o
     * reads it back at label 0.
     */
    override fun m(completion: a40?, value: Any?): a40 {

        return when (caseIndex) {

            0 -> {
                val task = CoroutineTask(arg0 as wc?, arg1 as gq0?, arg2 as dc?, arg3 as i61?, completion, 0)
                task.receiver = value
                task
            }

            1 -> CoroutineTask(receiver as jo1?, arg0 as nb0?, arg1 as f92?, arg2 as mw1?, arg3 as b21?, completion, 1)

            2 -> {
                val task = CoroutineTask(arg0 as ny2?, arg1 as e30?, arg2 as cr?, arg3 as zy0?, completion, 2)
                task.receiver = value
                task
            }

            3 -> CoroutineTask(receiver as o61?, arg0 as hp1?, arg1 as qq2?, arg2 as aq2?, arg3 as fv0?, completion, 3)

            4 -> CoroutineTask(receiver as uq?, arg0 as kq2?, arg1 as o61?, arg2 as dr2?, arg3 as os1?, completion, 4)

            5 -> {
                val task = CoroutineTask(arg2 as List<*>?, arg3 as ArrayList<*>?, completion)
                task.arg1 = value
                task
            }

            6 -> {
                val task = CoroutineTask(arg0 as d71?, arg1 as v61?, arg2 as f50?, arg3 as b52?, completion, 6)
                task.receiver = value
                task
            }

            12 -> {
                val task = CoroutineTask(arg1 as q52?, arg2 as p52?, arg3 as rn1?, completion, 12)
                task.receiver = value
                task
            }

            13 -> {
                val task = CoroutineTask(arg0 as on2?, arg2 as jq0?, arg1 as gq0?, arg3 as b22?, completion)
                task.receiver = value
                task
            }

            else -> {
                val task = CoroutineTask(arg0 as y30?, arg1 as hp1?, arg2 as jo1?, arg3 as hp1?, completion, 14)
                task.receiver = value
                task
            }
        }
    }

    override fun o(result: Any?): Any? {

        var unit: Any? = ox2.a
        val suspended = p50.COROUTINE_SUSPENDED

        when (caseIndex) {

            0 -> {

                val stateHolder = arg2 as dc
                val session = arg0 as wc
                val label = this.label
                val error: Throwable
                if (label != 0) {
                    if (label != 1) {
                        c.w("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    error = try {
                        kr0.S(result)
                        throw pz()
                    } catch (e1: Throwable) {
                        e1
                    }
                } else {
                    kr0.S(result)
                    val scope = receiver as o50?
                    val view: View = session.d
                    val adapter = dw0(view)
                    val service = p61(session.d, ac(arg3 as i61?), adapter)
                    // The extra launch happens only while im2.a holds.
                    if (im2.a) {
                        cy.N(scope, null, null, k(stateHolder, adapter, null, 4), 3)
                    }
                    val onCreated = this.arg1 as gq0?
                    onCreated?.invoke(service)
                    // The service stays visible through stateHolder.c only while session.a is in
                    // progress. It is cleared at 327 before the error propagates.
                    stateHolder.c = service
                    error = try {
                        this.label = 1
                        session.a(service, this)
                        return suspended
                    } catch (e1: Throwable) {
                        e1
                    }
                }
                stateHolder.c = null
                throw error
            }

            1 -> {

                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        kr0.S(result)
                    } else {
                        c.w("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    kr0.S(result)
                    val flow = (receiver as jo1).a
                    val collector = co(arg0 as nb0?, this.arg1 as f92?, arg2 as mw1?, arg3 as b21?, 0)
                    this.label = 1
                    ih2.m(flow, collector, this)
                    unit = suspended
                }
                return unit
            }

            2 -> {

                val config = arg2 as cr?
                val owner = this.arg1 as e30
                val node = arg0 as ny2
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        kr0.S(result)
                    } else {
                        c.w("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    kr0.S(result)
                    val scope = receiver as rd2?
                    node.e = owner.J0(config)
                    val first = r1(owner, arg3 as zy0?, scope, 6)
                    val second = qn(owner, node, config, 2)
                    this.label = 1
                    if (node.a(first, second, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            3 -> {

                val target = receiver as o61?
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        c.w("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        kr0.S(result)
                    } catch (e: Throwable) {
                        // p32.C(target) runs on every exit that is not a suspension: success,
                        // failure on the first pass, and failure on resume.
                        p32.C(target)
                        throw e
                    }
                } else {
                    kr0.S(result)
                    try {
                        val flow = vs0.Y(h40(arg0 as hp1?, 0))
                        val collector = co(target, this.arg1 as qq2?, arg2 as aq2?, arg3 as fv0?, 2)
                        this.label = 1
                        if (flow.b(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        p32.C(target)
                        throw e
                    }
                }
                p32.C(target)
                return unit
            }

            4 -> {

                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        kr0.S(result)
                    } else {
                        c.w("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    kr0.S(result)
                    val requester = receiver as uq
                    val field = arg0 as kq2
                    val layout = (this.arg1 as o61).a
                    val textLayout = (arg2 as dr2).a
                    val mapping = arg3 as os1
                    this.label = 1
                    val offset = mapping.o(kr2.e(field.b))
                    val rect: v52
                    // This chooses the rectangle for the offset. Inside the text, that offset's
                    // own box is used. At or past the end, the box of the character before it is
                    // used; for example, with a length of 5 and an offset of 5, offset 4 is used.
                    // With an offset of 0 in empty text, a 1-wide box is used.
                    if (offset < textLayout.a.a.d.length) {
                        rect = textLayout.b(offset)
                    } else if (offset != 0) {
                        rect = textLayout.b(offset - 1)
                    } else {
                        val size = hp2.b(layout.c as qr2?, layout.d as nb0?, layout.e as pn0?)
                        // The height comes from the low 32 bits of hp2.b's result.
                        rect = v52(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    val sent = requester.a(rect, this)
                    if ((if (sent !== suspended) unit else sent) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            5 -> {

                var outcome: Any? = null
                val label = this.label
                val collected: MutableList<Any?>
                val iterator: Iterator<*>
                val previous: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            c.w("call to 'resume' before 'invoke' with coroutine")
                            return outcome
                        }
                        iterator = arg0 as Iterator<*>
                        @Suppress("UNCHECKED_CAST")
                        collected = this.arg1 as MutableList<Any?>
                        kr0.S(result)
                        previous = result
                    } else {
                        previous = receiver
                        iterator = arg0 as Iterator<*>
                        @Suppress("UNCHECKED_CAST")
                        collected = this.arg1 as MutableList<Any?>
                        kr0.S(result)
                        if (result as Boolean) {
                            collected.add(s60(1, null))
                            this.arg1 = collected
                            arg0 = iterator
                            receiver = null
                            this.label = 2
                            throw NullPointerException()
                        }
                    }
                } else {
                    kr0.S(result)
                    previous = this.arg1
                    val iterable: Iterable<*> = arg2 as List<*>
                    @Suppress("UNCHECKED_CAST")
                    collected = arg3 as ArrayList<Any?>
                    iterator = iterable.iterator()
                }
                // With an empty list, the value passed at invocation (held in previous) is the
                // result.
                if (!iterator.hasNext()) {
                    outcome = previous
                } else {
                    if (iterator.next() == null) {
                        this.arg1 = collected
                        arg0 = iterator
                        receiver = previous
                        this.label = 1
                        throw NullPointerException()
                    }
                    kb2.a()
                }
                return outcome
            }

            6 -> {

                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        kr0.S(result)
                        return unit
                    }
                    c.w("call to 'resume' before 'invoke' with coroutine")
                } else {
                    kr0.S(result)
                    val scope = receiver as v22?
                    val lifecycle = arg0 as d71
                    val state = this.arg1 as v61?
                    val block = z7(arg2 as f50?, arg3 as b52?, scope, null, 15)
                    this.label = 1
                    // INITIALIZED is rejected outright. If the lifecycle is already DESTROYED, the
                    // block is never run and the body finishes at once.
                    if (state !== v61.INITIALIZED) {
                        var outcome: Any? = unit
                        if (lifecycle.c !== v61.DESTROYED) {
                            outcome = cy.x(cc(lifecycle, state, block, null, 16), this)
                            if (outcome !== suspended) {
                                outcome = unit
                            }
                        }
                        if (outcome === suspended) {
                            unit = suspended
                        }
                        return unit
                    }
                    c.v("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.")
                }
                return null
            }

            12 -> return runRecomposer(result)

            13 -> {

                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        kr0.S(result)
                    } else {
                        c.w("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    kr0.S(result)
                    val scope = receiver as o50?
                    val target = arg0 as on2?
                    val handler = ho2(scope, arg2 as jq0?, this.arg1 as gq0?, arg3 as b22?, null)
                    this.label = 1
                    if (ma.f(target, handler, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            else -> {

                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        kr0.S(result)
                    } else {
                        c.w("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    kr0.S(result)
                    val scope = receiver as on2?
                    val detector = up2(arg0 as y30?, this.arg1 as hp1?, arg2 as jo1?, null)
                    val onEvent = na(arg3 as hp1?, 3)
                    this.label = 1
                    // Each run builds its own tracker from this scope.
                    val tracker = b22(scope)
                    // Nested case 13 task with no completion, handed to cy.x together with this
                    // task.
                    val outcome = cy.x(CoroutineTask(scope, detector, onEvent, tracker, null), this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
        }
    }

    /**
     * Leaves arg0 and receiver null. Cases 8, 9, 11 and 12 use those two slots to keep state, such
     * as an iterator, a context, a job or a handle, across a suspension.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: a40?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        arg1 = first
        arg2 = second
        arg3 = third
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: a40?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        arg0 = first
        arg1 = second
        arg2 = third
        arg3 = fourth
    }

    /**
     * The first value goes into receiver. Cases 1, 3 and 4 read their first capture from receiver,
     * which is why m never overwrites receiver with the invocation value for them.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, completion: a40?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        receiver = first
        arg0 = second
        arg1 = third
        arg2 = fourth
        arg3 = fifth
    }

    /**
     * Only case 5 uses this. m stores the invocation value in arg1, and it is returned as is when
     * the list is empty.
     */
    constructor(items: List<*>?, results: ArrayList<*>?, completion: a40?) : super(2, completion) {
        caseIndex = 5
        arg2 = items
        arg3 = results
    }
}
