/*
 * Connects the update preferences view to the settings and the update checker through property
 * bindings, so the widgets follow their state without further code. checkNow only starts a check,
 * and any result shows up through the bound properties.
 */
package org.ixrato.ui.preferences;

import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javax.inject.Inject;
import org.ixrato.common.settings.Settings;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.fxapp.FxApplication;
import org.ixrato.ui.fxapp.UpdateChecker;

public class UpdatesPreferencesController implements FxController {

	private final Settings settings;
	private final UpdateChecker updateChecker;
	public CheckBox checkForUpdatesCheckbox;
	public Label latestVersionLabel;
	public Label updateAvailableLabel;

	@Inject
	public UpdatesPreferencesController(FxApplication fxApplication, Settings settings, UpdateChecker updateChecker) {
		this.settings = settings;
		this.updateChecker = updateChecker;
	}

	public void initialize() {
		// Bidirectional, so ticking the box changes the setting, and a change to the setting
		// elsewhere updates the box.
		checkForUpdatesCheckbox.selectedProperty().bindBidirectional(settings.checkForUpdates());
		// Shows "-" while no latest version is known.
		latestVersionLabel.textProperty().bind(updateChecker.latestVersionProperty().orElse("-"));
		updateAvailableLabel.visibleProperty().bind(updateChecker.updateAvailableProperty());
	}

	public void checkNow() {
		updateChecker.checkForUpdatesNow();
	}

}
