/*
 * Binds the vault detail pane to the selected vault. The pane is visible only while a vault is
 * selected, and its labels show the vault's name and path. Each state view is visible only while
 * the vault is in the matching state, so the views switch as the state changes.
 */
package org.ixrato.ui.mainwindow;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.ObjectBinding;
import javafx.beans.property.ObjectProperty;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.common.vaults.VaultState;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.fxapp.FxApplication;

public class VaultDetailController implements FxController {

	private final ObjectProperty<Vault> selectedVault;

	public Node root;
	public Label vaultNameLabel;
	public Label vaultPathLabel;
	public Node lockedView;
	public Node unlockedView;
	public Node missingView;
	public Node needsMigrationView;
	public Node unknownErrorView;
	public Node processingView;

	@Inject
	public VaultDetailController(ObjectProperty<Vault> selectedVault, FxApplication fxApplication) {
		this.selectedVault = selectedVault;
	}

	public void initialize() {
		// Bindings.select follows the state property of whichever vault is selected and yields
		// null when none is, which hides every state view.
		ObjectBinding<VaultState> state = Bindings.select(selectedVault, "state");
		root.visibleProperty().bind(selectedVault.isNotNull());
		// selectString yields an empty string while no vault is selected.
		vaultNameLabel.textProperty().bind(Bindings.selectString(selectedVault, "displayName"));
		vaultPathLabel.textProperty().bind(Bindings.selectString(selectedVault, "displayablePath"));
		lockedView.visibleProperty().bind(state.isEqualTo(VaultState.LOCKED));
		unlockedView.visibleProperty().bind(state.isEqualTo(VaultState.UNLOCKED));
		missingView.visibleProperty().bind(state.isEqualTo(VaultState.MISSING));
		needsMigrationView.visibleProperty().bind(state.isEqualTo(VaultState.NEEDS_MIGRATION));
		unknownErrorView.visibleProperty().bind(state.isEqualTo(VaultState.ERROR));
		processingView.visibleProperty().bind(state.isEqualTo(VaultState.PROCESSING));
	}

}
