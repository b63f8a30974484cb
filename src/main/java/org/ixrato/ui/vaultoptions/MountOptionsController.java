package org.ixrato.ui.vaultoptions;

import com.google.common.base.Strings;
import java.io.File;
import java.util.ResourceBundle;
import javafx.fxml.FXML;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.TextField;
import javafx.stage.DirectoryChooser;
import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.common.settings.Settings;
import org.ixrato.common.settings.VaultSettings;
import org.ixrato.common.settings.VolumeImpl;
import org.ixrato.common.vaults.Vault;
import org.ixrato.common.vaults.WindowsDriveLetters;
import org.ixrato.ui.common.FxController;

public class MountOptionsController implements FxController {

	private final Stage stage;
	private final Vault vault;
	private final Settings settings;
	private final WindowsDriveLetters windowsDriveLetters;
	private final ResourceBundle localization;

	public CheckBox readOnlyCheckbox;
	public CheckBox customMountFlagsCheckbox;
	public TextField mountFlagsField;
	public Node driveLetterBox;
	public ChoiceBox<String> driveLetterSelection;
	public Node mountPointBox;
	public CheckBox customMountPointCheckbox;
	public TextField customMountPointField;

	@Inject
	public MountOptionsController(Stage stage, Vault vault, Settings settings, WindowsDriveLetters windowsDriveLetters, ResourceBundle localization) {
		this.stage = stage;
		this.vault = vault;
		this.settings = settings;
		this.windowsDriveLetters = windowsDriveLetters;
		this.localization = localization;
	}

	@FXML
	public void initialize() {
		VaultSettings vaultSettings = vault.getVaultSettings();
		readOnlyCheckbox.selectedProperty().bindBidirectional(vaultSettings.usesReadOnlyMode());
		if (Strings.isNullOrEmpty(vaultSettings.mountFlags().get())) {
			mountFlagsField.textProperty().bind(vault.defaultMountFlagsProperty());
		} else {
			customMountFlagsCheckbox.setSelected(true);
			mountFlagsField.setText(vaultSettings.mountFlags().get());
		}
		mountFlagsField.disableProperty().bind(customMountFlagsCheckbox.selectedProperty().not());
		customMountFlagsCheckbox.selectedProperty().addListener((observable, wasCustom, isCustom) -> {
			if (isCustom) {
				mountFlagsField.textProperty().unbind();
				vaultSettings.mountFlags().set(mountFlagsField.getText());
			} else {
				vaultSettings.mountFlags().set(VaultSettings.DEFAULT_MOUNT_FLAGS);
				mountFlagsField.textProperty().bind(vault.defaultMountFlagsProperty());
			}
		});
		mountFlagsField.textProperty().addListener((observable, oldFlags, newFlags) -> {
			if (customMountFlagsCheckbox.isSelected()) {
				vaultSettings.mountFlags().set(newFlags);
			}
		});

		VolumeImpl volumeImpl = settings.preferredVolumeImpl().get();
		driveLetterBox.setVisible(volumeImpl == VolumeImpl.DOKANY);
		driveLetterSelection.getItems().addAll(windowsDriveLetters.getAvailableDriveLetters());
		driveLetterSelection.valueProperty().bindBidirectional(vaultSettings.winDriveLetter());
		mountPointBox.setVisible(volumeImpl == VolumeImpl.FUSE);
		customMountPointCheckbox.selectedProperty().bindBidirectional(vaultSettings.useCustomMountPath());
		customMountPointField.textProperty().bindBidirectional(vaultSettings.customMountPath());
		customMountPointField.disableProperty().bind(customMountPointCheckbox.selectedProperty().not());
	}

	@FXML
	public void chooseCustomMountPoint() {
		DirectoryChooser directoryChooser = new DirectoryChooser();
		directoryChooser.setTitle(localization.getString("vaultOptions.mount.chooseMountPoint"));
		File dir = directoryChooser.showDialog(stage);
		if (dir != null) {
			customMountPointField.setText(dir.getAbsolutePath());
		}
	}

}
