/*
 * Displays the custom mount path from the vault settings after an unlock was refused for that
 * mount point, and puts the unlock scene back on the injected stage when the user goes back.
 */
package org.ixrato.ui.unlock;

import dagger.Lazy;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.FxController;

public class UnlockInvalidMountPointController implements FxController {

	private final Stage stage;
	private final Lazy<Scene> unlockScene;
	private final Vault vault;

	public Label mountPointLabel;

	@Inject
	public UnlockInvalidMountPointController(Stage stage, Lazy<Scene> unlockScene, Vault vault) {
		this.stage = stage;
		this.unlockScene = unlockScene;
		this.vault = vault;
	}

	public void initialize() {
		// Reads the setting once when the view loads; the text is set, not bound, so later changes
		// to the path are not reflected.
		mountPointLabel.setText(vault.getVaultSettings().customMountPath().get());
	}

	public void back() {
		stage.setScene(unlockScene.get());
	}

}
