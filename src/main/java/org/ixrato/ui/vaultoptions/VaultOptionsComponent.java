/*
 * Exposes the per-vault options window and its lazily created scene; the builder takes the vault
 * to configure.
 */
package org.ixrato.ui.vaultoptions;

import dagger.Lazy;
import javafx.scene.Scene;
import javafx.stage.Stage;
import org.ixrato.common.vaults.Vault;

public interface VaultOptionsComponent {

	Stage window();

	Lazy<Scene> scene();

	interface Builder {

		Builder vault(Vault vault);

		VaultOptionsComponent build();
	}

}
