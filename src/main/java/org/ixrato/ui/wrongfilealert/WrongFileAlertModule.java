/*
 * Supplies the wrong-file alert: an FXML loader factory, a fixed-size window-modal stage with a
 * localized title owned by the main window, and the scene loaded from the alert's FXML view.
 */
package org.ixrato.ui.wrongfilealert;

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
public class WrongFileAlertModule {

	@Provides
	static FXMLLoaderFactory provideFxmlLoaderFactory(Map<Class<? extends FxController>, Provider<FxController>> mapOfClassOfAndProviderOfFxController, DefaultSceneFactory defaultSceneFactory, ResourceBundle localization) {
		return new FXMLLoaderFactory(mapOfClassOfAndProviderOfFxController, defaultSceneFactory, localization);
	}

	@Provides
	static Stage provideStage(StageFactory stageFactory, Stage mainWindow, ResourceBundle localization) {
		Stage stage = stageFactory.create();
		// The key must exist in the resource bundle, since ResourceBundle.getString throws
		// MissingResourceException otherwise.
		stage.setTitle(localization.getString("wrongFileAlert.title"));
		stage.setResizable(false);
		// Blocks only the main window while the alert is open; initModality and initOwner must run
		// before the stage is first shown.
		stage.initModality(Modality.WINDOW_MODAL);
		stage.initOwner(mainWindow);
		return stage;
	}

	@Provides
	static Scene provideWrongFileAlertScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return fxmlLoaderFactory.createScene("/fxml/wrong_file_alert.fxml");
	}

}
