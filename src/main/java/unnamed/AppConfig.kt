package unnamed

/**
 * Where the app reaches its mail server. BASE_URL is a setting: the system property
 * "mail.base_url" points it at a server (runs and tests point it at the server stand-in on this
 * machine); without it the app's own address is used. No trailing "/": paths are appended as is.
 */
object AppConfig {
    val BASE_URL: String get() = System.getProperty("mail.base_url", "https://mail.example").trimEnd('/')

    const val MOBILE_USER_AGENT = "TorvaviaMail/1.0 (Android)"
}
