/*
 * Supplies the preferences window. It provides an FXML loader factory, the preferences scene
 * loaded through it, a selected-tab property starting at ANY, and a fixed-size stage titled from
 * the resource bundle.
 */
package org.ixrato.ui.preferences;

import dagger.Module;
import dagger.Provides;
import java.util.Map;
import java.util.ResourceBundle;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javax.inject.Provider;
import org.ixrato.ui.common.DefaultSceneFactory;
import org.ixrato.ui.common.FXMLLoaderFactory;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.common.StageFactory;

@Module
public class PreferencesModule {

	@Provides
	static FXMLLoaderFactory provideFxmlLoaderFactory(Map<Class<? extends FxController>, Provider<FxController>> mapOfClassOfAndProviderOfFxController, DefaultSceneFactory defaultSceneFactory, ResourceBundle localization) {
		return new FXMLLoaderFactory(mapOfClassOfAndProviderOfFxController, defaultSceneFactory, localization);
	}

	@Provides
	static Scene providePreferencesScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return fxmlLoaderFactory.createScene("/fxml/preferences.fxml");
	}

	@Provides
	static ObjectProperty<SelectedPreferencesTab> provideSelectedTabProperty() {
		// Starts at ANY until a caller or the tab pane sets another tab.
		return new SimpleObjectProperty<>(SelectedPreferencesTab.ANY);
	}

	@Provides
	static Stage provideStage(StageFactory stageFactory, ResourceBundle localization) {
		Stage stage = stageFactory.create();
		stage.setTitle(localization.getString("preferences.title"));
		// Fixed size, so the window keeps the size set by its scene.
		stage.setResizable(false);
		return stage;
	}

}
