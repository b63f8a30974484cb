/*
 * Sets a new vault password using the recovery key entered on the previous scene. The key and the
 * new password are taken from the injected properties on the JavaFX thread, and the reset runs on
 * the executor. The processing flag keeps the button disabled meanwhile. Success closes the stage;
 * failure enables the button again and shows an error scene that returns here.
 */
package org.ixrato.ui.recoverykey;

import dagger.Lazy;
import java.util.concurrent.ExecutorService;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.StringProperty;
import javafx.concurrent.Task;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.stage.Stage;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.ErrorComponent;
import org.ixrato.ui.common.FxController;

public class RecoveryKeyResetPasswordController implements FxController {

	private final Stage stage;
	private final Vault vault;
	private final RecoveryKeyFactory recoveryKeyFactory;
	private final ExecutorService executorService;
	private final StringProperty recoveryKeyProperty;
	private final ObjectProperty<CharSequence> newPasswordProperty;
	private final Lazy<Scene> recoveryKeyRecoverScene;
	private final Provider<ErrorComponent.Builder> errorComponentBuilder;
	/**
	 * True from submission until a failure; it is not cleared on success because the stage closes.
	 */
	private final BooleanProperty processing = new SimpleBooleanProperty();

	public Button resetButton;

	@Inject
	public RecoveryKeyResetPasswordController(Stage stage, Vault vault, RecoveryKeyFactory recoveryKeyFactory, ExecutorService executorService, StringProperty recoveryKeyProperty, ObjectProperty<CharSequence> newPasswordProperty, Lazy<Scene> recoveryKeyRecoverScene, Provider<ErrorComponent.Builder> errorComponentBuilder) {
		this.stage = stage;
		this.vault = vault;
		this.recoveryKeyFactory = recoveryKeyFactory;
		this.executorService = executorService;
		this.recoveryKeyProperty = recoveryKeyProperty;
		this.newPasswordProperty = newPasswordProperty;
		this.recoveryKeyRecoverScene = recoveryKeyRecoverScene;
		this.errorComponentBuilder = errorComponentBuilder;
	}

	public void initialize() {
		// Disabled until a new password is set, and while a reset is running.
		resetButton.disableProperty().bind(newPasswordProperty.isNull().or(processing));
	}

	public void back() {
		stage.setScene(recoveryKeyRecoverScene.get());
	}

	public void resetPassword() {
		// Captured before the task so the background thread uses the values from click time.
		String recoveryKey = recoveryKeyProperty.get();
		CharSequence newPassword = newPasswordProperty.get();
		Task<Void> task = new Task<>() {
			@Override
			protected Void call() throws Exception {
				recoveryKeyFactory.resetPasswordWithRecoveryKey(vault.getPath(), recoveryKey, newPassword);
				return null;
			}
		};
		task.setOnSucceeded(event -> {
			// Leaves the new password in the stage's user data, where code holding the stage can
			// read it after the stage closes.
			stage.setUserData(newPassword);
			stage.close();
		});
		task.setOnFailed(event -> {
			processing.set(false);
			errorComponentBuilder.get().cause(task.getException()).window(stage).returnToScene(stage.getScene()).build().showErrorScene();
		});
		// Set before submitting, so the button is disabled before the task can finish.
		processing.set(true);
		executorService.submit(task);
	}

}
