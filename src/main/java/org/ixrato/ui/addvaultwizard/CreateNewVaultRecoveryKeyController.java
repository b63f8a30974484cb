/*
 * Shown after a vault was created with a recovery key. Its only action moves the wizard stage on
 * to the success scene.
 */
package org.ixrato.ui.addvaultwizard;

import dagger.Lazy;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.ui.common.FxController;

public class CreateNewVaultRecoveryKeyController implements FxController {

	private final Stage stage;
	private final Lazy<Scene> createNewVaultSuccessScene;

	@Inject
	public CreateNewVaultRecoveryKeyController(Stage stage, Lazy<Scene> createNewVaultSuccessScene) {
		this.stage = stage;
		this.createNewVaultSuccessScene = createNewVaultSuccessScene;
	}

	public void next() {
		stage.setScene(createNewVaultSuccessScene.get());
	}

}
