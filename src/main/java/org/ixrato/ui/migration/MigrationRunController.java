package org.ixrato.ui.migration;

import dagger.Lazy;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import javafx.beans.property.ObjectProperty;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.vaults.Vault;
import org.ixrato.cryptofs.common.FileSystemCapabilityChecker;
import org.ixrato.keychain.KeychainManager;
import org.ixrato.ui.common.ErrorComponent;
import org.ixrato.ui.common.FxController;

public class MigrationRunController implements FxController {

	private final Stage stage;
	private final Vault vault;
	private final ExecutorService executorService;
	private final ScheduledExecutorService scheduledExecutorService;
	private final Optional<KeychainManager> keychainManager;
	private final ObjectProperty<FileSystemCapabilityChecker.Capability> capabilityErrorCause;
	private final Lazy<Scene> migrationStartScene;
	private final Lazy<Scene> migrationSuccessScene;
	private final Lazy<Scene> migrationCapabilityErrorScene;
	private final Lazy<Scene> migrationImpossibleScene;
	private final Provider<ErrorComponent.Builder> errorComponentBuilder;

	@Inject
	public MigrationRunController(Stage stage, Vault vault, ExecutorService executorService, ScheduledExecutorService scheduledExecutorService, Optional<KeychainManager> keychainManager, ObjectProperty<FileSystemCapabilityChecker.Capability> capabilityErrorCause, Lazy<Scene> migrationStartScene, Lazy<Scene> migrationSuccessScene, Lazy<Scene> migrationCapabilityErrorScene, Lazy<Scene> migrationImpossibleScene, Provider<ErrorComponent.Builder> errorComponentBuilder) {
		this.stage = stage;
		this.vault = vault;
		this.executorService = executorService;
		this.scheduledExecutorService = scheduledExecutorService;
		this.keychainManager = keychainManager;
		this.capabilityErrorCause = capabilityErrorCause;
		this.migrationStartScene = migrationStartScene;
		this.migrationSuccessScene = migrationSuccessScene;
		this.migrationCapabilityErrorScene = migrationCapabilityErrorScene;
		this.migrationImpossibleScene = migrationImpossibleScene;
		this.errorComponentBuilder = errorComponentBuilder;
	}

}
