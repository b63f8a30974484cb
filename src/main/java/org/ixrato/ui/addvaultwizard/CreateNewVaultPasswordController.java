package org.ixrato.ui.addvaultwizard;

import dagger.Lazy;
import java.nio.file.Path;
import java.util.ResourceBundle;
import java.util.concurrent.ExecutorService;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.vaults.Vault;
import org.ixrato.common.vaults.VaultListManager;
import org.ixrato.ui.common.ErrorComponent;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.recoverykey.RecoveryKeyFactory;

public class CreateNewVaultPasswordController implements FxController {

	private final Stage stage;
	private final Lazy<Scene> createNewVaultLocationScene;
	private final Lazy<Scene> createNewVaultRecoveryKeyScene;
	private final Lazy<Scene> createNewVaultSuccessScene;
	private final Provider<ErrorComponent.Builder> errorComponentBuilder;
	private final ExecutorService executorService;
	private final RecoveryKeyFactory recoveryKeyFactory;
	private final StringProperty vaultName;
	private final ObjectProperty<Path> vaultPath;
	private final ObjectProperty<Vault> vault;
	private final StringProperty recoveryKey;
	private final VaultListManager vaultListManager;
	private final ResourceBundle localization;
	private final ObjectProperty<CharSequence> newPasswordProperty;
	private final ReadmeGenerator readmeGenerator;

	@Inject
	public CreateNewVaultPasswordController(Stage stage, Lazy<Scene> createNewVaultLocationScene, Lazy<Scene> createNewVaultRecoveryKeyScene, Lazy<Scene> createNewVaultSuccessScene, Provider<ErrorComponent.Builder> errorComponentBuilder, ExecutorService executorService, RecoveryKeyFactory recoveryKeyFactory, StringProperty vaultName, ObjectProperty<Path> vaultPath, ObjectProperty<Vault> vault, StringProperty recoveryKey, VaultListManager vaultListManager, ResourceBundle localization, ObjectProperty<CharSequence> newPasswordProperty, ReadmeGenerator readmeGenerator) {
		this.stage = stage;
		this.createNewVaultLocationScene = createNewVaultLocationScene;
		this.createNewVaultRecoveryKeyScene = createNewVaultRecoveryKeyScene;
		this.createNewVaultSuccessScene = createNewVaultSuccessScene;
		this.errorComponentBuilder = errorComponentBuilder;
		this.executorService = executorService;
		this.recoveryKeyFactory = recoveryKeyFactory;
		this.vaultName = vaultName;
		this.vaultPath = vaultPath;
		this.vault = vault;
		this.recoveryKey = recoveryKey;
		this.vaultListManager = vaultListManager;
		this.localization = localization;
		this.newPasswordProperty = newPasswordProperty;
		this.readmeGenerator = readmeGenerator;
	}

}
