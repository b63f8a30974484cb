package org.ixrato.ui.mainwindow;

import javafx.collections.ObservableList;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.fxapp.FxApplication;

public class WelcomeController implements FxController {

	private final FxApplication fxApplication;
	private final ObservableList<Vault> vaultList;

	@Inject
	public WelcomeController(FxApplication fxApplication, ObservableList<Vault> vaultList) {
		this.fxApplication = fxApplication;
		this.vaultList = vaultList;
	}

}
