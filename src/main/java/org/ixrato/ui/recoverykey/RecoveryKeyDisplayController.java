package org.ixrato.ui.recoverykey;

import javafx.beans.property.StringProperty;
import javafx.stage.Stage;
import org.ixrato.ui.common.FxController;

import java.util.ResourceBundle;

public class RecoveryKeyDisplayController implements FxController {

	private final Stage window;
	private final String vaultName;
	private final StringProperty recoveryKey;
	private final ResourceBundle localization;

	public RecoveryKeyDisplayController(Stage window, String vaultName, StringProperty recoveryKey, ResourceBundle localization) {
		this.window = window;
		this.vaultName = vaultName;
		this.recoveryKey = recoveryKey;
		this.localization = localization;
	}

}
