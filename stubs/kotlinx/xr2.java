// Stand-in for dialect A's name of the appearance value SettingsContent hands to its Appearance
// section; the main version's appearance value (SettingsModel) is one.
package unnamed;

public interface xr2 {
}
