package com.torvavia.mail

import android.app.Activity
import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.text.InputType
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * README's start example (not part of the test run): launches MainActivity under Robolectric
 * against the mail server at -Dmail.base_url, prints the visible screen as text, writes it to
 * target/screen.png, and takes commands from the file in -Dstart.input (the start script feeds its
 * standard input there): `tap TEXT`, `press TEXT` (a long press), `type LABEL = TEXT` (into the field
 * with that label), `pull` (drags the list down), `pick FILE` (answers the latest activity started
 * for a result with that file, as the system picker would), `back`, `open` (the latest
 * notification), `quit`.
 *
 * It plays the host's part too: the clock runs with real time while it waits for a command, page
 * loads succeed and print jobs are taken (OverlayAndPrintTest's shadows), and it prints each
 * activity the app starts and each notification it posts; after each screen, each dialog the app has
 * shown since the last one (title and message), and once that the activity has finished. `open`
 * sends the latest notification's content intent as the system would: the running MainActivity
 * (singleTop) gets it through onNewIntent.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [OverlayAndPrintTest.LoadedWebView::class, OverlayAndPrintTest.PrintService::class])
class StartExample {
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    private val shown = mutableSetOf<Notification>()
    private var printJobs = 0
    private var dialogs = 0
    private var finished = false
    private var clock = System.currentTimeMillis()

    @Test fun run() {
        val screen = Screen()
        val lines = LinkedBlockingQueue<String>()
        val input = File(System.getProperty("start.input") ?: "/dev/stdin").bufferedReader()
        Thread { while (true) lines.put(input.readLine()?.trim() ?: "quit") }.apply { isDaemon = true }.start()
        while (true) {
            repeat(40) { tick(screen) }
            show(screen)
            println("> tap TEXT | press TEXT | type LABEL = TEXT | pull | pick FILE | back | open | quit")
            var line: String? = null
            while (line == null) line = lines.poll(250, TimeUnit.MILLISECONDS) ?: run { tick(screen); null }
            try {
                when {
                    line == "quit" -> break
                    line == "back" -> screen.activity.onBackPressed()
                    line == "open" -> notifications.lastOrNull()?.contentIntent?.send() ?: println("no notification")
                    line.startsWith("tap ") -> screen.tap(line.removePrefix("tap "))
                    line.startsWith("press ") -> screen.press(line.removePrefix("press "))
                    line == "pull" -> screen.pull()
                    line.startsWith("pick ") -> pick(screen, File(line.removePrefix("pick ")).absoluteFile)
                    line.startsWith("type ") && "=" in line ->
                        line.removePrefix("type ").split("=", limit = 2).let { screen.type(it[0].trim(), it[1].trim()) }
                    else -> println("unknown command")
                }
            } catch (e: Throwable) {
                println(e.message)
            }
        }
    }

    /** Runs the main looper with the clock moved on by the real time passed, then reports what the app handed to the system. */
    private fun tick(screen: Screen) {
        val now = System.currentTimeMillis()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock))
        clock = now
        Thread.sleep(25)
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: break
            println("started activity: ${describe(intent)}")
            if (intent.component == ComponentName(app, MainActivity::class.java)) screen.activity.onNewIntent(intent)
        }
        notifications.filter { shown.add(it) }.forEach {
            println("notification: ${it.extras.getCharSequence(Notification.EXTRA_TITLE)} — ${it.extras.getCharSequence(Notification.EXTRA_TEXT)}")
        }
        OverlayAndPrintTest.PrintService.jobs.drop(printJobs).forEach { println("print job: $it") }
        printJobs = OverlayAndPrintTest.PrintService.jobs.size
    }

    /** Answers the latest activity started for a result with the file's Uri, as the system picker does. */
    private fun pick(screen: Screen, file: File) {
        require(file.isFile) { "no file $file" }
        // Robolectric hands them out latest first; the older ones, never answered, are dropped.
        val started = generateSequence { shadowOf(screen.activity).nextStartedActivityForResult }.toList().firstOrNull()
            ?: return println("no activity waits for a result")
        shadowOf(screen.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun describe(intent: Intent): String {
        val carried = if (intent.action == Intent.ACTION_CHOOSER) intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) else null
        val stream = intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
        return listOfNotNull(intent.action, intent.component?.className, intent.data?.let { "data $it" }, intent.type?.let { "type $it" },
            stream?.let { "stream $it" }, intent.getStringExtra("com.torvavia.mail.EXTRA_UID")?.let { "message $it" },
            carried?.let { "carrying [${describe(it)}]" }).joinToString(", ")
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
        ShadowDialog.getShownDialogs().drop(dialogs).filterIsInstance<AlertDialog>().forEach {
            println("dialog: ${shadowOf(it).title} — ${shadowOf(it).message}")
        }
        dialogs = ShadowDialog.getShownDialogs().size
        if (screen.activity.isFinishing && !finished) println("the activity has finished")
        finished = screen.activity.isFinishing
    }
}
