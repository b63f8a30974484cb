/*
 * Explains why migration cannot go ahead on the vault's file system. The label shows a localized
 * message chosen by the missing capability, which MigrationRunController stores in the shared
 * property before switching here. back returns the same stage to the start scene.
 */
package org.ixrato.ui.migration;

import dagger.Lazy;
import java.util.ResourceBundle;
import javafx.beans.binding.Bindings;
import javafx.beans.property.ObjectProperty;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.cryptofs.common.FileSystemCapabilityChecker;
import org.ixrato.ui.common.FxController;

public class MigrationCapabilityErrorController implements FxController {

	private final Stage stage;
	private final ObjectProperty<FileSystemCapabilityChecker.Capability> capabilityErrorCause;
	private final ResourceBundle localization;
	private final Lazy<Scene> migrationStartScene;

	public Label missingCapabilityLabel;

	@Inject
	public MigrationCapabilityErrorController(Stage stage, ObjectProperty<FileSystemCapabilityChecker.Capability> capabilityErrorCause, ResourceBundle localization, Lazy<Scene> migrationStartScene) {
		this.stage = stage;
		this.capabilityErrorCause = capabilityErrorCause;
		this.localization = localization;
		this.migrationStartScene = migrationStartScene;
	}

	public void initialize() {
		// The key is migration.capabilityError plus the constant's name, so every capability needs
		// a bundle entry. The lambda dereferences the property value, so a capability must be set
		// before this label is rendered.
		missingCapabilityLabel.textProperty().bind(Bindings.createStringBinding(() -> localization.getString("migration.capabilityError." + capabilityErrorCause.get().name()), capabilityErrorCause));
	}

	public void back() {
		// Dagger's Lazy creates the scene on first use and returns that same instance afterwards.
		stage.setScene(migrationStartScene.get());
	}

}
