package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.torvavia.mail.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Several suspend lambda bodies share this class; [caseIndex] selects the body that
 * [invoke] runs. Only the app bodies, cases 7 to 11, are here; the library bodies are kept in
 * CoroutineTaskLibrary.kt, outside the build.
 */
class CoroutineTask : suspend (CoroutineScope) -> Unit {

    /**
     * This is fixed at construction and decides the body invoke runs.
     */
    @JvmField
    val caseIndex: Int

    @JvmField
    var arg1: Any? = null

    @JvmField
    val arg2: Any?

    @JvmField
    val arg3: Any?

    @JvmField
    var arg0: Any? = null

    override suspend fun invoke(scope: CoroutineScope) {

        when (caseIndex) {

            7 -> {

                val attachment = arg3 as Attachment
                val activity = arg0 as MainActivity
                // A failure of the download or of the Uri conversion ends here with the error
                // toast. Only a downloaded file goes on to be opened.
                val uri: Uri = try {
                    val folder = this.arg1 as String
                    val uid = arg2 as String
                    val file = activity.getViewModel().env.session.downloadAttachment(folder, uid, attachment)
                    FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
                } catch (e1: Throwable) {
                    val message = e1.message
                    // When the error carries no message, "Download failed" is shown.
                    Toast.makeText(activity, message ?: "Download failed", Toast.LENGTH_SHORT).show()
                    return
                }
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    val mime = attachment.type
                    intent.setDataAndType(uri, if (mime.isBlank()) "*/*" else mime)
                    // This lets the receiving app read the content Uri without holding its own
                    // permission to it.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    activity.startActivity(intent)
                } catch (e: Throwable) {
                    // If startActivity throws, for example because no activity matches the intent,
                    // the user sees this toast and not the download error message.
                    Toast.makeText(activity, "No app can open " + attachment.name, Toast.LENGTH_SHORT).show()
                }
            }

            8 -> {

                val viewModel = arg2 as MailViewModel
                // The order of reporting follows HashSet iteration and is unspecified.
                for (element in this.arg1 as HashSet<*>) {
                    val messageId = element as String
                    val folder = arg3 as String?
                    try {
                        viewModel.env.session.markSpam(folder as String, messageId)
                    } catch (ignored: Throwable) {
                        // A message that fails is skipped; the rest are still handled.
                    }
                }
                // This runs once after the last message, and also when the set is empty.
                viewModel.refresh()
            }

            9 -> {

                val viewModel = arg3 as MailViewModel
                val context = this.arg1 as Context
                val update = arg2 as UpdateInfo?
                val failure: Throwable? = try {
                    val onProgress = ProgressCallback(5, viewModel)
                    // The progress callback passes updates to viewModel while the file
                    // downloads.
                    val file: File = withContext(Dispatchers.IO, DownloadTask(context, update, onProgress))
                    // The authority must equal packageName + ".fileprovider", the authority of
                    // the app's declared FileProvider, or getUriForFile throws. That failure
                    // is handled below like a failed download.
                    val uri: Uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(uri, "application/vnd.android.package-archive")
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // This is required when context is not an Activity, because startActivity
                    // from a non-Activity context needs a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                    null
                } catch (e1: Throwable) {
                    e1
                }

                if (failure == null) {
                    val state = viewModel.state
                    // This loop retries until state.i accepts the copy built from the value read
                    // in the same pass, so concurrent updates are not lost.
                    while (true) {
                        val value = state.value
                        if (state.compareAndSet(value,
                                MainUiState.copy(value, false, false, null, null, null, null, null, null, false, false,
                                null, null, null, null, null, null, null, false, false, null, null, null, null,
                                false, 0, null, null, false, false, null, false, null, false, false, null, false,
                                false, null, false, false, null, false, null, false, false, null, false, null, null,
                                null, false, false, null, false, false, null, false, false, null, false, false,
                                null, false, false, null, false, false, null, false, false, false, false, null,
                                null, false, -33554433, -1, 8191))) {
                            break
                        }
                    }
                } else {
                    val state = viewModel.state
                    while (true) {
                        val value = state.value
                        val message = failure.message ?: "Update failed."
                        // When the error carries no message, "Update failed." is stored.
                        if (state.compareAndSet(value,
                                MainUiState.copy(value, false, false, null, null, null, null, null, null, false, false, null,
                                null, null, null, null, null, null, false, false, null, null, null, null, false, 0,
                                null, message, false, false, null, false, null, false, false, null, false, false,
                                null, false, false, null, false, null, false, false, null, false, null, null, null,
                                false, false, null, false, false, null, false, false, null, false, false, null,
                                false, false, null, false, false, null, false, false, false, false, null, null,
                                false, -301989889, -1, 8191))) {
                            break
                        }
                    }
                }
            }

            10 -> {

                val viewModel = arg0 as MailViewModel
                val account: Account? = try {
                    val email = this.arg1 as String
                    val password = arg2 as String
                    // The third capture is the two-factor code.
                    val code = arg3 as String
                    viewModel.env.session.login(email, password, code)
                } catch (error: Throwable) {
                    viewModel.env.session.session.clear()
                    val message = error.message
                    // Matching "wo-factor" covers both "Two-factor" and "two-factor" in the
                    // message.
                    val twoFactor = message != null && message.contains("wo-factor", true)
                    val state = viewModel.state
                    while (true) {
                        val value = state.value
                        if (state.compareAndSet(value,
                                MainUiState.copy(value, false, true, null, null, null, null, null, null, false, false,
                                null, null, null, null, null, null, null, false, false, null, null, MailViewModel.errorMessage(error), null,
                                false, 0, null, null, false, false, null, false, null, false, false, null, false,
                                false, null, false, false, null, false, null, false, false, null, false, null, null,
                                null, twoFactor, false, null, false, false, null, false, false, null, false, false, null,
                                false, false, null, false, false, null, false, false, false, false, null, null,
                                false, -8388615, -1048577, 8191))) {
                            break
                        }
                    }
                    return
                }

                val state = viewModel.state
                // This retries until state.i accepts the copy built from the value read in the
                // same pass.
                while (true) {
                    val value = state.value
                    val updated = MainUiState.copy(value, false, false, account, null, null, null, null, null, false, false,
                            null, null, null, null, null, null, null, false, false, null, null, null, null,
                            false, 0, null, null, false, false, null, false, null, false, false, null,
                            false, false, null, false, false, null, false, null, false, false, null, false,
                            null, null, null, false, false, null, false, false, null, false, false, null,
                            false, false, null, false, false, null, false, false, null, false, false, false,
                            false, null, null, false, -8388623, -1048577, 8191)
                    if (state.compareAndSet(value, updated)) {
                        break
                    }
                }
                // Mode 0 is private to the app. The saved account_email lets a later start
                // know which account signed in.
                val preferences: SharedPreferences = viewModel.env.context.applicationContext
                        .getSharedPreferences("mail.monitor", Context.MODE_PRIVATE)
                val accountEmail = account!!.user
                preferences.edit().putString("account_email", accountEmail).apply()
                viewModel.refresh()
                viewModel.selectFolder("INBOX")
                // These three launches and startSync run only after a successful sign-in, in
                // this order.
                viewModel.viewModelScope.launch(block = MailSyncWorker(viewModel, null, 8))
                viewModel.viewModelScope.launch(block = MailSyncWorker(viewModel, null, 4))
                viewModel.startSync()
                viewModel.viewModelScope.launch(block = MailSyncWorker(viewModel, null, 5))
                val pending = viewModel.pendingMessage
                // pendingMessage is cleared before the folder and message are opened, so a later
                // sign-in does not open them again.
                if (pending != null) {
                    val folder = pending.folder
                    val messageId = pending.messageId
                    viewModel.pendingMessage = null
                    viewModel.selectFolder(folder)
                    viewModel.openMessage(messageId)
                }
            }

            11 -> {

                val viewModel = arg2 as MailViewModel
                // Unlike case 8, the element is cast to a nullable String, so a null id
                // reaches the delete call, fails there and is skipped.
                for (element in this.arg1 as Set<*>) {
                    val messageId = element as String?
                    val folder = arg3 as String?
                    try {
                        viewModel.env.session.deleteMessage(folder as String, messageId as String)
                    } catch (ignored: Throwable) {
                        // A message that fails is skipped; the rest are still handled.
                    }
                }
                // This runs once after the last message, and also when the set is empty.
                viewModel.refresh()
            }
        }
    }

    /**
     * Leaves arg0 null. Cases 8, 9 and 11 are built with this form.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        arg1 = first
        arg2 = second
        arg3 = third
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        arg0 = first
        arg1 = second
        arg2 = third
        arg3 = fourth
    }
}

/**
 * The progress callback of the update download (variant 5 of its class) for [viewModel]. Nothing
 * in this tree calls it.
 */
class ProgressCallback(variant: Int, viewModel: MailViewModel)

/**
 * The update download that case 9 runs on the IO dispatcher; it returns the downloaded file.
 * Nothing in this tree says where an update comes from, so it has no download to run and fails.
 */
class DownloadTask(context: Context, update: UpdateInfo?, onProgress: ProgressCallback) : suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File = throw UnsupportedOperationException()
}
