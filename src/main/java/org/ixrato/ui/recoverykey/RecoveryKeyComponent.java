/*
 * Exposes the recovery key window for one vault, owned by the given stage, with lazily created
 * scenes for creating or recovering a key.
 */
package org.ixrato.ui.recoverykey;

import dagger.Lazy;
import javafx.scene.Scene;
import javafx.stage.Stage;
import org.ixrato.common.vaults.Vault;

public interface RecoveryKeyComponent {

	Stage window();

	Lazy<Scene> creationScene();

	Lazy<Scene> recoverScene();

	interface Builder {

		Builder vault(Vault vault);

		Builder owner(Stage owner);

		RecoveryKeyComponent build();
	}

}
