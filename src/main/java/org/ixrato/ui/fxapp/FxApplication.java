/*
 * Drives the JavaFX windows of the app. start applies the theme and prepares the main window, and
 * each show method puts a window's scene on its stage and brings it forward. The show methods and
 * the unlock workflow are queued with Platform.runLater, so callers on any thread can use them and
 * the work runs on the FX thread. Quit and unlock windows are built fresh for each call from
 * provider-supplied builders, while the main and preferences windows come from components held for
 * the object's life.
 */
package org.ixrato.ui.fxapp;

import dagger.Lazy;
import java.awt.SystemTray;
import java.awt.desktop.QuitResponse;
import java.util.Optional;
import javafx.application.Application;
import javafx.application.Platform;
import javafx.collections.ObservableSet;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.LicenseHolder;
import org.ixrato.common.settings.Settings;
import org.ixrato.common.settings.UiTheme;
import org.ixrato.common.vaults.Vault;
import org.ixrato.jni.MacFunctions;
import org.ixrato.ui.common.VaultService;
import org.ixrato.ui.mainwindow.MainWindowComponent;
import org.ixrato.ui.preferences.PreferencesComponent;
import org.ixrato.ui.preferences.SelectedPreferencesTab;
import org.ixrato.ui.quit.QuitComponent;
import org.ixrato.ui.unlock.UnlockComponent;

public class FxApplication {

	private final Settings settings;
	private final MainWindowComponent mainWindowComponent;
	private final PreferencesComponent preferencesComponent;
	private final Provider<UnlockComponent.Builder> unlockComponentBuilder;
	private final Provider<QuitComponent.Builder> quitComponentBuilder;
	private final VaultService vaultService;
	private final LicenseHolder licenseHolder;

	@Inject
	public FxApplication(Settings settings, MainWindowComponent mainWindowComponent, PreferencesComponent preferencesComponent, Provider<UnlockComponent.Builder> unlockComponentBuilder, Provider<QuitComponent.Builder> quitComponentBuilder, Optional<MacFunctions> optionalMacFunctions, VaultService vaultService, LicenseHolder licenseHolder, ObservableSet<Stage> visibleStages) {
		this.settings = settings;
		this.mainWindowComponent = mainWindowComponent;
		this.preferencesComponent = preferencesComponent;
		this.unlockComponentBuilder = unlockComponentBuilder;
		this.quitComponentBuilder = quitComponentBuilder;
		this.vaultService = vaultService;
		this.licenseHolder = licenseHolder;
	}

	public void start() {
		// The listener reapplies the stylesheet on every later theme change; the next call applies
		// the current value once, since a listener does not fire for the value already set.
		settings.theme().addListener((observable, oldTheme, newTheme) -> applyTheme(newTheme));
		applyTheme(settings.theme().get());
		mainWindowComponent.window().setScene(mainWindowComponent.scene().get()); // its title bar starts the update check, also when started hidden
		// The main window stays hidden only when the user asked to start hidden and a system tray
		// exists; without a tray there is nothing to reveal it from, so it is shown anyway.
		if (!settings.startHidden().get() || !SystemTray.isSupported()) {
			showMainWindow();
		}
	}

	/**
	 * scene.get() builds the scene on first use, and Dagger's Lazy returns that same instance on
	 * later calls; toFront raises a window that is already showing behind others.
	 */
	public static void showWindow(Stage stage, Lazy<Scene> scene) {
		stage.setScene(scene.get());
		stage.show();
		stage.toFront();
	}

	public void showMainWindow() {
		Platform.runLater(() -> showWindow(mainWindowComponent.window(), mainWindowComponent.scene()));
	}

	public void showPreferencesWindow(SelectedPreferencesTab selectedTab) {
		Platform.runLater(() -> {
			preferencesComponent.selectedTabProperty().set(selectedTab);
			showWindow(preferencesComponent.window(), preferencesComponent.scene());
		});
	}

	public void showQuitWindow(QuitResponse response) {
		Platform.runLater(() -> {
			QuitComponent quitComponent = quitComponentBuilder.get().quitResponse(response).build();
			showWindow(quitComponent.window(), quitComponent.scene());
		});
	}

	/**
	 * A new unlock component is built for each call, and its workflow is handed to that
	 * component's own executor service instead of running on the FX thread.
	 */
	public void startUnlockWorkflow(Vault vault, Optional<Stage> owner) {
		Platform.runLater(() -> {
			UnlockComponent unlockComponent = unlockComponentBuilder.get().vault(vault).owner(owner).build();
			unlockComponent.defaultExecutorService().submit(unlockComponent.unlockWorkflow());
		});
	}

	public VaultService getVaultService() {
		return vaultService;
	}

	private void applyTheme(UiTheme theme) {
		// The dark stylesheet is chosen only when the theme is DARK and the license is valid; any
		// other theme, or DARK without a valid license, falls back to the light one.
		String styleSheet = theme == UiTheme.DARK && licenseHolder.isValidLicense() ? "/css/dark_theme.css" : "/css/light_theme.css";
		// setUserAgentStylesheet replaces the base stylesheet for the whole application, so every
		// open window restyles at once.
		Application.setUserAgentStylesheet(getClass().getResource(styleSheet).toString());
	}

}
