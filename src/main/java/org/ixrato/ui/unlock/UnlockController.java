/*
 * Runs the password dialog of the unlock workflow. It fills and reads the shared password, save
 * flag and stored password, and reports the user's choice to passwordEntryLock as PASSWORD_ENTERED
 * or CANCELED. CANCELED is also reported when the window is closed. While the vault is processing,
 * the field and the button are disabled. When the field is enabled again with the vault still
 * locked and this scene still showing, the password is marked as wrong.
 */
package org.ixrato.ui.unlock;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.PasswordField;
import javafx.stage.Stage;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.vaults.Vault;
import org.ixrato.keychain.KeychainManager;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.forgetPassword.ForgetPasswordComponent;

public class UnlockController implements FxController {

	private final Stage stage;
	private final Vault vault;
	private final AtomicReference<char[]> password;
	private final AtomicBoolean savePasswordFlag;
	private final Optional<char[]> storedPassword;
	private final UserInteractionLock<UnlockModule.PasswordEntry> passwordEntryLock;
	private final Provider<ForgetPasswordComponent.Builder> forgetPasswordComponentBuilder;
	private final Optional<KeychainManager> keychainManager;

	public PasswordField passwordField;
	public CheckBox savePassword;
	public Label wrongPasswordLabel;
	public Button unlockButton;

	@Inject
	public UnlockController(Stage stage, Vault vault, AtomicReference<char[]> password, AtomicBoolean savePasswordFlag, Optional<char[]> storedPassword, UserInteractionLock<UnlockModule.PasswordEntry> passwordEntryLock, Provider<ForgetPasswordComponent.Builder> forgetPasswordComponentBuilder, Optional<KeychainManager> keychainManager) {
		this.stage = stage;
		this.vault = vault;
		this.password = password;
		this.savePasswordFlag = savePasswordFlag;
		this.storedPassword = storedPassword;
		this.passwordEntryLock = passwordEntryLock;
		this.forgetPasswordComponentBuilder = forgetPasswordComponentBuilder;
		this.keychainManager = keychainManager;
	}

	public void initialize() {
		storedPassword.ifPresent(pw -> passwordField.setText(new String(pw)));
		savePassword.setSelected(savePasswordFlag.get());
		// Hidden when there is no keychain manager.
		savePassword.setVisible(keychainManager.isPresent());
		savePassword.selectedProperty().addListener((observable, wasSelected, isSelected) -> savePasswordToggled(isSelected));
		passwordField.disableProperty().bind(vault.processingProperty());
		unlockButton.disableProperty().bind(passwordField.textProperty().isEmpty().or(vault.processingProperty()));
		passwordField.disabledProperty().addListener((observable, wasDisabled, isDisabled) -> {
			// Being enabled again while the vault is still locked means the attempt failed; the
			// scene check skips this once the stage shows another scene.
			if (!isDisabled && vault.isLocked() && stage.getScene() == passwordField.getScene()) {
				wrongPasswordLabel.setVisible(true);
				passwordField.selectAll();
				passwordField.requestFocus();
			}
		});
		stage.setOnCloseRequest(event -> passwordEntryLock.interacted(UnlockModule.PasswordEntry.CANCELED));
	}

	private void savePasswordToggled(boolean isSelected) {
		// Unticking needs confirmation only when a passphrase is already stored for this vault.
		if (!isSelected && keychainManager.get().isPassphraseStored(vault.getId())) {
			ForgetPasswordComponent forgetPassword = forgetPasswordComponentBuilder.get().vault(vault).owner(stage).build();
			forgetPassword.window().setScene(forgetPassword.scene().get());
			// showAndWait blocks until the forget dialog closes, so the confirmed property is read
			// only after the user has decided.
			forgetPassword.window().showAndWait();
			// If not confirmed, the box is ticked again, and the listener then does nothing
			// because it is selected; if confirmed, the box stays unticked.
			savePassword.setSelected(!forgetPassword.confirmedProperty().get());
		}
	}

	public void cancel() {
		stage.close();
		passwordEntryLock.interacted(UnlockModule.PasswordEntry.CANCELED);
	}

	public void unlock() {
		// Stores a fresh char array in the shared reference before signalling, so the value is in
		// place when PASSWORD_ENTERED is reported.
		password.set(passwordField.getText().toCharArray());
		savePasswordFlag.set(savePassword.isSelected());
		// Cleared so that a previous failure is not shown during this attempt.
		wrongPasswordLabel.setVisible(false);
		passwordEntryLock.interacted(UnlockModule.PasswordEntry.PASSWORD_ENTERED);
	}

}
