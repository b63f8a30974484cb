/*
 * Bindings for the error component. The cause is rendered to a stack trace string that the error
 * controller receives, and the error scene is loaded from its FXML file.
 */
package org.ixrato.ui.common;

import dagger.Module;
import dagger.Provides;
import javafx.scene.Scene;

import javax.inject.Provider;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;
import java.util.ResourceBundle;

@Module
public class ErrorModule {

	@Provides
	static FXMLLoaderFactory provideFxmlLoaderFactory(Map<Class<? extends FxController>, Provider<FxController>> factories, DefaultSceneFactory sceneFactory, ResourceBundle resourceBundle) {
		return new FXMLLoaderFactory(factories, sceneFactory, resourceBundle);
	}

	/**
	 * printStackTrace writes the exception, its cause chain and any suppressed exceptions into the
	 * buffer, so the text area shows the whole chain.
	 */
	@Provides
	public static String provideStackTrace(Throwable cause) {
		StringWriter stringWriter = new StringWriter();
		cause.printStackTrace(new PrintWriter(stringWriter));
		return stringWriter.toString();
	}

	@Provides
	static Scene provideErrorScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return fxmlLoaderFactory.createScene("/fxml/error.fxml");
	}

}
