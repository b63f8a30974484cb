package org.ixrato.ui.mainwindow;

import javafx.beans.property.ObjectProperty;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.FxController;

public class VaultDetailUnknownErrorController implements FxController {

	private final ObjectProperty<Vault> selectedVault;

	@Inject
	public VaultDetailUnknownErrorController(ObjectProperty<Vault> selectedVault) {
		this.selectedVault = selectedVault;
	}

}
