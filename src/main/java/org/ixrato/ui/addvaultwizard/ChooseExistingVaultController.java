/*
 * Adds an existing vault after the user picks its masterkey file. The file is loaded first, so a
 * file that cannot be read fails before anything changes. Only then is its parent directory
 * registered with the vault list manager, the returned vault stored in the vault property and the
 * success scene shown.
 */
package org.ixrato.ui.addvaultwizard;

import dagger.Lazy;
import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ResourceBundle;
import javafx.beans.property.ObjectProperty;
import javafx.scene.Scene;
import javafx.stage.FileChooser;
import javafx.stage.Stage;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.vaults.Vault;
import org.ixrato.common.vaults.VaultListManager;
import org.ixrato.cryptofs.MasterkeyFile;
import org.ixrato.ui.common.ErrorComponent;
import org.ixrato.ui.common.FxController;

public class ChooseExistingVaultController implements FxController {

	private final Stage stage;
	private final Lazy<Scene> welcomeScene;
	private final Lazy<Scene> createNewVaultSuccessScene;
	private final Provider<ErrorComponent.Builder> errorComponentBuilder;
	private final ObjectProperty<Vault> vault;
	private final VaultListManager vaultListManager;

	@Inject
	public ChooseExistingVaultController(Stage stage, Lazy<Scene> welcomeScene, Lazy<Scene> createNewVaultSuccessScene, Provider<ErrorComponent.Builder> errorComponentBuilder, ObjectProperty<Path> vaultPath, ObjectProperty<Vault> vault, VaultListManager vaultListManager, ResourceBundle localization) {
		this.stage = stage;
		this.welcomeScene = welcomeScene;
		this.createNewVaultSuccessScene = createNewVaultSuccessScene;
		this.errorComponentBuilder = errorComponentBuilder;
		this.vault = vault;
		this.vaultListManager = vaultListManager;
	}

	public void back() {
		stage.setScene(welcomeScene.get());
	}

	/**
	 * A cancelled dialog returns null and leaves everything as it was. Picking a file inside
	 * /data/myvault registers /data/myvault as the vault. An IOException from loading or adding
	 * opens the error scene in this stage, which can return to the chooser, and in that case the
	 * vault property stays unset.
	 */
	public void chooseFile() {
		File masterkeyFile = new FileChooser().showOpenDialog(stage);
		if (masterkeyFile != null) {
			try {
				// The loaded result is not used. The call only lets a bad file throw before the
				// vault is added.
				MasterkeyFile.load(masterkeyFile.toPath());
				vault.set(vaultListManager.add(masterkeyFile.toPath().getParent()));
				stage.setScene(createNewVaultSuccessScene.get());
			} catch (IOException e) {
				errorComponentBuilder.get().cause(e).window(stage).returnToScene(stage.getScene()).build().showErrorScene();
			}
		}
	}

}
