/*
 * Supplies the migration window's objects. It provides an initially empty capability property that
 * carries the cause from the run step to the capability error step, and an FXML loader factory. It
 * also provides one scene per migration step, each loaded from its FXML file, and a window-modal
 * stage owned by the main window.
 */
package org.ixrato.ui.migration;

import dagger.Module;
import dagger.Provides;
import java.util.Map;
import java.util.ResourceBundle;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.Scene;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javax.inject.Provider;
import org.ixrato.cryptofs.common.FileSystemCapabilityChecker;
import org.ixrato.ui.common.DefaultSceneFactory;
import org.ixrato.ui.common.FXMLLoaderFactory;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.common.StageFactory;

@Module
public class MigrationModule {

	@Provides
	static ObjectProperty<FileSystemCapabilityChecker.Capability> provideCapabilityErrorCause() {
		// Starts empty. MigrationRunController sets it just before switching to the capability
		// error scene.
		return new SimpleObjectProperty<>();
	}

	@Provides
	static FXMLLoaderFactory provideFxmlLoaderFactory(Map<Class<? extends FxController>, Provider<FxController>> mapOfClassOfAndProviderOfFxController, DefaultSceneFactory defaultSceneFactory, ResourceBundle localization) {
		// Built from the controller map, scene factory and localization available here; every
		// scene method below loads through it.
		return new FXMLLoaderFactory(mapOfClassOfAndProviderOfFxController, defaultSceneFactory, localization);
	}

	@Provides
	static Scene provideMigrationCapabilityErrorScene(FXMLLoaderFactory fxmlLoaderFactory) {
		// The FXML is loaded when the scene is requested. Controllers take these as Lazy<Scene>,
		// so a step is only built once it is about to be shown.
		return fxmlLoaderFactory.createScene("/fxml/migration_capability_error.fxml");
	}

	@Provides
	static Scene provideMigrationImpossibleScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return fxmlLoaderFactory.createScene("/fxml/migration_impossible.fxml");
	}

	@Provides
	static Scene provideMigrationRunScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return fxmlLoaderFactory.createScene("/fxml/migration_run.fxml");
	}

	@Provides
	static Scene provideMigrationStartScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return fxmlLoaderFactory.createScene("/fxml/migration_start.fxml");
	}

	@Provides
	static Scene provideMigrationSuccessScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return fxmlLoaderFactory.createScene("/fxml/migration_success.fxml");
	}

	@Provides
	static Stage provideStage(StageFactory stageFactory, Stage mainWindow, ResourceBundle localization) {
		Stage stage = stageFactory.create();
		stage.setTitle(localization.getString("migration.title"));
		// Window-modal with the main window as owner blocks input to the main window while
		// migration is open. Modality and owner must be set before the stage is shown, which holds
		// because both are set right after creation.
		stage.initModality(Modality.WINDOW_MODAL);
		stage.initOwner(mainWindow);
		return stage;
	}

}
