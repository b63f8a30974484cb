package org.ixrato.ui.addvaultwizard;

import dagger.Lazy;
import java.nio.file.Path;
import java.util.ResourceBundle;
import javafx.beans.property.ObjectProperty;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.vaults.Vault;
import org.ixrato.common.vaults.VaultListManager;
import org.ixrato.ui.common.ErrorComponent;
import org.ixrato.ui.common.FxController;

public class ChooseExistingVaultController implements FxController {

	private final Stage stage;
	private final Lazy<Scene> welcomeScene;
	private final Lazy<Scene> createNewVaultSuccessScene;
	private final Provider<ErrorComponent.Builder> errorComponentBuilder;
	private final ObjectProperty<Path> vaultPath;
	private final ObjectProperty<Vault> vault;
	private final VaultListManager vaultListManager;
	private final ResourceBundle localization;

	@Inject
	public ChooseExistingVaultController(Stage stage, Lazy<Scene> welcomeScene, Lazy<Scene> createNewVaultSuccessScene, Provider<ErrorComponent.Builder> errorComponentBuilder, ObjectProperty<Path> vaultPath, ObjectProperty<Vault> vault, VaultListManager vaultListManager, ResourceBundle localization) {
		this.stage = stage;
		this.welcomeScene = welcomeScene;
		this.createNewVaultSuccessScene = createNewVaultSuccessScene;
		this.errorComponentBuilder = errorComponentBuilder;
		this.vaultPath = vaultPath;
		this.vault = vault;
		this.vaultListManager = vaultListManager;
		this.localization = localization;
	}

}
