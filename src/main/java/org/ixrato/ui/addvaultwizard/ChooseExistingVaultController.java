package org.ixrato.ui.addvaultwizard;

import dagger.Lazy;
import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ResourceBundle;
import javafx.beans.property.ObjectProperty;
import javafx.fxml.FXML;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChooseExistingVaultController implements FxController {

	private static final Logger LOG = LoggerFactory.getLogger(ChooseExistingVaultController.class);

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

	@FXML
	public void back() {
		stage.setScene(welcomeScene.get());
	}

	@FXML
	public void chooseFile() {
		FileChooser fileChooser = new FileChooser();
		fileChooser.setTitle(localization.getString("addvault.existing.filePickerTitle"));
		fileChooser.getExtensionFilters().add(new FileChooser.ExtensionFilter(localization.getString("addvault.existing.filePickerMimeDesc"), "*.ixrato"));
		File masterkeyFile = fileChooser.showOpenDialog(stage);
		if (masterkeyFile != null) {
			addVault(masterkeyFile.toPath().toAbsolutePath());
		}
	}

	void addVault(Path masterkeyFile) {
		vaultPath.set(masterkeyFile.getParent());
		try {
			MasterkeyFile.load(masterkeyFile);
			vault.set(vaultListManager.add(vaultPath.get()));
			stage.setScene(createNewVaultSuccessScene.get());
		} catch (IOException e) {
			LOG.error("Failed to add vault {}", vaultPath.get(), e);
			errorComponentBuilder.get().cause(e).window(stage).returnToScene(stage.getScene()).build().showErrorScene();
		}
	}

}
