/*
 * Final step of the add-vault wizard. It offers to unlock the vault held in the vault property or
 * just to close the wizard window. The unlock button is enabled only while that vault is locked.
 */
package org.ixrato.ui.addvaultwizard;

import java.util.Optional;
import javafx.beans.property.ObjectProperty;
import javafx.scene.control.Button;
import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.common.vaults.VaultState;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.fxapp.FxApplication;

public class AddVaultSuccessController implements FxController {

	private final FxApplication fxApplication;
	private final Stage stage;
	private final ObjectProperty<Vault> vault;

	public Button unlockButton;

	@Inject
	public AddVaultSuccessController(FxApplication fxApplication, Stage stage, ObjectProperty<Vault> vault) {
		this.fxApplication = fxApplication;
		this.stage = stage;
		this.vault = vault;
	}

	/**
	 * This reads vault.get() once when the scene loads, so the vault must be set before this scene
	 * is built. The wizard controllers fetch the lazy success scene only after setting it.
	 */
	public void initialize() {
		unlockButton.disableProperty().bind(vault.get().stateProperty().isNotEqualTo(VaultState.LOCKED));
	}

	/**
	 * The wizard stage must have an owner, because Optional.of rejects null. That owner is handed
	 * on to the unlock workflow.
	 */
	public void unlockAndClose() {
		stage.close();
		fxApplication.startUnlockWorkflow(vault.get(), Optional.of((Stage) stage.getOwner()));
	}

	public void close() {
		stage.close();
	}

}
