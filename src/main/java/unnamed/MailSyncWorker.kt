/*
 * Runs one account or mailbox task against the session, chosen by caseIndex, and is used as a
 * coroutine block. Each task calls one session method inside try/catch. Anything thrown becomes a
 * Failure, so one variable holds either outcome and the two are told apart by type. The result
 * goes into the view model's shared state through a loop that reads the value, builds a copy and
 * retries compareAndSet until the swap succeeds. Some tasks write error text through errorText
 * when they fail, some consult handleSessionExpired first, and some drop the failure. loadAccount
 * chains further work: it saves the email, refreshes folders, launches more workers for profile,
 * labels and muted threads, and opens any queued message.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Built from the view model and a task number. An instance is itself a suspend function of a
 * CoroutineScope, so it can be handed straight to launch as the block, which is how loadAccount
 * starts tasks 8, 4 and 5.
 */
class MailSyncWorker(private val viewModel: MailViewModel, completion: Any?, private val caseIndex: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * Captured once when the worker is built. Every task reaches the session and the Android
     * context through this reference.
     */
    private val environment = viewModel.env
    /**
     * The shared UI state that every task writes. Tasks update it with compareAndSet loops, and
     * logout replaces it outright by assignment.
     */
    private val state = viewModel.state

    /** The launch entry: the Java callers hand the worker to launch as the coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Dispatches on caseIndex. The chosen task runs to completion inside the caller's coroutine
     * and returns nothing.
     */
    suspend fun run() {
        // The numbers 0 to 17 each pick one task. Any other value, such as 18 or a negative
        // number, falls through to setupTwoFactor.
        when (caseIndex) {
            0 -> loadDirectory()
            1 -> loadRules()
            2 -> refreshFolders()
            3 -> loadFollowups()
            4 -> loadLabelItems()
            5 -> loadMutedThreads()
            6 -> loadPhishingReports()
            7 -> loadPins()
            8 -> loadProfile()
            9 -> loadScheduled()
            10 -> loadSessions()
            11 -> loadStorage()
            12 -> loadTwoFactorStatus()
            13 -> loadVacation()
            14 -> loadAccount()
            15 -> signOutOtherSessions()
            16 -> applyFilters()
            17 -> logout()
            else -> setupTwoFactor()
        }
    }

    /**
     * Fetches the directory list and stores it. On failure the text from errorText goes into the
     * state instead, and handleSessionExpired is not consulted.
     */
    private suspend fun loadDirectory() {
        // The try expression yields either the session's value or a Failure that wraps what was
        // thrown, so a single variable carries both outcomes into the checks below.
        val result: Any = try {
            environment.session.getDirectory()
        } catch (e: Throwable) {
            Failure(e)
        }
        if (result !is Failure) {
            val list = result as List<*>
            // The loop reads the current state and retries compareAndSet until no other writer has
            // changed it between the read and the swap. Without this, tasks running at the same
            // time, such as those launched from loadAccount, could overwrite each other's fields
            // with a stale copy.
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false,
                null, false, null, false, false, null, false, false, null, false, false, null, false, null, false,
                false, null, false, null, null, null, false, false, null, false, false, null, false, false, list,
                false, false, null, false, false, null, false, false, null, false, false, false, false, null, null,
                false, -1, -805306369, 8191)))
        }
        // Exactly one of the two branches does work. A non-Failure result was handled above, and
        // only a Failure yields an exception here.
        val e = (result as? Failure)?.exception
        if (e != null) {
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, null, viewModel.errorText(e), null, false, 0, null, null, false, false,
                null, false, null, false, false, null, false, false, null, false, false, null, false, null, false,
                false, null, false, null, null, null, false, false, null, false, false, null, false, false, null,
                false, false, null, false, false, null, false, false, null, false, false, false, false, null, null,
                false, -8388609, -536870913, 8191)))
        }
    }

    /**
     * Stores the rule list on success. On failure the error text is written only when
     * handleSessionExpired declines to handle the exception.
     */
    private suspend fun loadRules() {
        // Uses the same try pattern as loadDirectory, here for the rule list.
        val result: Any = try {
            environment.session.getRules()
        } catch (e: Throwable) {
            Failure(e)
        }
        // On success the rule list is stored and nothing else changes.
        if (result !is Failure) {
            val list = result as List<*>
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false,
                null, false, null, false, false, null, false, false, null, false, false, null, false, null, false,
                false, list, false, null, null, null, false, false, null, false, false, null, false, false, null,
                false, false, null, false, false, null, false, false, null, false, false, false, false, null, null,
                false, -1, -98305, 8191)))
        }
        val e = (result as? Failure)?.exception
        // When handleSessionExpired returns true, no error text is written and the state is left as
        // it was.
        if (e != null && !viewModel.handleSessionExpired(e)) {
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, viewModel.errorText(e), null, null, false, 0, null, null, false, false,
                null, false, null, false, false, null, false, false, null, false, false, null, false, null, false,
                false, null, false, null, null, null, false, false, null, false, false, null, false, false, null,
                false, false, null, false, false, null, false, false, null, false, false, false, false, null, null,
                false, -4194305, -65537, 8191)))
        }
    }

    /**
     * Loads the folder list, removes outbox folders, keeps one folder per name and stores the
     * survivors in the state.
     */
    private suspend fun refreshFolders() {
        val result: Any = try {
            environment.session.getFolders()
        } catch (e: Throwable) {
            Failure(e)
        }
        // When the call failed, nothing is filtered or stored.
        if (result !is Failure) {
            val iterable = result as List<FolderItem>
            // Drop outbox folders and keep one folder per name; spam and junk share a single entry.
            // When names collide, the folder with the larger message count wins.
            val list = ArrayList<FolderItem>()
            // Outbox is matched case-insensitively on either the name or the role, so a folder
            // named "Sent" whose role is "OUTBOX" is also dropped.
            for (folder in iterable) {
                if (!folder.name.equals("outbox", ignoreCase = true) && !folder.role.equals("outbox", ignoreCase = true)) {
                    list.add(folder)
                }
            }
            // LinkedHashMap keeps its keys in first-insertion order. Replacing a value later does
            // not move its key, so the output follows the order in which each name first appeared.
            val map = LinkedHashMap<String, FolderItem>()
            val size = list.size
            var index = 0
            // Walks the filtered list once in order. An earlier folder is replaced by a later one
            // only through the comparison below.
            while (index < size) {
                val folder = list[index]
                index++
                val name = folder.name
                val role = folder.role
                val s: String
                // Any spam or junk match, on either the name or the role, maps to one shared key.
                // All other folders are keyed by their lowercased name, so "Inbox" and "INBOX"
                // collide.
                if (!name.equals("spam", ignoreCase = true) && !name.equals("junk", ignoreCase = true)
                    && !role.equals("spam", ignoreCase = true) && !role.equals("junk", ignoreCase = true)) {
                    // Locale.ROOT keeps the lowercase mapping the same whatever the device locale
                    // is.
                    s = name.lowercase(Locale.ROOT)
                } else {
                    s = "__spam__"
                }
                val existing = map[s]
                // A later folder replaces the stored one only when its unread plus total is
                // strictly larger, so a tie keeps the earlier folder. Example: Spam with 2 unread
                // and 10 total is stored first, with a sum of 12. Junk with 0 and 5 sums to 5,
                // which is not above 12, so the loop continues and Spam stays.
                if (existing != null && folder.unread + folder.total <= existing.unread + existing.total) {
                    continue
                }
                map[s] = folder
            }
            // map.values is a live view of the map. The toList call below takes the snapshot that
            // goes into the state.
            val collection = map.values
            // The deduplicated folders are written with the same retry loop that every task uses.
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, false, null, collection.toList(), null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false,
                null, false, null, false, false, null, false, false, null, false, false, null, false, null, false,
                false, null, false, null, null, null, false, false, null, false, false, null, false, false, null,
                false, false, null, false, false, null, false, false, null, false, false, false, false, null, null,
                false, -17, -1, 8191)))
        }
        // A failure here is passed only to handleSessionExpired. Its result is ignored, and no
        // error text is set by this task.
        val e = (result as? Failure)?.exception
        if (e != null) {
            viewModel.handleSessionExpired(e)
        }
    }

    /**
     * Fetches follow-ups and stores the list. A failure writes the errorText message with no
     * session-expiry check.
     */
    private suspend fun loadFollowups() {
        val result: Any = try {
            environment.session.getFollowups()
        } catch (e: Throwable) {
            Failure(e)
        }
        // Success and failure are checked separately, as in loadDirectory.
        if (result !is Failure) {
            val list = result as List<*>
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false,
                null, false, null, false, false, null, false, false, null, false, false, null, false, null, false,
                false, null, false, null, null, null, false, false, list, false, false, null, false, false, null,
                false, false, null, false, false, null, false, false, null, false, false, false, false, null, null,
                false, -1, -12582913, 8191)))
        }
        val e = (result as? Failure)?.exception
        if (e != null) {
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, null, viewModel.errorText(e), null, false, 0, null, null, false, false,
                null, false, null, false, false, null, false, false, null, false, false, null, false, null, false,
                false, null, false, null, null, null, false, false, null, false, false, null, false, false, null,
                false, false, null, false, false, null, false, false, null, false, false, false, false, null, null,
                false, -8388609, -8388609, 8191)))
        }
    }

    /**
     * Stores the label list on success. A failed call leaves the state untouched and reports no
     * error.
     */
    private suspend fun loadLabelItems() {
        val result: Any = try {
            environment.session.getLabels()
        } catch (e: Throwable) {
            Failure(e)
        }
        if (result !is Failure) {
            val list = result as List<*>
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false,
                null, false, null, false, false, null, false, false, null, false, false, null, false, null, false,
                false, null, false, list, null, null, false, false, null, false, false, null, false, false, null,
                false, false, null, false, false, null, false, false, null, false, false, false, false, null, null,
                false, -1, -131073, 8191)))
        }
    }

    /**
     * Muted threads arrive as a Set and are stored as they are. A failure is not reported and
     * changes nothing.
     */
    private suspend fun loadMutedThreads() {
        val result: Any = try {
            environment.session.getMutedThreads()
        } catch (e: Throwable) {
            Failure(e)
        }
        if (result !is Failure) {
            val set = result as Set<*>
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false,
                null, false, null, false, false, null, false, false, null, false, false, null, false, null, false,
                false, null, false, null, null, null, false, false, null, false, false, null, false, false, null,
                false, false, null, false, false, null, false, false, null, false, false, false, false, null, set,
                false, -1, -1, 6143)))
        }
    }

    /**
     * Fetches phishing reports and stores the list. A failure writes the error text instead.
     */
    private suspend fun loadPhishingReports() {
        val result: Any = try {
            environment.session.getPhishingReports()
        } catch (e: Throwable) {
            Failure(e)
        }
        if (result !is Failure) {
            val list = result as List<*>
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false,
                null, false, null, false, false, null, false, false, null, false, false, null, false, null, false,
                false, null, false, null, null, null, false, false, null, false, false, list, false, false, null,
                false, false, null, false, false, null, false, false, null, false, false, false, false, null, null,
                false, -1, -100663297, 8191)))
        }
        // Any Throwable caught above, of whatever type, is shown through errorText.
        val e = (result as? Failure)?.exception
        if (e != null) {
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, null, viewModel.errorText(e), null, false, 0, null, null, false, false,
                null, false, null, false, false, null, false, false, null, false, false, null, false, null, false,
                false, null, false, null, null, null, false, false, null, false, false, null, false, false, null,
                false, false, null, false, false, null, false, false, null, false, false, false, false, null, null,
                false, -8388609, -67108865, 8191)))
        }
    }

    /**
     * The pins arrive as a List and are stored as a Set. A failure leaves the state unchanged.
     */
    private suspend fun loadPins() {
        val result: Any = try {
            environment.session.getPins()
        } catch (e: Throwable) {
            Failure(e)
        }
        if (result !is Failure) {
            // toSet drops duplicate pins, so two equal entries in the list become one in the
            // state.
            val set = (result as List<*>).toSet()
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false,
                null, false, null, false, false, null, false, false, null, false, false, null, false, null, false,
                false, null, false, null, null, set, false, false, null, false, false, null, false, false, null,
                false, false, null, false, false, null, false, false, null, false, false, false, false, null, null,
                false, -1, -524289, 8191)))
        }
    }

    /**
     * Stores the profile on success. A failed call changes nothing in the state and reports no
     * error.
     */
    private suspend fun loadProfile() {
        val result: Any = try {
            environment.session.getProfile()
        } catch (e: Throwable) {
            Failure(e)
        }
        if (result !is Failure) {
            val profile = result as Profile
            // The signature is read out of the profile so that it can be written into its own slot
            // beside the profile.
            val signature = profile.signature
            // The signature and the whole profile go into one copy, so readers never see one
            // updated without the other.
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false,
                null, false, null, false, false, signature, false, false, null, false, false, profile, false, null, false,
                false, null, false, null, null, null, false, false, null, false, false, null, false, false, null,
                false, false, null, false, false, null, false, false, null, false, false, false, false, null, null,
                false, -1, -1041, 8191)))
        }
    }

    /**
     * Fetches scheduled messages and stores the list. A failure writes the error text.
     */
    private suspend fun loadScheduled() {
        val result: Any = try {
            environment.session.getScheduledMessages()
        } catch (e: Throwable) {
            Failure(e)
        }
        if (result !is Failure) {
            val list = result as List<*>
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false,
                null, false, null, false, false, null, false, false, null, false, false, null, false, list, false,
                false, null, false, null, null, null, false, false, null, false, false, null, false, false, null,
                false, false, null, false, false, null, false, false, null, false, false, false, false, null, null,
                false, -1, -12289, 8191)))
        }
        val e = (result as? Failure)?.exception
        if (e != null) {
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, null, viewModel.errorText(e), null, false, 0, null, null, false, false,
                null, false, null, false, false, null, false, false, null, false, false, null, false, null, false,
                false, null, false, null, null, null, false, false, null, false, false, null, false, false, null,
                false, false, null, false, false, null, false, false, null, false, false, false, false, null, null,
                false, -8388609, -8193, 8191)))
        }
    }

    /**
     * Fetches the session list and stores it. Besides the initial load, signOutOtherSessions leads
     * back here through refreshSessions after a revoke.
     */
    private suspend fun loadSessions() {
        val result: Any = try {
            environment.session.getSessions()
        } catch (e: Throwable) {
            Failure(e)
        }
        if (result !is Failure) {
            val list = result as List<*>
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false,
                null, false, null, false, false, null, false, false, null, false, false, null, false, null, false,
                false, null, false, null, null, null, false, false, null, false, false, null, false, false, null,
                false, false, null, false, false, null, false, false, list, false, false, false, false, null, null,
                false, -1, -1, 8095)))
        }
        // A failure writes the errorText message, with no session-expiry check.
        val e = (result as? Failure)?.exception
        if (e != null) {
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, null, viewModel.errorText(e), null, false, 0, null, null, false, false,
                null, false, null, false, false, null, false, false, null, false, false, null, false, null, false,
                false, null, false, null, null, null, false, false, null, false, false, null, false, false, null,
                false, false, null, false, false, null, false, false, null, false, false, false, false, null, null,
                false, -8388609, -1, 8127)))
        }
    }

    /**
     * Fetches the storage report and stores it as a single object. A failure writes the error
     * text.
     */
    private suspend fun loadStorage() {
        val result: Any = try {
            environment.session.getStorageReport()
        } catch (e: Throwable) {
            Failure(e)
        }
        if (result !is Failure) {
            val storageReport = result as Storage
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false,
                null, false, null, false, false, null, false, false, null, false, false, null, false, null, false,
                false, null, false, null, null, null, false, false, null, false, false, null, false, false, null,
                false, false, storageReport, false, false, null, false, false, null, false, false, false, false, null, null,
                false, -1, Int.MAX_VALUE, 8190)))
        }
        val e = (result as? Failure)?.exception
        if (e != null) {
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, null, viewModel.errorText(e), null, false, 0, null, null, false, false,
                null, false, null, false, false, null, false, false, null, false, false, null, false, null, false,
                false, null, false, null, null, null, false, false, null, false, false, null, false, false, null,
                false, false, null, false, false, null, false, false, null, false, false, false, false, null, null,
                false, -8388609, -1, 8190)))
        }
    }

    /**
     * Stores the two-factor flag that the session reports. A failure writes the error text.
     */
    private suspend fun loadTwoFactorStatus() {
        val result: Any = try {
            environment.session.get2faStatus()
        } catch (e: Throwable) {
            Failure(e)
        }
        if (result !is Failure) {
            // The result is cast to Boolean, so the state holds a plain on or off value.
            val booleanValue = result as Boolean
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false,
                null, false, null, false, false, null, false, false, null, false, false, null, false, null, false,
                false, null, false, null, null, null, false, false, null, false, false, null, false, false, null,
                false, false, null, false, false, null, false, false, null, false, false, booleanValue, false, null, null,
                false, -1, -1, 7423)))
        }
        val e = (result as? Failure)?.exception
        if (e != null) {
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, null, viewModel.errorText(e), null, false, 0, null, null, false, false,
                null, false, null, false, false, null, false, false, null, false, false, null, false, null, false,
                false, null, false, null, null, null, false, false, null, false, false, null, false, false, null,
                false, false, null, false, false, null, false, false, null, false, false, false, false, null, null,
                false, -8388609, -1, 7679)))
        }
    }

    /**
     * Fetches the vacation settings and stores them. A failure writes the error text.
     */
    private suspend fun loadVacation() {
        val result: Any = try {
            environment.session.getVacation()
        } catch (e: Throwable) {
            Failure(e)
        }
        if (result !is Failure) {
            val vacation = result as Vacation
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false,
                null, false, null, false, false, null, false, false, vacation, false, false, null, false, null, false,
                false, null, false, null, null, null, false, false, null, false, false, null, false, false, null,
                false, false, null, false, false, null, false, false, null, false, false, false, false, null, null,
                false, -1, -385, 8191)))
        }
        val e = (result as? Failure)?.exception
        if (e != null) {
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, null, viewModel.errorText(e), null, false, 0, null, null, false, false,
                null, false, null, false, false, null, false, false, null, false, false, null, false, null, false,
                false, null, false, null, null, null, false, false, null, false, false, null, false, false, null,
                false, false, null, false, false, null, false, false, null, false, false, false, false, null, null,
                false, -8388609, -257, 8191)))
        }
    }

    /**
     * Loads the signed-in account and starts the work that depends on it. A failure clears the
     * stored session instead.
     */
    private suspend fun loadAccount() {
        val result: Any = try {
            environment.session.getSession()
        } catch (e: Throwable) {
            Failure(e)
        }
        if (result !is Failure) {
            // The account goes into the state before the preference write and before any of the
            // follow-up calls below.
            val account = result as Account
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, false, account, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false,
                null, false, null, false, false, null, false, false, null, false, false, null, false, null, false,
                false, null, false, null, null, null, false, false, null, false, false, null, false, false, null,
                false, false, null, false, false, null, false, false, null, false, false, false, false, null, null,
                false, -14, -1, 8191)))
            // The preferences come from the application context. Context.MODE_PRIVATE keeps the
            // file readable only by this app.
            val sharedPreferences = environment.context.applicationContext
                .getSharedPreferences("mail.monitor", Context.MODE_PRIVATE)
            // account.user is the value saved under account_email.
            val email = account.user
            // apply commits the change in memory at once and writes it to disk in the background,
            // so this line does not block the coroutine.
            sharedPreferences.edit().putString("account_email", email).apply()
            // Reloads the folders and opens INBOX before the follow-up tasks start.
            viewModel.refresh()
            // INBOX is selected first. A queued message below can switch the selection to another
            // folder.
            viewModel.selectFolder("INBOX")
            // Launches loadProfile (8) and loadLabelItems (4) as separate coroutines in the
            // view-model scope. They run alongside the rest of this method and are not awaited.
            viewModel.viewModelScope.launch(block = MailSyncWorker(viewModel, null, 8))
            viewModel.viewModelScope.launch(block = MailSyncWorker(viewModel, null, 4))
            // startSync runs between the launches, after profile and labels have been requested
            // and before muted threads.
            viewModel.startSync()
            // Task 5 is loadMutedThreads, which is also launched without being awaited.
            viewModel.viewModelScope.launch(block = MailSyncWorker(viewModel, null, 5))
            // A message queued before the account loaded is opened only here, once the account is
            // known.
            val pending = viewModel.pendingMessage
            if (pending != null) {
                val folder = pending.folder
                val messageId = pending.messageId
                // The queued message is cleared before it is opened, so a later run of loadAccount
                // does not open it again.
                viewModel.pendingMessage = null
                // Selecting the message's folder after INBOX replaces the INBOX choice made above.
                viewModel.selectFolder(folder)
                viewModel.openMessage(messageId)
            }
        }
        // On failure the stored session is cleared first, then the second flag in the copy is
        // set to true.
        if ((result as? Failure)?.exception != null) {
            // This runs for any failure, not only an expired session. loadAccount does not call
            // handleSessionExpired.
            environment.session.session.clear()
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, true, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false,
                null, false, null, false, false, null, false, false, null, false, false, null, false, null, false,
                false, null, false, null, null, null, false, false, null, false, false, null, false, false, null,
                false, false, null, false, false, null, false, false, null, false, false, false, false, null, null,
                false, -6, -1, 8191)))
        }
    }

    /**
     * Asks the session to revoke the other sessions, then shows a confirmation text or the error
     * text.
     */
    private suspend fun signOutOtherSessions() {
        val result: Any = try {
            environment.session.revokeOtherSessions()
            // The return value of revokeOtherSessions is not used. Unit stands for success so that
            // the Failure type test below works as in the other tasks.
            Unit
        } catch (e: Throwable) {
            Failure(e)
        }
        if (result !is Failure) {
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, "Signed out of other sessions", null, null, false, 0, null, null, false, false,
                null, false, null, false, false, null, false, false, null, false, false, null, false, null, false,
                false, null, false, null, null, null, false, false, null, false, false, null, false, false, null,
                false, false, null, false, false, null, false, false, null, false, false, false, false, null, null,
                false, -4194305, -1, 8191)))
            // The session list is reloaded only on success, and only after the confirmation text
            // has been stored.
            viewModel.refreshSessions()
        }
        val e = (result as? Failure)?.exception
        if (e != null) {
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, null, viewModel.errorText(e), null, false, 0, null, null, false, false,
                null, false, null, false, false, null, false, false, null, false, false, null, false, null, false,
                false, null, false, null, null, null, false, false, null, false, false, null, false, false, null,
                false, false, null, false, false, null, false, false, null, false, false, false, false, null, null,
                false, -8388609, -1, 8191)))
        }
    }

    /**
     * Runs the rules on the server, reports how many messages moved, then reloads the folders and
     * the current folder's messages.
     */
    private suspend fun applyFilters() {
        val result: Any = try {
            environment.session.runRules()
        } catch (e: Throwable) {
            Failure(e)
        }
        if (result !is Failure) {
            // The count sets the message. A count of 3 gives "Filters applied — 3 moved", while 0
            // or a negative count gives just "Filters applied".
            val intValue = result as Int
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null,
                if (intValue > 0) "Filters applied — $intValue moved" else "Filters applied", null, null,
                false, 0, null, null, false, false,
                null, false, null, false, false, null, false, false, null, false, false, null, false, null, false,
                false, null, false, null, null, null, false, false, null, false, false, null, false, false, null,
                false, false, null, false, false, null, false, false, null, false, false, false, false, null, null,
                false, -4194305, -1, 8191)))
            // refresh runs before loadMessages, so the folders are reloaded before the message
            // list.
            viewModel.refresh()
            // state.value is read after the update above, so the folder and search query passed on
            // are the current ones.
            viewModel.loadMessages(state.value.selectedFolder, state.value.searchSpec.query, true)
        }
        val e = (result as? Failure)?.exception
        // As in loadRules, handleSessionExpired can take over and suppress the error text.
        if (e != null && !viewModel.handleSessionExpired(e)) {
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, viewModel.errorText(e), null, null, false, 0, null, null, false, false,
                null, false, null, false, false, null, false, false, null, false, false, null, false, null, false,
                false, null, false, null, null, null, false, false, null, false, false, null, false, false, null,
                false, false, null, false, false, null, false, false, null, false, false, false, false, null, null,
                false, -4194305, -1, 8191)))
        }
    }

    /**
     * Ends the server session, then resets the whole UI state.
     */
    private suspend fun logout() {
        try {
            environment.session.logout()
        } catch (e: Throwable) {
            // The local state is reset even when the server call fails.
        }
        // This is a plain assignment rather than compareAndSet, so any field written by a task
        // still running is overwritten by the new MainUiState.
        state.value = MainUiState(-6)
    }

    /**
     * Starts two-factor setup and stores the returned TwoFaSetup. A failure writes the errorText
     * message.
     */
    private suspend fun setupTwoFactor() {
        val result: Any = try {
            environment.session.setup2fa()
        } catch (e: Throwable) {
            Failure(e)
        }
        if (result !is Failure) {
            // The TwoFaSetup is stored whole in one slot of the state.
            val setup = result as TwoFaSetup
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, null, null, null, false, 0, null, null, false, false,
                null, false, null, false, false, null, false, false, null, false, false, null, false, null, false,
                false, null, false, null, null, null, false, false, null, false, false, null, false, false, null,
                false, false, null, false, false, null, false, false, null, false, false, false, false, setup, null,
                false, -1, -1, 7167)))
        }
        val e = (result as? Failure)?.exception
        if (e != null) {
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, false, null, null, viewModel.errorText(e), null, false, 0, null, null, false, false,
                null, false, null, false, false, null, false, false, null, false, false, null, false, null, false,
                false, null, false, null, null, null, false, false, null, false, false, null, false, false, null,
                false, false, null, false, false, null, false, false, null, false, false, false, false, null, null,
                false, -8388609, -1, 8191)))
        }
    }

    /** A session call's Throwable, kept so the result can be told apart from a success by type. */
    private class Failure(@JvmField val exception: Throwable)
}

/** A message to open once the account is loaded: the folder and the uid the intent named. */
data class PendingMessage(@JvmField val folder: String, @JvmField val messageId: String)
