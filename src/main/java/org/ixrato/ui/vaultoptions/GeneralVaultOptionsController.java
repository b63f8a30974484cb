package org.ixrato.ui.vaultoptions;

import java.util.ResourceBundle;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.FxController;

public class GeneralVaultOptionsController implements FxController {

	private final Vault vault;
	private final ResourceBundle localization;

	@Inject
	public GeneralVaultOptionsController(Vault vault, ResourceBundle localization) {
		this.vault = vault;
		this.localization = localization;
	}

}
