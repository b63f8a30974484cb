package org.ixrato.ui.common;

import dagger.Lazy;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javax.inject.Inject;

public class ErrorController implements FxController {

	private final String stackTrace;
	private final Lazy<Scene> returnToScene;
	private final Stage window;

	@Inject
	public ErrorController(String stackTrace, Lazy<Scene> returnToScene, Stage window) {
		this.stackTrace = stackTrace;
		this.returnToScene = returnToScene;
		this.window = window;
	}

}
