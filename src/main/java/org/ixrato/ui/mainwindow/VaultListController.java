/*
 * Drives the vault list. It shows the shared vault list through the custom cell factory and keeps
 * the view's selection and the shared selectedVault property in step in both directions. It also
 * selects each vault as it is added and opens the add and remove dialogs. The remove button is
 * enabled only while a vault is selected and that vault is not unlocked.
 */
package org.ixrato.ui.mainwindow;

import javafx.beans.binding.Bindings;
import javafx.beans.property.ObjectProperty;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.scene.control.Button;
import javafx.scene.control.ListView;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.vaults.Vault;
import org.ixrato.common.vaults.VaultState;
import org.ixrato.ui.addvaultwizard.AddVaultWizardComponent;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.fxapp.FxApplication;
import org.ixrato.ui.removevault.RemoveVaultComponent;

public class VaultListController implements FxController {

	private final ObservableList<Vault> vaults;
	private final ObjectProperty<Vault> selectedVault;
	private final VaultListCellFactory vaultListCellFactory;
	private final Provider<AddVaultWizardComponent.Builder> addVaultWizardComponentBuilder;
	private final Provider<RemoveVaultComponent.Builder> removeVaultComponentBuilder;

	public ListView<Vault> vaultList;
	public Button removeVaultButton;

	@Inject
	public VaultListController(ObservableList<Vault> vaults, ObjectProperty<Vault> selectedVault, VaultListCellFactory vaultListCellFactory, Provider<AddVaultWizardComponent.Builder> addVaultWizardComponentBuilder, Provider<RemoveVaultComponent.Builder> removeVaultComponentBuilder) {
		this.vaults = vaults;
		this.selectedVault = selectedVault;
		this.vaultListCellFactory = vaultListCellFactory;
		this.addVaultWizardComponentBuilder = addVaultWizardComponentBuilder;
		this.removeVaultComponentBuilder = removeVaultComponentBuilder;
	}

	public void initialize() {
		vaultList.setItems(vaults);
		vaultList.setCellFactory(vaultListCellFactory);
		// View selection flows into the shared property that the detail controllers read, and the
		// next listener feeds it back. The loop ends because setting an equal value, or selecting
		// the already selected item, fires no further change.
		vaultList.getSelectionModel().selectedItemProperty().addListener((observable, oldValue, newValue) -> selectedVault.set(newValue));
		selectedVault.addListener((observable, oldValue, newValue) -> vaultList.getSelectionModel().select(newValue));
		// Each added vault becomes the selection in turn, so when several are added in one change
		// the last one added ends up selected.
		vaults.addListener((ListChangeListener<Vault>) change -> {
			// next() must advance the change before its sublists are read, and one change can
			// carry several added ranges.
			while (change.next()) {
				change.getAddedSubList().forEach(selectedVault::set);
			}
		});
		// Bindings.select yields null with no selection, and null never equals UNLOCKED, so the
		// isNull term is what disables the button when nothing is selected.
		removeVaultButton.disableProperty().bind(selectedVault.isNull().or(Bindings.select(selectedVault, "state").isEqualTo(VaultState.UNLOCKED)));
	}

	public void didClickAddVault() {
		AddVaultWizardComponent component = addVaultWizardComponentBuilder.get().build();
		FxApplication.showWindow(component.window(), component.scene());
	}

	/**
	 * The button's disable binding keeps this from running with no selection or with an unlocked
	 * vault.
	 */
	public void didClickRemoveVault() {
		RemoveVaultComponent component = removeVaultComponentBuilder.get().vault(selectedVault.get()).build();
		FxApplication.showWindow(component.window(), component.scene());
	}

}
