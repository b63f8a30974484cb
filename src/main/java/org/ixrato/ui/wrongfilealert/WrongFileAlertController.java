/*
 * Backs the wrong-file alert view; its only action closes the alert window it was injected with.
 */
package org.ixrato.ui.wrongfilealert;

import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.fxapp.FxApplication;

public class WrongFileAlertController implements FxController {

	private final Stage stage;

	@Inject
	public WrongFileAlertController(Stage stage, FxApplication fxApplication) {
		this.stage = stage;
	}

	public void close() {
		stage.close();
	}

}
