package org.ixrato.ui.preferences;

import javafx.beans.property.ObjectProperty;
import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.fxapp.UpdateChecker;

public class PreferencesController implements FxController {

	private final Stage stage;
	private final ObjectProperty<SelectedPreferencesTab> selectedTabProperty;
	private final UpdateChecker updateChecker;

	@Inject
	public PreferencesController(Stage stage, ObjectProperty<SelectedPreferencesTab> selectedTabProperty, UpdateChecker updateChecker) {
		this.stage = stage;
		this.selectedTabProperty = selectedTabProperty;
		this.updateChecker = updateChecker;
	}

}
