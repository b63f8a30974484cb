/*
 * Builds the change-password dialog for one vault. Its builder takes the vault and the owner
 * stage, and the component exposes the dialog window and its lazily built scene.
 */
package org.ixrato.ui.changepassword;

import dagger.Lazy;
import javafx.scene.Scene;
import javafx.stage.Stage;
import org.ixrato.common.vaults.Vault;

public interface ChangePasswordComponent {

	Stage window();

	Lazy<Scene> scene();

	interface Builder {

		Builder vault(Vault vault);

		Builder owner(Stage owner);

		ChangePasswordComponent build();
	}

}
