package org.ixrato.ui.mainwindow;

import javafx.beans.property.ObjectProperty;
import javafx.stage.Stage;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.vaults.Vault;
import org.ixrato.common.vaults.VaultListManager;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.wrongfilealert.WrongFileAlertComponent;

public class MainWindowController implements FxController {

	private final Stage stage;
	private final VaultListManager vaultListManager;
	private final ObjectProperty<Vault> selectedVault;
	private final Provider<WrongFileAlertComponent.Builder> wrongFileAlertComponentBuilder;

	@Inject
	public MainWindowController(Stage stage, VaultListManager vaultListManager, ObjectProperty<Vault> selectedVault, Provider<WrongFileAlertComponent.Builder> wrongFileAlertComponentBuilder) {
		this.stage = stage;
		this.vaultListManager = vaultListManager;
		this.selectedVault = selectedVault;
		this.wrongFileAlertComponentBuilder = wrongFileAlertComponentBuilder;
	}

}
