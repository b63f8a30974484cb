package org.ixrato.ui.unlock;

import dagger.Lazy;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.vaults.Vault;
import org.ixrato.keychain.KeychainManager;
import org.ixrato.ui.common.ErrorComponent;
import org.ixrato.ui.common.VaultService;

public class UnlockWorkflow {

	private final Stage stage;
	private final Vault vault;
	private final VaultService vaultService;
	private final AtomicReference<char[]> password;
	private final AtomicBoolean savePasswordFlag;
	private final Optional<char[]> storedPassword;
	private final UserInteractionLock<UnlockModule.PasswordEntry> passwordEntryLock;
	private final Optional<KeychainManager> keychainManager;
	private final Lazy<Scene> unlockScene;
	private final Lazy<Scene> unlockSuccessScene;
	private final Lazy<Scene> invalidMountPointScene;
	private final Provider<ErrorComponent.Builder> errorComponentBuilder;

	@Inject
	public UnlockWorkflow(Stage stage, Vault vault, VaultService vaultService, AtomicReference<char[]> password, AtomicBoolean savePasswordFlag, Optional<char[]> storedPassword, UserInteractionLock<UnlockModule.PasswordEntry> passwordEntryLock, Optional<KeychainManager> keychainManager, Lazy<Scene> unlockScene, Lazy<Scene> unlockSuccessScene, Lazy<Scene> invalidMountPointScene, Provider<ErrorComponent.Builder> errorComponentBuilder) {
		this.stage = stage;
		this.vault = vault;
		this.vaultService = vaultService;
		this.password = password;
		this.savePasswordFlag = savePasswordFlag;
		this.storedPassword = storedPassword;
		this.passwordEntryLock = passwordEntryLock;
		this.keychainManager = keychainManager;
		this.unlockScene = unlockScene;
		this.unlockSuccessScene = unlockSuccessScene;
		this.invalidMountPointScene = invalidMountPointScene;
		this.errorComponentBuilder = errorComponentBuilder;
	}

}
