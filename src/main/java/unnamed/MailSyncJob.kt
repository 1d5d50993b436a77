package unnamed

import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.util.regex.Pattern
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Shared suspend block; [variant] selects which body runs.
 * [arg0]..[arg3] hold the captured values.
 */
open class MailSyncJob : suspend (CoroutineScope) -> Unit {
    @JvmField val variant: Int
    @JvmField val arg2: Any?
    @JvmField val arg3: Any?
    @JvmField var arg1: Any? = null
    @JvmField var arg0: Any? = null

    /**
     * Only arg2 and arg3 are set here. arg0 and arg1 stay null.
     */
    constructor(first: Any?, second: Any?, completion: Any?, variant: Int) {
        this.variant = variant
        arg2 = first
        arg3 = second
    }

    constructor(first: Any?, second: Any?, third: Any?, completion: Any?, variant: Int) {
        this.variant = variant
        arg1 = first
        arg2 = second
        arg3 = third
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Any?, variant: Int) {
        this.variant = variant
        arg0 = first
        arg1 = second
        arg2 = third
        arg3 = fourth
    }

    private suspend fun saveSignature() {
        val signature = arg3 as String
        val viewModel = arg2 as MailViewModel
        // The profile copy carries the new signature, so it is both saved and later written
        // into state.
        val profile = viewModel.state.value.profile.copy(signature = signature)
        val outcome = runCatching {
            viewModel.env.session.saveProfile(profile)
        }
        // outcome is either a success or a failure holding the error, so only one of the two
        // state updates below applies.
        if (outcome.isSuccess) {
            val stateFlow = viewModel.state
            // Compare-and-set retry: the new state is rebuilt from the latest value on each try,
            // so a concurrent update is not lost.
            do {
                val current = stateFlow.value
            } while (!stateFlow.compareAndSet(
                    current,
                    current.copy(
                        statusMessage = "Signature saved",
                        showSignature = false,
                        signature = signature,
                        savingSignature = false,
                        profile = profile
                    )
                )
            )
        }
        val error = outcome.exceptionOrNull()
        // On failure, only errorMessage and savingSignature change. The editor stays open.
        if (error != null) {
            val stateFlow = viewModel.state
            do {
                val current = stateFlow.value
            } while (!stateFlow.compareAndSet(
                    current,
                    current.copy(errorMessage = MailViewModel.errorMessage(error), savingSignature = false)
                )
            )
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // Variants 0 to 7 and 15 to 17 are library bodies, kept out of the build in
        // MailSyncJobLibrary.kt.
        when (variant) {
            8 -> {
                val messageId = arg2 as String
                val env = arg0 as AppEnvironment
                val context = env.context
                val folder = arg1 as String
                // The EML text is produced on Dispatchers.IO, and the file is written after the
                // result arrives.
                val eml = withContext(Dispatchers.IO, EmlSourceTask(env.session, folder, messageId))
                val title = arg3 as String
                // When the title is blank, the name falls back to "message-" plus the id, e.g.
                // "message-42".
                val baseName = if (title.isBlank()) "message-$messageId" else title
                // Any character outside letters, digits, space, '.', '_' and '-' becomes '_'. This
                // keeps '/' out of the name, so the file stays in cacheDir/eml. For example "Re:
                // Q3/plan" becomes "Re_ Q3_plan.eml".
                val pattern = Pattern.compile("[^A-Za-z0-9 ._-]")
                val fileName = pattern.matcher(baseName).replaceAll("_")
                val file = File(context.cacheDir, "eml/$fileName.eml")
                // mkdirs creates cacheDir/eml on first use. An existing file with the same name is
                // overwritten.
                file.parentFile?.mkdirs()
                val charset = Charsets.UTF_8
                FileOutputStream(file).use { stream ->
                    stream.write(eml.toByteArray(charset))
                }
                // The authority must match the FileProvider declared for this package, or
                // getUriForFile throws.
                FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            }
            9 -> {
                val action = arg2 as LabelSet
                val viewModel = arg3 as MailViewModel
                for (message in action.threads as List<MessageItem>) {
                    try {
                        // "delete" deletes the message. Any other action archives it.
                        val delete = action.action.equals("delete")
                        val session = viewModel.env.session
                        if (delete) {
                            session.deleteMessage(action.folder, message.id)
                        } else {
                            session.archiveMessage(action.folder, message.id)
                        }
                    } catch (e: Throwable) {
                        // A handled failure stops the remaining items.
                        if (viewModel.handleSessionExpired(e)) {
                            break
                        }
                        // When handleSessionExpired returns false, the loop moves on to the next
                        // message.
                    }
                }
                // refresh runs whether the loop ran out or stopped early.
                viewModel.refresh()
            }
            10 -> {
                val id = (arg3 as OutboxItem).id
                val message = arg2 as OutgoingMessage
                val viewModel = arg1 as MailViewModel
                val stateFlow = viewModel.state
                val outcome = runCatching {
                    // Sending runs on Dispatchers.IO combined with NonCancellable.
                    val context = Dispatchers.IO + NonCancellable
                    withContext(context, SendTask(viewModel, message))
                }
                if (outcome.isSuccess) {
                    // A positive scheduledAt reports "Message scheduled". Zero or less reports
                    // "Message sent".
                    val status = if (message.scheduledAt > 0L) "Message scheduled" else "Message sent"
                    do {
                        val current = stateFlow.value
                        // On success, the item with this id is removed and the others keep their
                        // order.
                        val remaining = ArrayList<OutboxItem>()
                        for (item in current.outbox as List<OutboxItem>) {
                            if (item.id == id) {
                                continue
                            }
                            remaining.add(item)
                        }
                    } while (!stateFlow.compareAndSet(current, current.copy(statusMessage = status, outbox = remaining)))
                    // refresh runs only after a successful send.
                    viewModel.refresh()
                }
                val error = outcome.exceptionOrNull()
                if (error != null) {
                    do {
                        val current = stateFlow.value
                        // On failure, the item stays in the outbox marked FAILED with the error
                        // text.
                        val updated = ArrayList<OutboxItem>(current.outbox.size)
                        for (item in current.outbox as List<OutboxItem>) {
                            var entry = item
                            if (entry.id == id) {
                                entry = entry.copy(status = OutboxStatus.FAILED, error = MailViewModel.errorMessage(error))
                            }
                            updated.add(entry)
                        }
                    } while (!stateFlow.compareAndSet(current, current.copy(outbox = updated)))
                }
            }
            11 -> {
                val viewModel = arg3 as MailViewModel
                val stateFlow = viewModel.state
                val detail = arg2 as EmailDetail
                val outcome = runCatching {
                    val remove = arg1 as MessageAction
                    // arg1 performs the removal with the folder and id. On success, every
                    // summary with the same id is dropped from the list.
                    remove(detail.folder, detail.id)
                }
                if (outcome.isSuccess) {
                    do {
                        val current = stateFlow.value
                        val kept = ArrayList<MessageItem>()
                        for (item in current.messages as List<MessageItem>) {
                            if (!item.id.equals(detail.id)) {
                                kept.add(item)
                            }
                        }
                    } while (!stateFlow.compareAndSet(current, current.copy(messages = kept, statusMessage = "Done")))
                    // Only the success path refreshes. A failure sets only errorMessage.
                    viewModel.refresh()
                }
                val error = outcome.exceptionOrNull()
                if (error != null) {
                    do {
                        val current = stateFlow.value
                    } while (!stateFlow.compareAndSet(current, current.copy(errorMessage = MailViewModel.errorMessage(error))))
                }
            }
            12 -> {
                val viewModel = arg1 as MailViewModel
                val outcome = runCatching {
                    val folder = arg2 as String
                    val summary = arg3 as MessageItem
                    viewModel.env.session.getMessage(folder, summary.id)
                }
                if (outcome.isSuccess) {
                    viewModel.applyEmail(outcome.getOrThrow())
                }
            }
            13 -> {
                val summaries = arg1 as List<MessageItem>
                val viewModel = arg2 as MailViewModel
                val folder = arg3 as String
                val loads = ArrayList<Deferred<Unit>>(summaries.size)
                for (summary in summaries) {
                    // Each load is a variant 12 task. That task catches any failure and
                    // calls applyEmail only on success.
                    val load = MailSyncJob(viewModel, folder, summary, null, 12)
                    // Each deferred is started at once on the scope's context combined with
                    // EmptyCoroutineContext.
                    val deferred = scope.async(EmptyCoroutineContext) { load(this) }
                    loads.add(deferred)
                }
                // Waits for every load and fails as soon as one of them fails.
                loads.awaitAll()
            }
            14 -> saveSignature()
        }
    }
}

/** The form MailActionFunction starts variants 10 (send an outbox message) and 14 (save the signature) under. */
class OutboxRetryJob : MailSyncJob {
    constructor(first: Any?, second: Any?, completion: Any?, variant: Int) : super(first, second, completion, variant)

    constructor(first: Any?, second: Any?, third: Any?, completion: Any?, variant: Int) : super(first, second, third, completion, variant)
}

/** A thread action on one message, called with its folder and id. */
interface MessageAction : suspend (String, String) -> Unit

/** Where an outbox entry stands. */
enum class OutboxStatus { SENDING, FAILED }

/** A message to send, with the fields AppSession.sendMessage takes; a positive scheduledAt is its sendAt. */
data class OutgoingMessage(
    @JvmField val to: String, @JvmField val cc: String, @JvmField val bcc: String, @JvmField val subject: String,
    @JvmField val body: String, @JvmField val priority: String, @JvmField val deliveryReceipt: Boolean,
    @JvmField val readReceipt: Boolean, @JvmField val encrypted: Boolean, @JvmField val noReply: Boolean,
    @JvmField val noForward: Boolean, @JvmField val premium: Boolean, @JvmField val passwordProtected: Boolean,
    @JvmField val privacyView: Boolean, @JvmField val viewPasswordHint: String,
    @JvmField val attachments: ArrayList<AttachmentPayload>, @JvmField val scheduledAt: Long
)

/** One outbox entry: id is the time it was queued; error is set once a send failed. */
data class OutboxItem(
    @JvmField val id: Long, @JvmField val to: String, @JvmField val subject: String, @JvmField val status: OutboxStatus,
    @JvmField val error: String?, @JvmField val request: OutgoingMessage
) {
    companion object {
        /** The Java callers' copy: a new status and error, the rest kept. */
        @JvmStatic
        fun copy(item: OutboxItem, status: OutboxStatus, error: String?) = item.copy(status = status, error = error)
    }
}

/** Sends [message] through the session with the message's own fields. */
class SendTask(private val viewModel: MailViewModel, private val message: OutgoingMessage) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.env.session.sendMessage(
            message.to, message.cc, message.bcc, message.subject, message.body, message.priority,
            message.deliveryReceipt, message.readReceipt, message.encrypted, message.noReply, message.noForward,
            message.premium, message.passwordProtected, message.privacyView, message.viewPasswordHint,
            message.attachments, message.scheduledAt
        )
    }
}

/** Gives the EML text of one message, exported through the session. */
class EmlSourceTask(private val session: AppSession, private val folder: String, private val messageId: String) :
    suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String =
        session.exportMessage(folder, messageId, "$messageId.eml").readText()
}
