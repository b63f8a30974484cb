package org.ixrato.ui.mainwindow;

import dagger.Module;
import dagger.Provides;
import java.util.Map;
import java.util.ResourceBundle;
import javafx.beans.property.ObjectProperty;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javax.inject.Provider;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.FXMLLoaderFactory;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.common.StageFactory;

@Module
public class MainWindowModule {

	@Provides
	static FXMLLoaderFactory provideFxmlLoaderFactory(Map<Class<? extends FxController>, Provider<FxController>> mapOfClassOfAndProviderOfFxController, MainWindowSceneFactory mainWindowSceneFactory, ResourceBundle localization) {
		return null;
	}

	@Provides
	static Scene provideMainScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return null;
	}

	@Provides
	static ObjectProperty<Vault> provideSelectedVault() {
		return null;
	}

	@Provides
	static Stage provideStage(StageFactory stageFactory) {
		return null;
	}

}
