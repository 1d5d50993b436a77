package com.torvavia.mail

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.PullRefreshFrame

/** Drives MainActivity's screen as a person would: reads what shows, types into fields, taps. */
class Screen(val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()) {
    val root: View get() = activity.window.decorView

    fun views(from: View = root): List<View> =
        listOf(from) + ((from as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The texts that show; an empty field shows its hint. */
    fun texts(): List<String> = views().filter { it is TextView && it.isShown }
        .map { v -> (v as TextView).text.toString().ifEmpty { if (v is EditText) v.hint?.toString() ?: "" else "" } }

    /** Runs the main looper until the text shows. */
    fun await(text: String): Screen {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (text in texts()) return this
            Thread.sleep(20)
        }
        throw AssertionError("\"$text\" does not show: ${texts()}")
    }

    /** Types into the field whose hint is the label. */
    fun type(label: String, text: String): Screen {
        views().filterIsInstance<EditText>().first { it.isShown && it.hint?.toString() == label }.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
        return this
    }

    /** What shows the text, or the icon it describes. */
    private fun find(text: String): View =
        views().lastOrNull { it.isShown && (it is TextView && it.text.toString() == text || it.contentDescription?.toString() == text) }
            ?: throw AssertionError("\"$text\" does not show: ${texts()}")

    /** Taps what shows the text, or the icon it describes (its clickable view, or itself). */
    fun tap(text: String): Screen {
        val view = find(text)
        (generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return this
    }

    /** A long press on what shows the text (its long-clickable view). */
    fun press(text: String): Screen {
        generateSequence(find(text)) { it.parent as? View }.first { it.isLongClickable }.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        return this
    }

    /** Drags the message list down (pull to refresh). */
    fun pull(): Screen {
        val frame = views().first { it is PullRefreshFrame && it.isShown }
        val t = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_UP to 600f))
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 50f, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        return this
    }
}

/** Runs the main looper until the condition holds. */
fun until(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!condition()) {
        if (System.currentTimeMillis() > end) throw AssertionError(what)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
}
