/*
 * Supplies the vault options window: an FXML loader factory over the controller map, a stage owned
 * by the main window, and the scene built from the vault options view.
 */
package org.ixrato.ui.vaultoptions;

import dagger.Module;
import dagger.Provides;
import java.util.Map;
import java.util.ResourceBundle;
import javafx.scene.Scene;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javax.inject.Provider;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.DefaultSceneFactory;
import org.ixrato.ui.common.FXMLLoaderFactory;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.common.StageFactory;

@Module
public class VaultOptionsModule {

	@Provides
	static FXMLLoaderFactory provideFxmlLoaderFactory(Map<Class<? extends FxController>, Provider<FxController>> mapOfClassOfAndProviderOfFxController, DefaultSceneFactory defaultSceneFactory, ResourceBundle localization) {
		return new FXMLLoaderFactory(mapOfClassOfAndProviderOfFxController, defaultSceneFactory, localization);
	}

	@Provides
	static Stage provideStage(StageFactory stageFactory, Stage mainWindow, Vault vault) {
		Stage stage = stageFactory.create();
		// The title is bound, not set, so renaming the vault in the general options updates the
		// window title at once.
		stage.titleProperty().bind(vault.displayNameProperty());
		// Blocks only the main window while the options are open; modality and owner must be set
		// before the stage is first shown.
		stage.initModality(Modality.WINDOW_MODAL);
		stage.initOwner(mainWindow);
		return stage;
	}

	@Provides
	static Scene provideVaultOptionsScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return fxmlLoaderFactory.createScene("/fxml/vault_options.fxml");
	}

}
