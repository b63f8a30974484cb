/*
 * First step of migration. It exposes the vault through getVault, and either closes the window or
 * moves the same stage on to the run scene.
 */
package org.ixrato.ui.migration;

import dagger.Lazy;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.FxController;

public class MigrationStartController implements FxController {

	private final Stage stage;
	private final Vault vault;
	private final Lazy<Scene> migrationRunScene;

	@Inject
	public MigrationStartController(Stage stage, Vault vault, Lazy<Scene> migrationRunScene) {
		this.stage = stage;
		this.vault = vault;
		this.migrationRunScene = migrationRunScene;
	}

	public void cancel() {
		stage.close();
	}

	public void proceed() {
		// This Lazy builds the run scene on its first call and returns that same scene on later
		// calls from this controller.
		stage.setScene(migrationRunScene.get());
	}

	public Vault getVault() {
		return vault;
	}

}
