/*
 * Opens the password-related dialogs for a vault from its options window: changing the password,
 * showing the recovery key, and recovering the vault with it. Each action builds a fresh Dagger
 * component owned by this stage, then sets and shows the chosen scene. Recovery also keeps a saved
 * keychain passphrase in step. When the recovery window hides and has left a new password in its
 * user data, an existing keychain entry is updated.
 */
package org.ixrato.ui.vaultoptions;

import java.util.Optional;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.vaults.Vault;
import org.ixrato.keychain.KeychainAccessException;
import org.ixrato.keychain.KeychainManager;
import org.ixrato.ui.changepassword.ChangePasswordComponent;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.recoverykey.RecoveryKeyComponent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MasterkeyOptionsController implements FxController {

	private static final Logger LOG = LoggerFactory.getLogger(MasterkeyOptionsController.class);

	private final Vault vault;
	private final Stage stage;
	private final Provider<ChangePasswordComponent.Builder> changePasswordComponentBuilder;
	private final Provider<RecoveryKeyComponent.Builder> recoveryKeyComponentBuilder;
	private final Optional<KeychainManager> keychainManager;

	@Inject
	public MasterkeyOptionsController(Vault vault, Stage stage, Provider<ChangePasswordComponent.Builder> changePasswordComponentBuilder, Provider<RecoveryKeyComponent.Builder> recoveryKeyComponentBuilder, Optional<KeychainManager> keychainManager) {
		this.vault = vault;
		this.stage = stage;
		this.changePasswordComponentBuilder = changePasswordComponentBuilder;
		this.recoveryKeyComponentBuilder = recoveryKeyComponentBuilder;
		this.keychainManager = keychainManager;
	}

	public void changePassword() {
		// Builds a new component on every call, so each dialog starts with fresh state.
		ChangePasswordComponent component = changePasswordComponentBuilder.get().vault(vault).owner(stage).build();
		show(component.window(), component.scene().get());
	}

	public void showRecoveryKey() {
		RecoveryKeyComponent component = recoveryKeyComponentBuilder.get().vault(vault).owner(stage).build();
		show(component.window(), component.creationScene().get());
	}

	public void showRecoverVaultDialog() {
		RecoveryKeyComponent component = recoveryKeyComponentBuilder.get().vault(vault).owner(stage).build();
		component.window().setOnHidden(event -> {
			// All three conditions must hold: the dialog left a CharSequence as user data, a
			// keychain is available, and it already holds an entry for this vault. Closing without
			// recovering, or a vault whose password was never saved, leaves the keychain
			// untouched.
			if (component.window().getUserData() instanceof CharSequence newPassword && keychainManager.isPresent() && keychainManager.get().isPassphraseStored(vault.getId())) {
				try {
					keychainManager.get().changePassphrase(vault.getId(), newPassword);
				} catch (KeychainAccessException e) {
					// A keychain failure is only logged and is not shown to the user.
					LOG.error("Failed to change entry in system keychain.", e);
				}
			}
		});
		show(component.window(), component.recoverScene().get());
	}

	/**
	 * Used by all three actions: installs the given scene on the window, then makes it visible.
	 */
	private static void show(Stage window, Scene scene) {
		window.setScene(scene);
		window.show();
	}

}
