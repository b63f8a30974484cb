/*
 * Fills one row of the vault list. setVault binds the name and state labels to the vault's
 * properties but copies the displayable path once, so name and state follow later changes while
 * the path does not.
 */
package org.ixrato.ui.mainwindow;

import java.util.ResourceBundle;
import javafx.beans.binding.Bindings;
import javafx.scene.control.Label;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.FxController;

public class VaultListCellController implements FxController {

	public ResourceBundle resources;
	public Label nameLabel;
	public Label pathLabel;
	public Label stateLabel;

	@Inject
	public VaultListCellController() {
	}

	public void setVault(Vault vault) {
		nameLabel.textProperty().bind(vault.displayNameProperty());
		pathLabel.setText(vault.getDisplayablePath());
		// The key is main.vaultState plus the state's string form, so UNLOCKED reads
		// main.vaultState.UNLOCKED; it is recomputed whenever stateProperty changes.
		stateLabel.textProperty().bind(Bindings.createStringBinding(() -> resources.getString("main.vaultState." + vault.getState()), vault.stateProperty()));
	}

}
