/*
 * Wraps every HTTP exchange with the mail backend in suspend functions that build JSON payloads,
 * send them through one OkHttp client and map the JSON replies onto the app's model types. Most
 * calls go through request(). It runs on the IO dispatcher, attaches the stored session cookie and
 * CSRF token from SessionStore, saves any fm_session cookie the server sets, and turns non-2xx
 * replies into exceptions. getJson, postJson and putJson then parse the reply body into a
 * JSONObject. login stores the cookie and token that later calls depend on, and getSession
 * refreshes the token. A 401 on an ordinary call wipes both and raises SessionExpiredException, so
 * the user has to sign in again. Attachment download and raw export build their own requests with
 * only the cookie and write the bytes into the app cache.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

/**
 * All network calls and parsing. Keeps the session cookie + CSRF header rules.
 */
class AppSession(context: Context) {
    /**
     * Keeps the application context rather than the one passed in, so this long-lived object does
     * not hold on to an Activity; SessionStore and the monitor preference read both use it.
     */
    private val appContext = context.applicationContext
    @JvmField val session = SessionStore(appContext)
    /**
     * One client serves every call; the 60-second call timeout caps the whole exchange even when
     * each individual read stays under the 30-second read timeout.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .callTimeout(60, TimeUnit.SECONDS)
        .build()

    // --- Auth -----------------------------------------------------------

    val isLoggedIn: Boolean get() = session.cookie().startsWith("fm_session=")

    /** The new-mail monitor's switch, kept with the monitor's other settings. */
    fun monitoringEnabled(): Boolean =
        appContext.getSharedPreferences("mail.monitor", Context.MODE_PRIVATE).getBoolean("enabled", true)

    /**
     * Signs in, sending the code only when it is non-blank. A non-2xx reply throws from request(),
     * and a 2xx reply still counts as a failure when it sets no fm_session cookie.
     */
    suspend fun login(email: String, password: String, code: String): Account? {
        val body = JSONObject().put("email", email.trim()).put("password", password)
        if (code.isNotBlank()) body.put("code", code.trim())
        // Runs without a CSRF header because none is stored yet. retryOnSessionExpiry is off, so a
        // 401 for bad credentials surfaces as a RuntimeException carrying the server's message
        // instead of SessionExpiredException.
        val resp = request("/api/login", "POST", body, withCsrf = false, retryOnSessionExpiry = false)
        // resp.headers holds the raw Set-Cookie values; cutting at the first ';' drops the
        // attributes, e.g. "fm_session=abc; Path=/; HttpOnly" becomes "fm_session=abc", the form
        // isLoggedIn checks for.
        val cookie = resp.headers.map { it.substringBefore(';') }
            .firstOrNull { it.startsWith("fm_session=") }
        return if (cookie != null) {
            // Stored so that every later request() sends it as the Cookie header.
            session.prefs.edit().putString("cookie", cookie).apply()
            // An empty body is allowed and yields an Account built from the fallbacks below: the
            // trimmed email as user and mailbox user, and the role "user".
            val data = if (resp.body.isBlank()) JSONObject() else JSONObject(resp.body)
            val csrf = data.optString("csrf_token")
            // A missing or blank csrf_token leaves any previously stored token in place.
            if (csrf.isNotBlank()) session.prefs.edit().putString("csrf_token", csrf).apply()
            Account(
                data.optString("user", email.trim()),
                data.optString("mailbox_user", email.trim()),
                data.optString("organization_role", "user"),
                parseMailFeatures(data.optJSONObject("mail_features"))
            )
        } else {
            // Reports the failure to the user and returns null without storing anything.
            ToastUtil.show("Exampleco did not return a session cookie.")
            null
        }
    }

    /**
     * Checks the stored cookie with the server and rebuilds the Account; a reply without a usable
     * user means the session is gone.
     */
    suspend fun getSession(): Account {
        val data = getJson("/api/session")
        // The token is replaced whenever the server sends one, so later POSTs carry the current
        // value.
        data.optString("csrf_token").takeIf { it.isNotBlank() }?.let {
            session.prefs.edit().putString("csrf_token", it).apply()
        }
        // A JSON null can arrive as the text "null", so that text is treated like a missing user
        // and ends in SessionExpiredException, the same signal a 401 produces in request().
        val user = data.optString("user").takeIf { it.isNotBlank() && it != "null" }
            ?: throw SessionExpiredException("Please sign in to continue.")
        return Account(
            user,
            data.optString("mailbox_user", user),
            data.optString("organization_role", "user"),
            parseMailFeatures(data.optJSONObject("mail_features"))
        )
    }

    suspend fun logout() {
        // The server call may fail, e.g. with no network or an already expired session; the error
        // is swallowed so the local session is cleared in every case.
        try { request("/api/logout", "POST", JSONObject()) } catch (_: Throwable) {}
        session.clear()
    }

    // --- Shell data -----------------------------------------------------

    suspend fun getFolders(): List<FolderItem> {
        // A reply without a folders array gives an empty list, and entries that are not objects
        // are skipped.
        val arr = getJson("/api/folders").optJSONArray("folders") ?: return emptyList()
        return (0 until arr.length()).mapNotNull { i ->
            val f = arr.optJSONObject(i) ?: return@mapNotNull null
            // display falls back to the raw name when blank, so {"name":"INBOX"} shows as "INBOX";
            // total and unread default to 0.
            FolderItem(f.optString("name"), f.optString("display").ifBlank { f.optString("name") }, f.optInt("total"), f.optInt("unread"), f.optString("role"))
        }
    }

    /**
     * Each value is URL-encoded, and q is added only for a non-blank search, e.g. folder "Sent
     * Items" with search "a&b" gives "?folder=Sent+Items&q=a%26b".
     */
    suspend fun getMessages(folder: String, search: String): List<MessageItem> {
        val qs = buildString {
            append("/api/messages?folder=").append(folder.urlEncode())
            if (search.isNotBlank()) append("&q=").append(search.urlEncode())
        }
        val arr = getJson(qs).optJSONArray("messages") ?: return emptyList()
        return (0 until arr.length()).mapNotNull { i ->
            val o = arr.optJSONObject(i) ?: return@mapNotNull null
            // Gaps are filled with defaults: subject "(No subject)", all flags false, and a blank
            // or missing category becomes "primary".
            MessageItem(
                uid = o.optString("uid"),
                messageId = o.optString("message_id"),
                // "from" may come as an object, an address list or a bare address
                from = when (val f = o.opt("from")) {
                    is JSONObject -> EmailAddress(f.optString("name"), f.optString("email"))
                    is JSONArray -> parseAddressList(f).firstOrNull() ?: EmailAddress("", "")
                    is String -> EmailAddress("", f)
                    else -> EmailAddress("", "")
                },
                to = parseAddressList(o.optJSONArray("to")),
                subject = o.optString("subject", "(No subject)"),
                date = o.optString("date", ""),
                seen = o.optBoolean("seen", false),
                starred = o.optBoolean("starred", false),
                hasAttachments = o.optBoolean("has_attachments", false),
                snippet = o.optString("snippet", ""),
                vip = o.optBoolean("vip", false),
                category = o.optString("category").ifBlank { "primary" },
                security = parseAuthResult(o.optJSONObject("security"))
            )
        }
    }

    /**
     * Each people entry must be a JSON object; getJSONObject throws JSONException otherwise and
     * fails the whole call, unlike the lists read with optJSONObject.
     */
    suspend fun getDirectory(): List<DirectoryPerson> {
        val arr = getJson("/api/directory").optJSONArray("people") ?: JSONArray()
        return (0 until arr.length()).map { i ->
            val o = arr.getJSONObject(i)
            DirectoryPerson(o.optString("email"), o.optString("name"), o.optString("role"))
        }
    }

    /**
     * A missing summary or folders array yields zero totals and an empty item list; percent
     * defaults to 0.0, and each folder entry must be an object.
     */
    suspend fun getStorageReport(): Storage {
        val data = getJson("/api/storage/analyze")
        val summary = data.optJSONObject("summary") ?: JSONObject()
        val folders = data.optJSONArray("folders") ?: JSONArray()
        val items = (0 until folders.length()).map { i ->
            val o = folders.getJSONObject(i)
            StorageItem(o.optString("name"), o.optString("display"), o.optLong("bytes"), o.optString("size_label"), o.optDouble("percent", 0.0))
        }
        return Storage(summary.optLong("total_bytes"), summary.optString("size_label"), summary.optInt("messages"), items)
    }

    /**
     * A missing subject becomes "Out of office", system_enabled defaults to true, and start_at and
     * end_at default to 0.
     */
    suspend fun getVacation(): Vacation {
        val d = getJson("/api/vacation")
        return Vacation(
            d.optBoolean("enabled"),
            d.optString("subject", "Out of office"),
            d.optString("body"),
            d.optLong("start_at"),
            d.optLong("end_at"),
            d.optBoolean("system_enabled", true)
        )
    }

    /**
     * start_at and end_at are always sent as 0 and reported as 0 in the result. enabled comes from
     * the reply when present, else from the request, while subject and body echo the caller's
     * input.
     */
    suspend fun saveVacation(enabled: Boolean, subject: String, body: String): Vacation {
        val d = postJson("/api/vacation", JSONObject()
            .put("enabled", enabled).put("subject", subject).put("body", body)
            .put("start_at", 0L).put("end_at", 0L))
        return Vacation(d.optBoolean("enabled", enabled), subject, body, 0L, 0L, d.optBoolean("system_enabled", true))
    }

    /**
     * Every field defaults to an empty string when absent.
     */
    suspend fun getProfile(): Profile {
        val o = getJson("/api/profile")
        return Profile(
            o.optString("display_name"), o.optString("first_name"),
            o.optString("last_name"), o.optString("role"),
            o.optString("company"), o.optString("phone"),
            o.optString("recovery_email"), o.optString("timezone"),
            o.optString("signature"), o.optString("avatar_data_url")
        )
    }

    /**
     * Sends every Profile field, empty ones included, and ignores the reply body.
     */
    suspend fun saveProfile(p: Profile) {
        request("/api/profile", "POST", JSONObject()
            .put("display_name", p.displayName).put("first_name", p.firstName)
            .put("last_name", p.lastName).put("role", p.role)
            .put("company", p.company).put("phone", p.phone)
            .put("recovery_email", p.recoveryEmail).put("timezone", p.timezone)
            .put("signature", p.signature).put("avatar_data_url", p.avatarDataUrl))
    }

    // --- Message actions ------------------------------------------------

    suspend fun getMessage(folder: String, uid: String): EmailDetail {
        // folder and uid are URL-encoded, and the result falls back to the requested values when
        // the reply omits them.
        val o = getJson("/api/message?folder=${folder.urlEncode()}&uid=${uid.urlEncode()}")
        return EmailDetail(
            uid = o.optString("uid", uid),
            messageId = o.optString("message_id"),
            folder = o.optString("folder", folder),
            from = parseAddressList(o.optJSONArray("from")).firstOrNull() ?: EmailAddress("", ""),
            to = parseAddressList(o.optJSONArray("to")),
            cc = parseAddressList(o.optJSONArray("cc")),
            subject = o.optString("subject", "(No subject)"),
            date = o.optString("date", ""),
            text = o.optString("text"),
            html = o.optString("html"),
            starred = o.optBoolean("starred", false),
            attachments = o.optJSONArray("attachments").let { arr ->
                if (arr == null) emptyList() else (0 until arr.length()).mapNotNull { i ->
                    val a = arr.optJSONObject(i) ?: return@mapNotNull null
                    // index falls back to the entry's position, and the name falls back from
                    // filename to name to "attachment-<position>". For example, a third entry with
                    // no index and no names gets index 2 and the name "attachment-2". The index is
                    // what downloadAttachment sends.
                    Attachment(a.optInt("index", i), a.optString("filename").ifBlank { a.optString("name") }.ifBlank { "attachment-$i" }, a.optString("type"), a.optLong("size"))
                }
            },
            labels = parseLabels(o.optJSONArray("labels")),
            vip = o.optBoolean("vip", false),
            security = parseAuthResult(o.optJSONObject("security"))
        )
    }

    /**
     * Goes straight to the client instead of request(): only the Cookie header is sent, no
     * Set-Cookie is stored, and a 401 raises a RuntimeException rather than
     * SessionExpiredException.
     */
    suspend fun downloadAttachment(folder: String, uid: String, attachment: Attachment): File =
        withContext(Dispatchers.IO) {
            val request = Request.Builder()
                .url(AppConfig.BASE_URL + "/api/attachment?folder=${folder.urlEncode()}&uid=${uid.urlEncode()}&index=${attachment.index}")
                .header("Cookie", session.cookie())
                .build()
            client.newCall(request).execute().use { response ->
                val bytes = response.body?.bytes() ?: ByteArray(0)
                if (!response.isSuccessful) throw RuntimeException(parseErrorMessage(response.code, String(bytes)))
                // Only the bare file name, so the server cannot pick a path outside the cache
                File(appContext.cacheDir, File(attachment.name).name).apply { writeBytes(bytes) }
            }
        }

    /**
     * Follows the same path as downloadAttachment but fetches the raw message source into a file
     * name the caller chooses.
     */
    suspend fun exportMessage(folder: String, uid: String, fileName: String): File =
        withContext(Dispatchers.IO) {
            val request = Request.Builder()
                .url(AppConfig.BASE_URL + "/api/message/raw?folder=${folder.urlEncode()}&uid=${uid.urlEncode()}")
                .header("Cookie", session.cookie())
                .build()
            client.newCall(request).execute().use { response ->
                val bytes = response.body?.bytes() ?: ByteArray(0)
                if (!response.isSuccessful) throw RuntimeException(parseErrorMessage(response.code, String(bytes)))
                // Only the last path segment of fileName is used, so "a/b/c.eml" is written as
                // c.eml in the cache dir; an existing file with that name is overwritten.
                File(appContext.cacheDir, File(fileName).name).apply { writeBytes(bytes) }
            }
        }

    /**
     * This and the following action calls POST a small JSON body and ignore the reply, so any
     * failure reaches the caller only as an exception from request().
     */
    suspend fun moveMessage(folder: String, uid: String, target: String) {
        request("/api/move", "POST", JSONObject().put("folder", folder).put("uid", uid).put("target", target))
    }

    suspend fun archiveMessage(folder: String, uid: String) {
        request("/api/archive", "POST", JSONObject().put("folder", folder).put("uid", uid))
    }

    suspend fun starMessage(folder: String, uid: String, value: Boolean) {
        request("/api/star", "POST", JSONObject().put("folder", folder).put("uid", uid).put("value", value))
    }

    suspend fun markRead(folder: String, uid: String, value: Boolean) {
        request("/api/read", "POST", JSONObject().put("folder", folder).put("uid", uid).put("value", value))
    }

    suspend fun markSpam(folder: String, uid: String) {
        request("/api/spam", "POST", JSONObject().put("folder", folder).put("uid", uid))
    }

    suspend fun reportPhishing(folder: String, uid: String) {
        request("/api/phishing/report", "POST", JSONObject().put("folder", folder).put("uid", uid))
    }

    suspend fun setVip(fromEmail: String, on: Boolean) {
        request("/api/vip", "POST", JSONObject().put("email", fromEmail).put("on", on))
    }

    /**
     * Returns the reply's thread_key, the same field getMutedThreads collects, or "" when the
     * reply has none.
     */
    suspend fun muteThread(folder: String, uid: String): String =
        postJson("/api/mute", JSONObject().put("folder", folder).put("uid", uid)).optString("thread_key", "")

    suspend fun unmuteThread(folder: String, uid: String) {
        request("/api/mute/cancel", "POST", JSONObject().put("folder", folder).put("uid", uid))
    }

    suspend fun pinMessage(folder: String, uid: String) {
        request("/api/pin", "POST", JSONObject().put("folder", folder).put("uid", uid))
    }

    /**
     * Clearing takes a message_id, while pinning takes folder and uid.
     */
    suspend fun unpinMessage(messageId: String) {
        request("/api/pin/clear", "POST", JSONObject().put("message_id", messageId))
    }

    suspend fun snoozeMessage(folder: String, uid: String, wakeAt: Long) {
        request("/api/snooze", "POST", JSONObject().put("folder", folder).put("uid", uid).put("wake_at", wakeAt))
    }

    suspend fun cancelSnooze(messageId: String) {
        request("/api/snooze/cancel", "POST", JSONObject().put("message_id", messageId))
    }

    suspend fun addFollowup(folder: String, uid: String) {
        // due_at is always sent as 0.
        request("/api/followup", "POST", JSONObject().put("folder", folder).put("uid", uid).put("due_at", 0L))
    }

    /**
     * Cleared by the numeric id carried in FollowupItem, not by folder and uid.
     */
    suspend fun clearFollowup(id: Int) {
        request("/api/followup/clear", "POST", JSONObject().put("id", id))
    }

    suspend fun applyLabel(folder: String, uid: String, labelId: Int) {
        request("/api/labels/apply", "POST", JSONObject().put("folder", folder).put("uid", uid).put("label_id", labelId))
    }

    suspend fun unsubscribe(folder: String, uid: String): String {
        val o = postJson("/api/unsubscribe", JSONObject().put("folder", folder).put("uid", uid))
        // A blank or missing status yields a fixed confirmation text.
        return o.optString("status").ifBlank { "Unsubscribe request sent." }
    }

    suspend fun sendReadReceipt(folder: String, uid: String) {
        request("/api/read-receipt", "POST", JSONObject().put("folder", folder).put("uid", uid))
    }

    suspend fun deleteMessage(folder: String, uid: String) {
        request("/api/delete", "POST", JSONObject().put("folder", folder).put("uid", uid))
    }

    suspend fun discardDraft(uid: String) {
        // A blank uid means no draft was saved, so no request is sent.
        if (uid.isBlank()) return
        request("/api/draft/discard", "POST", JSONObject().put("uid", uid))
    }

    suspend fun sendMessage(
        to: String, cc: String, bcc: String, subject: String, body: String,
        priority: String, deliveryReceipt: Boolean, readReceipt: Boolean,
        encrypted: Boolean, noReply: Boolean, noForward: Boolean,
        premium: Boolean, passwordProtected: Boolean, privacyView: Boolean,
        viewPasswordHint: String, attachments: ArrayList<AttachmentPayload>, sendAt: Long
    ) {
        // Recipient fields and the password hint are trimmed, subject and body go as given, and
        // html_body is always true.
        val payload = JSONObject()
            .put("to", to.trim()).put("cc", cc.trim()).put("bcc", bcc.trim())
            .put("subject", subject).put("body", body).put("html_body", true)
            .put("priority", priority).put("delivery_receipt", deliveryReceipt)
            .put("read_receipt", readReceipt).put("encrypted", encrypted)
            .put("no_reply", noReply).put("no_forward", noForward)
            .put("premium", premium).put("password_protected", passwordProtected)
            .put("privacy_view", privacyView).put("view_password_hint", viewPasswordHint.trim())
        // The attachments key is omitted entirely when the list is empty; each payload's data is
        // sent unchanged.
        if (attachments.isNotEmpty()) {
            val arr = JSONArray()
            attachments.forEach { a ->
                arr.put(JSONObject().put("filename", a.filename).put("content_type", a.contentType).put("data", a.data))
            }
            payload.put("attachments", arr)
        }
        // Any positive sendAt routes the same payload, plus send_at, to the schedule endpoint; 0
        // or a negative value sends immediately.
        if (sendAt > 0) {
            payload.put("send_at", sendAt)
            request("/api/schedule", "POST", payload)
        } else {
            request("/api/send", "POST", payload)
        }
    }

    /**
     * Creates or updates a draft and returns the reply's draft_uid, or "" when the reply has none.
     */
    suspend fun saveDraft(
        to: String, cc: String, bcc: String, subject: String, body: String,
        priority: String, attachments: ArrayList<AttachmentPayload>, draftUid: String
    ): String {
        val payload = JSONObject()
            .put("to", to.trim()).put("cc", cc.trim()).put("bcc", bcc.trim())
            .put("subject", subject).put("body", body).put("html_body", true)
            .put("priority", priority)
        // A blank draftUid leaves draft_uid out; passing back the uid an earlier call returned
        // sends it so the server can refer to that draft.
        if (draftUid.isNotBlank()) payload.put("draft_uid", draftUid)
        if (attachments.isNotEmpty()) {
            val arr = JSONArray()
            attachments.forEach { a ->
                arr.put(JSONObject().put("filename", a.filename).put("content_type", a.contentType).put("data", a.data))
            }
            payload.put("attachments", arr)
        }
        return postJson("/api/draft", payload).optString("draft_uid")
    }

    // --- Contacts -------------------------------------------------------

    suspend fun getContacts(search: String): List<Contact> {
        val path = buildString {
            append("/api/contacts")
            // q is added only for a non-blank search and is URL-encoded.
            if (search.isNotBlank()) append("?q=").append(search.urlEncode())
        }
        val arr = getJson(path).optJSONArray("contacts") ?: JSONArray()
        // Entries must be JSON objects; getJSONObject throws otherwise.
        return (0 until arr.length()).map { i ->
            val o = arr.getJSONObject(i)
            Contact(o.optInt("id"), o.optString("email"), o.optString("name"), o.optString("phone"), o.optString("company"), o.optString("notes"))
        }
    }

    suspend fun saveContact(c: Contact) {
        val payload = JSONObject().put("email", c.email.trim()).put("name", c.name.trim())
            .put("phone", c.phone.trim()).put("company", c.company.trim()).put("notes", c.notes.trim())
        // An id above 0 updates that contact with PUT, and 0 or less creates a new one with POST;
        // all text fields are trimmed first.
        if (c.id > 0) request("/api/contacts/${c.id}", "PUT", payload) else request("/api/contacts", "POST", payload)
    }

    suspend fun deleteContact(id: Int) {
        // Deletion is a POST to a /delete path, since request() sends any method other than POST
        // or PUT as GET.
        request("/api/contacts/$id/delete", "POST", JSONObject())
    }

    // --- Rules ----------------------------------------------------------

    suspend fun getRules(): List<Rule> = parseRules(getJson("/api/rules"))

    /**
     * Shared by getRules, saveRule and deleteRule, whose replies carry the full rule list. Flags
     * arrive as integers and only 1 counts as true, so 0, 2 or a missing key all read as false.
     */
    private fun parseRules(data: JSONObject): List<Rule> {
        val arr = data.optJSONArray("rules") ?: JSONArray()
        return (0 until arr.length()).mapNotNull { i ->
            val r = arr.optJSONObject(i) ?: return@mapNotNull null
            // Arguments are positional, so their order must match Rule's constructor; act_label_id
            // defaults to 0 when missing.
            Rule(
                r.optInt("id"), r.optString("name"),
                r.optString("from_contains"),
                r.optString("to_contains", ""),
                r.optString("subject_contains"),
                r.optInt("has_attachment") == 1, r.optInt("act_mark_read") == 1,
                r.optInt("act_star") == 1, r.optInt("act_archive") == 1,
                r.optInt("act_trash") == 1, r.optInt("act_spam") == 1,
                r.optInt("act_label_id"), r.optInt("enabled") == 1
            )
        }
    }

    /**
     * Flags go out as JSON booleans under unprefixed keys such as mark_read, while parseRules
     * reads integers under act_ keys. An id above 0 updates with PUT, otherwise the rule is
     * created with POST, and the list is parsed from that reply.
     */
    suspend fun saveRule(r: Rule): List<Rule> {
        val payload = JSONObject()
            .put("name", r.name).put("from_contains", r.fromContains).put("to_contains", r.toContains)
            .put("subject_contains", r.subjectContains).put("has_attachment", r.hasAttachment)
            .put("mark_read", r.markRead).put("star", r.star).put("archive", r.archive)
            .put("trash", r.trash).put("spam", r.spam).put("label_id", r.labelId).put("enabled", r.enabled)
        val data = if (r.id > 0) putJson("/api/rules/${r.id}", payload) else postJson("/api/rules", payload)
        return parseRules(data)
    }

    suspend fun deleteRule(id: Int): List<Rule> = parseRules(postJson("/api/rules/$id/delete", JSONObject()))

    /**
     * Returns the moved count from the reply, or 0 when absent.
     */
    suspend fun runRules(): Int = postJson("/api/rules/run", JSONObject()).optInt("moved", 0)

    // --- Cleanup --------------------------------------------------------

    suspend fun sweepFolder(folder: String, sender: String, action: String): Int {
        val data = postJson("/api/sweep", JSONObject().put("folder", folder).put("sender", sender).put("action", action))
        // Reads count first, then moved, then 0; e.g. {"moved":3} gives 3 and
        // {"count":5,"moved":3} gives 5.
        return data.optInt("count", data.optInt("moved", 0))
    }

    // --- Scheduled + sessions + labels + followups ----------------------

    suspend fun getScheduledMessages(): List<ScheduledMessage> {
        val arr = getJson("/api/scheduled").optJSONArray("messages") ?: JSONArray()
        return (0 until arr.length()).map { i ->
            val o = arr.getJSONObject(i)
            val to = o.optJSONArray("to")
            // Only the first recipient's email is kept, and an empty or missing to array gives "".
            // The first entry must be an object or getJSONObject throws.
            val toEmail = if (to != null && to.length() > 0) to.getJSONObject(0).optString("email") else ""
            ScheduledMessage(o.optInt("id"), o.optLong("send_at"), o.optString("subject").ifBlank { "(No subject)" }, toEmail, o.optString("snippet"))
        }
    }

    suspend fun cancelScheduled(id: Int) {
        request("/api/scheduled/cancel", "POST", JSONObject().put("id", id))
    }

    suspend fun getSessions(): List<SessionInfo> {
        val arr = getJson("/api/sessions").optJSONArray("sessions") ?: JSONArray()
        return (0 until arr.length()).map { i ->
            val o = arr.getJSONObject(i)
            // current defaults to false when the key is absent.
            SessionInfo(o.optString("session_id"), o.optLong("created_at"), o.optLong("last_seen"), o.optString("user_agent"), o.optString("ip"), o.optBoolean("current"))
        }
    }

    suspend fun revokeSession(sessionId: String) {
        request("/api/sessions/revoke", "POST", JSONObject().put("session_id", sessionId))
    }

    suspend fun revokeOtherSessions() {
        request("/api/sessions/revoke-others", "POST", JSONObject())
    }

    /**
     * Reuses the message-label parser, so a missing parent_id reads as 0.
     */
    suspend fun getLabels(): List<Label> = parseLabels(getJson("/api/labels").optJSONArray("labels"))

    suspend fun getFollowups(): List<FollowupItem> {
        val arr = getJson("/api/followups").optJSONArray("items") ?: JSONArray()
        return (0 until arr.length()).map { i ->
            val o = arr.getJSONObject(i)
            FollowupItem(o.optInt("id"), o.optString("message_id"), o.optString("subject"), o.optString("origin_folder"), o.optString("origin_uid"), o.optLong("due_at"))
        }
    }

    suspend fun getMutedThreads(): Set<String> {
        val arr = getJson("/api/muted").optJSONArray("items") ?: JSONArray()
        // A LinkedHashSet keeps the server's order while dropping duplicates; blank keys and
        // non-object entries are skipped.
        return (0 until arr.length()).mapNotNullTo(LinkedHashSet()) { i ->
            arr.optJSONObject(i)?.optString("thread_key")?.takeIf { it.isNotBlank() }
        }
    }

    suspend fun getPins(): List<String> {
        val arr = getJson("/api/pins").optJSONArray("pinned") ?: JSONArray()
        // Pins arrive as plain strings in the array, and blank entries are dropped.
        return (0 until arr.length()).mapNotNull { arr.optString(it).takeIf { s -> s.isNotBlank() } }
    }

    suspend fun getPhishingReports(): List<PhishingReport> {
        val arr = getJson("/api/phishing/reports").optJSONArray("reports") ?: JSONArray()
        return (0 until arr.length()).map { i ->
            val o = arr.getJSONObject(i)
            PhishingReport(o.optInt("id"), o.optLong("reported_at"), o.optString("subject"), o.optString("from_addr"), o.optString("status"))
        }
    }

    // --- 2FA + AI -------------------------------------------------------

    suspend fun get2faStatus(): Boolean = getJson("/api/2fa/status").optBoolean("enabled")

    /**
     * Returns the secret and otpauth URI for enrolment; enable2fa then sends the code the user
     * enters.
     */
    suspend fun setup2fa(): TwoFaSetup {
        val o = postJson("/api/2fa/setup", JSONObject())
        val secret = o.optString("secret")
        return TwoFaSetup(secret, o.optString("otpauth_uri"))
    }

    suspend fun enable2fa(code: String) {
        // The code is trimmed so stray spaces from pasting do not reach the server.
        request("/api/2fa/enable", "POST", JSONObject().put("code", code.trim()))
    }

    suspend fun disable2fa(code: String) {
        request("/api/2fa/disable", "POST", JSONObject().put("code", code.trim()))
    }

    suspend fun askAi(question: String): String {
        val o = postJson("/api/ai/ask", JSONObject().put("question", question))
        // A blank or missing answer yields "No answer.".
        return o.optString("answer").ifBlank { "No answer." }
    }

    // --- Transport ------------------------------------------------------

    private suspend fun getJson(path: String) = requestJson(path, "GET", null)
    /**
     * Thin wrappers that fix the method and hand off to requestJson.
     */
    private suspend fun postJson(path: String, body: JSONObject?) = requestJson(path, "POST", body)
    private suspend fun putJson(path: String, body: JSONObject?) = requestJson(path, "PUT", body)

    private suspend fun requestJson(path: String, method: String, body: JSONObject?): JSONObject {
        val response = request(path, method, body)
        // An empty body becomes an empty object, so callers' opt* lookups fall back to their
        // defaults; a non-empty body that is not JSON throws JSONException.
        return if (response.body.isBlank()) JSONObject() else JSONObject(response.body)
    }

    /**
     * Runs on Dispatchers.IO because execute() blocks the calling thread.
     */
    private suspend fun request(
        path: String,
        method: String,
        body: JSONObject?,
        withCsrf: Boolean = true,
        retryOnSessionExpiry: Boolean = true
    ): HttpResponse = withContext(Dispatchers.IO) {
            val request = Request.Builder()
                .url(AppConfig.BASE_URL + path)
                .header("Accept", "application/json")
                .header("User-Agent", AppConfig.MOBILE_USER_AGENT)
                .apply {
                    val cookie = session.cookie()
                    // The Cookie header is omitted while no session is stored.
                    if (cookie.isNotBlank()) header("Cookie", cookie)
                    // Content-Type is set only when a body object is given; a POST or PUT with a
                    // null body still sends "{}", whose request body carries jsonMediaType itself.
                    if (body != null) header("Content-Type", "application/json")
                    // Logged-in calls carry the stored CSRF token; skipped for /api/login (no session yet).
                    if (withCsrf) {
                        val csrf = session.csrfToken()
                        if (csrf.isNotBlank()) header("X-CSRF-Token", csrf)
                    }
                    // Any method other than POST or PUT becomes GET, and a GET drops body.
                    when (method) {
                        "POST" -> post((body ?: JSONObject()).toString().toRequestBody(jsonMediaType))
                        "PUT" -> put((body ?: JSONObject()).toString().toRequestBody(jsonMediaType))
                        else -> get()
                    }
                }
                .build()

            // use closes the response. The body is read before the status check so that error
            // messages can quote it.
            client.newCall(request).execute().use { response ->
                val responseBody = response.body?.string() ?: ""

                // The cookie is updated before the status is checked, so a rotated fm_session
                // value is kept even when the call then throws.
                val setCookie = response.headers("Set-Cookie")
                    .map { it.substringBefore(';') }
                    .firstOrNull { it.startsWith("fm_session=") }
                if (setCookie != null) session.prefs.edit().putString("cookie", setCookie).apply()

                if (!response.isSuccessful) {
                    // A 401 removes the stored cookie and CSRF token and throws
                    // SessionExpiredException, which callers treat as a need to sign in again.
                    if (response.code == 401 && retryOnSessionExpiry) {
                        session.prefs.edit().remove("cookie").remove("csrf_token").apply()
                        throw SessionExpiredException("Please sign in to continue.")
                    }
                    // Other failures, and a 401 when retryOnSessionExpiry is false, throw a
                    // RuntimeException with the text chosen by parseErrorMessage.
                    throw RuntimeException(parseErrorMessage(response.code, responseBody))
                }
                // The list holds every Set-Cookie value in full, attributes included; login picks
                // the session cookie out of it.
                HttpResponse(response.code, responseBody, response.headers.values("Set-Cookie"))
            }
    }

    companion object {
        /**
         * Used for every POST and PUT body built in request().
         */
        private val jsonMediaType = "application/json; charset=utf-8".toMediaType()

        /**
         * Encodes in form style, so a space becomes "+" and "&" becomes "%26".
         */
        private fun String.urlEncode(): String = URLEncoder.encode(this, StandardCharsets.UTF_8.name())

        private fun parseAddressList(arr: JSONArray?): List<EmailAddress> {
            if (arr == null) return emptyList()
            return (0 until arr.length()).mapNotNull { i ->
                val o = arr.optJSONObject(i) ?: return@mapNotNull null
                EmailAddress(o.optString("name"), o.optString("email"))
            }
        }

        private fun parseAuthResult(o: JSONObject?): AuthResult {
            // A missing security object, or one without auth, gives "none" for all three checks
            // and passed false.
            val auth = o?.optJSONObject("auth") ?: return AuthResult("none", "none", "none", false)
            return AuthResult(
                auth.optString("spf", "none"),
                auth.optString("dkim", "none"),
                auth.optString("dmarc", "none"),
                auth.optBoolean("passed")
            )
        }

        // Prefers the server's "detail", then "error", then the raw body.
        private fun parseErrorMessage(code: Int, body: String): String {
            // A blank body gives a generic message ending in the status code, e.g. 502.
            if (body.isBlank()) return "Exampleco request failed with HTTP $code"
            // {"detail":"Quota exceeded"} gives "Quota exceeded" and {"error":"x"} gives "x". A
            // non-JSON body, such as an HTML error page, is returned unchanged because the parse
            // failure is caught.
            return runCatching {
                val o = JSONObject(body)
                o.optString("detail").ifBlank { o.optString("error") }.ifBlank { body }
            }.getOrDefault(body)
        }

        private fun parseMailFeatures(o: JSONObject?): MailFeatures {
            // With no mail_features object the defaults come from MailFeatures() itself.
            if (o == null) return MailFeatures()
            // When the object is present, missing keys default to false except priority, which
            // defaults to true; premium is read from premium_mail.
            return MailFeatures(
                o.optBoolean("priority", true), o.optBoolean("delivery_receipt", false),
                o.optBoolean("read_receipt", false), o.optBoolean("encrypted", false),
                o.optBoolean("no_reply", false), o.optBoolean("no_forward", false),
                o.optBoolean("premium_mail", false), o.optBoolean("password_protected", false),
                o.optBoolean("privacy_view", false)
            )
        }

        private fun parseLabels(arr: JSONArray?): List<Label> {
            if (arr == null) return emptyList()
            return (0 until arr.length()).mapNotNull { i ->
                val o = arr.optJSONObject(i) ?: return@mapNotNull null
                Label(o.optString("name"), o.optString("color"), o.optInt("id"), o.optInt("parent_id"))
            }
        }
    }
}
