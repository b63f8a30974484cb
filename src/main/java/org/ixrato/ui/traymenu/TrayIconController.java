/*
 * Creates the system tray icon from the tray image, a fixed tooltip and the popup menu from
 * TrayMenuController, then registers it with the system tray.
 */
package org.ixrato.ui.traymenu;

import java.awt.AWTException;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.util.Optional;
import javax.inject.Inject;
import org.ixrato.jni.MacFunctions;

public class TrayIconController {

	private final TrayImageFactory trayImageFactory;
	private final TrayMenuController trayMenuController;

	@Inject
	public TrayIconController(TrayImageFactory trayImageFactory, TrayMenuController trayMenuController, Optional<MacFunctions> optionalMacFunctions) {
		this.trayImageFactory = trayImageFactory;
		this.trayMenuController = trayMenuController;
	}

	public synchronized void initializeTrayIcon() {
		TrayIcon trayIcon = new TrayIcon(trayImageFactory.loadImage(), "Ixrato", trayMenuController.initTrayMenu());
		trayIcon.setImageAutoSize(true);
		// Activating the icon itself, as opposed to choosing a menu item, opens the main window.
		trayIcon.addActionListener(trayMenuController::showMainWindow);
		try {
			SystemTray.getSystemTray().add(trayIcon);
		} catch (AWTException e) {
			// A failure to add the icon is turned into an unchecked exception for the caller.
			throw new IllegalStateException("Failed to add tray icon", e);
		}
	}

}
