/*
 * Lets the user drop a vault entry when the selected vault is shown as missing. Each click builds
 * a remove-vault component for the vault selected at that moment, then opens that component's
 * window with its scene.
 */
package org.ixrato.ui.mainwindow;

import java.util.ResourceBundle;
import javafx.beans.property.ObjectProperty;
import javafx.stage.Stage;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.fxapp.FxApplication;
import org.ixrato.ui.removevault.RemoveVaultComponent;

public class VaultDetailMissingVaultController implements FxController {

	/**
	 * Shared selection property. It is read only when the button is clicked, so removal targets
	 * the current selection.
	 */
	private final ObjectProperty<Vault> selectedVault;
	private final Provider<RemoveVaultComponent.Builder> removeVaultComponentBuilder;

	@Inject
	public VaultDetailMissingVaultController(ObjectProperty<Vault> selectedVault, Provider<RemoveVaultComponent.Builder> removeVaultComponentBuilder, ResourceBundle localization, Stage stage) {
		this.selectedVault = selectedVault;
		this.removeVaultComponentBuilder = removeVaultComponentBuilder;
	}

	/**
	 * A fresh builder comes from the provider on every click, so each dialog is tied to the vault
	 * selected at click time.
	 */
	public void didClickRemoveVault() {
		RemoveVaultComponent component = removeVaultComponentBuilder.get().vault(selectedVault.get()).build();
		FxApplication.showWindow(component.window(), component.scene());
	}

}
