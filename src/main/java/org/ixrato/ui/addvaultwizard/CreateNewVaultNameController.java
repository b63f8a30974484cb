package org.ixrato.ui.addvaultwizard;

import dagger.Lazy;
import java.nio.file.Path;
import java.util.ResourceBundle;
import java.util.regex.Pattern;
import javafx.beans.binding.Bindings;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.StringProperty;
import javafx.fxml.FXML;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.ui.common.FxController;

public class CreateNewVaultNameController implements FxController {

	private static final Pattern VALID_NAME = Pattern.compile("(?!\\.+$)[^\\\\/:*?\"<>|\\p{Cntrl}]+");

	private final Stage stage;
	private final Lazy<Scene> welcomeScene;
	private final Lazy<Scene> createNewVaultLocationScene;
	private final ObjectProperty<Path> vaultPath;
	private final StringProperty vaultName;
	private final ResourceBundle localization;

	@FXML
	public TextField vaultNameField;
	@FXML
	public Label invalidNameLabel;
	@FXML
	public Button nextButton;

	@Inject
	public CreateNewVaultNameController(Stage stage, Lazy<Scene> welcomeScene, Lazy<Scene> createNewVaultLocationScene, ObjectProperty<Path> vaultPath, StringProperty vaultName, ResourceBundle localization) {
		this.stage = stage;
		this.welcomeScene = welcomeScene;
		this.createNewVaultLocationScene = createNewVaultLocationScene;
		this.vaultPath = vaultPath;
		this.vaultName = vaultName;
		this.localization = localization;
	}

	@FXML
	public void initialize() {
		var validName = Bindings.createBooleanBinding(() -> VALID_NAME.matcher(vaultNameField.getText().trim()).matches(), vaultNameField.textProperty());
		nextButton.disableProperty().bind(validName.not());
		invalidNameLabel.visibleProperty().bind(validName.not().and(vaultNameField.textProperty().isNotEmpty()));
	}

	@FXML
	public void back() {
		stage.setScene(welcomeScene.get());
	}

	@FXML
	public void next() {
		vaultName.set(vaultNameField.getText().trim());
		stage.setScene(createNewVaultLocationScene.get());
	}

}
