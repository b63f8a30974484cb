package org.ixrato.ui.forgetPassword;

import java.util.Optional;
import javafx.beans.property.BooleanProperty;
import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.keychain.KeychainManager;
import org.ixrato.ui.common.FxController;

public class ForgetPasswordController implements FxController {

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

}
