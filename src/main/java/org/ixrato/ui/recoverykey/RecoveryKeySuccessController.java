/*
 * Closes the recovery key window when the user dismisses the success scene.
 */
package org.ixrato.ui.recoverykey;

import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.ui.common.FxController;

public class RecoveryKeySuccessController implements FxController {

	private final Stage stage;

	@Inject
	public RecoveryKeySuccessController(Stage stage) {
		this.stage = stage;
	}

	public void close() {
		stage.close();
	}

}
