package org.ixrato.ui.mainwindow;

import javafx.beans.property.ObjectProperty;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.fxapp.FxApplication;

public class VaultDetailController implements FxController {

	private final ObjectProperty<Vault> selectedVault;
	private final FxApplication fxApplication;

	@Inject
	public VaultDetailController(ObjectProperty<Vault> selectedVault, FxApplication fxApplication) {
		this.selectedVault = selectedVault;
		this.fxApplication = fxApplication;
	}

}
