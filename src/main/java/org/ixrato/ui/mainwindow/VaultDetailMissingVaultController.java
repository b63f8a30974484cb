package org.ixrato.ui.mainwindow;

import java.util.ResourceBundle;
import javafx.beans.property.ObjectProperty;
import javafx.fxml.FXML;
import javafx.stage.Stage;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.removevault.RemoveVaultComponent;

public class VaultDetailMissingVaultController implements FxController {

	private final ObjectProperty<Vault> selectedVault;
	private final Provider<RemoveVaultComponent.Builder> removeVaultComponentBuilder;
	private final ResourceBundle localization;
	private final Stage stage;

	@Inject
	public VaultDetailMissingVaultController(ObjectProperty<Vault> selectedVault, Provider<RemoveVaultComponent.Builder> removeVaultComponentBuilder, ResourceBundle localization, Stage stage) {
		this.selectedVault = selectedVault;
		this.removeVaultComponentBuilder = removeVaultComponentBuilder;
		this.localization = localization;
		this.stage = stage;
	}

	@FXML
	public void didClickRemoveVault() {
		RemoveVaultComponent component = removeVaultComponentBuilder.get().vault(selectedVault.get()).build();
		Stage removeStage = component.window();
		removeStage.setScene(component.scene().get());
		removeStage.show();
	}

}
