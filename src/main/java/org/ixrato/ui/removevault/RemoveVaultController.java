/*
 * Confirms removing one vault from the shared vault list. close leaves the list untouched, while
 * finish removes the vault and closes the window.
 */
package org.ixrato.ui.removevault;

import javafx.collections.ObservableList;
import javafx.scene.control.Label;
import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.FxController;

public class RemoveVaultController implements FxController {

	private final Stage stage;
	private final Vault vault;
	private final ObservableList<Vault> vaultList;

	public Label vaultNameLabel;

	@Inject
	public RemoveVaultController(Stage stage, Vault vault, ObservableList<Vault> vaultList) {
		this.stage = stage;
		this.vault = vault;
		this.vaultList = vaultList;
	}

	public void initialize() {
		vaultNameLabel.setText(vault.getDisplayName());
	}

	public void close() {
		stage.close();
	}

	public void finish() {
		// Only removes the entry from the observable list, which notifies that list's listeners.
		vaultList.remove(vault);
		stage.close();
	}

}
