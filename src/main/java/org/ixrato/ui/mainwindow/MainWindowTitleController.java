/*
 * Controls the custom title bar of the undecorated main window. It handles dragging the window,
 * minimizing, closing and opening preferences on a given tab. Two badges change visibility with
 * update availability and the license. initialize also starts the automatic update check, so that
 * check begins when this title bar is loaded.
 */
package org.ixrato.ui.mainwindow;

import javafx.beans.binding.Bindings;
import javafx.scene.control.Button;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.common.LicenseHolder;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.fxapp.FxApplication;
import org.ixrato.ui.fxapp.UpdateChecker;
import org.ixrato.ui.launcher.AppLifecycleListener;
import org.ixrato.ui.preferences.SelectedPreferencesTab;

public class MainWindowTitleController implements FxController {

	private final AppLifecycleListener appLifecycleListener;
	private final Stage stage;
	private final FxApplication fxApplication;
	private final Boolean trayMenuSupported;
	private final UpdateChecker updateChecker;
	private final LicenseHolder licenseHolder;

	/**
	 * Public fields are filled by the FXML loader before it calls initialize.
	 */
	public Button updateBadge;
	public Button supportBadge;

	/**
	 * Grab point inside the scene, recorded on press so the same spot of the window stays under
	 * the cursor while dragging.
	 */
	private double xOffset;
	private double yOffset;

	@Inject
	public MainWindowTitleController(AppLifecycleListener appLifecycleListener, Stage stage, FxApplication fxApplication, Boolean trayMenuSupported, UpdateChecker updateChecker, LicenseHolder licenseHolder) {
		this.appLifecycleListener = appLifecycleListener;
		this.stage = stage;
		this.fxApplication = fxApplication;
		this.trayMenuSupported = trayMenuSupported;
		this.updateChecker = updateChecker;
		this.licenseHolder = licenseHolder;
	}

	public void initialize() {
		updateBadge.visibleProperty().bind(updateChecker.updateAvailableProperty());
		// The support badge is visible only while no valid license is held, and it updates as the
		// license property changes.
		supportBadge.visibleProperty().bind(Bindings.not(licenseHolder.validLicenseProperty()));
		updateChecker.automaticallyCheckForUpdatesIfEnabled();
	}

	public void startDrag(MouseEvent event) {
		xOffset = event.getSceneX();
		yOffset = event.getSceneY();
	}

	public void drag(MouseEvent event) {
		// E.g. grabbed at scene x 100 with the cursor now at screen x 600, the window's left edge
		// moves to 500.
		stage.setX(event.getScreenX() - xOffset);
		stage.setY(event.getScreenY() - yOffset);
	}

	public void minimize() {
		stage.setIconified(true);
	}

	public void close() {
		// With a tray the window only closes and the app keeps running; without one, closing is a
		// full quit, which may first ask about unlocked vaults.
		if (trayMenuSupported) {
			stage.close();
		} else {
			appLifecycleListener.quit();
		}
	}

	public void showPreferences() {
		fxApplication.showPreferencesWindow(SelectedPreferencesTab.ANY);
	}

	public void showUpdatePreferences() {
		fxApplication.showPreferencesWindow(SelectedPreferencesTab.UPDATES);
	}

	public void showDonationKeyPreferences() {
		fxApplication.showPreferencesWindow(SelectedPreferencesTab.DONATION_KEY);
	}

}
