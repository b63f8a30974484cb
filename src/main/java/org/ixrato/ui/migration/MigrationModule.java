package org.ixrato.ui.migration;

import dagger.Module;
import dagger.Provides;
import java.util.Map;
import java.util.ResourceBundle;
import javafx.beans.property.ObjectProperty;
import javafx.scene.Scene;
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
		return null;
	}

	@Provides
	static FXMLLoaderFactory provideFxmlLoaderFactory(Map<Class<? extends FxController>, Provider<FxController>> mapOfClassOfAndProviderOfFxController, DefaultSceneFactory defaultSceneFactory, ResourceBundle localization) {
		return null;
	}

	@Provides
	static Scene provideMigrationCapabilityErrorScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return null;
	}

	@Provides
	static Scene provideMigrationImpossibleScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return null;
	}

	@Provides
	static Scene provideMigrationRunScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return null;
	}

	@Provides
	static Scene provideMigrationStartScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return null;
	}

	@Provides
	static Scene provideMigrationSuccessScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return null;
	}

	@Provides
	static Stage provideStage(StageFactory stageFactory, Stage mainWindow, ResourceBundle localization) {
		return null;
	}

}
