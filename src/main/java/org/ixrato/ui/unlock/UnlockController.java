package org.ixrato.ui.unlock;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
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

}
