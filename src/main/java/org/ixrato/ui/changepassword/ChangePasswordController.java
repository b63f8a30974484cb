/*
 * Dialog that changes a vault's passphrase in its masterkey file, from the old password to the new
 * one. If a keychain is available and already stores a passphrase for this vault, the stored copy
 * is updated too. Finish stays disabled until an old password is typed and the new-password
 * property is non-null.
 */
package org.ixrato.ui.changepassword;

import java.io.IOException;
import java.util.Optional;
import javafx.beans.property.ObjectProperty;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.PasswordField;
import javafx.stage.Stage;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.Constants;
import org.ixrato.common.vaults.Vault;
import org.ixrato.cryptofs.CryptoFileSystemProvider;
import org.ixrato.cryptofs.InvalidPassphraseException;
import org.ixrato.keychain.KeychainAccessException;
import org.ixrato.keychain.KeychainManager;
import org.ixrato.ui.common.ErrorComponent;
import org.ixrato.ui.common.FxController;

public class ChangePasswordController implements FxController {

	private final Stage stage;
	private final Vault vault;
	private final ObjectProperty<CharSequence> newPasswordProperty;
	private final Provider<ErrorComponent.Builder> errorComponentBuilder;
	private final Optional<KeychainManager> keychainManager;

	public PasswordField oldPasswordField;
	public Label wrongPasswordLabel;
	public Button finishButton;

	@Inject
	public ChangePasswordController(Stage stage, Vault vault, ObjectProperty<CharSequence> newPasswordProperty, Provider<ErrorComponent.Builder> errorComponentBuilder, Optional<KeychainManager> keychainManager) {
		this.stage = stage;
		this.vault = vault;
		this.newPasswordProperty = newPasswordProperty;
		this.errorComponentBuilder = errorComponentBuilder;
		this.keychainManager = keychainManager;
	}

	public void initialize() {
		finishButton.disableProperty().bind(oldPasswordField.textProperty().isEmpty().or(newPasswordProperty.isNull()));
	}

	public void cancel() {
		stage.close();
	}

	/**
	 * The keychain is touched only after the file change succeeds, so a wrong old password leaves
	 * it unchanged. A wrong old password keeps the dialog open, shows the hint and selects the
	 * field for retyping. I/O or keychain errors open the error scene, which can return here. If
	 * the keychain step throws, the change on disk has already been made.
	 */
	public void finish() {
		try {
			CryptoFileSystemProvider.changePassphrase(vault.getPath(), Constants.MASTERKEY_FILENAME, oldPasswordField.getText(), newPasswordProperty.get());
			if (keychainManager.isPresent() && keychainManager.get().isPassphraseStored(vault.getId())) {
				keychainManager.get().changePassphrase(vault.getId(), newPasswordProperty.get());
			}
			stage.close();
		} catch (InvalidPassphraseException e) {
			wrongPasswordLabel.setVisible(true);
			oldPasswordField.selectAll();
			oldPasswordField.requestFocus();
		} catch (IOException | KeychainAccessException e) {
			errorComponentBuilder.get().cause(e).window(stage).returnToScene(stage.getScene()).build().showErrorScene();
		}
	}

}
