package org.ixrato.ui.migration;

import javafx.fxml.FXML;
import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.fxapp.FxApplication;

public class MigrationImpossibleController implements FxController {

	private final FxApplication fxApplication;
	private final Stage stage;
	private final Vault vault;

	@Inject
	public MigrationImpossibleController(FxApplication fxApplication, Stage stage, Vault vault) {
		this.fxApplication = fxApplication;
		this.stage = stage;
		this.vault = vault;
	}

	@FXML
	public void close() {
		stage.close();
	}

	public Vault getVault() {
		return vault;
	}

}
