/*
 * Runs many small coroutine bodies from one class, with builtInName choosing which body an
 * instance runs. A caller invokes b with a scope-like value and a completion. b calls j to build a
 * fresh instance with the same builtInName, then starts it by calling l with the unit value. j
 * puts the captured values into receiver and unnamedParameter1, or, for some bodies, puts b's
 * first argument into receiver. l is a resumable state machine in which label records the
 * suspension point reached, so each later call to l with the resumed value continues from that
 * point.
 */
package unnamed

import android.view.View
import com.torvavia.mail.MailMonitorService
import com.torvavia.mail.R
import java.util.ArrayList

/**
 * Several suspend lambda bodies merged into one class; [builtInName] selects the body that runs.
 */
final class MailCoroutine(
    @JvmField var receiver: Any?,
    @JvmField val unnamedParameter1: Any?,
    completion: fu<Any?>?,
    @JvmField val builtInName: Int
) : zq1(2, completion), p90<Any?, Any?, Any?> {
    /**
     * Resume point for l. It is 0 before the first step; each body then sets it just before a
     * suspending call. Bodies use 1 and sometimes 2 or 3. Body 11 uses all three, and bodies 4 and
     * 18 use 1 and 2. Any label a body never sets sends l to its 'resume before invoke' branch.
     */
    @JvmField
    var label: Int = 0

    /**
     * Leaves receiver null. j uses this form for the bodies that take receiver from its own second
     * argument, which it assigns right after construction.
     */
    constructor(
        unnamedParameter1: Any?,
        completion: fu<Any?>?,
        builtInName: Int
    ) : this(null, unnamedParameter1, completion, builtInName)

    /**
     * Entry point of the two-argument suspend function: the first argument is the scope or value
     * the body works on, the second is the completion. Each branch casts the first argument to the
     * type its body expects, so a value of another type fails before any work starts. The result
     * is whatever the new instance's first l step returns: the suspension marker, the unit value
     * or a body-specific result.
     */
    override fun b(
        unnamedParameter1: Any?,
        unnamedParameter2: Any?
    ): Any? {
        // Returned by the branches whose body ends only by suspending or throwing. Those are
        // builtInName 5, 11 and 17 and the default.
        val suspended = tv.COROUTINE_SUSPENDED
        // Unit value that every branch passes to l as the resumed value of a fresh run.
        val unit = hy1.a
        // The branches differ only in the cast applied to the first argument. For example,
        // builtInName 18 casts it to sv? and then starts the mail-polling body.
        when (builtInName) {
            0 -> {
                val scope = unnamedParameter1 as sv?
                return (j(unnamedParameter2 as fu<*>, scope) as MailCoroutine).l(unit)
            }
            1 -> {
                val scope = unnamedParameter1 as sv?
                return (j(unnamedParameter2 as fu<*>, scope) as MailCoroutine).l(unit)
            }
            2 -> {
                val scope = unnamedParameter1 as dr1?
                return (j(unnamedParameter2 as fu<*>, scope) as MailCoroutine).l(unit)
            }
            3 -> {
                val scope = unnamedParameter1 as dr1?
                return (j(unnamedParameter2 as fu<*>, scope) as MailCoroutine).l(unit)
            }
            4 -> {
                val scope = unnamedParameter1 as sv?
                return (j(unnamedParameter2 as fu<*>, scope) as MailCoroutine).l(unit)
            }
            5 -> {
                val scope = unnamedParameter1 as ue0?
                (j(unnamedParameter2 as fu<*>, scope) as MailCoroutine).l(unit)
                // The result of l is dropped here. On a fresh run, body 5 either returns the
                // marker or throws eq, so the marker is the only normal outcome.
                return suspended
            }
            6 -> {
                val scope = unnamedParameter1 as sv?
                return (j(unnamedParameter2 as fu<*>, scope) as MailCoroutine).l(unit)
            }
            7 -> {
                val scope = unnamedParameter1 as sv?
                return (j(unnamedParameter2 as fu<*>, scope) as MailCoroutine).l(unit)
            }
            8 -> {
                val scope = unnamedParameter1 as sv?
                return (j(unnamedParameter2 as fu<*>, scope) as MailCoroutine).l(unit)
            }
            9 -> {
                val scope = unnamedParameter1 as dr1?
                return (j(unnamedParameter2 as fu<*>, scope) as MailCoroutine).l(unit)
            }
            10 -> {
                val scope = unnamedParameter1 as sv?
                return (j(unnamedParameter2 as fu<*>, scope) as MailCoroutine).l(unit)
            }
            11 -> {
                val scope = unnamedParameter1 as sv?
                (j(unnamedParameter2 as fu<*>, scope) as MailCoroutine).l(unit)
                // Body 11 never leaves its blink loop normally, so reporting the marker matches
                // what a fresh run of l returns.
                return suspended
            }
            12 -> {
                val scope = unnamedParameter1 as dr1?
                return (j(unnamedParameter2 as fu<*>, scope) as MailCoroutine).l(unit)
            }
            13 -> {
                val scope = unnamedParameter1 as sv?
                return (j(unnamedParameter2 as fu<*>, scope) as MailCoroutine).l(unit)
            }
            14 -> {
                val scope = unnamedParameter1 as sv?
                return (j(unnamedParameter2 as fu<*>, scope) as MailCoroutine).l(unit)
            }
            15 -> {
                val scope = unnamedParameter1 as sv?
                return (j(unnamedParameter2 as fu<*>, scope) as MailCoroutine).l(unit)
            }
            16 -> {
                val scope = unnamedParameter1 as sv?
                return (j(unnamedParameter2 as fu<*>, scope) as MailCoroutine).l(unit)
            }
            17 -> {
                val scope = unnamedParameter1 as sv?
                (j(unnamedParameter2 as fu<*>, scope) as MailCoroutine).l(unit)
                // For a fresh instance, body 17 returns the marker after handing off its work.
                // This branch therefore reports the same value.
                return suspended
            }
            18 -> {
                val scope = unnamedParameter1 as sv?
                return (j(unnamedParameter2 as fu<*>, scope) as MailCoroutine).l(unit)
            }
            19 -> {
                val scope = unnamedParameter1 as sv?
                return (j(unnamedParameter2 as fu<*>, scope) as MailCoroutine).l(unit)
            }
            20 -> {
                val scope = unnamedParameter1 as sv?
                return (j(unnamedParameter2 as fu<*>, scope) as MailCoroutine).l(unit)
            }
            21 -> {
                val scope = unnamedParameter1 as sv?
                return (j(unnamedParameter2 as fu<*>, scope) as MailCoroutine).l(unit)
            }
            22 -> {
                val scope = unnamedParameter1 as dr1?
                return (j(unnamedParameter2 as fu<*>, scope) as MailCoroutine).l(unit)
            }
            23 -> {
                val scope = unnamedParameter1 as sv?
                return (j(unnamedParameter2 as fu<*>, scope) as MailCoroutine).l(unit)
            }
            24 -> {
                val scope = unnamedParameter1 as dr1?
                return (j(unnamedParameter2 as fu<*>, scope) as MailCoroutine).l(unit)
            }
            25 -> {
                val scope = unnamedParameter1 as dr1?
                return (j(unnamedParameter2 as fu<*>, scope) as MailCoroutine).l(unit)
            }
            // No cast: body 26 emits this value as it is, so any type, null included, is accepted.
            26 -> return (j(unnamedParameter2 as fu<*>, unnamedParameter1) as MailCoroutine).l(unit)
            27 -> {
                val scope = unnamedParameter1 as sv?
                return (j(unnamedParameter2 as fu<*>, scope) as MailCoroutine).l(unit)
            }
            else -> {
                // Any builtInName above 27 lands here, and j builds a builtInName 28 instance for
                // it. l handles that instance through its default branch.
                val scope = unnamedParameter1 as sv?
                (j(unnamedParameter2 as fu<*>, scope) as MailCoroutine).l(unit)
                return suspended
            }
        }
    }

    /**
     * Builds the instance that actually runs. builtInName is passed through unchanged, so the new
     * instance runs the same body. There are two patterns. Bodies that captured both values copy
     * receiver and unnamedParameter1 from this instance and ignore unnamedParameter2. Bodies 2, 3,
     * 5, 6, 9, 12, 18, 20, 21, 22, 24, 25 and 26 keep only unnamedParameter1 and take
     * unnamedParameter2, the value b received first, as their receiver.
     */
    @Suppress("UNCHECKED_CAST")
    override fun j(
        completion: fu<*>,
        unnamedParameter2: Any?
    ): fu<*> {
        // The completion is only handed to the new instance's constructor. It becomes the
        // continuation that a finished body resumes.
        val continuation = completion as fu<Any?>
        when (builtInName) {
            // These casts are nullable, so a null captured value passes here. l later recasts
            // receiver to the non-null type tw0 when the body starts.
            0 -> return MailCoroutine(receiver as tw0?, unnamedParameter1 as rc0?, continuation, 0)
            1 -> return MailCoroutine(receiver as tw0?, unnamedParameter1 as sc0?, continuation, 1)
            2 -> {
                // The three-argument constructor leaves receiver null. The scope from b is put
                // there right after construction, before l ever reads it.
                val coroutine = MailCoroutine(unnamedParameter1 as zn?, continuation, 2)
                coroutine.receiver = unnamedParameter2
                return coroutine
            }
            3 -> {
                val coroutine = MailCoroutine(unnamedParameter1 as d9?, continuation, 3)
                coroutine.receiver = unnamedParameter2
                return coroutine
            }
            // The u9 receiver is read through i() in l only after the first wait, so its flow is
            // looked up at that later point.
            4 -> return MailCoroutine(receiver as u9?, unnamedParameter1 as te0?, continuation, 4)
            5 -> {
                val coroutine = MailCoroutine(unnamedParameter1 as na?, continuation, 5)
                coroutine.receiver = unnamedParameter2
                return coroutine
            }
            6 -> {
                val coroutine = MailCoroutine(unnamedParameter1 as x71?, continuation, 6)
                coroutine.receiver = unnamedParameter2
                return coroutine
            }
            7 -> return MailCoroutine(receiver as aj?, unnamedParameter1 as vg?, continuation, 7)
            // The Runnable is captured here and runs only after the sheet's offset call in l has
            // finished.
            8 -> return MailCoroutine(receiver as jr?, unnamedParameter1 as Runnable?, continuation, 8)
            9 -> {
                val coroutine = MailCoroutine(unnamedParameter1 as yt?, continuation, 9)
                coroutine.receiver = unnamedParameter2
                return coroutine
            }
            10 -> return MailCoroutine(receiver as dr1?, unnamedParameter1 as kt1?, continuation, 10)
            // A null gh0 is allowed here. Body 11 then skips its job wait and starts blinking at
            // once.
            11 -> return MailCoroutine(receiver as gh0?, unnamedParameter1 as jw?, continuation, 11)
            12 -> {
                val coroutine = MailCoroutine(unnamedParameter1 as yi1?, continuation, 12)
                coroutine.receiver = unnamedParameter2
                return coroutine
            }
            13 -> return MailCoroutine(receiver as m60?, unnamedParameter1 as j60?, continuation, 13)
            14 -> return MailCoroutine(receiver as m60?, unnamedParameter1 as zf0?, continuation, 14)
            15 -> return MailCoroutine(receiver as r60?, unnamedParameter1 as c91?, continuation, 15)
            16 -> return MailCoroutine(receiver as tw0?, unnamedParameter1 as px0?, continuation, 16)
            17 -> return MailCoroutine(receiver as en0?, unnamedParameter1 as t9?, continuation, 17)
            18 -> {
                // The polling body keeps the service in unnamedParameter1 and the scope in
                // receiver. l tests the scope with ng0.B before every check.
                val coroutine = MailCoroutine(unnamedParameter1 as MailMonitorService?, continuation, 18)
                coroutine.receiver = unnamedParameter2
                return coroutine
            }
            // Draft sending copies both the repository and the draft from this instance. The b
            // argument is not used by this body.
            19 -> return MailCoroutine(receiver as MailRepository?, unnamedParameter1 as MailDraft?, continuation, 19)
            20 -> {
                val coroutine = MailCoroutine(unnamedParameter1 as p90<*, *, *>?, continuation, 20)
                coroutine.receiver = unnamedParameter2
                return coroutine
            }
            21 -> {
                val coroutine = MailCoroutine(unnamedParameter1 as mf1?, continuation, 21)
                coroutine.receiver = unnamedParameter2
                return coroutine
            }
            22 -> {
                val coroutine = MailCoroutine(unnamedParameter1 as n90?, continuation, 22)
                coroutine.receiver = unnamedParameter2
                return coroutine
            }
            23 -> return MailCoroutine(receiver as hn?, unnamedParameter1 as sc?, continuation, 23)
            24 -> {
                val coroutine = MailCoroutine(unnamedParameter1 as eq1?, continuation, 24)
                coroutine.receiver = unnamedParameter2
                return coroutine
            }
            25 -> {
                val coroutine = MailCoroutine(unnamedParameter1 as ns1?, continuation, 25)
                coroutine.receiver = unnamedParameter2
                return coroutine
            }
            26 -> {
                // The sink is captured, and the value to emit comes from b as receiver. The same
                // instance shape can therefore emit different values.
                val coroutine = MailCoroutine(unnamedParameter1 as s60?, continuation, 26)
                coroutine.receiver = unnamedParameter2
                return coroutine
            }
            // The view is captured together with the recomposer, so the tag cleanup in l can
            // compare the two.
            27 -> return MailCoroutine(receiver as gb1?, unnamedParameter1 as View?, continuation, 27)
            else -> return MailCoroutine(receiver as cp1?, unnamedParameter1 as ew0?, continuation, 28)
        }
    }

    /**
     * Runs one step of the body chosen by builtInName, with it as the value that body resumes
     * with. Most bodies share one shape. At label 0 they read their captured values, set label to
     * 1, call one suspending operation with this as continuation and return the marker if it
     * suspended. On a later call at label 1 they only pass it through zq0.F and finish with the
     * unit value. Body 19 is an exception: it returns the send result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun l(
        it: Any?
    ): Any? {
        // Coroutine context of this instance. Only bodies 4 and 6 use it, for the eu0.g waits and
        // the k20.D lookup.
        val context = e
        var outcome: Any? = hy1.a
        var suspended: tv? = tv.COROUTINE_SUSPENDED
        // Only body 7 assigns this, either from ju0.f or from the bj fallback.
        var bringIntoView: si? = null
        when (builtInName) {
            // Hands the rc0 value to tw0.a. A result equal to the marker is passed up as
            // suspension, and any other result is replaced by the unit value.
            0 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        zq0.F(it)
                    } else {
                        // Body 0 never sets a label other than 0 or 1, so reaching this means the
                        // instance was resumed out of order. c.t is given the message and the step
                        // yields null.
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    zq0.F(it)
                    val source = receiver as tw0
                    val interaction = unnamedParameter1 as rc0
                    // label is set before the call, so that a resume arriving from inside tw0.a
                    // lands in the label-1 branch and does not start the work again.
                    label = 1
                    if (source.a(interaction, this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Same shape as body 0, but passes an sc0 value to tw0.a.
            1 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        zq0.F(it)
                    } else {
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    zq0.F(it)
                    val source = receiver as tw0
                    val interaction = unnamedParameter1 as sc0
                    label = 1
                    if (source.a(interaction, this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Builds a handler, an action with code 7 and a wrapper around the zn target and the
            // dr1 scope. It then runs the resulting s9 block through ng0.v.
            2 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        zq0.F(it)
                    } else {
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    zq0.F(it)
                    val scope = receiver as dr1
                    val target = unnamedParameter1 as zn
                    label = 1
                    val handler = yn(target, null)
                    val action = s5(7, target)
                    val instance = vr1.a
                    val wrapper = k81(scope)
                    var value: Any? = ng0.v(s9(scope, handler, action, wrapper, null), this)
                    if (value != suspended) {
                        value = outcome
                    }
                    // This nested test is true only when ng0.v returned the marker. For example, a
                    // result of 5 is first replaced by the unit value, so outcome stays the unit
                    // value.
                    if ((if (value != suspended) outcome else value) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Wraps the d9 value in a c9 block with mode 0 and hands it, with the dr1 scope, to
            // t42.f.
            3 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        zq0.F(it)
                    } else {
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    zq0.F(it)
                    val scope = receiver as dr1
                    val block = c9(unnamedParameter1 as d9, null, 0)
                    label = 1
                    if (t42.f(scope, block, this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Has two suspension points. First it waits through eu0.g(context).k on a ka0 built
            // from s6.i and 1. Then it collects the flow from u9.i with a q9 collector over the
            // te0 value. A resume at label 2 throws eq after zq0.F, so once collection starts this
            // body never finishes with the unit value.
            4 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            zq0.F(it)
                            throw eq()
                        }
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Resumed after the first wait: it falls through to the flow lookup below and
                    // does not wait again.
                    zq0.F(it)
                } else {
                    zq0.F(it)
                    val frameKey = s6.i
                    label = 1
                    if (eu0.g(context).k(ka0(frameKey, 1), this) == suspended) {
                        return suspended
                    }
                }
                val flow = (receiver as u9).i()
                // When u9.i gives no flow there is nothing to collect, and the body ends with the
                // unit value.
                if (flow == null) {
                    return outcome
                }
                val collector = q9(0, unnamedParameter1 as te0)
                label = 2
                // The result of qm1.k is not inspected. After this call the body reports the
                // marker whatever qm1.k returned.
                qm1.k(flow as qm1, collector, this)
                outcome = suspended
                return outcome
            }
            // Before suspending on the nl continuation built from this, it takes the snapshot held
            // in owner.e.a and calls b on it. It then stores an hu1 entry pairing holder and
            // snapshot in holder.b, and registers an f8 value built from scope and owner through
            // continuation.x.
            5 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        suspended = null
                        return suspended
                    }
                    receiver as ue0
                    zq0.F(it)
                } else {
                    zq0.F(it)
                    val scope = receiver as ue0
                    val owner = unnamedParameter1 as na
                    // scope is written back to receiver so that the label-1 path can recast it
                    // after resuming.
                    receiver = scope
                    label = 1
                    val continuation = nl(1, a8.M(this))
                    // v is called on the continuation before the holder is touched. The entry and
                    // the x registration below then apply to an already prepared continuation.
                    continuation.v()
                    val holder = owner.e
                    val snapshot = holder.a
                    snapshot.b()
                    val entry = hu1(holder, snapshot)
                    holder.b.set(entry)
                    continuation.x(f8(scope, 3, owner))
                    if (continuation.t() == suspended) {
                        return suspended
                    }
                }
                // Reached either on a resume at label 1 or when t returns something other than the
                // marker. Both paths throw eq.
                throw eq()
            }
            // Keeps the popup placed against its anchor view. popup.D holds the last screen
            // position, getLocationOnScreen overwrites it in place, and popup.j runs only when x
            // or y changed. For example, a previous position of (120, 300) and a new one of (120,
            // 340) runs popup.j, while an unchanged pair skips it.
            6 -> {
                val state = label
                val scope: sv
                if (state != 0) {
                    if (state != 1) {
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A resume after a wait first performs that wait's position check, then enters
                    // the loop for the next wait.
                    scope = receiver as sv
                    zq0.F(it)
                    val popup = unnamedParameter1 as x71
                    val location = popup.D
                    val previousX = location[0]
                    val previousY = location[1]
                    popup.o.getLocationOnScreen(location)
                    if (previousX != location[0] || previousY != location[1]) {
                        popup.j()
                    }
                } else {
                    zq0.F(it)
                    scope = receiver as sv
                }
                // Re-check the on-screen position every frame while the scope is active.
                while (true) {
                    // ng0.B on the scope decides whether to continue. When it is false, the body
                    // ends with the unit value.
                    if (!ng0.B(scope)) {
                        return outcome
                    }
                    val frameKey = s6.j
                    // The scope is stored before each wait so the label-1 path can read it back
                    // after resuming.
                    receiver = scope
                    label = 1
                    // If the context holds an element under k20.D, c.m is called and the loop
                    // stops, and this body then returns null instead of the unit value.
                    if (context.t(k20.D) != null) {
                        c.m()
                        break
                    }
                    // Waits through eu0.g(context).k with key s6.j. If that suspends, the next l
                    // call starts in the label-1 branch above, which performs the check.
                    if (eu0.g(context).k(frameKey, this) == suspended) {
                        return suspended
                    }
                    val popup = unnamedParameter1 as x71
                    val location = popup.D
                    val previousX = location[0]
                    val previousY = location[1]
                    popup.o.getLocationOnScreen(location)
                    if (previousX == location[0] && previousY == location[1]) {
                        continue
                    }
                    popup.j()
                }
                return null
            }
            // Asks an si to bring the vg rect into view, but only when node.p and node.d.p both
            // hold. The si comes from ju0.f keyed by aj.s, with bj(node) as the fallback when that
            // gives null. If either flag is false, nothing is requested and the body ends with the
            // unit value.
            7 -> {
                val node: qv0 = receiver as aj
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        zq0.F(it)
                    } else {
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    zq0.F(it)
                    if (node.p) {
                        if (node.d.p) {
                            bringIntoView = ju0.f(node, aj.s) as si?
                            if (bringIntoView == null) {
                                bringIntoView = bj(node)
                            }
                        }
                        if (bringIntoView != null) {
                            // The coordinates come from a8.T on the node and are passed with the
                            // rect to si.l, which may suspend.
                            val coordinates = a8.T(node)
                            val rect = unnamedParameter1 as vg
                            label = 1
                            if (bringIntoView.l(coordinates, rect, this) == suspended) {
                                outcome = suspended
                            }
                        }
                    }
                }
                return outcome
            }
            // Moves sheet.e from its current b to 0 by passing the difference 0 − b. For example,
            // a b of 240 gives −240. After that call finishes, it sets sheet.c.a to false and runs
            // the captured Runnable.
            8 -> {
                val sheet = receiver as jr
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zq0.F(it)
                } else {
                    zq0.F(it)
                    val offset = sheet.e
                    label = 1
                    val value = offset.b(0.0f - offset.b, this)
                    if ((if (value != suspended) outcome else value) == suspended) {
                        return suspended
                    }
                }
                // Reached directly or after a resume at label 1. If the offset call throws,
                // neither this step nor the Runnable runs.
                sheet.c.a.setValue(false)
                (unnamedParameter1 as Runnable).run()
                return outcome
            }
            // Wraps the yt value in an s5 action with code 10, then in a c9 block with mode 1, and
            // runs it through t42.f on the dr1 scope.
            9 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        zq0.F(it)
                    } else {
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    zq0.F(it)
                    val scope = receiver as dr1
                    val action = s5(10, unnamedParameter1 as yt)
                    label = 1
                    val value = t42.f(scope, c9(action, null, 1), this)
                    if ((if (value != suspended) outcome else value) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Builds an nu handler from the kt1 value, then starts a t9 block with the scope,
            // vr1.a and the handler through ng0.v. The last argument passed to t9 is 15.
            10 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        zq0.F(it)
                    } else {
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    zq0.F(it)
                    val scope = receiver as dr1
                    val handler = nu(unnamedParameter1 as kt1, 1)
                    label = 1
                    val instance = vr1.a
                    val value = ng0.v(t9(scope, instance, handler, null, 15), this)
                    if ((if (value != suspended) outcome else value) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Drives cursor.b between 1 and 0. If a gh0 job was captured, it first calls c(null)
            // on that job and waits through H before the loop starts. Labels 2 and 3 mark the two
            // delays, and every path that throws sets the value back to 0 before rethrowing.
            11 -> {
                val cursor = unnamedParameter1 as jw
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                c.t("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            // Resumed from the second delay. After zq0.F it falls through to the
                            // loop, which starts the next cycle by setting 1.
                            try {
                                zq0.F(it)
                            } catch (error: Throwable) {
                                cursor.b.h(0.0f)
                                throw error
                            }
                        } else {
                            // Resumed from the first delay. It sets 0 and starts the second delay
                            // with label 3, so the value stays at 0 while that delay runs.
                            try {
                                zq0.F(it)
                                cursor.b.h(0.0f)
                                label = 3
                                if (t42.m(500L, this) == suspended) {
                                    return suspended
                                }
                            } catch (error: Throwable) {
                                cursor.b.h(0.0f)
                                throw error
                            }
                        }
                    } else {
                        // Resumed after the job wait. It falls into the loop with no further
                        // checks.
                        zq0.F(it)
                    }
                } else {
                    zq0.F(it)
                    // With a null job, no wait happens and the loop starts immediately.
                    val job = receiver as gh0?
                    if (job != null) {
                        label = 1
                        job.c(null)
                        val value = job.H(this)
                        if ((if (value == suspended) value else outcome) == suspended) {
                            return suspended
                        }
                    }
                }
                // Toggle between 1 and 0 every 500 ms until cancelled, ending at 0.
                try {
                    do {
                        cursor.b.h(1.0f)
                        label = 2
                        if (t42.m(500L, this) == suspended) {
                            return suspended
                        }
                        cursor.b.h(0.0f)
                        label = 3
                    } while (t42.m(500L, this) != suspended)
                    return suspended
                } catch (error: Throwable) {
                    cursor.b.h(0.0f)
                    throw error
                }
            }
            // Builds five callbacks around the yi1 target, three of which share one i02 tracker so
            // they see the same tracker state. It then passes target, scope and the callbacks to
            // an a10 block, which ng0.v runs.
            12 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        zq0.F(it)
                    } else {
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    zq0.F(it)
                    val scope = receiver as dr1
                    val tracker = i02()
                    val target = unnamedParameter1 as yi1
                    val onStart = bu(target, 1, tracker)
                    val onDrag = f8(tracker, 16, target)
                    // The two b10 callbacks differ only in their second argument, 0 or 1.
                    val onStop = b10(target, 0)
                    val onCancel = b10(target, 1)
                    val onEnd = d8(tracker, 8, target)
                    val block = a10(target, scope, onStart, onDrag, onStop, onCancel, onEnd, null)
                    label = 1
                    if (ng0.v(block, this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Waits on m60.b, which takes only the continuation.
            13 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        zq0.F(it)
                    } else {
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    zq0.F(it)
                    val target = receiver as m60
                    label = 1
                    val value = target.b(this)
                    if ((if (value != suspended) outcome else value) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Passes the zf0 value to m60.a and waits for it.
            14 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        zq0.F(it)
                    } else {
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    zq0.F(it)
                    val target = receiver as m60
                    val argument = unnamedParameter1 as zf0
                    label = 1
                    if (target.a(argument, this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Collects the r60 flow with a t60 collector built from the c91 value and mode 1.
            15 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        zq0.F(it)
                    } else {
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    zq0.F(it)
                    val flow = receiver as r60
                    val collector = t60(unnamedParameter1 as c91, 1)
                    label = 1
                    if (flow.c(collector, this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Collects tw0.a with a yz collector of mode 2 built from a new ArrayList and the px0
            // value. The list is created on each run, so nothing carries over from an earlier
            // instance.
            16 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        zq0.F(it)
                    } else {
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    zq0.F(it)
                    val list = ArrayList<Any?>()
                    val flow = (receiver as tw0).a
                    val collector = yz(list, 2, unnamedParameter1 as px0)
                    label = 1
                    qm1.k(flow, collector, this)
                    // The result of qm1.k is not inspected. As in body 4, the step reports the
                    // marker after starting collection.
                    outcome = suspended
                }
                return outcome
            }
            // Hands the en0 target and the t9 block to b71.a and reports the marker after a fresh
            // run. A resume at label 1 throws eq after zq0.F, so this body never returns the unit
            // value.
            17 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        zq0.F(it)
                        throw eq()
                    }
                    c.t("call to 'resume' before 'invoke' with coroutine")
                    suspended = null
                } else {
                    zq0.F(it)
                    val target = receiver as en0
                    val block = unnamedParameter1 as t9
                    label = 1
                    b71.a(target, block, this)
                }
                return suspended
            }
            // Polls MailMonitorService.checkNewMail in a loop. Each check runs at label 1 and each
            // 25000 ms delay at label 2. succeeded records whether the last check returned without
            // throwing.
            18 -> {
                val scope = receiver as sv
                val state = label
                var succeeded: Boolean
                // Resumed after a check. A throw from zq0.F counts as a failed check instead of
                // ending the loop.
                if (state == 1) {
                    succeeded = try {
                        zq0.F(it)
                        true
                    } catch (error: Throwable) {
                        false
                    }
                } else {
                    // Label 2 means the step resumed after a delay. Both that case and a fresh run
                    // go straight to the next check.
                    if (state != 0 && state != 2) {
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zq0.F(it)
                    // Once ng0.B reports the scope as no longer active, polling ends with the unit
                    // value.
                    if (!ng0.B(scope)) {
                        return outcome
                    }
                    val service = unnamedParameter1 as MailMonitorService
                    try {
                        // The scope is saved before each suspension so the loop can keep using it
                        // after a resume.
                        receiver = scope
                        label = 1
                        // An exception from checkNewMail is caught here, so a failed check does
                        // not end the loop.
                        if (MailMonitorService.checkNewMail(service, this) == suspended) {
                            return suspended
                        }
                        succeeded = true
                    } catch (error: Throwable) {
                        succeeded = false
                    }
                }
                // Check for new mail every 25 seconds while the scope is active; a failed check is skipped.
                while (true) {
                    if (succeeded) {
                        receiver = scope
                        label = 2
                        if (t42.m(25000L, this) == suspended) {
                            return suspended
                        }
                        if (!ng0.B(scope)) {
                            return outcome
                        }
                        val service = unnamedParameter1 as MailMonitorService
                        try {
                            receiver = scope
                            label = 1
                            if (MailMonitorService.checkNewMail(service, this) == suspended) {
                                return suspended
                            }
                            succeeded = true
                        } catch (error: Throwable) {
                            succeeded = false
                        }
                    } else {
                        // After a failure the flag is reset, so the next pass still waits the full
                        // delay before checking again. For example, a check that throws at 0 s is
                        // followed by the next check at about 25 s.
                        succeeded = true
                    }
                }
            }
            // Sends the draft through the repository's client API and returns whatever api.send
            // yields. Unlike most bodies, its result is the send result, not the unit value.
            19 -> {
                val draft = unnamedParameter1 as MailDraft
                val state = label
                var value: Any?
                if (state != 0) {
                    if (state == 1) {
                        zq0.F(it)
                        // On resume, the resumed value itself is the send result and is returned
                        // unchanged.
                        value = it
                    } else {
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    zq0.F(it)
                    val repository = receiver as MailRepository
                    // The client's api is cast to MailApi. Any other type fails here before
                    // anything is sent.
                    val api = repository.client.api as MailApi
                    val from = draft.from
                    val to = draft.to
                    val cc = draft.cc
                    val bcc = draft.bcc
                    val subject = draft.subject
                    val body = draft.body
                    // Only the attachments are converted, by MailRepository.toAttachmentList.
                    // Every other field goes to send exactly as the draft holds it, nulls
                    // included.
                    val attachments = MailRepository.toAttachmentList(repository, draft.attachments)
                    val replyTo = draft.replyTo
                    label = 1
                    value = api.send(from, to, cc, bcc, subject, body, attachments, replyTo, this)
                    if (value == suspended) {
                        value = suspended
                    }
                }
                return value
            }
            // Runs a nested two-argument block, passing the scope as its first argument and this
            // as continuation.
            20 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        zq0.F(it)
                    } else {
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    zq0.F(it)
                    val scope = receiver as sv
                    val block = unnamedParameter1 as p90<Any?, Any?, Any?>
                    label = 1
                    if (block.b(scope, this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Collects owner.q.a with a yz collector of mode 4 built from owner and scope. It
            // reports the marker without checking what qm1.k returned.
            21 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        zq0.F(it)
                    } else {
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    zq0.F(it)
                    val scope = receiver as sv
                    val owner = unnamedParameter1 as mf1
                    val flow = owner.q.a
                    val collector = yz(owner, 4, scope)
                    label = 1
                    qm1.k(flow, collector, this)
                    outcome = suspended
                }
                return outcome
            }
            // Wraps the n90 value in a c9 block with mode 2 and runs it through F0 on the dr1
            // scope.
            22 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        zq0.F(it)
                    } else {
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    zq0.F(it)
                    val scope = receiver as dr1
                    val block = c9(unnamedParameter1 as n90, null, 2)
                    label = 1
                    if (scope.F0(block, this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Animates the lc taken from hn.c toward 0.0 using the sc spec. The last argument
            // passed to lc.c is 12.
            23 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        zq0.F(it)
                    } else {
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    zq0.F(it)
                    val animatable = (receiver as hn).c as lc
                    val target: Float = 0.0f
                    val spec = unnamedParameter1 as sc
                    label = 1
                    if (lc.c(animatable, target, spec, null, this, 12) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Runs a yj1 block built from the eq1 value through t42.f on the dr1 scope.
            24 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        zq0.F(it)
                    } else {
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    zq0.F(it)
                    val scope = receiver as dr1
                    val block = yj1(unnamedParameter1 as eq1, null)
                    label = 1
                    if (t42.f(scope, block, this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Builds a we block from the scope and the ns1 target and runs it through ng0.v. Any
            // non-marker result becomes the unit value.
            25 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        zq0.F(it)
                    } else {
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    zq0.F(it)
                    val scope = receiver as dr1
                    val target = unnamedParameter1 as ns1
                    label = 1
                    val value = ng0.v(we(scope, target, null), this)
                    if ((if (value != suspended) outcome else value) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Emits the receiver, which j set from b's first argument, into the s60 sink through
            // e.
            26 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        zq0.F(it)
                    } else {
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    zq0.F(it)
                    val value = receiver
                    val sink = unnamedParameter1 as s60
                    label = 1
                    if (sink.e(value, this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Waits on recomposer.r through x91.v with a db1 block, and clears the view's
            // composition context tag when that wait ends, whether normally or by throwing.
            27 -> {
                val recomposer = receiver as gb1
                val view = unnamedParameter1 as View
                val state = label
                // The composition context tag is removed from the view however this ends.
                if (state != 0) {
                    if (state != 1) {
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        zq0.F(it)
                    } catch (error: Throwable) {
                        // The tag is cleared only while c42.b still returns this recomposer. A
                        // view that now holds a different context keeps its tag.
                        if (c42.b(view) == recomposer) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw error
                    }
                } else {
                    zq0.F(it)
                    try {
                        label = 1
                        // label is set before the wait, so a resume lands in the label-1 branch.
                        // That branch applies the same conditional tag cleanup.
                        val value = x91.v(recomposer.r, db1(2, null, 0), this)
                        if ((if (value != suspended) outcome else value) == suspended) {
                            return suspended
                        }
                    } catch (error: Throwable) {
                        if (c42.b(view) == recomposer) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw error
                    }
                }
                if (c42.b(view) == recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return outcome
            }
            else -> {
                // Default body, used by builtInName 28. It collects the cp1 flow with a q9
                // collector of mode 1 over the ew0 value. If collection returns without
                // suspending, or a resume arrives at label 1, eq is thrown, so the body never
                // returns the unit value.
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        suspended = null
                        return suspended
                    }
                    zq0.F(it)
                } else {
                    zq0.F(it)
                    val flow: r60 = receiver as cp1
                    val collector = q9(1, unnamedParameter1 as ew0)
                    label = 1
                    if (flow.c(collector, this) == suspended) {
                        return suspended
                    }
                }
                throw eq()
            }
        }
    }

}
