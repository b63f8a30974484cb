/*
 * Keeps the tab pane and the shared selected-tab property in step. A tab change by the user writes
 * the tab's id as an enum constant, and a property change selects the tab whose id matches.
 * initialize applies the starting value once.
 */
package org.ixrato.ui.preferences;

import javafx.beans.property.ObjectProperty;
import javafx.scene.control.TabPane;
import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.fxapp.UpdateChecker;

public class PreferencesController implements FxController {

	private final ObjectProperty<SelectedPreferencesTab> selectedTabProperty;
	public TabPane tabPane;

	@Inject
	public PreferencesController(Stage stage, ObjectProperty<SelectedPreferencesTab> selectedTabProperty, UpdateChecker updateChecker) {
		this.selectedTabProperty = selectedTabProperty;
	}

	public void initialize() {
		// Every tab id must exactly match a SelectedPreferencesTab constant name, or valueOf
		// throws.
		tabPane.getSelectionModel().selectedItemProperty().addListener((observable, oldTab, newTab) -> selectedTabProperty.set(SelectedPreferencesTab.valueOf(newTab.getId())));
		// Registered before the first selectTab call, so later changes are followed as well as the
		// starting value.
		selectedTabProperty.addListener(observable -> selectTab());
		selectTab();
	}

	private void selectTab() {
		String tabId = selectedTabProperty.get().name();
		// A value with no matching tab id leaves the current selection unchanged; this applies to
		// the default ANY unless some tab uses that id.
		tabPane.getTabs().stream().filter(tab -> tab.getId().equals(tabId)).findAny().ifPresent(tabPane.getSelectionModel()::select);
	}

}
