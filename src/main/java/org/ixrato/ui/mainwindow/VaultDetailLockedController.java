/*
 * Backs the view shown for a locked vault. It starts the unlock workflow with the main window as
 * owner and opens the vault options window. A label appears when the keychain holds the vault's
 * passphrase.
 */
package org.ixrato.ui.mainwindow;

import java.util.Optional;
import javafx.beans.binding.Bindings;
import javafx.beans.binding.ObjectBinding;
import javafx.beans.property.ObjectProperty;
import javafx.scene.control.Label;
import javafx.stage.Stage;
import javafx.stage.Window;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.vaults.Vault;
import org.ixrato.common.vaults.VaultState;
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

	public Label passwordSavedLabel;

	@Inject
	public VaultDetailLockedController(ObjectProperty<Vault> selectedVault, FxApplication fxApplication, Provider<VaultOptionsComponent.Builder> vaultOptionsComponentBuilder, Optional<KeychainManager> keychainManager, Stage stage) {
		this.selectedVault = selectedVault;
		this.fxApplication = fxApplication;
		this.vaultOptionsComponentBuilder = vaultOptionsComponentBuilder;
		this.keychainManager = keychainManager;
		this.stage = stage;
	}

	public void initialize() {
		ObjectBinding<VaultState> state = Bindings.select(selectedVault, "state");
		// Keychain contents are not observable, so the binding also depends on the global window
		// list; opening or closing any window, such as an unlock or forget-password dialog, makes
		// it query the keychain again.
		passwordSavedLabel.visibleProperty().bind(Bindings.createBooleanBinding(() -> state.get() == VaultState.LOCKED && isPasswordSaved(), state, Window.getWindows()));
	}

	private boolean isPasswordSaved() {
		Vault vault = selectedVault.get();
		// False when no vault is selected or no keychain manager exists, so no keychain lookup
		// happens in those cases.
		return vault != null && keychainManager.isPresent() && keychainManager.get().isPassphraseStored(vault.getId());
	}

	public void unlock() {
		// The main window is passed as owner so the unlock dialog is attached to it.
		fxApplication.startUnlockWorkflow(selectedVault.get(), Optional.of(stage));
	}

	public void showVaultOptions() {
		// A new options component is built for the currently selected vault each time the action
		// runs.
		VaultOptionsComponent component = vaultOptionsComponentBuilder.get().vault(selectedVault.get()).build();
		FxApplication.showWindow(component.window(), component.scene());
	}

}
