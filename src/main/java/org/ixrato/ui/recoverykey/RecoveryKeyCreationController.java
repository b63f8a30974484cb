package org.ixrato.ui.recoverykey;

import dagger.Lazy;
import java.util.concurrent.ExecutorService;
import javafx.beans.property.StringProperty;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.FxController;

public class RecoveryKeyCreationController implements FxController {

	private final Stage stage;
	private final Lazy<Scene> recoveryKeySuccessScene;
	private final Vault vault;
	private final RecoveryKeyFactory recoveryKeyFactory;
	private final ExecutorService executorService;
	private final StringProperty recoveryKeyProperty;

	@Inject
	public RecoveryKeyCreationController(Stage stage, Lazy<Scene> recoveryKeySuccessScene, Vault vault, RecoveryKeyFactory recoveryKeyFactory, ExecutorService executorService, StringProperty recoveryKeyProperty) {
		this.stage = stage;
		this.recoveryKeySuccessScene = recoveryKeySuccessScene;
		this.vault = vault;
		this.recoveryKeyFactory = recoveryKeyFactory;
		this.executorService = executorService;
		this.recoveryKeyProperty = recoveryKeyProperty;
	}

}
