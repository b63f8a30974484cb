/*
 * Final creation step. Once the new-password property holds a password, create builds the vault on
 * the executor. The task makes the directory, initialises storage with the masterkey file, writes
 * a readme into the storage folder, opens the crypto file system to write a second readme at its
 * root, and can derive a recovery key. On success, handled on the FX thread, the vault is added to
 * the list, the vault and recovery key properties are filled, and the wizard moves to the recovery
 * key or success scene.
 */
package org.ixrato.ui.addvaultwizard;

import dagger.Lazy;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ResourceBundle;
import java.util.concurrent.ExecutorService;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.StringProperty;
import javafx.concurrent.Task;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.stage.Stage;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.Constants;
import org.ixrato.common.vaults.Vault;
import org.ixrato.common.vaults.VaultListManager;
import org.ixrato.cryptofs.CryptoFileSystem;
import org.ixrato.cryptofs.CryptoFileSystemProperties;
import org.ixrato.cryptofs.CryptoFileSystemProvider;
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
	private final ObjectProperty<Path> vaultPath;
	private final ObjectProperty<Vault> vault;
	private final StringProperty recoveryKey;
	private final VaultListManager vaultListManager;
	private final ObjectProperty<CharSequence> newPasswordProperty;
	private final ReadmeGenerator readmeGenerator;
	/**
	 * True while a creation task is running. It disables create, so a second click cannot start
	 * another task. It is reset only in showError, because success leaves this scene.
	 */
	private final BooleanProperty processing = new SimpleBooleanProperty();

	public CheckBox recoveryKeyCheckbox;
	public Button createButton;

	@Inject
	public CreateNewVaultPasswordController(Stage stage, Lazy<Scene> createNewVaultLocationScene, Lazy<Scene> createNewVaultRecoveryKeyScene, Lazy<Scene> createNewVaultSuccessScene, Provider<ErrorComponent.Builder> errorComponentBuilder, ExecutorService executorService, RecoveryKeyFactory recoveryKeyFactory, StringProperty vaultName, ObjectProperty<Path> vaultPath, ObjectProperty<Vault> vault, StringProperty recoveryKey, VaultListManager vaultListManager, ResourceBundle localization, ObjectProperty<CharSequence> newPasswordProperty, ReadmeGenerator readmeGenerator) {
		this.stage = stage;
		this.createNewVaultLocationScene = createNewVaultLocationScene;
		this.createNewVaultRecoveryKeyScene = createNewVaultRecoveryKeyScene;
		this.createNewVaultSuccessScene = createNewVaultSuccessScene;
		this.errorComponentBuilder = errorComponentBuilder;
		this.executorService = executorService;
		this.recoveryKeyFactory = recoveryKeyFactory;
		this.vaultPath = vaultPath;
		this.vault = vault;
		this.recoveryKey = recoveryKey;
		this.vaultListManager = vaultListManager;
		this.newPasswordProperty = newPasswordProperty;
		this.readmeGenerator = readmeGenerator;
	}

	public void initialize() {
		// A null new password means the form holds no acceptable password yet. Either condition
		// disables create.
		createButton.disableProperty().bind(newPasswordProperty.isNull().or(processing));
	}

	public void back() {
		stage.setScene(createNewVaultLocationScene.get());
	}

	/**
	 * Path, password and checkbox state are read on the FX thread before the task starts, because
	 * the task body runs on the executor and must not touch controls. With the box unticked the
	 * task returns null, so the recovery key property is cleared.
	 */
	public void create() {
		Path path = vaultPath.get();
		CharSequence password = newPasswordProperty.get();
		boolean withRecoveryKey = recoveryKeyCheckbox.isSelected();
		Task<String> task = new Task<>() {
			@Override
			protected String call() throws IOException {
				createVault(path, password);
				return withRecoveryKey ? recoveryKeyFactory.createRecoveryKey(path, password) : null;
			}
		};
		// Adding to the vault list can still throw an IOException after the files already exist.
		// The error scene then opens with this scene as the one to return to.
		task.setOnSucceeded(event -> {
			try {
				vault.set(vaultListManager.add(path));
				recoveryKey.set(task.getValue());
				stage.setScene(withRecoveryKey ? createNewVaultRecoveryKeyScene.get() : createNewVaultSuccessScene.get());
			} catch (IOException e) {
				showError(e);
			}
		});
		task.setOnFailed(event -> showError(task.getException()));
		processing.set(true);
		executorService.submit(task);
	}

	/**
	 * Order matters here. createDirectory throws if the path already exists, and the masterkey
	 * file must exist before the file system can be opened with the passphrase. The second readme
	 * is written through the opened file system, so it sits at the root seen through that file
	 * system. try-with-resources closes the file system straight afterwards.
	 */
	private void createVault(Path path, CharSequence password) throws IOException {
		Files.createDirectory(path);
		CryptoFileSystemProvider.initialize(path, Constants.MASTERKEY_FILENAME, password);
		readmeGenerator.writeVaultStorageLocationReadme(path);
		CryptoFileSystemProperties properties = CryptoFileSystemProperties.cryptoFileSystemProperties().withPassphrase(password).withMasterkeyFilename(Constants.MASTERKEY_FILENAME).build();
		try (CryptoFileSystem fs = CryptoFileSystemProvider.newFileSystem(path, properties)) {
			readmeGenerator.writeVaultAccessLocationReadme(fs.getRootPath());
		}
	}

	/**
	 * Re-enables create so the user can retry after coming back from the error scene.
	 */
	private void showError(Throwable e) {
		processing.set(false);
		errorComponentBuilder.get().cause(e).window(stage).returnToScene(stage.getScene()).build().showErrorScene();
	}

}
