/*
 * Binds a vault's mount options to the controls of the options window: read-only mode, mount
 * flags, Windows drive letter and custom mount path. Most controls are bound bidirectionally to
 * the vault settings, so edits are written back at once. Which mount section is visible depends on
 * the preferred volume implementation, read once at initialization. DOKANY shows the drive-letter
 * box, FUSE shows the mount-point box, and any other value shows neither.
 */
package org.ixrato.ui.vaultoptions;

import java.util.ResourceBundle;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.common.settings.Settings;
import org.ixrato.common.settings.VaultSettings;
import org.ixrato.common.settings.VolumeImpl;
import org.ixrato.common.vaults.Vault;
import org.ixrato.common.vaults.WindowsDriveLetters;
import org.ixrato.ui.common.FxController;

public class MountOptionsController implements FxController {

	private final Vault vault;
	private final Settings settings;
	private final WindowsDriveLetters windowsDriveLetters;

	public CheckBox readOnlyCheckbox;
	public TextField mountFlagsField;
	public Node driveLetterBox;
	public ChoiceBox<String> driveLetterSelection;
	public Node mountPointBox;
	public CheckBox customMountPointCheckbox;
	public TextField customMountPointField;

	@Inject
	public MountOptionsController(Stage stage, Vault vault, Settings settings, WindowsDriveLetters windowsDriveLetters, ResourceBundle localization) {
		this.vault = vault;
		this.settings = settings;
		this.windowsDriveLetters = windowsDriveLetters;
	}

	public void initialize() {
		VaultSettings vaultSettings = vault.getVaultSettings();
		readOnlyCheckbox.selectedProperty().bindBidirectional(vaultSettings.usesReadOnlyMode());
		// The vault's default flags appear as prompt text whenever the field bound to the setting
		// is empty.
		mountFlagsField.promptTextProperty().bind(vault.defaultMountFlagsProperty());
		mountFlagsField.textProperty().bindBidirectional(vaultSettings.mountFlags());
		VolumeImpl volumeImpl = settings.preferredVolumeImpl().get();
		driveLetterBox.setVisible(volumeImpl == VolumeImpl.DOKANY);
		// The choices are read once when the view loads; drive letters that become free or taken
		// later are not re-listed.
		driveLetterSelection.getItems().addAll(windowsDriveLetters.getAvailableDriveLetters());
		driveLetterSelection.valueProperty().bindBidirectional(vaultSettings.winDriveLetter());
		mountPointBox.setVisible(volumeImpl == VolumeImpl.FUSE);
		customMountPointCheckbox.selectedProperty().bindBidirectional(vaultSettings.useCustomMountPath());
		customMountPointField.textProperty().bindBidirectional(vaultSettings.customMountPath());
		// The path field is editable only while the custom mount point checkbox is ticked; its
		// value stays in the settings while it is disabled.
		customMountPointField.disableProperty().bind(customMountPointCheckbox.selectedProperty().not());
	}

}
