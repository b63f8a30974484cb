package org.ixrato.ui.common;

import dagger.Lazy;
import javafx.fxml.FXML;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.TextArea;
import javafx.stage.Stage;
import javax.inject.Inject;

public class ErrorController implements FxController {

	private final String stackTrace;
	private final Lazy<Scene> returnToScene;
	private final Stage window;

	@FXML
	private TextArea stackTraceTextArea;

	@FXML
	private Button backButton;

	@Inject
	public ErrorController(String stackTrace, Lazy<Scene> returnToScene, Stage window) {
		this.stackTrace = stackTrace;
		this.returnToScene = returnToScene;
		this.window = window;
	}

	@FXML
	public void initialize() {
		stackTraceTextArea.setText(stackTrace);
		backButton.setVisible(returnToScene.get() != null);
	}

	@FXML
	public void back() {
		window.setScene(returnToScene.get());
	}

	@FXML
	public void close() {
		window.close();
	}

}
