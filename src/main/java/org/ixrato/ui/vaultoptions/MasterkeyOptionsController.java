package org.ixrato.ui.vaultoptions;

import java.util.Optional;
import javafx.stage.Stage;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.vaults.Vault;
import org.ixrato.keychain.KeychainManager;
import org.ixrato.ui.changepassword.ChangePasswordComponent;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.recoverykey.RecoveryKeyComponent;

public class MasterkeyOptionsController implements FxController {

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

}
