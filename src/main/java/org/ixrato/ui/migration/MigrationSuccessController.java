/*
 * Final migration step. Both actions close the migration window; unlockAndClose then starts the
 * unlock workflow for the migrated vault, with the main window as owner.
 */
package org.ixrato.ui.migration;

import java.util.Optional;
import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.fxapp.FxApplication;

public class MigrationSuccessController implements FxController {

	private final FxApplication fxApplication;
	private final Stage stage;
	private final Vault vault;
	private final Stage mainWindow;

	@Inject
	public MigrationSuccessController(FxApplication fxApplication, Stage stage, Vault vault, Stage mainWindow) {
		this.fxApplication = fxApplication;
		this.stage = stage;
		this.vault = vault;
		this.mainWindow = mainWindow;
	}

	public void unlockAndClose() {
		// The migration window is closed before the unlock workflow is started.
		stage.close();
		fxApplication.startUnlockWorkflow(vault, Optional.of(mainWindow));
	}

	public void close() {
		stage.close();
	}

}
