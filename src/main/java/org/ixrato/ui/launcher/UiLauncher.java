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

	private final Settings settings;
	private final ObservableList<Vault> vaultList;
	private final Provider<TrayMenuComponent.Builder> trayMenuComponentBuilder;
	private final FxApplicationStarter fxApplicationStarter;
	private final AppLaunchEventHandler appLaunchEventHandler;
	private final Optional<MacFunctions> optionalMacFunctions;

	@Inject
	public UiLauncher(Settings settings, ObservableList<Vault> vaultList, Provider<TrayMenuComponent.Builder> trayMenuComponentBuilder, FxApplicationStarter fxApplicationStarter, AppLaunchEventHandler appLaunchEventHandler, Optional<MacFunctions> optionalMacFunctions) {
		this.settings = settings;
		this.vaultList = vaultList;
		this.trayMenuComponentBuilder = trayMenuComponentBuilder;
		this.fxApplicationStarter = fxApplicationStarter;
		this.appLaunchEventHandler = appLaunchEventHandler;
		this.optionalMacFunctions = optionalMacFunctions;
	}

	public void launch() {
		boolean hasTrayIcon = SystemTray.isSupported();
		if (hasTrayIcon) {
			trayMenuComponentBuilder.get().build().trayIconController().initializeTrayIcon();
		}
		fxApplicationStarter.get(hasTrayIcon);
		appLaunchEventHandler.startHandlingLaunchEvents(hasTrayIcon);
	}

}
