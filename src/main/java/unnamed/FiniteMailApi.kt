/*
 * Wraps the mail server's HTTP JSON API in suspend functions that return the app's model objects.
 * Login stores the session cookie taken from the response in SecureSessionHolder's preferences,
 * and later calls attach it as a Cookie header; logout clears those preferences. Network work runs
 * on Dispatchers.IO through executeRequest, or through downloadAttachment's own call when raw
 * bytes are needed. Both turn non-2xx replies into exceptions, with 401 mapped to
 * SignInRequiredException. Response JSON is read with opt* lookups, so missing fields become
 * defaults rather than errors.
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
import java.net.HttpURLConnection
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

/**
 * Keeps the application context instead of the passed one, so holding an instance does not hold
 * the caller's Activity.
 */
internal class FiniteMailApi(
    context: Context,
) {
    private val appContext = context.applicationContext
    /**
     * Cookie store shared by three paths: login writes the cookie, every authenticated request
     * reads it through getCookie, and logout clears it.
     */
    private val prefs = SecureSessionHolder(appContext)
    /**
     * callTimeout bounds the whole call, including connect, upload and download, so a large
     * attachment can fail after 60 seconds even when no single read exceeds 30.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .callTimeout(60, TimeUnit.SECONDS)
        .build()
    /**
     * Sends the trimmed email and the untouched password with no cookie. It then requires an
     * fm_session cookie in the reply; without one, error() throws IllegalStateException and
     * nothing is stored.
     */
    suspend fun login(
        email: String,
        password: String,
    ): Session {
        val body = JSONObject()
            .put("email", email.trim())
            .put("password", password)
        // Calls executeRequest directly rather than request so that includeCookie is false and no
        // stored cookie goes out with the credentials.
        val response = withContext(Dispatchers.IO) {
            executeRequest(
                method = "POST",
                path = "/api/login",
                body = body,
                includeCookie = false,
            )
        }
        // Keep only the name=value part of the session cookie.
        val cookie = response.headers
            .firstOrNull { it.startsWith("fm_session=") }
            ?.substringBefore(';')
        // The cookie is saved before the body is parsed, so a malformed JSON body throws after the
        // new session is already stored.
        if (cookie != null) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so getCookie sees the new value immediately.
            prefs.preferences.edit().putString("cookie", cookie).apply()
        } else {
            error("FiniteMail did not return a session cookie.")
        }
        // With a blank body, user and mailboxUser fall back to the trimmed email, role to "user",
        // and features to parseMailFeatures(null).
        val json = if (response.body.isBlank()) JSONObject() else JSONObject(response.body)
        return Session(
            user = json.optString("user", email.trim()),
            mailboxUser = json.optString("mailbox_user", email.trim()),
            role = json.optString("organization_role", "user"),
            features = parseMailFeatures(json.optJSONObject("mail_features")),
        )
    }
    /**
     * A 200 reply can still mean signed out. If "user" is blank or the text "null", this throws
     * SignInRequiredException. Android's optString returns "null" for a JSON null.
     */
    suspend fun getSession(): Session {
        val json = requestJson(
            method = "GET",
            path = "/api/session",
        )
        val user = json.optString("user").takeIf { it.isNotBlank() && it != "null" }
        if (user == null) {
            throw SignInRequiredException("Please sign in to continue.")
        }
        return Session(
            user = user,
            mailboxUser = json.optString("mailbox_user", user),
            role = json.optString("organization_role", "user"),
            features = parseMailFeatures(json.optJSONObject("mail_features")),
        )
    }
    /**
     * optString without a fallback yields "" for any missing field, so an empty reply gives a
     * profile of empty strings.
     */
    suspend fun getProfile(): UserProfile {
        val json = requestJson(
            method = "GET",
            path = "/api/profile",
        )
        return UserProfile(
            displayName = json.optString("display_name"),
            firstName = json.optString("first_name"),
            lastName = json.optString("last_name"),
            role = json.optString("role"),
            company = json.optString("company"),
            phone = json.optString("phone"),
            recoveryEmail = json.optString("recovery_email"),
            timezone = json.optString("timezone"),
            signature = json.optString("signature"),
            avatarDataUrl = json.optString("avatar_data_url"),
        )
    }
    /**
     * Sends every field, including empty ones, and ignores the reply body; failures reach the
     * caller only as exceptions from executeRequest.
     */
    suspend fun updateProfile(
        profile: UserProfile,
    ) {
        request(
            method = "POST",
            path = "/api/profile",
            body = JSONObject()
                .put("display_name", profile.displayName)
                .put("first_name", profile.firstName)
                .put("last_name", profile.lastName)
                .put("role", profile.role)
                .put("company", profile.company)
                .put("phone", profile.phone)
                .put("recovery_email", profile.recoveryEmail)
                .put("timezone", profile.timezone)
                .put("signature", profile.signature)
                .put("avatar_data_url", profile.avatarDataUrl),
        )
    }
    /**
     * A missing "folders" array gives an empty list, and non-object entries are skipped. display
     * falls back to name when blank, and counts default to 0.
     */
    suspend fun getFolders(): List<MailFolder> {
        val json = requestJson(
            method = "GET",
            path = "/api/folders",
        )
        val folders = json.optJSONArray("folders") ?: return emptyList()
        return buildList {
            for (index in 0 until folders.length()) {
                val item = folders.optJSONObject(index) ?: continue
                add(
                    MailFolder(
                        name = item.optString("name"),
                        display = item.optString("display").ifBlank { item.optString("name") },
                        total = item.optInt("total"),
                        unread = item.optInt("unread"),
                    ),
                )
            }
        }
    }
    suspend fun listMessages(
        folder: String,
        search: String,
    ): List<MailSummary> {
        // URL-encodes both values and adds q only for non-blank search. For example, folder "Sent
        // Items" with search "" gives "folder=Sent+Items".
        val query = buildString {
            append("folder=").append(folder.urlEncode())
            if (search.isNotBlank()) {
                append("&q=").append(search.urlEncode())
            }
        }
        val json = requestJson(
            method = "GET",
            path = "/api/messages?$query",
        )
        val messages = json.optJSONArray("messages") ?: return emptyList()
        return buildList {
            for (index in 0 until messages.length()) {
                val item = messages.optJSONObject(index) ?: continue
                // "from" may arrive as an object, an array (its first entry is used) or a bare
                // string taken as the email; anything else gives an empty address.
                add(
                    MailSummary(
                        uid = item.optString("uid"),
                        from = when (val raw = item.opt("from")) {
                            is JSONObject -> EmailAddress(
                                name = raw.optString("name"),
                                email = raw.optString("email"),
                            )

                            is JSONArray -> parseAddresses(raw).firstOrNull() ?: EmailAddress("", "")
                            is String -> EmailAddress("", raw)
                            else -> EmailAddress("", "")
                        },
                        to = parseAddresses(item.optJSONArray("to")),
                        subject = item.optString("subject", "(No subject)"),
                        date = item.optString("date"),
                        seen = item.optBoolean("seen", false),
                        flagged = item.optBoolean("starred", false),
                        hasAttachments = item.optBoolean("has_attachments", false),
                    ),
                )
            }
        }
    }
    /**
     * uid and folder fall back to the requested values when the reply omits them. Here "from" is
     * read only as an array, so an object or string "from" yields an empty address.
     */
    suspend fun getMessage(
        folder: String,
        uid: String,
    ): MailMessage {
        val json = requestJson(
            method = "GET",
            path = "/api/message?folder=${folder.urlEncode()}&uid=${uid.urlEncode()}",
        )
        // index defaults to the array position. The filename falls back to "name" and then to
        // "attachment-" plus that position, so a third entry with neither becomes index 2,
        // "attachment-2".
        val attachments = json.optJSONArray("attachments")?.let { attachments ->
            buildList {
                for (index in 0 until attachments.length()) {
                    val item = attachments.optJSONObject(index) ?: continue
                    add(
                        Attachment(
                            index = item.optInt("index", index),
                            filename = item.optString("filename").ifBlank {
                                item.optString("name").ifBlank { "attachment-$index" }
                            },
                            contentType = item.optString("type"),
                            size = item.optLong("size"),
                        ),
                    )
                }
            }
        }.orEmpty()
        return MailMessage(
            uid = json.optString("uid", uid),
            folder = json.optString("folder", folder),
            from = parseAddresses(json.optJSONArray("from")).firstOrNull() ?: EmailAddress("", ""),
            to = parseAddresses(json.optJSONArray("to")),
            subject = json.optString("subject", "(No subject)"),
            date = json.optString("date"),
            bodyText = json.optString("text"),
            bodyHtml = json.optString("html"),
            flagged = json.optBoolean("starred", false),
            attachments = attachments,
        )
    }
    /**
     * Builds its own request instead of using executeRequest because the body is returned as raw
     * bytes, not a string. The cookie is always sent, and any failure gets the fixed message
     * "Download failed." rather than the server's text.
     */
    suspend fun downloadAttachment(
        folder: String,
        uid: String,
        attachment: Attachment,
    ): ByteArray = withContext(Dispatchers.IO) {
        val request = Request.Builder()
            .url(AppConfig.BaseUrl.trimEnd('/') + "/api/download?folder=${folder.urlEncode()}&uid=${uid.urlEncode()}&index=${attachment.index}")
            .get()
            .addHeader("Cookie", prefs.getCookie())
            .build()
        httpClient.newCall(request).execute().use { response ->
            val body = response.body ?: throw IllegalStateException("Download failed.")
            if (!response.isSuccessful) {
                throw when (response.code) {
                    HttpURLConnection.HTTP_UNAUTHORIZED -> SignInRequiredException("Please sign in to continue.")
                    else -> IllegalStateException("Download failed.")
                }
            }
            body.bytes()
        }
    }
    suspend fun saveDraft(
        to: String,
        cc: String,
        bcc: String,
        subject: String,
        body: String,
        priority: String,
        attachments: ArrayList<OutgoingAttachment>,
        draftUid: String,
    ): String {
        // to, cc and bcc are trimmed but subject and body are sent as given; html_body is always
        // true.
        val payload = JSONObject()
            .put("to", to.trim())
            .put("cc", cc.trim())
            .put("bcc", bcc.trim())
            .put("subject", subject)
            .put("body", body)
            .put("html_body", true)
            .put("priority", priority)
        // A blank draftUid omits draft_uid, so the server gets no existing draft to refer to.
        if (!draftUid.isNullOrBlank()) {
            payload.put("draft_uid", draftUid)
        }
        // The attachments key is left out entirely when the list is empty; data is put into the
        // JSON as the attachment holds it.
        if (attachments.isNotEmpty()) {
            val array = JSONArray()
            attachments.forEach { attachment ->
                array.put(
                    JSONObject()
                        .put("filename", attachment.filename)
                        .put("content_type", attachment.contentType)
                        .put("data", attachment.data),
                )
            }
            payload.put("attachments", array)
        }
        val json = requestJson(
            method = "POST",
            path = "/api/draft",
            body = payload,
        )
        // Returns "" when the reply has no draft_uid.
        return json.optString("draft_uid")
    }
    /**
     * Omits q entirely for a blank query. Contacts are returned as ChatMessage objects built from
     * each entry's fields.
     */
    suspend fun searchContacts(query: String): List<ChatMessage> {
        val path = if (query.isNotBlank()) {
            "/api/contacts?q=${query.urlEncode()}"
        } else {
            "/api/contacts"
        }
        val json = requestJson(
            method = "GET",
            path = path,
        )
        val contacts = json.optJSONArray("contacts") ?: JSONArray()
        // Unlike the other list parsers here, a non-object entry makes getJSONObject throw
        // JSONException instead of being skipped.
        return (0 until contacts.length()).map { index ->
            val item = contacts.getJSONObject(index)
            ChatMessage(
                id = item.optInt("id"),
                email = item.optString("email"),
                name = item.optString("name"),
                phone = item.optString("phone"),
                company = item.optString("company"),
                notes = item.optString("notes"),
            )
        }
    }
    suspend fun saveContact(contact: ChatMessage) {
        val body = JSONObject()
            .put("email", contact.email.trim())
            .put("name", contact.name.trim())
            .put("phone", contact.phone.trim())
            .put("company", contact.company.trim())
            .put("notes", contact.notes.trim())
        // A positive id picks PUT on that contact, for example id 17 goes to "/api/contacts/17";
        // zero or a negative id creates a new contact with POST.
        if (contact.id > 0) {
            request(
                method = "PUT",
                path = "/api/contacts/${contact.id}",
                body = body,
            )
        } else {
            request(
                method = "POST",
                path = "/api/contacts",
                body = body,
            )
        }
    }
    /**
     * runCatching swallows any failure of the server call, including network errors and 401, so
     * the local clear below always runs.
     */
    suspend fun logout() {
        runCatching {
            request(
                method = "POST",
                path = "/api/logout",
                body = JSONObject(),
            )
        }
        // clear() removes every key in these preferences, not just the cookie.
        prefs.preferences.edit().clear().apply()
    }
    /**
     * Only checks the stored text's prefix locally; it makes no request and cannot tell whether
     * the server still accepts the session, which getSession does.
     */
    fun hasSession(): Boolean = prefs.getCookie().startsWith("fm_session=")
    /**
     * Moves the blocking call to Dispatchers.IO and always includes the stored cookie. Its
     * parameter order differs from executeRequest, so callers pass named arguments.
     */
    private suspend fun request(
        path: String,
        method: String,
        body: JSONObject? = null,
    ): HttpResponse = withContext(Dispatchers.IO) {
        executeRequest(
            method = method,
            path = path,
            body = body,
            includeCookie = true,
        )
    }
    /**
     * A blank body becomes an empty JSONObject so callers' opt* lookups return defaults. A
     * non-object body, such as plain text or a top-level array, makes the JSONObject constructor
     * throw JSONException.
     */
    private suspend fun requestJson(
        path: String,
        method: String,
        body: JSONObject? = null,
    ): JSONObject {
        val response = request(
            path = path,
            method = method,
            body = body,
        )
        if (response.body.isBlank()) {
            return JSONObject()
        }
        return JSONObject(response.body)
    }
    private fun executeRequest(
        method: String,
        path: String,
        body: JSONObject?,
        includeCookie: Boolean,
    ): HttpResponse {
        // Trailing slashes are removed from BaseUrl and path must start with "/". A base ending in
        // "/" joined with "/api/session" gives exactly one slash between them.
        val requestBuilder = Request.Builder()
            .url(AppConfig.BaseUrl.trimEnd('/') + path)
        if (includeCookie) {
            requestBuilder.addHeader("Cookie", prefs.getCookie())
        }
        val requestBody = body?.toString()?.toRequestBody(JSON_MEDIA_TYPE)
        // OkHttp requires a body for POST and PUT, so "{}" is sent when none is given; GET sends
        // none and DELETE sends one only if provided. An unknown method throws before any network
        // call.
        when (method) {
            "GET" -> requestBuilder.get()
            "POST" -> requestBuilder.post(requestBody ?: "{}".toRequestBody(JSON_MEDIA_TYPE))
            "PUT" -> requestBuilder.put(requestBody ?: "{}".toRequestBody(JSON_MEDIA_TYPE))
            "DELETE" -> {
                if (requestBody != null) {
                    requestBuilder.delete(requestBody)
                } else {
                    requestBuilder.delete()
                }
            }

            else -> throw IllegalArgumentException("Unsupported method $method")
        }
        // use() closes the response. The body is read before the status check so that an error
        // reply's text can feed errorMessage.
        httpClient.newCall(requestBuilder.build()).execute().use { response ->
            val raw = response.body?.string().orEmpty()
            // Only Set-Cookie values are returned, each cut to its name=value part; login searches
            // these for fm_session.
            val headers = response.headers("Set-Cookie").map { it.substringBefore(';') }
            if (!response.isSuccessful) {
                throw when (response.code) {
                    // 401 becomes SignInRequiredException; every other non-2xx status becomes
                    // IllegalStateException, both carrying errorMessage's text.
                    HttpURLConnection.HTTP_UNAUTHORIZED -> SignInRequiredException(errorMessage(response.code, raw))
                    else -> IllegalStateException(errorMessage(response.code, raw))
                }
            }
            return HttpResponse(
                body = raw,
                headers = headers,
            )
        }
    }
    companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
        private fun errorMessage(
            statusCode: Int,
            raw: String,
        ): String {
            // For example, a blank 502 reply gives "FiniteMail request failed with HTTP 502".
            if (raw.isBlank()) {
                return "FiniteMail request failed with HTTP $statusCode"
            }
            // Prefer the server's "detail", then "error", else the raw body.
            return runCatching {
                val json = JSONObject(raw)
                val message = json.optString("detail").ifBlank { json.optString("error") }
                message.ifBlank { raw }
            }.getOrDefault(raw)
        }
        /**
         * Uses form encoding, so a space becomes "+" and "&" becomes "%26", keeping query values
         * from splitting the query string.
         */
        private fun String.urlEncode(): String = URLEncoder.encode(this, StandardCharsets.UTF_8.name())
        /**
         * A null array gives an empty list, non-object entries are skipped, and a missing name or
         * email becomes "".
         */
        private fun parseAddresses(array: JSONArray?): List<EmailAddress> {
            if (array == null) {
                return emptyList()
            }
            return buildList {
                for (index in 0 until array.length()) {
                    val item = array.optJSONObject(index) ?: continue
                    add(
                        EmailAddress(
                            name = item.optString("name"),
                            email = item.optString("email"),
                        ),
                    )
                }
            }
        }
        /**
         * A missing object yields MailFeatures()'s own defaults. When the object is present,
         * absent keys give priority true and every other flag false.
         */
        private fun parseMailFeatures(json: JSONObject?): MailFeatures {
            if (json == null) {
                return MailFeatures()
            }
            return MailFeatures(
                priority = json.optBoolean("priority", true),
                deliveryReceipt = json.optBoolean("delivery_receipt", false),
                readReceipt = json.optBoolean("read_receipt", false),
                encrypted = json.optBoolean("encrypted", false),
                noReply = json.optBoolean("no_reply", false),
                noForward = json.optBoolean("no_forward", false),
                premiumMail = json.optBoolean("premium_mail", false),
                passwordProtected = json.optBoolean("password_protected", false),
                privacyView = json.optBoolean("privacy_view", false),
            )
        }
    }
}
