/*
 * Backs the view shown after a successful unlock: it shows the vault's mount URI and closes the
 * window, optionally asking VaultService to reveal the vault after closing.
 */
package org.ixrato.ui.unlock;

import java.util.concurrent.ExecutorService;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.common.VaultService;

public class UnlockSuccessController implements FxController {

	private final Stage stage;
	private final Vault vault;
	private final VaultService vaultService;

	public TextField mountUriField;

	@Inject
	public UnlockSuccessController(Stage stage, Vault vault, ExecutorService executorService, VaultService vaultService) {
		this.stage = stage;
		this.vault = vault;
		this.vaultService = vaultService;
	}

	public void initialize() {
		// A vault without a mount URI shows an empty field rather than failing.
		mountUriField.setText(vault.getMountUri().orElse(""));
	}

	public void close() {
		stage.close();
	}

	public void revealAndClose() {
		stage.close();
		vaultService.reveal(vault);
	}

}
