/*
 * Runs the migration itself. initialize may prefill the password from the system keychain and ties
 * the migrate button and progress bar to the vault's processing flag. migrate marks the vault as
 * processing, then checks file system capabilities and migrates on the executor. When the task
 * ends, the handlers recompute the vault's state on the FX thread and pick the next view from the
 * outcome: success scene, wrong-password hint, capability error scene, impossible scene or generic
 * error scene.
 */
package org.ixrato.ui.migration;

import dagger.Lazy;
import java.io.UncheckedIOException;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import javafx.beans.property.ObjectProperty;
import javafx.concurrent.Task;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.PasswordField;
import javafx.scene.control.ProgressBar;
import javafx.stage.Stage;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.Constants;
import org.ixrato.common.vaults.Vault;
import org.ixrato.common.vaults.VaultListManager;
import org.ixrato.common.vaults.VaultState;
import org.ixrato.cryptofs.InvalidPassphraseException;
import org.ixrato.cryptofs.common.FileSystemCapabilityChecker;
import org.ixrato.cryptofs.common.FileSystemCapabilityChecker.MissingCapabilityException;
import org.ixrato.cryptofs.migration.Migrators;
import org.ixrato.cryptofs.migration.api.NoApplicableMigratorException;
import org.ixrato.keychain.KeychainAccessException;
import org.ixrato.keychain.KeychainManager;
import org.ixrato.ui.common.ErrorComponent;
import org.ixrato.ui.common.FxController;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MigrationRunController implements FxController {

	private static final Logger LOG = LoggerFactory.getLogger(MigrationRunController.class);

	private final Stage stage;
	private final Vault vault;
	private final ExecutorService executorService;
	/**
	 * Empty when no keychain is available, in which case the user types the password.
	 */
	private final Optional<KeychainManager> keychainManager;
	private final ObjectProperty<FileSystemCapabilityChecker.Capability> capabilityErrorCause;
	private final Lazy<Scene> migrationStartScene;
	private final Lazy<Scene> migrationSuccessScene;
	private final Lazy<Scene> migrationCapabilityErrorScene;
	private final Lazy<Scene> migrationImpossibleScene;
	private final Provider<ErrorComponent.Builder> errorComponentBuilder;

	public PasswordField passwordField;
	public Label wrongPasswordLabel;
	public ProgressBar progressBar;
	public Button migrateButton;

	@Inject
	public MigrationRunController(Stage stage, Vault vault, ExecutorService executorService, ScheduledExecutorService scheduledExecutorService, Optional<KeychainManager> keychainManager, ObjectProperty<FileSystemCapabilityChecker.Capability> capabilityErrorCause, Lazy<Scene> migrationStartScene, Lazy<Scene> migrationSuccessScene, Lazy<Scene> migrationCapabilityErrorScene, Lazy<Scene> migrationImpossibleScene, Provider<ErrorComponent.Builder> errorComponentBuilder) {
		this.stage = stage;
		this.vault = vault;
		this.executorService = executorService;
		this.keychainManager = keychainManager;
		this.capabilityErrorCause = capabilityErrorCause;
		this.migrationStartScene = migrationStartScene;
		this.migrationSuccessScene = migrationSuccessScene;
		this.migrationCapabilityErrorScene = migrationCapabilityErrorScene;
		this.migrationImpossibleScene = migrationImpossibleScene;
		this.errorComponentBuilder = errorComponentBuilder;
	}

	public void initialize() {
		// A failed keychain lookup is only logged, and a null result likewise leaves the field
		// untouched, so the user can enter the password by hand.
		keychainManager.ifPresent(keychain -> {
			try {
				Optional.ofNullable(keychain.loadPassphrase(vault.getId())).ifPresent(password -> passwordField.setText(new String(password)));
			} catch (KeychainAccessException e) {
				LOG.error("Failed to load entry from system keychain.", e);
			}
		});
		// Disabled while the vault is processing or the field is empty, which also prevents a
		// second migration from starting during a run.
		migrateButton.disableProperty().bind(vault.processingProperty().or(passwordField.textProperty().isEmpty()));
		progressBar.visibleProperty().bind(vault.processingProperty());
	}

	public void back() {
		stage.setScene(migrationStartScene.get());
	}

	public void migrate() {
		// Read on the FX thread before the task is created, so the background code works only with
		// this string, not the control.
		String password = passwordField.getText();
		wrongPasswordLabel.setVisible(false);
		// Set on the FX thread before the task is queued, so the vault reads as processing for the
		// whole run.
		vault.setState(VaultState.PROCESSING);
		Task<Void> task = new Task<>() {
			@Override
			protected Void call() throws Exception {
				// The capability check runs before any migrator is invoked, so an unsuitable file
				// system ends in the MissingCapabilityException branch below.
				new FileSystemCapabilityChecker().assertAllCapabilities(vault.getPath());
				// The migrator reports a fraction and updateProgress uses 1.0 as its maximum, so
				// 0.4 shows as 40 percent; Task forwards these updates to the FX thread.
				Migrators.get().migrate(vault.getPath(), Constants.MASTERKEY_FILENAME, password, progress -> updateProgress(progress, 1.0));
				return null;
			}
		};
		// The bar follows the task's progress property instead of being set by hand.
		progressBar.progressProperty().bind(task.progressProperty());
		// Task runs its success and failure handlers on the FX application thread, so they may
		// change scenes and controls directly.
		task.setOnSucceeded(event -> {
			LOG.info("Upgraded vault {}", vault.getPath());
			// The state is recomputed from disk rather than assumed, which takes the vault out of
			// PROCESSING.
			vault.setState(VaultListManager.determineVaultState(vault.getPath()));
			stage.setScene(migrationSuccessScene.get());
		});
		task.setOnFailed(event -> {
			Throwable e = task.getException();
			try {
				// The state is recomputed on failure too, to leave PROCESSING. If it cannot be
				// determined, the I/O cause is stored as lastKnownException, which
				// VaultDetailUnknownErrorController renders, and the vault is set to ERROR.
				vault.setState(VaultListManager.determineVaultState(vault.getPath()));
			} catch (UncheckedIOException stateUnknown) {
				vault.lastKnownExceptionProperty().set(stateUnknown.getCause());
				vault.setState(VaultState.ERROR);
			}
			// Only e.toString() is logged here, without a stack trace.
			LOG.warn("Upgrade of vault {} failed: {}", vault.getPath(), e.toString());
			// A wrong password keeps this scene, shows the hint and selects the text so the user
			// can retype at once.
			if (e instanceof InvalidPassphraseException) {
				wrongPasswordLabel.setVisible(true);
				passwordField.selectAll();
				passwordField.requestFocus();
			} else if (e instanceof MissingCapabilityException missingCapability) {
				// The capability is stored before the scene switch, so the error scene's label
				// binding has a value to render.
				capabilityErrorCause.set(missingCapability.getCapability());
				stage.setScene(migrationCapabilityErrorScene.get());
			} else if (e instanceof NoApplicableMigratorException) {
				stage.setScene(migrationImpossibleScene.get());
			} else {
				// Any other failure shows the generic error scene in this stage, with the current
				// scene passed as the one to return to.
				errorComponentBuilder.get().cause(e).window(stage).returnToScene(stage.getScene()).build().showErrorScene();
			}
		});
		// The task runs on the injected executor, off the FX thread.
		executorService.execute(task);
	}

}
