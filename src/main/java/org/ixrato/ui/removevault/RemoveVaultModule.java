/*
 * Dagger bindings for the remove-vault dialog: an FXML loader factory built from the controller
 * map, the scene from /fxml/remove_vault.fxml, and a fixed-size stage with a localized title
 * attached to the main window.
 */
package org.ixrato.ui.removevault;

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
public class RemoveVaultModule {

	@Provides
	static FXMLLoaderFactory provideFxmlLoaderFactory(Map<Class<? extends FxController>, Provider<FxController>> mapOfClassOfAndProviderOfFxController, DefaultSceneFactory defaultSceneFactory, ResourceBundle localization) {
		return new FXMLLoaderFactory(mapOfClassOfAndProviderOfFxController, defaultSceneFactory, localization);
	}

	@Provides
	static Scene provideRemoveVaultScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return fxmlLoaderFactory.createScene("/fxml/remove_vault.fxml");
	}

	@Provides
	static Stage provideStage(StageFactory stageFactory, Stage mainWindow, ResourceBundle localization) {
		Stage stage = stageFactory.create();
		stage.setTitle(localization.getString("removeVault.title"));
		stage.setResizable(false);
		// Window modal with the main window as owner, so only the main window is blocked while the
		// dialog is open; initModality and initOwner must run before the stage is first shown.
		stage.initModality(Modality.WINDOW_MODAL);
		stage.initOwner(mainWindow);
		return stage;
	}

}
