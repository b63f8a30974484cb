package org.ixrato.ui.recoverykey;

import dagger.Lazy;
import javafx.beans.property.StringProperty;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.FxController;

public class RecoveryKeyRecoverController implements FxController {

	private final Stage stage;
	private final Vault vault;
	private final StringProperty recoveryKeyProperty;
	private final RecoveryKeyFactory recoveryKeyFactory;
	private final Lazy<Scene> recoveryKeyResetPasswordScene;

	@Inject
	public RecoveryKeyRecoverController(Stage stage, Vault vault, StringProperty recoveryKeyProperty, RecoveryKeyFactory recoveryKeyFactory, Lazy<Scene> recoveryKeyResetPasswordScene) {
		this.stage = stage;
		this.vault = vault;
		this.recoveryKeyProperty = recoveryKeyProperty;
		this.recoveryKeyFactory = recoveryKeyFactory;
		this.recoveryKeyResetPasswordScene = recoveryKeyResetPasswordScene;
	}

}
