/*
 * Dagger module that supplies the unlock dialog's objects: a window titled after the vault,
 * FXML-built scenes for the unlock, success and invalid-mount-point views, and the password holder
 * and save flag used by the unlock task. A passphrase loaded from the optional system keychain
 * seeds both the password reference and the save-password flag. A vault with a stored passphrase
 * therefore starts with that passphrase preset and saving ticked. A failed keychain read is logged
 * and treated as no stored passphrase.
 */
package org.ixrato.ui.unlock;

import dagger.Module;
import dagger.Provides;
import java.util.Map;
import java.util.Optional;
import java.util.ResourceBundle;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import javafx.scene.Scene;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javax.inject.Provider;
import org.ixrato.common.vaults.Vault;
import org.ixrato.keychain.KeychainAccessException;
import org.ixrato.keychain.KeychainManager;
import org.ixrato.ui.common.DefaultSceneFactory;
import org.ixrato.ui.common.FXMLLoaderFactory;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.common.StageFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Module
public class UnlockModule {

	private static final Logger LOG = LoggerFactory.getLogger(UnlockModule.class);

	/**
	 * Outcome of one user interaction with the password prompt, delivered through
	 * UserInteractionLock. UnlockWorkflow keeps trying unlocks while it receives PASSWORD_ENTERED
	 * and gives up on CANCELED.
	 */
	public enum PasswordEntry {
		PASSWORD_ENTERED,
		CANCELED
	}

	@Provides
	static FXMLLoaderFactory provideFxmlLoaderFactory(Map<Class<? extends FxController>, Provider<FxController>> mapOfClassOfAndProviderOfFxController, DefaultSceneFactory defaultSceneFactory, ResourceBundle localization) {
		return new FXMLLoaderFactory(mapOfClassOfAndProviderOfFxController, defaultSceneFactory, localization);
	}

	@Provides
	static Scene provideInvalidMountPointScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return fxmlLoaderFactory.createScene("/fxml/unlock_invalid_mount_point.fxml");
	}

	@Provides
	static AtomicReference<char[]> providePassword(Optional<char[]> storedPassword) {
		// With no stored passphrase the reference starts out holding null, which UnlockWorkflow
		// checks before wiping it.
		return new AtomicReference<>(storedPassword.orElse(null));
	}

	@Provides
	static UserInteractionLock<UnlockModule.PasswordEntry> providePasswordEntryLock() {
		return new UserInteractionLock<>();
	}

	@Provides
	static AtomicBoolean provideSavePasswordFlag(Optional<char[]> storedPassword) {
		// True exactly when a passphrase was found in the keychain, so the save option starts
		// ticked for such vaults.
		return new AtomicBoolean(storedPassword.isPresent());
	}

	@Provides
	static Stage provideStage(StageFactory stageFactory, Vault vault, Optional<Stage> owner) {
		Stage stage = stageFactory.create();
		stage.setTitle(vault.getDisplayName());
		stage.setResizable(false);
		owner.ifPresent(stage::initOwner);
		// With an owner, only that window is blocked; without one, the dialog blocks every window
		// of the application.
		stage.initModality(owner.isPresent() ? Modality.WINDOW_MODAL : Modality.APPLICATION_MODAL);
		return stage;
	}

	@Provides
	static Optional<char[]> provideStoredPassword(Optional<KeychainManager> keychainManager, Vault vault) {
		return keychainManager.flatMap(keychain -> {
			try {
				// A null result from the keychain becomes an empty Optional instead of failing.
				return Optional.ofNullable(keychain.loadPassphrase(vault.getId()));
			} catch (KeychainAccessException e) {
				LOG.error("Failed to load entry from system keychain.", e);
				return Optional.empty();
			}
		});
	}

	@Provides
	static Scene provideUnlockScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return fxmlLoaderFactory.createScene("/fxml/unlock.fxml");
	}

	@Provides
	static Scene provideUnlockSuccessScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return fxmlLoaderFactory.createScene("/fxml/unlock_success.fxml");
	}

}
