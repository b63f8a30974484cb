package org.ixrato.ui.mainwindow;

import javafx.beans.property.ObjectProperty;
import javafx.collections.ObservableList;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.addvaultwizard.AddVaultWizardComponent;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.removevault.RemoveVaultComponent;

public class VaultListController implements FxController {

	private final ObservableList<Vault> vaultList;
	private final ObjectProperty<Vault> selectedVault;
	private final VaultListCellFactory vaultListCellFactory;
	private final Provider<AddVaultWizardComponent.Builder> addVaultWizardComponentBuilder;
	private final Provider<RemoveVaultComponent.Builder> removeVaultComponentBuilder;

	@Inject
	public VaultListController(ObservableList<Vault> vaultList, ObjectProperty<Vault> selectedVault, VaultListCellFactory vaultListCellFactory, Provider<AddVaultWizardComponent.Builder> addVaultWizardComponentBuilder, Provider<RemoveVaultComponent.Builder> removeVaultComponentBuilder) {
		this.vaultList = vaultList;
		this.selectedVault = selectedVault;
		this.vaultListCellFactory = vaultListCellFactory;
		this.addVaultWizardComponentBuilder = addVaultWizardComponentBuilder;
		this.removeVaultComponentBuilder = removeVaultComponentBuilder;
	}

}
