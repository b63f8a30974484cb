/*
 * Edits a vault's display name and its unlock-after-startup setting from the options window,
 * writing changes straight into the vault's properties.
 */
package org.ixrato.ui.vaultoptions;

import java.util.ResourceBundle;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TextField;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.FxController;

public class GeneralVaultOptionsController implements FxController {

	private final Vault vault;

	public TextField displayNameField;
	public CheckBox unlockOnStartupCheckbox;

	@Inject
	public GeneralVaultOptionsController(Vault vault, ResourceBundle localization) {
		this.vault = vault;
	}

	public void initialize() {
		displayNameField.setText(vault.getDisplayName());
		displayNameField.textProperty().addListener((observable, oldName, newName) -> {
			// Blank or whitespace-only text is ignored, so the vault keeps its last non-blank name
			// while the field is temporarily empty.
			if (!newName.isBlank()) {
				vault.displayNameProperty().set(newName);
			}
		});
		// Bidirectional, so the checkbox also follows changes to the setting made elsewhere.
		unlockOnStartupCheckbox.selectedProperty().bindBidirectional(vault.getVaultSettings().unlockAfterStartup());
	}

}
