package org.ixrato.ui.vaultoptions;

import java.util.ResourceBundle;
import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.common.settings.Settings;
import org.ixrato.common.vaults.Vault;
import org.ixrato.common.vaults.WindowsDriveLetters;
import org.ixrato.ui.common.FxController;

public class MountOptionsController implements FxController {

	private final Stage stage;
	private final Vault vault;
	private final Settings settings;
	private final WindowsDriveLetters windowsDriveLetters;
	private final ResourceBundle localization;

	@Inject
	public MountOptionsController(Stage stage, Vault vault, Settings settings, WindowsDriveLetters windowsDriveLetters, ResourceBundle localization) {
		this.stage = stage;
		this.vault = vault;
		this.settings = settings;
		this.windowsDriveLetters = windowsDriveLetters;
		this.localization = localization;
	}

}
