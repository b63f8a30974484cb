package org.ixrato.ui.common;

import dagger.Module;
import dagger.Provides;
import javafx.scene.Scene;

import javax.inject.Provider;
import java.util.Map;
import java.util.ResourceBundle;

@Module
public class ErrorModule {

	@Provides
	static FXMLLoaderFactory provideFxmlLoaderFactory(Map<Class<? extends FxController>, Provider<FxController>> factories, DefaultSceneFactory sceneFactory, ResourceBundle resourceBundle) {
		return null;
	}

	@Provides
	static String provideStackTrace(Throwable cause) {
		return null;
	}

	@Provides
	static Scene provideErrorScene(FXMLLoaderFactory fxmlLoaders) {
		return null;
	}

}
