/*
 * Lists the UI themes; each holds a dotted key string rather than finished text, and the constant
 * names are what the settings file stores.
 */
package org.ixrato.common.settings;

public enum UiTheme {
	LIGHT("preferences.general.theme.light"),
	DARK("preferences.general.theme.dark");

	private final String displayName;

	UiTheme(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}

}
