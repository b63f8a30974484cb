/*
 * Dagger bindings for the quit dialog: an FXML loader factory built from the controller map, a
 * fixed-size stage, and the scene loaded from /fxml/quit.fxml.
 */
package org.ixrato.ui.quit;

import dagger.Module;
import dagger.Provides;
import java.util.Map;
import java.util.ResourceBundle;
import javafx.scene.Scene;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javax.inject.Provider;
import org.ixrato.ui.common.DefaultSceneFactory;
import org.ixrato.ui.common.FXMLLoaderFactory;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.common.StageFactory;

@Module
public class QuitModule {

	@Provides
	static FXMLLoaderFactory provideFxmlLoaderFactory(Map<Class<? extends FxController>, Provider<FxController>> mapOfClassOfAndProviderOfFxController, DefaultSceneFactory defaultSceneFactory, ResourceBundle localization) {
		return new FXMLLoaderFactory(mapOfClassOfAndProviderOfFxController, defaultSceneFactory, localization);
	}

	@Provides
	static Stage provideStage(StageFactory stageFactory) {
		Stage stage = stageFactory.create();
		stage.setResizable(false);
		// Application modal blocks input to every other window of the application until the dialog
		// closes.
		stage.initModality(Modality.APPLICATION_MODAL);
		return stage;
	}

	@Provides
	static Scene provideUnlockScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return fxmlLoaderFactory.createScene("/fxml/quit.fxml");
	}

}
