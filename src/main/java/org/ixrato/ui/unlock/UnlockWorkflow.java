/*
 * Runs a vault unlock as a JavaFX background task that loops on password entries from the user. It
 * shows the unlock scene, blocks on the interaction lock, tries each entered password, and ends on
 * success or cancel. A wrong passphrase puts the vault back to LOCKED and waits for the next
 * entry, while a refused mount point switches to the invalid-mount-point scene. The password array
 * is overwritten with spaces when the task ends. Completion callbacks on the FX thread then show
 * the success scene, restore LOCKED, or open an error window.
 */
package org.ixrato.ui.unlock;

import dagger.Lazy;
import java.nio.CharBuffer;
import java.util.Arrays;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import javafx.application.Platform;
import javafx.concurrent.Task;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.vaults.Vault;
import org.ixrato.common.vaults.VaultState;
import org.ixrato.common.vaults.Volume;
import org.ixrato.cryptofs.InvalidPassphraseException;
import org.ixrato.keychain.KeychainAccessException;
import org.ixrato.keychain.KeychainManager;
import org.ixrato.ui.common.ErrorComponent;
import org.ixrato.ui.common.VaultService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UnlockWorkflow extends Task<Boolean> {

	private static final Logger LOG = LoggerFactory.getLogger(UnlockWorkflow.class);

	private final Stage stage;
	private final Vault vault;
	private final AtomicReference<char[]> password;
	private final AtomicBoolean savePasswordFlag;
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
		this.password = password;
		this.savePasswordFlag = savePasswordFlag;
		this.passwordEntryLock = passwordEntryLock;
		this.keychainManager = keychainManager;
		this.unlockScene = unlockScene;
		this.unlockSuccessScene = unlockSuccessScene;
		this.invalidMountPointScene = invalidMountPointScene;
		this.errorComponentBuilder = errorComponentBuilder;
	}

	@Override
	protected Boolean call() throws Exception {
		// call() runs off the FX application thread, so changing the scene and showing the stage
		// are handed to Platform.runLater.
		Platform.runLater(() -> {
			stage.setScene(unlockScene.get());
			stage.show();
		});
		try {
			// Blocks the task thread until the dialog reports an interaction; CANCELED ends the
			// loop with the result false.
			while (passwordEntryLock.awaitInteraction() == UnlockModule.PasswordEntry.PASSWORD_ENTERED) {
				vault.setState(VaultState.PROCESSING);
				try {
					// CharBuffer.wrap uses the array itself rather than a copy, so the wipe in the
					// finally block reaches the same characters.
					vault.unlock(CharBuffer.wrap(password.get()));
					// The passphrase is saved only after a successful unlock, so a wrong password
					// never reaches the keychain.
					if (savePasswordFlag.get()) {
						savePasswordToKeychain();
					}
					return true;
				} catch (InvalidPassphraseException e) {
					// Resets the state and loops to wait for another entry on the same unlock
					// scene.
					vault.setState(VaultState.LOCKED);
				} catch (Volume.InvalidMountPointException e) {
					// The state reset runs inside runLater together with the scene switch, so both
					// happen on the FX thread in that order.
					Platform.runLater(() -> {
						stage.setScene(invalidMountPointScene.get());
						vault.setState(VaultState.LOCKED);
					});
				}
			}
			return false;
		} finally {
			// Runs on every exit: success, cancel and exceptions. A null reference means no
			// password was ever set.
			if (password.get() != null) {
				Arrays.fill(password.get(), ' ');
			}
		}
	}

	private void savePasswordToKeychain() {
		try {
			// Precondition: a keychain manager must be present whenever the save flag is set,
			// since Optional.get throws otherwise. A keychain failure is only logged, and the
			// unlock still counts as successful.
			keychainManager.get().storePassphrase(vault.getId(), CharBuffer.wrap(password.get()));
		} catch (KeychainAccessException e) {
			LOG.error("Failed to store passphrase in system keychain.", e);
		}
	}

	@Override
	protected void succeeded() {
		// Runs on the FX thread with the value returned by call: true shows the success scene,
		// false means the user canceled.
		if (getValue()) {
			stage.setScene(unlockSuccessScene.get());
			stage.show();
			vault.setState(VaultState.UNLOCKED);
		} else {
			vault.setState(VaultState.LOCKED);
		}
	}

	@Override
	protected void failed() {
		// Reached for any exception other than the two handled inside the loop, such as an
		// interrupt while waiting.
		LOG.error("Unlock of " + vault.getDisplayName() + " failed.", getException());
		errorComponentBuilder.get().cause(getException()).window(stage).build().showErrorScene();
		vault.setState(VaultState.LOCKED);
	}

}
