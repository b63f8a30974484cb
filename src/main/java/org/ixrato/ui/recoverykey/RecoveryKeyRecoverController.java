/*
 * Checks a typed recovery key against the vault while the user types. The text area drives the
 * injected key property, and a binding validates the key again on every change. Only a valid key
 * enables the button that switches to the password reset scene.
 */
package org.ixrato.ui.recoverykey;

import dagger.Lazy;
import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.property.StringProperty;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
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

	public TextArea recoveryKeyArea;
	public Label invalidKeyLabel;
	public Button nextButton;

	@Inject
	public RecoveryKeyRecoverController(Stage stage, Vault vault, StringProperty recoveryKeyProperty, RecoveryKeyFactory recoveryKeyFactory, Lazy<Scene> recoveryKeyResetPasswordScene) {
		this.stage = stage;
		this.vault = vault;
		this.recoveryKeyProperty = recoveryKeyProperty;
		this.recoveryKeyFactory = recoveryKeyFactory;
		this.recoveryKeyResetPasswordScene = recoveryKeyResetPasswordScene;
	}

	public void initialize() {
		// One-way binding: the property follows the text area and cannot be set by other code
		// while it is bound.
		recoveryKeyProperty.bind(recoveryKeyArea.textProperty());
		// Runs validateRecoveryKey, which reads the masterkey file, on every edit of the key text.
		BooleanBinding validKey = Bindings.createBooleanBinding(() -> recoveryKeyFactory.validateRecoveryKey(vault.getPath(), recoveryKeyProperty.get()), recoveryKeyProperty);
		nextButton.disableProperty().bind(validKey.not());
		// An empty area shows no error, though the next button stays disabled.
		invalidKeyLabel.visibleProperty().bind(validKey.not().and(recoveryKeyArea.textProperty().isNotEmpty()));
	}

	public void next() {
		stage.setScene(recoveryKeyResetPasswordScene.get());
	}

	public void close() {
		stage.close();
	}

}
