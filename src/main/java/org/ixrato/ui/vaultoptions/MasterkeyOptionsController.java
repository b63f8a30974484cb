package org.ixrato.ui.vaultoptions;

import java.util.Optional;
import javafx.scene.Scene;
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

	@Inject
	public MasterkeyOptionsController(Vault vault, Stage stage, Provider<ChangePasswordComponent.Builder> changePasswordComponentBuilder, Provider<RecoveryKeyComponent.Builder> recoveryKeyComponentBuilder, Optional<KeychainManager> keychainManager) {
		this.vault = vault;
		this.stage = stage;
		this.changePasswordComponentBuilder = changePasswordComponentBuilder;
		this.recoveryKeyComponentBuilder = recoveryKeyComponentBuilder;
	}

	public void changePassword() {
		ChangePasswordComponent component = changePasswordComponentBuilder.get().vault(vault).owner(stage).build();
		show(component.window(), component.scene().get());
	}

	public void showRecoveryKey() {
		RecoveryKeyComponent component = recoveryKeyComponentBuilder.get().vault(vault).owner(stage).build();
		show(component.window(), component.creationScene().get());
	}

	public void showRecoverVaultDialog() {
		RecoveryKeyComponent component = recoveryKeyComponentBuilder.get().vault(vault).owner(stage).build();
		show(component.window(), component.recoverScene().get());
	}

	private static void show(Stage window, Scene scene) {
		window.setScene(scene);
		window.show();
	}

}
