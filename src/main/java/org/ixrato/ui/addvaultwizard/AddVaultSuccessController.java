package org.ixrato.ui.addvaultwizard;

import java.util.Optional;
import javafx.beans.property.ObjectProperty;
import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.fxapp.FxApplication;

public class AddVaultSuccessController implements FxController {

	private final FxApplication fxApplication;
	private final Stage stage;
	private final ObjectProperty<Vault> vault;

	@Inject
	public AddVaultSuccessController(FxApplication fxApplication, Stage stage, ObjectProperty<Vault> vault) {
		this.fxApplication = fxApplication;
		this.stage = stage;
		this.vault = vault;
	}

	public void unlockAndClose() {
		stage.close();
		fxApplication.startUnlockWorkflow(vault.get(), Optional.of((Stage) stage.getOwner()));
	}

	public void close() {
		stage.close();
	}

}
