/*
 * Second step of creating a vault. The user picks a parent directory, either a detected preset or
 * a custom folder, and the target path is that directory resolved with the vault name. Each radio
 * button carries its directory as user data. Any change of selection or of the vault name
 * recomputes the vault path property, which enables the next button. Moving on is refused while
 * the target already exists.
 */
package org.ixrato.ui.addvaultwizard;

import dagger.Lazy;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ResourceBundle;
import javafx.beans.Observable;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.VBox;
import javafx.stage.DirectoryChooser;
import javafx.stage.Stage;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.ui.common.ErrorComponent;
import org.ixrato.ui.common.FxController;

public class CreateNewVaultLocationController implements FxController {

	private final Stage stage;
	private final Lazy<Scene> createNewVaultNameScene;
	private final Lazy<Scene> createNewVaultPasswordScene;
	private final LocationPresets locationPresets;
	private final ObjectProperty<Path> vaultPath;
	private final StringProperty vaultName;

	public VBox presetsBox;
	public ToggleGroup locationToggle;
	public RadioButton customRadioButton;
	public Label targetLabel;
	public Label warningLabel;
	public Button nextButton;

	@Inject
	public CreateNewVaultLocationController(Stage stage, Lazy<Scene> createNewVaultNameScene, Lazy<Scene> createNewVaultPasswordScene, Provider<ErrorComponent.Builder> errorComponentBuilder, LocationPresets locationPresets, ObjectProperty<Path> vaultPath, StringProperty vaultName, ResourceBundle localization) {
		this.stage = stage;
		this.createNewVaultNameScene = createNewVaultNameScene;
		this.createNewVaultPasswordScene = createNewVaultPasswordScene;
		this.locationPresets = locationPresets;
		this.vaultPath = vaultPath;
		this.vaultName = vaultName;
	}

	/**
	 * Adds one radio button per preset, labelled with the last path element; for example, a preset
	 * /home/u/Dropbox shows "Dropbox". Both listeners call the same update, so the path stays
	 * current whichever input changes.
	 */
	public void initialize() {
		for (Path preset : locationPresets.getPresets()) {
			RadioButton radioButton = new RadioButton(preset.getFileName().toString());
			radioButton.setUserData(preset);
			radioButton.setToggleGroup(locationToggle);
			presetsBox.getChildren().add(radioButton);
		}
		locationToggle.selectedToggleProperty().addListener(this::updateVaultPath);
		vaultName.addListener(this::updateVaultPath);
		nextButton.disableProperty().bind(vaultPath.isNull());
	}

	/**
	 * The path becomes null when no toggle is selected or the selected toggle has no directory
	 * yet, and the binding then disables the next button. For example, location /home/u/Dropbox
	 * and name "Work" give /home/u/Dropbox/Work. The warning is hidden on every change because it
	 * referred to the previous path.
	 */
	private void updateVaultPath(Observable observable) {
		Path location = locationToggle.getSelectedToggle() == null ? null : (Path) locationToggle.getSelectedToggle().getUserData();
		vaultPath.set(location == null ? null : location.resolve(vaultName.get()));
		targetLabel.setText(location == null ? "" : vaultPath.get().toString());
		warningLabel.setVisible(false);
	}

	/**
	 * The chosen directory is stored on the custom button. The update is called directly because
	 * selecting a toggle that is already selected fires no change event, even though its user data
	 * has changed.
	 */
	public void chooseCustomLocation() {
		File location = new DirectoryChooser().showDialog(stage);
		if (location != null) {
			customRadioButton.setUserData(location.toPath());
			customRadioButton.setSelected(true);
			updateVaultPath(null);
		}
	}

	public void back() {
		stage.setScene(createNewVaultNameScene.get());
	}

	/**
	 * Existence is checked at click time, so a folder created after the selection is still caught.
	 * An existing target shows the warning and keeps this scene open.
	 */
	public void next() {
		if (Files.exists(vaultPath.get())) {
			warningLabel.setVisible(true);
		} else {
			stage.setScene(createNewVaultPasswordScene.get());
		}
	}

}
