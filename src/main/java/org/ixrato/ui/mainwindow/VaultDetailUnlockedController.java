/*
 * Backs the detail view of an unlocked vault. It shows the selected vault's live read and write
 * throughput and forwards lock and reveal requests to the vault service. initialize binds the
 * label once, and the text then follows the selected vault's stats with no further calls.
 */
package org.ixrato.ui.mainwindow;

import java.util.ResourceBundle;
import javafx.beans.binding.Bindings;
import javafx.beans.binding.DoubleBinding;
import javafx.beans.property.ObjectProperty;
import javafx.scene.control.Label;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.common.VaultService;

public class VaultDetailUnlockedController implements FxController {

	private final ObjectProperty<Vault> selectedVault;
	private final VaultService vaultService;

	public ResourceBundle resources;
	public Label throughputLabel;

	@Inject
	public VaultDetailUnlockedController(ObjectProperty<Vault> selectedVault, VaultService vaultService) {
		this.selectedVault = selectedVault;
		this.vaultService = vaultService;
	}

	public void initialize() {
		// selectDouble walks selectedVault, stats, bytesPerSecondRead and gives 0 when any step is
		// null, so an empty selection shows zero throughput.
		DoubleBinding read = Bindings.selectDouble(selectedVault, "stats", "bytesPerSecondRead");
		DoubleBinding written = Bindings.selectDouble(selectedVault, "stats", "bytesPerSecondWritten");
		// Dividing by 1000 passes kilobytes per second to the localized format pattern; for
		// example, 2500 bytes per second read is passed as 2.5.
		throughputLabel.textProperty().bind(Bindings.format(resources.getString("main.vaultDetail.throughput"), read.divide(1000.0), written.divide(1000.0)));
	}

	public void lock() {
		// Acts on whichever vault is selected at the time of the call.
		vaultService.lock(selectedVault.get(), false);
	}

	public void reveal() {
		vaultService.reveal(selectedVault.get());
	}

}
