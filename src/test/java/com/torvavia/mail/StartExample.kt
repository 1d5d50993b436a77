package com.torvavia.mail

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * README's start example (not part of the test run): launches MainActivity under Robolectric
 * against the mail server at -Dmail.base_url, prints the visible screen as text, writes it to
 * target/screen.png, and takes commands from the file in -Dstart.input (the start script feeds its
 * standard input there): `tap TEXT`, `type TEXT` (into the focused or first empty field), `back`,
 * `quit`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {
    @Test fun run() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val input = File(System.getProperty("start.input") ?: "/dev/stdin").bufferedReader()
        while (true) {
            settle()
            show(activity.window.decorView)
            println("> tap TEXT | type TEXT | back | quit")
            val line = input.readLine()?.trim() ?: break
            when {
                line == "quit" -> break
                line == "back" -> activity.onBackPressed()
                line.startsWith("tap ") -> views(activity.window.decorView).lastOrNull { it is TextView && it.isShown && it.text.toString() == line.removePrefix("tap ") }
                    ?.let { (generateSequence(it) { v -> v.parent as? View }.firstOrNull { v -> v.hasOnClickListeners() } ?: it).performClick() }
                    ?: println("nothing shows \"${line.removePrefix("tap ")}\"")
                line.startsWith("type ") -> views(activity.window.decorView).filterIsInstance<EditText>().filter { it.isShown }
                    .let { fields -> fields.firstOrNull { it.hasFocus() } ?: fields.firstOrNull { it.text.isEmpty() } ?: fields.firstOrNull() }
                    ?.let { it.requestFocus(); it.setText(line.removePrefix("type ")) } ?: println("no text field")
                else -> println("unknown command")
            }
        }
    }

    /** Runs the main looper while the app's background work comes back. */
    private fun settle() {
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun show(root: View) {
        println("----- screen -----")
        views(root).filter { it is TextView && it.isShown }.forEach { v ->
            val t = v as TextView
            val kind = if (v is EditText) "[field] " + (t.hint ?: "") + ": " else if (v.hasOnClickListeners() || (v.parent as? View)?.hasOnClickListeners() == true) "[button] " else ""
            if (t.text.isNotEmpty() || v is EditText) println(kind + t.text)
        }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream("target/screen.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("(picture: target/screen.png)")
    }
}
