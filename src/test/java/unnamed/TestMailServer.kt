package unnamed

import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import java.io.Closeable
import java.io.File
import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Starts the mail server stand-in (stubs/mail-server) on a free port of this machine with the
 * given seed (and the server's further options, such as --state and --port), and points the app's
 * base URL at it.
 */
class TestMailServer(seedJson: String, options: List<String> = emptyList()) : Closeable {
    private val process: Process
    val baseUrl: String

    init {
        val seed = File.createTempFile("seed", ".json").apply { writeText(seedJson); deleteOnExit() }
        process = ProcessBuilder(listOf("python3", "stubs/mail-server/mail_server.py", "--seed", seed.path) + options)
            .redirectError(ProcessBuilder.Redirect.INHERIT).start()
        val ready = process.inputStream.bufferedReader().readLine() ?: error("mail server did not start")
        baseUrl = ready.removePrefix("READY ").trim()
        System.setProperty("mail.base_url", baseUrl)
    }

    override fun close() {
        process.destroy()
        process.waitFor()
    }

    companion object {
        const val ANA = "ana@torvavia.test"
        const val BEN = "ben@torvavia.test"
        const val CLEO = "cleo@torvavia.test"
        const val CLEO_SECRET = "JBSWY3DPEHPK3PXP"

        /** Three in Ana's inbox: an unread invoice with an attachment, a starred contract draft, lunch plans. */
        val INBOX = """
            {"account": "$ANA", "folder": "INBOX", "from": "Ben Ortiz <ben@torvavia.test>", "to": "$ANA",
             "subject": "Invoice 2024-17", "date": 1709640000, "text": "The totals for February.",
             "attachments": [{"filename": "invoice.txt", "content_type": "text/plain", "text": "Total 640.00"}]},
            {"account": "$ANA", "folder": "INBOX", "from": "Carla Mendes <carla@partner.example>", "to": "$ANA",
             "subject": "Contract draft", "date": 1709726400, "seen": true, "starred": true, "text": "Two comments on section 4."},
            {"account": "$ANA", "folder": "INBOX", "from": "Dana Reyes <dana@example.org>", "to": "$ANA",
             "subject": "Lunch plans", "date": 1709812800, "seen": true, "text": "Thursday at noon?"}
        """

        /** Three accounts; Cleo has two-factor on. */
        fun accounts(messages: String = "") = """{"accounts": [
            {"email": "$ANA", "password": "ana-pass", "name": "Ana Lima"},
            {"email": "$BEN", "password": "ben-pass", "name": "Ben Ortiz"},
            {"email": "$CLEO", "password": "cleo-pass", "name": "Cleo Park", "totp_secret": "$CLEO_SECRET"}
            ], "messages": [$messages]}"""

        /** A server with these messages (and options), with the app signed in as Ana: her session is the stored one. */
        fun signedIn(messages: String = "", options: List<String> = emptyList()) = TestMailServer(accounts(messages), options).apply {
            runCatching { runBlocking { AppSession(RuntimeEnvironment.getApplication()).login(ANA, "ana-pass", "") } }.onFailure { close() }.getOrThrow()
        }

        /** The RFC 6238 code of a base32 secret at the given time. */
        fun totp(secret: String, seconds: Long = System.currentTimeMillis() / 1000): String {
            var bits = 0L
            var count = 0
            val key = java.io.ByteArrayOutputStream()
            for (c in secret.uppercase().trimEnd('=')) {
                bits = (bits shl 5) or "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".indexOf(c).toLong()
                count += 5
                if (count >= 8) { key.write((bits shr (count - 8)).toInt() and 0xff); count -= 8 }
            }
            val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key.toByteArray(), "HmacSHA1")) }
            val h = mac.doFinal(ByteBuffer.allocate(8).putLong(seconds / 30).array())
            val o = h[19].toInt() and 15
            val v = ((h[o].toInt() and 0x7f) shl 24) or ((h[o + 1].toInt() and 0xff) shl 16) or
                ((h[o + 2].toInt() and 0xff) shl 8) or (h[o + 3].toInt() and 0xff)
            return "%06d".format(v % 1_000_000)
        }
    }
}
