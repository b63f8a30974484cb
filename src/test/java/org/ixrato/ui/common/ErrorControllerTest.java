package org.ixrato.ui.common;

import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javafx.stage.Stage;
import org.ixrato.TestApp;
import org.junit.jupiter.api.Test;

import java.util.Map;
import java.util.ResourceBundle;

import static org.ixrato.TestApp.fx;
import static org.ixrato.TestApp.node;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ErrorControllerTest {

	@Test
	void showsStackTraceAndBackReturnsToPreviousScene() throws Exception {
		TestApp.start();
		Stage stage = fx(() -> new Stage());
		Scene previous = fx(() -> new Scene(new Label("previous")));
		ErrorController controller = new ErrorController(ErrorModule.provideStackTrace(new IllegalStateException("h4-error")), () -> previous, stage);
		fx(() -> {
			stage.setScene(ErrorModule.provideErrorScene(ErrorModule.provideFxmlLoaderFactory(Map.of(ErrorController.class, () -> controller), new DefaultSceneFactory(null), ResourceBundle.getBundle("i18n.strings"))));
			stage.show();
		});
		assertTrue(fx(() -> ((TextArea) node(stage, "#stackTraceTextArea")).getText().contains("IllegalStateException: h4-error")));
		fx(() -> ((Button) node(stage, "#backButton")).fire());
		assertSame(previous, fx(stage::getScene));
		fx(stage::close);
	}

}
