package org.ixrato.ui.preferences;

import javafx.beans.Observable;
import javafx.beans.property.ObjectProperty;
import javafx.fxml.FXML;
import javafx.scene.control.TabPane;
import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.fxapp.UpdateChecker;

public class PreferencesController implements FxController {

	private final Stage stage;
	private final ObjectProperty<SelectedPreferencesTab> selectedTabProperty;
	private final UpdateChecker updateChecker;
	public TabPane tabPane;

	@Inject
	public PreferencesController(Stage stage, ObjectProperty<SelectedPreferencesTab> selectedTabProperty, UpdateChecker updateChecker) {
		this.stage = stage;
		this.selectedTabProperty = selectedTabProperty;
		this.updateChecker = updateChecker;
	}

	@FXML
	public void initialize() {
		tabPane.getSelectionModel().selectedItemProperty().addListener((observable, oldTab, newTab) -> selectedTabProperty.set(SelectedPreferencesTab.valueOf(newTab.getId())));
		selectedTabProperty.addListener(this::selectedTabChanged);
		selectedTabChanged(selectedTabProperty);
	}

	private void selectedTabChanged(@SuppressWarnings("unused") Observable observable) {
		SelectedPreferencesTab selectedTab = selectedTabProperty.get();
		if (selectedTab == SelectedPreferencesTab.ANY && updateChecker.updateAvailableProperty().get()) {
			selectedTab = SelectedPreferencesTab.UPDATES;
		}
		String tabId = selectedTab.name();
		tabPane.getTabs().stream().filter(tab -> tab.getId().equals(tabId)).findAny().ifPresent(tabPane.getSelectionModel()::select);
	}

}
