package org.ixrato.ui.forgetPassword;

import dagger.Module;
import dagger.Provides;
import java.util.Map;
import java.util.ResourceBundle;
import javafx.beans.property.BooleanProperty;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javax.inject.Provider;
import org.ixrato.ui.common.DefaultSceneFactory;
import org.ixrato.ui.common.FXMLLoaderFactory;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.common.StageFactory;

@Module
public class ForgetPasswordModule {

	@Provides
	static BooleanProperty provideConfirmedProperty() {
		return null;
	}

	@Provides
	static Scene provideForgetPasswordScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return null;
	}

	@Provides
	static FXMLLoaderFactory provideFxmlLoaderFactory(Map<Class<? extends FxController>, Provider<FxController>> mapOfClassOfAndProviderOfFxController, DefaultSceneFactory defaultSceneFactory, ResourceBundle localization) {
		return null;
	}

	@Provides
	static Stage provideStage(StageFactory stageFactory, ResourceBundle localization, Stage owner) {
		return null;
	}

}
