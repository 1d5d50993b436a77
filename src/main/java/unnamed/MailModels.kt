package unnamed

import android.net.Uri

/** The signed-in account as /api/login and /api/session give it. */
data class Account(@JvmField val user: String, @JvmField val mailboxUser: String, @JvmField val role: String, @JvmField val features: MailFeatures)

/** The send options the server allows this account. */
data class MailFeatures(
    @JvmField val priority: Boolean = false, @JvmField val deliveryReceipt: Boolean = false, @JvmField val readReceipt: Boolean = false,
    @JvmField val encrypted: Boolean = false, @JvmField val noReply: Boolean = false, @JvmField val noForward: Boolean = false,
    @JvmField val premiumMail: Boolean = false, @JvmField val passwordProtected: Boolean = false, @JvmField val privacyView: Boolean = false
)

data class FolderItem(@JvmField val name: String, @JvmField val display: String, @JvmField val total: Int, @JvmField val unread: Int, @JvmField val role: String = "") : Folder

data class EmailAddress(@JvmField val name: String, @JvmField val email: String) {
    /** SecurityAndFiltersLambda's name for email. */
    @JvmField val address = email

    /** The name, or the address when there is none. */
    fun displayName() = name.ifBlank { email }
}

data class AuthResult(@JvmField val spf: String, @JvmField val dkim: String, @JvmField val dmarc: String, @JvmField val passed: Boolean) :
    ExpandState(passed) {
    /** The sender check chip shows once the server has checked the sender. */
    override fun isShown() = listOf(spf, dkim, dmarc).any { it.isNotBlank() && it != "none" }
}

/** The message detail's sender check (SecurityAndFiltersLambda's expandState): active when the checks passed. */
abstract class ExpandState(@JvmField val active: Boolean) {
    abstract fun isShown(): Boolean
}

/** One row of a message list. */
data class MessageItem(
    @JvmField val uid: String, @JvmField val messageId: String, @JvmField val from: EmailAddress, @JvmField val to: List<EmailAddress>,
    @JvmField val subject: String, @JvmField val date: String, @JvmField val seen: Boolean, @JvmField val starred: Boolean,
    @JvmField val hasAttachments: Boolean, @JvmField val snippet: String, @JvmField val vip: Boolean, @JvmField val category: String,
    @JvmField val security: AuthResult
) {
    /** The Java callers' name for uid. */
    @JvmField val id = uid

    companion object {
        /** The Java callers' copy: a set bit of mask keeps that field (bit 6 seen, bit 7 starred). */
        @JvmStatic
        fun copy(item: MessageItem, seen: Boolean, starred: Boolean, mask: Int) =
            item.copy(seen = if (mask and 64 != 0) item.seen else seen, starred = if (mask and 128 != 0) item.starred else starred)
    }
}

/** A whole message as opened. */
data class EmailDetail(
    @JvmField val uid: String, @JvmField val messageId: String, @JvmField val folder: String, @JvmField val from: EmailAddress,
    @JvmField val to: List<EmailAddress>, @JvmField val cc: List<EmailAddress>, @JvmField val subject: String, @JvmField val date: String,
    @JvmField val text: String, @JvmField val html: String, @JvmField val starred: Boolean, @JvmField val attachments: List<Attachment>,
    @JvmField val labels: List<Label>, @JvmField val vip: Boolean, @JvmField val security: AuthResult
) {
    /** The Java callers' name for uid. */
    @JvmField val id = uid

    /** SecurityAndFiltersLambda's names for from, to, html, text, starred and security. */
    @JvmField val sender = from
    @JvmField val recipients = to
    @JvmField val htmlBody = html
    @JvmField val textBody = text
    @JvmField val flagged = starred
    @JvmField val expandState: ExpandState = security

    /** The actions the detail's actions card offers (MessageDetailScreen draws and runs them). */
    @JvmField val actions = listOf("reply", "reply_all", "forward")

    companion object {
        @JvmStatic
        fun withStarred(detail: EmailDetail, starred: Boolean) = detail.copy(starred = starred)
    }
}

data class Attachment(@JvmField val index: Int, @JvmField val name: String, @JvmField val type: String, @JvmField val size: Long) : AttachmentItem

/** An attachment under the name the message detail's chips (MailComposables.attachmentChip) take it by. */
interface AttachmentItem

/** An attachment to send: data is base64. */
data class AttachmentPayload(@JvmField val filename: String, @JvmField val contentType: String, @JvmField val data: String)

data class Label(@JvmField val name: String, @JvmField val color: String, @JvmField val id: Int, @JvmField val parentId: Int)

data class DirectoryPerson(@JvmField val email: String, @JvmField val name: String, @JvmField val role: String)

data class Storage(@JvmField val totalBytes: Long, @JvmField val sizeLabel: String, @JvmField val messages: Int, @JvmField val items: List<StorageItem>)

data class StorageItem(@JvmField val name: String, @JvmField val display: String, @JvmField val bytes: Long, @JvmField val sizeLabel: String, @JvmField val percent: Double)

data class Vacation(@JvmField val enabled: Boolean, @JvmField val subject: String, @JvmField val body: String, @JvmField val startAt: Long, @JvmField val endAt: Long, @JvmField val systemEnabled: Boolean) {
    /** systemEnabled under the name ComposableSlotLambda reads it by. */
    @JvmField val serverSendingEnabled = systemEnabled
}

data class Profile(
    @JvmField val displayName: String, @JvmField val firstName: String, @JvmField val lastName: String, @JvmField val role: String,
    @JvmField val company: String, @JvmField val phone: String, @JvmField val recoveryEmail: String, @JvmField val timezone: String,
    @JvmField val signature: String, @JvmField val avatarDataUrl: String
)

data class Contact(@JvmField val id: Int, @JvmField val email: String, @JvmField val name: String, @JvmField val phone: String, @JvmField val company: String, @JvmField val notes: String)

data class Rule(
    @JvmField val id: Int, @JvmField val name: String, @JvmField val fromContains: String, @JvmField val toContains: String,
    @JvmField val subjectContains: String, @JvmField val hasAttachment: Boolean, @JvmField val markRead: Boolean, @JvmField val star: Boolean,
    @JvmField val archive: Boolean, @JvmField val trash: Boolean, @JvmField val spam: Boolean, @JvmField val labelId: Int, @JvmField val enabled: Boolean
)

data class ScheduledMessage(@JvmField val id: Int, @JvmField val sendAt: Long, @JvmField val subject: String, @JvmField val toEmail: String, @JvmField val snippet: String)

data class SessionInfo(@JvmField val sessionId: String, @JvmField val createdAt: Long, @JvmField val lastSeen: Long, @JvmField val userAgent: String, @JvmField val ip: String, @JvmField val current: Boolean)

data class FollowupItem(@JvmField val id: Int, @JvmField val messageId: String, @JvmField val subject: String, @JvmField val originFolder: String, @JvmField val originUid: String, @JvmField val dueAt: Long)

data class PhishingReport(@JvmField val id: Int, @JvmField val reportedAt: Long, @JvmField val subject: String, @JvmField val fromAddr: String, @JvmField val status: String)

data class TwoFaSetup(@JvmField val secret: String, @JvmField val otpauthUri: String)

/** A server answer: status, body text and the raw Set-Cookie values. */
data class HttpResponse(@JvmField val code: Int, @JvmField val body: String, @JvmField val headers: List<String>)

/** The server answered 401: the stored session is gone and the person must sign in again. */
class SessionExpiredException(message: String) : RuntimeException(message)

/** The list search: the typed query and the chips. */
data class SearchSpec(
    @JvmField val query: String = "", @JvmField val unread: Boolean? = null, @JvmField val starred: Boolean = false,
    @JvmField val hasAttachment: Boolean = false, @JvmField val from: String = "", @JvmField val to: String = "",
    @JvmField val subject: String = ""
)

/** A bulk move waiting in its undo window: the status text, the target, the source folder and the moved rows. */
data class LabelSet(@JvmField val label: String, @JvmField val action: String, @JvmField val folder: String, @JvmField val threads: List<*>)

/** An open conversation: its id and its messages. */
data class MessageState(@JvmField val id: String, @JvmField val messages: List<MessageItem>) {
    fun messageIds() = messages.map { it.id }

    /** The list's filter chips: some message is unread, starred, or has attachments. */
    fun isUnread() = messages.any { !it.seen }
    fun hasUnread() = isUnread()
    fun isStarred() = messages.any { it.starred }
    fun hasAttachments() = messages.any { it.hasAttachments }
}

/** An app update on offer. Nothing in the app says yet where one comes from. */
class UpdateInfo

/** The message being written. */
data class ComposeDraft(
    @JvmField val to: String = "", @JvmField val cc: String = "", @JvmField val bcc: String = "",
    @JvmField val subject: String = "", @JvmField val body: String = "", @JvmField val htmlBody: String = "",
    @JvmField val draftId: String = ""
) {
    /** The Java callers' form: a set bit of mask keeps that field's default (bit 2, bcc, has no argument). */
    constructor(to: String?, cc: String?, subject: String?, body: String?, htmlBody: String?, draftId: String?, mask: Int) : this(
        if (mask and 1 != 0) "" else to!!, if (mask and 2 != 0) "" else cc!!, "",
        if (mask and 8 != 0) "" else subject!!, if (mask and 16 != 0) "" else body!!,
        if (mask and 32 != 0) "" else htmlBody!!, if (mask and 64 != 0) "" else draftId!!
    )
}

/** An attachment picked for the message being written. */
data class PendingAttachment(@JvmField val uri: Uri, @JvmField val name: String, @JvmField val contentType: String)
