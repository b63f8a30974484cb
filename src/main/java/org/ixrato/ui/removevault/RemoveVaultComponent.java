/*
 * Exposes the remove-vault confirmation window and its lazily built scene for the vault passed to
 * the builder.
 */
package org.ixrato.ui.removevault;

import dagger.Lazy;
import javafx.scene.Scene;
import javafx.stage.Stage;
import org.ixrato.common.vaults.Vault;

public interface RemoveVaultComponent {

	Stage window();

	Lazy<Scene> scene();

	interface Builder {

		Builder vault(Vault vault);

		RemoveVaultComponent build();
	}

}
