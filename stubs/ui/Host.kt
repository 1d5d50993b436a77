// Stands in for Compose UI's ComposeView (the view an activity sets as content), the composable
// lambda wrapper handed to setContent (ComposableLambdaImpl) and the Recomposer: any write to a
// state object schedules one new pass of each host's whole tree on the main looper.
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean

/** A composable lambda: key, the (composer, changed) function or the (receiver, composer, changed) one, tracked. */
open class ComposableBlock(val key: Int, val lambda: Any, val tracked: Boolean) {
    @Suppress("UNCHECKED_CAST")
    fun invoke(composer: Any, changed: Int): Any? = (lambda as Function2<Any?, Any?, Any?>).invoke(composer, changed)

    /** A content lambda with a receiver (a Box, Row or Column scope). */
    @Suppress("UNCHECKED_CAST")
    fun invoke(receiver: Any?, composer: Any, changed: Int): Any? = (lambda as Function3<Any?, Any?, Any?, Any?>).invoke(receiver, composer, changed)
}

/** The host view: runs its content as one pass when attached, when its content or width changes, and when state changes. */
class ComposeHostView(context: Context) : FrameLayout(context) {
    private var content: ComposableBlock? = null
    private val composer = RuntimeComposer(this)
    private val pending = AtomicBoolean(false)

    init {
        // Edge to edge, the content starts under the action bar: the insets move it below.
        fitsSystemWindows = true
    }

    /** Like ComposeView, the content may take all the room the parent offers (its root fills it). */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        super.onMeasure(fill(widthMeasureSpec), fill(heightMeasureSpec))

    private fun fill(spec: Int) =
        if (MeasureSpec.getMode(spec) == MeasureSpec.AT_MOST) MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(spec), MeasureSpec.EXACTLY) else spec

    /** The parent composition; the host always composes on its own. */
    fun setParentCompositionContext(parent: Any?) {}

    fun setContent(block: ComposableBlock) {
        content = block
        if (isAttachedToWindow) composeNow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Recomposer.add(this)
        composeNow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Recomposer.remove(this)
        composer.dispose()
        removeAllViews()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) schedulePass()
    }

    /** Posts one pass unless one is already pending. */
    fun schedulePass() {
        if (pending.compareAndSet(false, true)) Handler(Looper.getMainLooper()).post {
            pending.set(false)
            if (isAttachedToWindow) composeNow()
        }
    }

    /** One pass of the whole tree. */
    fun composeNow() {
        val block = content ?: return
        composer.composePass { block.invoke(it, 1) }
    }

    /** The root nodes become this view's children. */
    fun setNodes(nodes: List<UiNode>) =
        Views.sync(this, nodes.mapIndexed { i, n -> n.view to n.layoutParams(this, false, i, 0, Alignments.paneAlignment.gravity) })
}

/** Schedules passes: each host runs at most one pending pass, on the main looper. */
object Recomposer {
    private val hosts = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<ComposeHostView, Boolean>()))

    fun add(host: ComposeHostView) = hosts.add(host)
    fun remove(host: ComposeHostView) = hosts.remove(host)

    /** Called from any thread. */
    fun invalidate() {
        val targets = synchronized(hosts) { hosts.toList() }
        targets.forEach { it.schedulePass() }
    }
}
