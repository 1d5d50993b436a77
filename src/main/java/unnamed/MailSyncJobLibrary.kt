// The library bodies of the merged suspend block that MailSyncJob.kt declared as SuspendTask: variants 0 to 7 and
// 15 to 17 (Compose and kotlinx.coroutines internals), moved here unchanged. The app variants 8 to 14 are in
// MailSyncJob.kt as plain suspend Kotlin; m below still lists them as it was. This file stays out of the build.
package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer

/**
 * Text reported through c.w whenever a body is resumed with a label it never sets; the body then
 * returns null instead of a result.
 */
private const val RESUME_ERROR = "call to 'resume' before 'invoke' with coroutine"

/**
 * Shared suspend block; [variant] selects which body runs and [label] is the resume point.
 * [arg0]..[arg3] hold the captured values and the values kept across suspension.
 */
class SuspendTask : jn2, iq0<Any?, Any?, Any?> {
    /**
     * Resume point. 0 means the body has not run yet; a body sets it just before each call that
     * may suspend, so a later call to o continues after that call.
     */
    @JvmField var label = 0
    /**
     * Chosen once at construction; both m and o branch on it, and m passes it unchanged to the
     * copy it builds.
     */
    @JvmField val variant: Int
    /**
     * arg2 and arg3 are fixed at construction and hold captured values only.
     */
    @JvmField val arg2: Any?
    @JvmField val arg3: Any?
    @JvmField var arg1: Any? = null
    /**
     * m also writes the received value here for most variants. Variant 5, for example, later reads
     * it as a kh2 value.
     */
    @JvmField var arg0: Any? = null

    /**
     * Slot layout for variant 6: started goes to arg1, upstream to arg2, shared to arg3 and
     * initialValue to arg0. m rebuilds it in that same layout.
     */
    constructor(started: xk2, upstream: ul0<*>, shared: fp1<*>, initialValue: Any?, completion: a40<*>?) : super(2, completion) {
        variant = 6
        arg1 = started
        arg2 = upstream
        arg3 = shared
        arg0 = initialValue
    }

    /**
     * Two-value form: first goes to arg2 and second to arg3. arg0 and arg1 stay null until m or
     * the body fills them.
     */
    constructor(first: Any?, second: Any?, completion: a40<*>?, variant: Int) : super(2, completion) {
        this.variant = variant
        arg2 = first
        arg3 = second
    }

    /**
     * Three-value form: values go to arg1, arg2 and arg3, leaving arg0 free for the value m
     * stores.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: a40<*>?, variant: Int) : super(2, completion) {
        this.variant = variant
        arg1 = first
        arg2 = second
        arg3 = third
    }

    /**
     * Four-value form fills arg0 to arg3 in order. m uses it for variants 1, 2, 4 and 8, which
     * take no received value.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: a40<*>?, variant: Int) : super(2, completion) {
        this.variant = variant
        arg0 = first
        arg1 = second
        arg2 = third
        arg3 = fourth
    }

    /**
     * Body of variant 16. The first run builds a we block from the four slots, sets label 1 and
     * passes itself as the continuation to cy.n0. It returns the suspended marker if that call
     * suspends. Otherwise, and on a resume at label 1, it returns ox2.a.
     */
    private fun runInContext(result: Any?): Any? {
        val state = label
        if (state != 0) {
            if (state != 1) {
                c.w(RESUME_ERROR)
                return null
            }
            kr0.S(result)
        } else {
            kr0.S(result)
            val block = we(arg1, arg2, arg0, arg3, null, 3)
            label = 1
            val done = cy.n0(ce1.a.i, block, this)
            val suspended = p50.COROUTINE_SUSPENDED
            if (done === suspended) {
                return suspended
            }
        }
        return ox2.a
    }

    /**
     * Builds a fresh copy through m, bound to the completion and receiver, and starts that copy's
     * o with ox2.a as its first result. The receiver task itself is never run.
     */
    override fun b(receiver: Any?, completion: Any?): Any? {
        val task = m(completion as a40<*>, receiver) as SuspendTask
        return when (variant) {
            // These bodies never complete normally.
            0, 7 -> {
                task.o(ox2.a)
                p50.COROUTINE_SUSPENDED
            }
            else -> task.o(ox2.a)
        }
    }

    /**
     * Builds the copy that runs. Example: a variant 3 task built with (a, b, c) has arg1 = a, arg2
     * = b and arg3 = c. m(completion, v) returns a new variant 3 task with those same slots and
     * arg0 = v. Variants 7, 9 and 14 carry only arg2 and arg3, and variant 15 also drops the
     * value.
     */
    override fun m(completion: a40<*>, value: Any?): a40<*> {
        when (variant) {
            0 -> {
                val task = SuspendTask(arg1, arg2, arg3, completion, 0)
                task.arg0 = value
                return task
            }
            1 -> return SuspendTask(arg0, arg1, arg2, arg3, completion, 1)
            2 -> return SuspendTask(arg0, arg1, arg2, arg3, completion, 2)
            3 -> {
                val task = SuspendTask(arg1, arg2, arg3, completion, 3)
                task.arg0 = value
                return task
            }
            4 -> return SuspendTask(arg0, arg1, arg2, arg3, completion, 4)
            5 -> {
                val task = SuspendTask(arg1, arg2, arg3, completion, 5)
                task.arg0 = value
                return task
            }
            // Variant 6 keeps arg0 as its initial value, so the received value is not used.
            6 -> return SuspendTask(arg1 as xk2, arg2 as ul0<*>, arg3 as fp1<*>, arg0, completion)
            7 -> {
                val task = SuspendTask(arg2, arg3, completion, 7)
                task.arg0 = value
                return task
            }
            8 -> return SuspendTask(arg0, arg1, arg2, arg3, completion, 8)
            9 -> {
                val task = SuspendTask(arg2, arg3, completion, 9)
                task.arg0 = value
                return task
            }
            10 -> {
                val task = SuspendTask(arg1, arg2, arg3, completion, 10)
                task.arg0 = value
                return task
            }
            11 -> {
                val task = SuspendTask(arg1, arg2, arg3, completion, 11)
                task.arg0 = value
                return task
            }
            12 -> {
                val task = SuspendTask(arg1, arg2, arg3, completion, 12)
                task.arg0 = value
                return task
            }
            13 -> {
                val task = SuspendTask(arg1, arg2, arg3, completion, 13)
                task.arg0 = value
                return task
            }
            14 -> {
                val task = SuspendTask(arg2, arg3, completion, 14)
                task.arg0 = value
                return task
            }
            15 -> return SuspendTask(arg2, arg3, completion, 15)
            16 -> {
                val task = SuspendTask(arg1, arg2, arg3, completion, 16)
                task.arg0 = value
                return task
            }
            else -> {
                val task = SuspendTask(arg1, arg2, arg3, completion, 17)
                task.arg0 = value
                return task
            }
        }
    }

    /**
     * Each branch is one state machine over label: 0 is the first run, and each higher label
     * continues after one suspending call. A call that returns the suspended marker is passed back
     * unchanged, so the caller knows the body will resume later.
     */
    override fun o(result: Any?): Any? {
        val state = label
        val unit: Any = ox2.a
        val suspended = p50.COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                if (state != 0) {
                    if (state != 1) {
                        c.w(RESUME_ERROR)
                        return null
                    }
                    kr0.S(result)
                } else {
                    kr0.S(result)
                    val block = bc(arg0, arg1, arg2, arg3, null, 0)
                    label = 1
                    if (cy.x(block, this) === suspended) {
                        return suspended
                    }
                }
                // Whether the block returned at once or the body was resumed, control reaches pz
                // here. Variant 0 therefore leaves only by suspending or throwing.
                throw pz()
            }
            1 -> {
                val key = arg0
                val holder = arg1 as ve
                if (state != 0) {
                    if (state != 1) {
                        c.w(RESUME_ERROR)
                        return null
                    }
                    kr0.S(result)
                } else {
                    kr0.S(result)
                    // When cy0.c holds for the key and holder.e.value, the branch returns before
                    // suspending and the arg3 callback is not invoked.
                    if (cy0.c(key, holder.e.value)) {
                        return unit
                    }
                    val current = (arg2 as zk2<*>).value as ag
                    label = 1
                    if (ve.a(holder, key, current, this, 12) === suspended) {
                        return suspended
                    }
                }
                // Read only after ve.a finishes, so the callback sees the current value of the
                // arg3 state rather than the one captured when the task started.
                val callback = (arg3 as zk2<*>).value as gq0<Any?, Any?>?
                callback?.invoke(holder.d())
                return unit
            }
            2 -> {
                val captured: Any?
                if (state != 0) {
                    if (state != 1) {
                        c.w(RESUME_ERROR)
                        return null
                    }
                    kr0.S(result)
                    captured = result
                } else {
                    kr0.S(result)
                    val rect = arg2 as Rect
                    // Copies the Rect edges into a cx0 in left, top, right, bottom order before
                    // handing them to d10.a together with the ScrollCaptureSession.
                    val bounds = cx0(rect.left, rect.top, rect.right, rect.bottom)
                    label = 1
                    captured = (arg0 as d10).a(arg1 as ScrollCaptureSession, bounds, this)
                    if (captured === suspended) {
                        return suspended
                    }
                }
                (arg3 as Consumer<Rect>).accept(lr0.T0(captured as cx0))
                return unit
            }
            3 -> {
                val node = arg1 as e30
                val tracker = node.t
                var job: zy0? = null
                if (state != 0) {
                    if (state != 1) {
                        c.w(RESUME_ERROR)
                        return null
                    }
                } else {
                    kr0.S(result)
                    // A job is built from the scope only on the first run. A resumed call leaves
                    // job null, because the block that used it was already built before
                    // suspending.
                    job = kr0.v((arg0 as o50).k())
                }
                try {
                    if (state != 0) {
                        kr0.S(result)
                    } else {
                        // node.y stays true while the block runs under node.r with op1.Default.
                        // Each exit below resets it to false and resets node.w too.
                        node.y = true
                        val mutex = node.r
                        val block = bc(arg2, node, arg3, job, null, 2)
                        label = 1
                        if (mutex.e(op1.Default, block, this) === suspended) {
                            return suspended
                        }
                    }
                    tracker.e()
                } catch (e: CancellationException) {
                    node.y = false
                    tracker.b(e)
                    node.w = false
                    throw e
                } catch (e: Throwable) {
                    node.y = false
                    tracker.b(null)
                    node.w = false
                    throw e
                }
                node.y = false
                tracker.b(null)
                node.w = false
                return unit
            }
            4 -> {
                if (state != 0) {
                    if (state == 1) {
                        kr0.S(result)
                        return unit
                    }
                    c.w(RESUME_ERROR)
                    return null
                }
                kr0.S(result)
                val source = arg0 as w51
                label = 1
                // Single suspension: the flow built from source is collected with a co collector
                // made from the four slots. Whether that suspends or returns, the branch ends with
                // ox2.a.
                val collected = vs0.Y(j(10, source)).b(co(source, arg1, arg2, arg3, 3), this)
                return if (collected === suspended) suspended else unit
            }
            5 -> {
                val shared = arg2 as fp1<Any?>
                if (state != 0) {
                    if (state == 1) {
                        kr0.S(result)
                        return unit
                    }
                    c.w(RESUME_ERROR)
                    return null
                }
                kr0.S(result)
                // Chooses by the kh2 value that m stored in arg0. Ordinal 0 collects upstream into
                // shared. Ordinal 2 either calls shared.j (when arg3 is m90.o) or calls
                // shared.k(arg3). Any other ordinal does nothing. Example: ordinal 2 with arg3 =
                // "x" calls shared.k("x").
                val ordinal = (arg0 as kh2).ordinal
                if (ordinal != 0) {
                    if (ordinal == 2) {
                        if (arg3 === m90.o) {
                            shared.j()
                        } else {
                            shared.k(arg3)
                        }
                    }
                } else {
                    val upstream = arg1 as ul0<Any?>
                    label = 1
                    if (upstream.b(shared, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            6 -> {
                val upstream = arg2 as ul0<Any?>
                val shared = arg3 as fp1<Any?>
                if (state != 0) {
                    if (state == 1) {
                        kr0.S(result)
                        return unit
                    }
                    if (state != 2) {
                        if (state != 3 && state != 4) {
                            c.w(RESUME_ERROR)
                            return null
                        }
                        kr0.S(result)
                        return unit
                    }
                    kr0.S(result)
                } else {
                    kr0.S(result)
                    val started = arg1 as xk2
                    // Three cases on started. lh2.a collects upstream into shared at once (label
                    // 1). lh2.b first waits on the subscription flow through p32.F (label 2), then
                    // collects (label 3). Any other value follows the command path (label 4).
                    // Every label from 1 to 4 ends with ox2.a.
                    if (started === lh2.a) {
                        label = 1
                        return if (upstream.b(shared, this) === suspended) suspended else unit
                    }
                    if (started !== lh2.b) {
                        val subscriptions = (shared as t0<*>).h()
                        val context = vh0.d
                        val overflow = `or`.SUSPEND
                        val commands = jv(wk2(started, null), subscriptions, context, -2, overflow)
                        val distinctCommands = cy.C(cy.C(dw0(15, commands, uk(2, null, 3), false)))
                        // The collector is a variant 5 task with arg1 = upstream, arg2 = shared
                        // and arg3 = the initial value. Each element it receives becomes its arg0
                        // through m, and the variant 5 branch reads that as the kh2 ordinal.
                        val collector = SuspendTask(upstream, shared, arg0, null, 5)
                        label = 4
                        val latest = cy0.d(jv(di1(collector, null, 3), distinctCommands, context, -2, overflow), 0)
                            .b(fr1.d, this)
                        return if (latest === suspended) suspended else unit
                    }
                    val subscriptions = (shared as t0<*>).h()
                    label = 2
                    if (p32.F(subscriptions, jm0(2, null), this) === suspended) {
                        return suspended
                    }
                }
                label = 3
                return if (upstream.b(shared, this) === suspended) suspended else unit
            }
            7 -> {
                var scale: y52
                var scope: o50
                var phase: Int
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            c.w(RESUME_ERROR)
                            return null
                        }
                        scale = arg1 as y52
                        scope = arg0 as o50
                        kr0.S(result)
                        phase = 2
                    } else {
                        scale = arg1 as y52
                        scope = arg0 as o50
                        kr0.S(result)
                        phase = 1
                    }
                } else {
                    kr0.S(result)
                    scope = arg0 as o50
                    // A new scale starts at 1.0 on the first run. On resume, scope and scale are
                    // read back from arg0 and arg1, where phase 0 saved them.
                    scale = y52()
                    scale.d = 1.0f
                    phase = 0
                }
                // The loop never breaks. It leaves only by suspending, by returning null after
                // kb2.a when f().s(mg0.E) is non-null, or by throwing. Phases cycle 0, 1, 2 and
                // back to 0.
                while (true) {
                    when (phase) {
                        0 -> {
                            val frame = j40(arg2, arg3, scale, scope, 1)
                            arg0 = scope
                            arg1 = scale
                            label = 1
                            if (f().s(mg0.E) != null) {
                                kb2.a()
                                return null
                            }
                            if (kr0.y(f()).j(frame, this) === suspended) {
                                return suspended
                            }
                            phase = 1
                        }
                        1 -> {
                            // The p32.F wait runs only while scale.d is exactly 0. Any other scale
                            // goes straight on to the next frame.
                            if (scale.d == 0.0f) {
                                val flow = vs0.Y(j(12, scope))
                                val waiter = vv0(2, null)
                                arg0 = scope
                                arg1 = scale
                                label = 2
                                if (p32.F(flow, waiter, this) === suspended) {
                                    return suspended
                                }
                            }
                            phase = 2
                        }
                        else -> phase = 0
                    }
                }
            }
            15 -> {
                // Variant 15 takes the mutex at label 1 and runs the i12 block at label 2.
                // mutex.e(null) is called on a normal finish and in each catch after the lock was
                // taken. A resume at label 2 rethrows a failed result only after that call.
                val mutex: wp1
                if (state == 2) {
                    mutex = arg0 as wp1
                    try {
                        kr0.S(result)
                    } catch (e: Throwable) {
                        mutex.e(null)
                        throw e
                    }
                } else {
                    val target: z7
                    if (state == 1) {
                        target = arg1 as z7
                        mutex = arg0 as wp1
                        kr0.S(result)
                    } else if (state == 0) {
                        kr0.S(result)
                        mutex = arg2 as wp1
                        target = arg3 as z7
                        arg0 = mutex
                        arg1 = target
                        label = 1
                        if (mutex.c(this) === suspended) {
                            return suspended
                        }
                    } else {
                        c.w(RESUME_ERROR)
                        return null
                    }
                    val finished = try {
                        val block = i12(target, null, 2)
                        arg0 = mutex
                        // arg1 is cleared before the second suspension because a resume at label 2
                        // reads only the mutex back from arg0.
                        arg1 = null
                        label = 2
                        cy.x(block, this)
                    } catch (e: Throwable) {
                        mutex.e(null)
                        throw e
                    }
                    if (finished === suspended) {
                        return suspended
                    }
                }
                mutex.e(null)
                return unit
            }
            16 -> return runInContext(result)
            else -> {
                // Holds the running session. A new call replaces the session, and that session is
                // cleared on exit only if it is still the one held.
                val sessions = arg2 as AtomicReference<zf2?>
                val session: zf2
                val value: Any?
                if (state == 2) {
                    session = arg0 as zf2
                    value = try {
                        kr0.S(result)
                        result
                    } catch (e: Throwable) {
                        while (!sessions.compareAndSet(session, null) && sessions.get() === session) {
                        }
                        throw e
                    }
                } else {
                    if (state == 1) {
                        session = arg0 as zf2
                        kr0.S(result)
                    } else if (state == 0) {
                        kr0.S(result)
                        val scope = arg0 as o50
                        // The session pairs a job built from the scope with the value that the
                        // arg1 function returns for that scope. Both are built before the previous
                        // session is swapped out.
                        session = zf2(kr0.v(scope.k()), (arg1 as gq0<Any?, Any?>).invoke(scope))
                        val previous = sessions.getAndSet(session)
                        if (previous != null) {
                            // Cancel the previous session and wait for it to finish.
                            val previousJob = previous.a
                            arg0 = session
                            label = 1
                            previousJob.c(null)
                            if (previousJob.H(this) === suspended) {
                                return suspended
                            }
                        }
                    } else {
                        c.w(RESUME_ERROR)
                        return null
                    }
                    value = try {
                        val block = arg3 as iq0<Any?, Any?, Any?>
                        arg0 = session
                        label = 2
                        // The arg3 block runs with session.b, and its result becomes this
                        // variant's return value.
                        block.b(session.b, this)
                    } catch (e: Throwable) {
                        while (!sessions.compareAndSet(session, null) && sessions.get() === session) {
                        }
                        throw e
                    }
                    if (value === suspended) {
                        return suspended
                    }
                }
                // Clears the reference only while it still holds this session. Example: A is
                // running when B starts. getAndSet returns A, and B waits for A's job. When A
                // ends, compareAndSet(A, null) fails and get() is B, so the loop stops and B stays
                // installed.
                while (!sessions.compareAndSet(session, null) && sessions.get() === session) {
                }
                return value
            }
        }
    }
}
