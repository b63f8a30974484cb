/*
 * First step of creating a vault. It validates the typed text as a folder name, and on next it
 * stores the trimmed name in the vault-name property before showing the location scene.
 */
package org.ixrato.ui.addvaultwizard;

import dagger.Lazy;
import java.nio.file.Path;
import java.util.ResourceBundle;
import java.util.regex.Pattern;
import javafx.beans.binding.Bindings;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.ui.common.FxController;

public class CreateNewVaultNameController implements FxController {

	/**
	 * Accepts one or more characters other than backslash, slash, colon, asterisk, question mark,
	 * double quote, angle brackets, pipe or control characters. The lookahead rejects names made
	 * only of dots. For example, "My Vault" passes, while ".." and "a/b" fail.
	 */
	private static final Pattern VALID_NAME = Pattern.compile("(?!\\.+$)[^\\\\/:*?\"<>|\\p{Cntrl}]+");

	private final Stage stage;
	private final Lazy<Scene> welcomeScene;
	private final Lazy<Scene> createNewVaultLocationScene;
	private final StringProperty vaultName;

	public TextField vaultNameField;
	public Label invalidNameLabel;
	public Button nextButton;

	@Inject
	public CreateNewVaultNameController(Stage stage, Lazy<Scene> welcomeScene, Lazy<Scene> createNewVaultLocationScene, ObjectProperty<Path> vaultPath, StringProperty vaultName, ResourceBundle localization) {
		this.stage = stage;
		this.welcomeScene = welcomeScene;
		this.createNewVaultLocationScene = createNewVaultLocationScene;
		this.vaultName = vaultName;
	}

	public void initialize() {
		// The trimmed text is tested, so input of only spaces fails and next stays disabled. The
		// invalid-name label appears only once something is typed, so an empty field shows no
		// warning.
		var validName = Bindings.createBooleanBinding(() -> VALID_NAME.matcher(vaultNameField.getText().trim()).matches(), vaultNameField.textProperty());
		nextButton.disableProperty().bind(validName.not());
		invalidNameLabel.visibleProperty().bind(validName.not().and(vaultNameField.textProperty().isNotEmpty()));
	}

	public void back() {
		stage.setScene(welcomeScene.get());
	}

	public void next() {
		vaultName.set(vaultNameField.getText().trim());
		stage.setScene(createNewVaultLocationScene.get());
	}

}
