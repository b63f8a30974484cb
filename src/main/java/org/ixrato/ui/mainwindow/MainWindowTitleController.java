package org.ixrato.ui.mainwindow;

import javafx.beans.binding.Bindings;
import javafx.fxml.FXML;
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

	@FXML
	private Button updateBadge;

	@FXML
	private Button supportBadge;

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

	@FXML
	public void initialize() {
		updateBadge.visibleProperty().bind(updateChecker.updateAvailableProperty());
		supportBadge.visibleProperty().bind(Bindings.not(licenseHolder.validLicenseProperty()));
		updateChecker.automaticallyCheckForUpdatesIfEnabled();
	}

	@FXML
	public void startDrag(MouseEvent event) {
		xOffset = event.getSceneX();
		yOffset = event.getSceneY();
	}

	@FXML
	public void drag(MouseEvent event) {
		stage.setX(event.getScreenX() - xOffset);
		stage.setY(event.getScreenY() - yOffset);
	}

	@FXML
	public void minimize() {
		stage.setIconified(true);
	}

	@FXML
	public void close() {
		if (trayMenuSupported) {
			stage.close();
		} else {
			appLifecycleListener.quit();
		}
	}

	@FXML
	public void showPreferences() {
		fxApplication.showPreferencesWindow(SelectedPreferencesTab.ANY);
	}

	@FXML
	public void showUpdatePreferences() {
		fxApplication.showPreferencesWindow(SelectedPreferencesTab.UPDATES);
	}

	@FXML
	public void showDonationKeyPreferences() {
		fxApplication.showPreferencesWindow(SelectedPreferencesTab.DONATION_KEY);
	}

}
