/*
 * Controller of the error scene. It shows the stack trace text, and back restores the scene given
 * to the builder while close closes the window.
 */
package org.ixrato.ui.common;

import dagger.Lazy;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.TextArea;
import javafx.stage.Stage;
import javax.inject.Inject;

public class ErrorController implements FxController {

	private final String stackTrace;
	private final Lazy<Scene> returnToScene;
	private final Stage window;

	public TextArea stackTraceTextArea;
	public Button backButton;

	@Inject
	public ErrorController(String stackTrace, Lazy<Scene> returnToScene, Stage window) {
		this.stackTrace = stackTrace;
		this.returnToScene = returnToScene;
		this.window = window;
	}

	/**
	 * Back is hidden when no return scene was given. Calling get() here resolves the lazy value at
	 * load time.
	 */
	public void initialize() {
		stackTraceTextArea.setText(stackTrace);
		backButton.setVisible(returnToScene.get() != null);
	}

	public void back() {
		window.setScene(returnToScene.get());
	}

	public void close() {
		window.close();
	}

}
