package unnamed

import android.content.Context

/**
 * The new-mail notification settings, kept in the monitor's preferences ("mail.monitor", which the
 * monitor and MailComposables.postNewMailNotifications read): the switch "enabled", and for each
 * address its sound, sound choice, vibration and lock-screen visibility.
 */
class MailPrefs(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("mail.monitor", Context.MODE_PRIVATE)

    fun notifyEnabled(): Boolean = prefs.getBoolean("enabled", true)
    fun setNotifyEnabled(on: Boolean) = prefs.edit().putBoolean("enabled", on).apply()

    /** "sound" or "vibrate" for the address; on unless turned off. */
    fun flag(name: String, address: String): Boolean = prefs.getBoolean("$name:$address", true)
    fun setFlag(name: String, address: String, on: Boolean) = prefs.edit().putBoolean("$name:$address", on).apply()

    fun soundUri(address: String): String = prefs.getString("sound_uri:$address", "").orEmpty()
    fun setSoundUri(address: String, uri: String) = prefs.edit().putString("sound_uri:$address", uri).apply()

    fun visibility(address: String): Visibility =
        Visibility.entries.firstOrNull { it.name == prefs.getString("visibility:$address", null) } ?: Visibility.PRIVATE
    fun setVisibility(address: String, visibility: Visibility) = prefs.edit().putString("visibility:$address", visibility.name).apply()
}

/** What a new mail notification shows on the lock screen. */
enum class Visibility { PUBLIC, PRIVATE, SECRET }

/** The tour intro's value (ComposeScreenContent kind 6): the app's name. */
class TourState(@JvmField val appName: String)

/** A banner's text (ComposeScreenContent's default kind). */
class BannerState(@JvmField val text: String)

/** The emoji reactions of the open message: those picked, and whether the picker shows. */
class ReactionState {
    @JvmField val picked: MutableState<List<String>> = mutableStateOf(emptyList())
    @JvmField val open: MutableState<Boolean> = mutableStateOf(false)

    /** Picks the emoji, or takes it back if picked; the picker closes. */
    fun toggle(emoji: String) {
        picked.value = if (emoji in picked.value) picked.value - emoji else picked.value + emoji
        open.value = false
    }
}

/** Which way a row is being swiped (ComposeScreenContent kind 4). */
enum class SwipeDirection { StartToEnd, EndToStart, Settled }

/** A swipe's state: its current direction. */
interface DirectionSource {
    fun currentDirection(): SwipeDirection
}

/** A folder as ComposeScreenContent kind 2 takes it; FolderItem is one. */
interface Folder

/** A folder's row content (ComposeScreenContent kind 2): its name, bold when selected, and its unread count. */
object FolderComposables {
    @JvmStatic
    fun show(folder: Folder, modifier: UiModifier?, icon: Any?, badge: Any?, onClick: Any?, selected: Boolean, colors: Any?, composer: Composer, changed: Int) {
        val item = folder as FolderItem
        Ui.text(composer, item.display, bold = selected)
        composer.startReplaceGroup(if (item.unread > 0) 1 else 0)
        if (item.unread > 0) Ui.text(composer, item.unread.toString(), color = Ui.colors(composer).onSurfaceVariant)
        composer.endReplaceGroup()
    }
}

