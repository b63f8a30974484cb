/*
 * Exposes the unlock workflow and the default executor for one vault, with an optional owner stage
 * for the dialog.
 */
package org.ixrato.ui.unlock;

import javafx.stage.Stage;
import org.ixrato.common.vaults.Vault;

import java.util.Optional;
import java.util.concurrent.ExecutorService;

public interface UnlockComponent {

	ExecutorService defaultExecutorService();

	UnlockWorkflow unlockWorkflow();

	interface Builder {

		Builder vault(Vault vault);

		Builder owner(Optional<Stage> owner);

		UnlockComponent build();
	}

}
