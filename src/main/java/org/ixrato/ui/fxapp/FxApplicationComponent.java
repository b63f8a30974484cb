/*
 * Builds the object graph that yields the application, taking whether a tray menu is available.
 */
package org.ixrato.ui.fxapp;

public interface FxApplicationComponent {

	FxApplication application();

	interface Builder {

		Builder trayMenuSupported(boolean trayMenuSupported);

		FxApplicationComponent build();
	}

}
