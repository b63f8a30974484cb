/*
 * The builder takes the vault to migrate and yields the migration window plus its lazily created
 * scene.
 */
package org.ixrato.ui.migration;

import dagger.Lazy;
import javafx.scene.Scene;
import javafx.stage.Stage;
import org.ixrato.common.vaults.Vault;

public interface MigrationComponent {

	Stage window();

	Lazy<Scene> scene();

	interface Builder {

		Builder vault(Vault vault);

		MigrationComponent build();
	}

}
