/*
 * Starts the migration workflow for the selected vault. On request it builds a migration component
 * bound to the currently selected vault and opens that component's window with its scene.
 */
package org.ixrato.ui.mainwindow;

import javafx.beans.property.ObjectProperty;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.fxapp.FxApplication;
import org.ixrato.ui.migration.MigrationComponent;

public class VaultDetailNeedsMigrationController implements FxController {

	private final ObjectProperty<Vault> selectedVault;
	private final Provider<MigrationComponent.Builder> migrationComponentBuilder;

	@Inject
	public VaultDetailNeedsMigrationController(ObjectProperty<Vault> selectedVault, Provider<MigrationComponent.Builder> migrationComponentBuilder) {
		this.selectedVault = selectedVault;
		this.migrationComponentBuilder = migrationComponentBuilder;
	}

	/**
	 * A new builder is fetched on each call, so repeated requests create separate components, each
	 * fixed to the vault selected at that moment.
	 */
	public void startMigration() {
		MigrationComponent component = migrationComponentBuilder.get().vault(selectedVault.get()).build();
		FxApplication.showWindow(component.window(), component.scene());
	}

}
