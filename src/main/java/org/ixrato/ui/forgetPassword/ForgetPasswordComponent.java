/*
 * Exposes the forget-password dialog's stage, its lazily built scene and a read-only flag telling
 * whether the user confirmed; the builder needs the vault and the owning stage.
 */
package org.ixrato.ui.forgetPassword;

import dagger.Lazy;
import javafx.scene.Scene;
import javafx.stage.Stage;
import org.ixrato.common.vaults.Vault;
import javafx.beans.property.ReadOnlyBooleanProperty;

public interface ForgetPasswordComponent {

	ReadOnlyBooleanProperty confirmedProperty();

	Stage window();

	Lazy<Scene> scene();

	interface Builder {

		Builder vault(Vault vault);

		Builder owner(Stage owner);

		ForgetPasswordComponent build();
	}

}
