/*
 * Launches the user interface. It installs the tray icon when the system tray exists and starts
 * the FX application with that tray flag. It begins the unlock workflow for each locked vault set
 * to unlock after startup, and then starts handling launch events.
 */
package org.ixrato.ui.launcher;

import java.awt.SystemTray;
import java.util.Optional;
import javafx.collections.ObservableList;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.settings.Settings;
import org.ixrato.common.vaults.Vault;
import org.ixrato.jni.MacFunctions;
import org.ixrato.ui.traymenu.TrayMenuComponent;

public class UiLauncher {

	private final ObservableList<Vault> vaultList;
	private final Provider<TrayMenuComponent.Builder> trayMenuComponentBuilder;
	private final FxApplicationStarter fxApplicationStarter;
	private final AppLaunchEventHandler appLaunchEventHandler;

	@Inject
	public UiLauncher(Settings settings, ObservableList<Vault> vaultList, Provider<TrayMenuComponent.Builder> trayMenuComponentBuilder, FxApplicationStarter fxApplicationStarter, AppLaunchEventHandler appLaunchEventHandler, Optional<MacFunctions> optionalMacFunctions) {
		this.vaultList = vaultList;
		this.trayMenuComponentBuilder = trayMenuComponentBuilder;
		this.fxApplicationStarter = fxApplicationStarter;
		this.appLaunchEventHandler = appLaunchEventHandler;
	}

	public void launch() {
		// The same flag goes to the starter and to the launch event handler; the starter honours
		// only the first flag it receives, so both paths see the same value.
		boolean hasTrayIcon = SystemTray.isSupported();
		if (hasTrayIcon) {
			trayMenuComponentBuilder.get().build().trayIconController().initializeTrayIcon();
		}
		// This runs when startup completes, possibly after launch has returned; each locked vault
		// marked for unlock after startup gets its own workflow with no owner window.
		fxApplicationStarter.get(hasTrayIcon).thenAccept(app -> vaultList.stream() //
				.filter(vault -> vault.isLocked() && vault.getVaultSettings().unlockAfterStartup().get()) //
				.forEach(vault -> app.startUnlockWorkflow(vault, Optional.empty())));
		// The handler's own get calls reuse the startup already requested above.
		appLaunchEventHandler.startHandlingLaunchEvents(hasTrayIcon);
	}

}
