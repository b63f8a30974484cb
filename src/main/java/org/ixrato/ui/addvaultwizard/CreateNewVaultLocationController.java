package org.ixrato.ui.addvaultwizard;

import dagger.Lazy;
import java.nio.file.Path;
import java.util.ResourceBundle;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.ui.common.ErrorComponent;
import org.ixrato.ui.common.FxController;

public class CreateNewVaultLocationController implements FxController {

	private final Stage stage;
	private final Lazy<Scene> createNewVaultNameScene;
	private final Lazy<Scene> createNewVaultPasswordScene;
	private final Provider<ErrorComponent.Builder> errorComponentBuilder;
	private final LocationPresets locationPresets;
	private final ObjectProperty<Path> vaultPath;
	private final StringProperty vaultName;
	private final ResourceBundle localization;

	@Inject
	public CreateNewVaultLocationController(Stage stage, Lazy<Scene> createNewVaultNameScene, Lazy<Scene> createNewVaultPasswordScene, Provider<ErrorComponent.Builder> errorComponentBuilder, LocationPresets locationPresets, ObjectProperty<Path> vaultPath, StringProperty vaultName, ResourceBundle localization) {
		this.stage = stage;
		this.createNewVaultNameScene = createNewVaultNameScene;
		this.createNewVaultPasswordScene = createNewVaultPasswordScene;
		this.errorComponentBuilder = errorComponentBuilder;
		this.locationPresets = locationPresets;
		this.vaultPath = vaultPath;
		this.vaultName = vaultName;
		this.localization = localization;
	}

}
