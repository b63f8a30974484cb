package org.ixrato.ui.mainwindow;

import javafx.beans.property.ObjectProperty;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.common.VaultService;

public class VaultDetailUnlockedController implements FxController {

	private final ObjectProperty<Vault> selectedVault;
	private final VaultService vaultService;

	@Inject
	public VaultDetailUnlockedController(ObjectProperty<Vault> selectedVault, VaultService vaultService) {
		this.selectedVault = selectedVault;
		this.vaultService = vaultService;
	}

}
