package org.ixrato.ui.addvaultwizard;

import dagger.Lazy;
import java.nio.file.Path;
import java.util.ResourceBundle;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.ui.common.FxController;

public class CreateNewVaultNameController implements FxController {

	private final Stage stage;
	private final Lazy<Scene> welcomeScene;
	private final Lazy<Scene> createNewVaultLocationScene;
	private final ObjectProperty<Path> vaultPath;
	private final StringProperty vaultName;
	private final ResourceBundle localization;

	@Inject
	public CreateNewVaultNameController(Stage stage, Lazy<Scene> welcomeScene, Lazy<Scene> createNewVaultLocationScene, ObjectProperty<Path> vaultPath, StringProperty vaultName, ResourceBundle localization) {
		this.stage = stage;
		this.welcomeScene = welcomeScene;
		this.createNewVaultLocationScene = createNewVaultLocationScene;
		this.vaultPath = vaultPath;
		this.vaultName = vaultName;
		this.localization = localization;
	}

}
