package unnamed

/** The signed-in account as /api/login and /api/session give it. */
data class Account(val user: String, val mailboxUser: String, val role: String, val features: MailFeatures)

/** The send options the server allows this account. */
data class MailFeatures(
    val priority: Boolean = false, val deliveryReceipt: Boolean = false, val readReceipt: Boolean = false,
    val encrypted: Boolean = false, val noReply: Boolean = false, val noForward: Boolean = false,
    val premiumMail: Boolean = false, val passwordProtected: Boolean = false, val privacyView: Boolean = false
)

data class FolderItem(val name: String, val display: String, val total: Int, val unread: Int)

data class EmailAddress(val name: String, val email: String)

data class AuthResult(val spf: String, val dkim: String, val dmarc: String, val passed: Boolean)

/** One row of a message list. */
data class MessageItem(
    val uid: String, val messageId: String, val from: EmailAddress, val to: List<EmailAddress>,
    val subject: String, val date: String, val seen: Boolean, val starred: Boolean,
    val hasAttachments: Boolean, val snippet: String, val vip: Boolean, val category: String,
    val security: AuthResult
)

/** A whole message as opened. */
data class EmailDetail(
    val uid: String, val messageId: String, val folder: String, val from: EmailAddress,
    val to: List<EmailAddress>, val cc: List<EmailAddress>, val subject: String, val date: String,
    val text: String, val html: String, val starred: Boolean, val attachments: List<Attachment>,
    val labels: List<Label>, val vip: Boolean, val security: AuthResult
)

data class Attachment(val index: Int, val name: String, val type: String, val size: Long)

/** An attachment to send: data is base64. */
data class AttachmentPayload(val filename: String, val contentType: String, val data: String)

data class Label(val name: String, val color: String, val id: Int, val parentId: Int)

data class DirectoryPerson(val email: String, val name: String, val role: String)

data class Storage(val totalBytes: Long, val sizeLabel: String, val messages: Int, val items: List<StorageItem>)

data class StorageItem(val name: String, val display: String, val bytes: Long, val sizeLabel: String, val percent: Double)

data class Vacation(val enabled: Boolean, val subject: String, val body: String, val startAt: Long, val endAt: Long, val systemEnabled: Boolean)

data class Profile(
    val displayName: String, val firstName: String, val lastName: String, val role: String,
    val company: String, val phone: String, val recoveryEmail: String, val timezone: String,
    val signature: String, val avatarDataUrl: String
)

data class Contact(val id: Int, val email: String, val name: String, val phone: String, val company: String, val notes: String)

data class Rule(
    val id: Int, val name: String, val fromContains: String, val toContains: String,
    val subjectContains: String, val hasAttachment: Boolean, val markRead: Boolean, val star: Boolean,
    val archive: Boolean, val trash: Boolean, val spam: Boolean, val labelId: Int, val enabled: Boolean
)

data class ScheduledMessage(val id: Int, val sendAt: Long, val subject: String, val toEmail: String, val snippet: String)

data class SessionInfo(val sessionId: String, val createdAt: Long, val lastSeen: Long, val userAgent: String, val ip: String, val current: Boolean)

data class FollowupItem(val id: Int, val messageId: String, val subject: String, val originFolder: String, val originUid: String, val dueAt: Long)

data class PhishingReport(val id: Int, val reportedAt: Long, val subject: String, val fromAddr: String, val status: String)

data class TwoFaSetup(val secret: String, val otpauthUri: String)

/** A server answer: status, body text and the raw Set-Cookie values. */
data class HttpResponse(val code: Int, val body: String, val headers: List<String>)

/** The server answered 401: the stored session is gone and the person must sign in again. */
class SessionExpiredException(message: String) : RuntimeException(message)
