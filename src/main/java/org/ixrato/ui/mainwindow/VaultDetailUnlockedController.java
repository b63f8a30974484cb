package org.ixrato.ui.mainwindow;

import java.util.ResourceBundle;
import javafx.beans.binding.Bindings;
import javafx.beans.binding.ObjectBinding;
import javafx.beans.property.ObjectProperty;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.common.VaultService;

public class VaultDetailUnlockedController implements FxController {

	private final ObjectProperty<Vault> selectedVault;
	private final VaultService vaultService;

	@FXML
	private ResourceBundle resources;

	@FXML
	private Label throughputLabel;

	@Inject
	public VaultDetailUnlockedController(ObjectProperty<Vault> selectedVault, VaultService vaultService) {
		this.selectedVault = selectedVault;
		this.vaultService = vaultService;
	}

	@FXML
	public void initialize() {
		ObjectBinding<Number> read = Bindings.select(selectedVault, "stats", "bytesPerSecondRead");
		ObjectBinding<Number> written = Bindings.select(selectedVault, "stats", "bytesPerSecondWritten");
		throughputLabel.textProperty().bind(Bindings.createStringBinding(() -> String.format(resources.getString("main.vaultDetail.throughput"), kiloBytes(read.get()), kiloBytes(written.get())), read, written));
	}

	private static double kiloBytes(Number bytes) {
		return bytes == null ? 0 : bytes.doubleValue() / 1000;
	}

	@FXML
	public void lock() {
		vaultService.lock(selectedVault.get(), false);
	}

	@FXML
	public void reveal() {
		vaultService.reveal(selectedVault.get());
	}

}
