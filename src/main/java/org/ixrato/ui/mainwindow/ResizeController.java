package org.ixrato.ui.mainwindow;

import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.ui.common.FxController;

public class ResizeController implements FxController {

	private final Stage stage;

	@Inject
	public ResizeController(Stage stage) {
		this.stage = stage;
	}

}
