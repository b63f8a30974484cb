/*
 * Exposes the tray icon controller built with its tray menu dependencies.
 */
package org.ixrato.ui.traymenu;

public interface TrayMenuComponent {

	TrayIconController trayIconController();

	interface Builder {

		TrayMenuComponent build();
	}

}
