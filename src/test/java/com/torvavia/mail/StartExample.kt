package com.torvavia.mail

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.text.InputType
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * README's start example (not part of the test run): launches MainActivity under Robolectric
 * against the mail server at -Dmail.base_url, prints the visible screen as text, writes it to
 * target/screen.png, and takes commands from the file in -Dstart.input (the start script feeds its
 * standard input there): `tap TEXT`, `type LABEL = TEXT` (into the field with that label),
 * `back`, `quit`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {
    @Test fun run() {
        val screen = Screen()
        val input = File(System.getProperty("start.input") ?: "/dev/stdin").bufferedReader()
        while (true) {
            repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
            show(screen)
            println("> tap TEXT | type LABEL = TEXT | back | quit")
            val line = input.readLine()?.trim() ?: break
            try {
                when {
                    line == "quit" -> break
                    line == "back" -> screen.activity.onBackPressed()
                    line.startsWith("tap ") -> screen.tap(line.removePrefix("tap "))
                    line.startsWith("type ") && "=" in line ->
                        line.removePrefix("type ").split("=", limit = 2).let { screen.type(it[0].trim(), it[1].trim()) }
                    else -> println("unknown command")
                }
            } catch (e: Throwable) {
                println(e.message)
            }
        }
    }

    private fun show(screen: Screen) {
        println("----- screen -----")
        screen.views().filter { (it is TextView || it.contentDescription != null) && it.isShown }.forEach { v ->
            val t = v as? TextView ?: return@forEach println("[icon] ${v.contentDescription}")
            when {
                v is EditText -> println("[${t.hint ?: "field"}] " + if (t.inputType and InputType.TYPE_TEXT_VARIATION_PASSWORD != 0) "•".repeat(t.length()) else t.text)
                v.hasOnClickListeners() || (v.parent as? android.view.View)?.hasOnClickListeners() == true -> println("[button] ${t.text}")
                t.text.isNotEmpty() -> println(t.text)
            }
        }
        val root = screen.root
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream("target/screen.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("(picture: target/screen.png)")
    }
}
