package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mode picks how each upstream value is mapped before going downstream: modes 0–3 expect
 * Preferences, any other mode expects a ReadResult.
 */
class PreferenceReader(
    private val downstream: FlowCollector<Any?>,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val prefs = value as Preferences
                // A missing key reads as 0.
                downstream.emit(prefs.get<Long>(longKey) ?: 0L)
            }

            1 -> {
                val prefs = value as Preferences
                // A missing key counts as false.
                downstream.emit(prefs.get<Boolean>(boolKey) == true)
            }

            2 -> {
                val prefs = value as Preferences
                val key = prefs.get<String>(stringKey)
                // A missing or unknown key falls back to SortOption.default.
                downstream.emit(SortOption.all.find { it.key == key }
                    ?: SortOption.default)
            }

            3 -> {
                val prefs = value as Preferences
                downstream.emit(prefs.get<Boolean>(boolKey2) == true)
            }

            else -> when (val result = value as ReadResult) {
                is ReadFailure -> throw result.exception

                is ReadSuccess -> downstream.emit(result.value)

                is ReadEmpty, is ReadClosed -> error(
                    "This is a bug in DataStore. Please file a bug at: " +
                            "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                )
            }
        }
    }
}
