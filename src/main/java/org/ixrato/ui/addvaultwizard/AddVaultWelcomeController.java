/*
 * Entry scene of the add-vault wizard. It switches the wizard stage either to the new-vault name
 * scene or to the existing-vault chooser. Both scenes are Dagger Lazy values, so each is built on
 * first use and then reused.
 */
package org.ixrato.ui.addvaultwizard;

import dagger.Lazy;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.ui.common.FxController;

public class AddVaultWelcomeController implements FxController {

	private final Stage stage;
	private final Lazy<Scene> chooseExistingVaultScene;
	private final Lazy<Scene> createNewVaultNameScene;

	@Inject
	public AddVaultWelcomeController(Stage stage, Lazy<Scene> chooseExistingVaultScene, Lazy<Scene> createNewVaultNameScene) {
		this.stage = stage;
		this.chooseExistingVaultScene = chooseExistingVaultScene;
		this.createNewVaultNameScene = createNewVaultNameScene;
	}

	public void createNewVault() {
		stage.setScene(createNewVaultNameScene.get());
	}

	public void chooseExistingVault() {
		stage.setScene(chooseExistingVaultScene.get());
	}

}
