/*
 * Handles the two actions of the forget-password dialog. One closes the window without change. The
 * other removes the vault's stored passphrase from the system keychain, raises the shared
 * confirmed flag and then closes the window.
 */
package org.ixrato.ui.forgetPassword;

import java.util.Optional;
import javafx.beans.property.BooleanProperty;
import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.keychain.KeychainAccessException;
import org.ixrato.keychain.KeychainManager;
import org.ixrato.ui.common.FxController;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ForgetPasswordController implements FxController {

	private static final Logger LOG = LoggerFactory.getLogger(ForgetPasswordController.class);

	private final Stage stage;
	private final Vault vault;
	private final Optional<KeychainManager> keychainManager;
	private final BooleanProperty confirmedProperty;

	@Inject
	public ForgetPasswordController(Stage stage, Vault vault, Optional<KeychainManager> keychainManager, BooleanProperty confirmedProperty) {
		this.stage = stage;
		this.vault = vault;
		this.keychainManager = keychainManager;
		this.confirmedProperty = confirmedProperty;
	}

	public void close() {
		stage.close();
	}

	/**
	 * The flag is set only when the keychain deletion returns normally; a KeychainAccessException
	 * is logged and the window still closes, leaving the flag false so callers see no
	 * confirmation.
	 */
	public void finish() {
		try {
			keychainManager.get().deletePassphrase(vault.getId());
			confirmedProperty.set(true);
		} catch (KeychainAccessException e) {
			LOG.error("Failed to remove entry from system keychain.", e);
		}
		stage.close();
	}

}
