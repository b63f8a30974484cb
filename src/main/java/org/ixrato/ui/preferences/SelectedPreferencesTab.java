/*
 * Names the preferences tab to show; the tray menu passes ANY when it opens preferences.
 */
package org.ixrato.ui.preferences;

public enum SelectedPreferencesTab {
	ANY,
	GENERAL,
	VOLUMES,
	UPDATES,
	DONATION_KEY,
	ABOUT
}
