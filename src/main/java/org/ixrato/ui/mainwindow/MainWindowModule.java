/*
 * Supplies the main window. It gives a loader factory built on the main window scene factory so
 * the window's keyboard shortcuts get added, the scene loaded from the main window FXML, and the
 * shared selected vault property starting empty. It also gives an undecorated stage with a minimum
 * size.
 */
package org.ixrato.ui.mainwindow;

import dagger.Module;
import dagger.Provides;
import java.util.Map;
import java.util.ResourceBundle;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javax.inject.Provider;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.FXMLLoaderFactory;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.common.StageFactory;

@Module
public class MainWindowModule {

	@Provides
	static FXMLLoaderFactory provideFxmlLoaderFactory(Map<Class<? extends FxController>, Provider<FxController>> mapOfClassOfAndProviderOfFxController, MainWindowSceneFactory mainWindowSceneFactory, ResourceBundle localization) {
		return new FXMLLoaderFactory(mapOfClassOfAndProviderOfFxController, mainWindowSceneFactory, localization);
	}

	@Provides
	static Scene provideMainScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return fxmlLoaderFactory.createScene("/fxml/main_window.fxml");
	}

	@Provides
	static ObjectProperty<Vault> provideSelectedVault() {
		return new SimpleObjectProperty<>();
	}

	@Provides
	static Stage provideStage(StageFactory stageFactory) {
		// UNDECORATED removes the system title bar and borders, so moving, minimizing, closing and
		// resizing are done by the title and resize controllers.
		Stage stage = stageFactory.create(StageStyle.UNDECORATED);
		stage.setTitle("Ixrato");
		// These minimums also bound the custom resize handlers, which never make the window
		// smaller than them.
		stage.setMinWidth(650);
		stage.setMinHeight(440);
		return stage;
	}

}
