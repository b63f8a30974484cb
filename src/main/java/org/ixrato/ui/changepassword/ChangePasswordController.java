package org.ixrato.ui.changepassword;

import java.util.Optional;
import javafx.beans.property.ObjectProperty;
import javafx.stage.Stage;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.vaults.Vault;
import org.ixrato.keychain.KeychainManager;
import org.ixrato.ui.common.ErrorComponent;
import org.ixrato.ui.common.FxController;

public class ChangePasswordController implements FxController {

	private final Stage stage;
	private final Vault vault;
	private final ObjectProperty<CharSequence> newPasswordProperty;
	private final Provider<ErrorComponent.Builder> errorComponentBuilder;
	private final Optional<KeychainManager> keychainManager;

	@Inject
	public ChangePasswordController(Stage stage, Vault vault, ObjectProperty<CharSequence> newPasswordProperty, Provider<ErrorComponent.Builder> errorComponentBuilder, Optional<KeychainManager> keychainManager) {
		this.stage = stage;
		this.vault = vault;
		this.newPasswordProperty = newPasswordProperty;
		this.errorComponentBuilder = errorComponentBuilder;
		this.keychainManager = keychainManager;
	}

}
