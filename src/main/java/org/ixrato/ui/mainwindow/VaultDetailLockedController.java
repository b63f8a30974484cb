package org.ixrato.ui.mainwindow;

import java.util.Optional;
import javafx.beans.property.ObjectProperty;
import javafx.stage.Stage;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.vaults.Vault;
import org.ixrato.keychain.KeychainManager;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.fxapp.FxApplication;
import org.ixrato.ui.vaultoptions.VaultOptionsComponent;

public class VaultDetailLockedController implements FxController {

	private final ObjectProperty<Vault> selectedVault;
	private final FxApplication fxApplication;
	private final Provider<VaultOptionsComponent.Builder> vaultOptionsComponentBuilder;
	private final Optional<KeychainManager> keychainManager;
	private final Stage stage;

	@Inject
	public VaultDetailLockedController(ObjectProperty<Vault> selectedVault, FxApplication fxApplication, Provider<VaultOptionsComponent.Builder> vaultOptionsComponentBuilder, Optional<KeychainManager> keychainManager, Stage stage) {
		this.selectedVault = selectedVault;
		this.fxApplication = fxApplication;
		this.vaultOptionsComponentBuilder = vaultOptionsComponentBuilder;
		this.keychainManager = keychainManager;
		this.stage = stage;
	}

}
