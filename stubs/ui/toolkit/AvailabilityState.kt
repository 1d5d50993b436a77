// Stands in for the availability the settings screen hands to its Security section
// (SettingsContent -> SecurityAndFiltersLambda kind 2): NONE_AVAILABLE shows no banner.
package unnamed

enum class AvailabilityState { NONE_AVAILABLE }
