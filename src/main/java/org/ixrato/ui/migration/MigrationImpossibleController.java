/*
 * Shown when no migrator applies to the vault; its only action closes the migration window.
 */
package org.ixrato.ui.migration;

import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.fxapp.FxApplication;

public class MigrationImpossibleController implements FxController {

	private final Stage stage;

	@Inject
	public MigrationImpossibleController(FxApplication fxApplication, Stage stage, Vault vault) {
		this.stage = stage;
	}

	public void close() {
		stage.close();
	}

}
