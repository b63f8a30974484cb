/*
 * Creates a recovery key from the vault password. The password is read on the JavaFX thread and
 * the key derivation runs on the executor. On success the key is placed in the injected string
 * property and the stage switches to the success scene; on failure the error label is shown
 * instead.
 */
package org.ixrato.ui.recoverykey;

import dagger.Lazy;
import java.util.concurrent.ExecutorService;
import javafx.beans.property.StringProperty;
import javafx.concurrent.Task;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.PasswordField;
import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.cryptofs.InvalidPassphraseException;
import org.ixrato.ui.common.FxController;

public class RecoveryKeyCreationController implements FxController {

	private final Stage stage;
	private final Lazy<Scene> recoveryKeySuccessScene;
	private final Vault vault;
	private final RecoveryKeyFactory recoveryKeyFactory;
	private final ExecutorService executorService;
	private final StringProperty recoveryKeyProperty;

	public PasswordField passwordField;
	public Button createButton;
	public Label errorLabel;

	@Inject
	public RecoveryKeyCreationController(Stage stage, Lazy<Scene> recoveryKeySuccessScene, Vault vault, RecoveryKeyFactory recoveryKeyFactory, ExecutorService executorService, StringProperty recoveryKeyProperty) {
		this.stage = stage;
		this.recoveryKeySuccessScene = recoveryKeySuccessScene;
		this.vault = vault;
		this.recoveryKeyFactory = recoveryKeyFactory;
		this.executorService = executorService;
		this.recoveryKeyProperty = recoveryKeyProperty;
	}

	public void initialize() {
		// An empty password cannot be submitted; any non-empty text is tried, and a wrong one is
		// reported by the failure handler.
		createButton.disableProperty().bind(passwordField.textProperty().isEmpty());
	}

	public void createRecoveryKey() {
		// Read here, before the task, because the field must be accessed on the JavaFX thread
		// while call() runs on the executor.
		String password = passwordField.getText();
		Task<String> task = new Task<>() {
			@Override
			protected String call() throws Exception {
				return recoveryKeyFactory.createRecoveryKey(vault.getPath(), password);
			}
		};
		task.setOnSucceeded(event -> {
			recoveryKeyProperty.set(task.getValue());
			stage.setScene(recoveryKeySuccessScene.get());
		});
		task.setOnFailed(event -> {
			// A wrong passphrase keeps the label's existing text; any other exception replaces
			// that text with the exception's description.
			if (!(task.getException() instanceof InvalidPassphraseException)) {
				errorLabel.setText(task.getException().toString());
			}
			errorLabel.setVisible(true);
		});
		executorService.submit(task);
	}

	public void close() {
		stage.close();
	}

}
