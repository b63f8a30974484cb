package org.ixrato.ui.vaultoptions;

import java.util.Optional;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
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

	public Label passwordSavedLabel;

	@Inject
	public MasterkeyOptionsController(Vault vault, Stage stage, Provider<ChangePasswordComponent.Builder> changePasswordComponentBuilder, Provider<RecoveryKeyComponent.Builder> recoveryKeyComponentBuilder, Optional<KeychainManager> keychainManager) {
		this.vault = vault;
		this.stage = stage;
		this.changePasswordComponentBuilder = changePasswordComponentBuilder;
		this.recoveryKeyComponentBuilder = recoveryKeyComponentBuilder;
		this.keychainManager = keychainManager;
	}

	@FXML
	public void initialize() {
		passwordSavedLabel.setVisible(keychainManager.map(k -> k.isPassphraseStored(vault.getId())).orElse(false));
	}

	@FXML
	public void changePassword() {
		ChangePasswordComponent component = changePasswordComponentBuilder.get().vault(vault).owner(stage).build();
		component.window().setScene(component.scene().get());
		component.window().show();
	}

	@FXML
	public void showRecoveryKey() {
		RecoveryKeyComponent component = recoveryKeyComponentBuilder.get().vault(vault).owner(stage).build();
		component.window().setScene(component.creationScene().get());
		component.window().show();
	}

	@FXML
	public void showRecoverVaultDialog() {
		RecoveryKeyComponent component = recoveryKeyComponentBuilder.get().vault(vault).owner(stage).build();
		component.window().setScene(component.recoverScene().get());
		component.window().show();
	}

}
