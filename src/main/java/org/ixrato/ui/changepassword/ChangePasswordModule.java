package org.ixrato.ui.changepassword;

import dagger.Module;
import dagger.Provides;
import java.util.Map;
import java.util.ResourceBundle;
import javafx.beans.property.ObjectProperty;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javax.inject.Provider;
import org.ixrato.ui.common.DefaultSceneFactory;
import org.ixrato.ui.common.FXMLLoaderFactory;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.common.PasswordStrengthUtil;
import org.ixrato.ui.common.StageFactory;

@Module
public class ChangePasswordModule {

	@Provides
	static FXMLLoaderFactory provideFxmlLoaderFactory(Map<Class<? extends FxController>, Provider<FxController>> mapOfClassOfAndProviderOfFxController, DefaultSceneFactory defaultSceneFactory, ResourceBundle localization) {
		return null;
	}

	@Provides
	static FxController provideNewPasswordController(ResourceBundle localization, PasswordStrengthUtil passwordStrengthUtil, ObjectProperty<CharSequence> newPasswordProperty) {
		return null;
	}

	@Provides
	static ObjectProperty<CharSequence> provideNewPasswordProperty() {
		return null;
	}

	@Provides
	static Stage provideStage(StageFactory stageFactory, Stage owner, ResourceBundle localization) {
		return null;
	}

	@Provides
	static Scene provideUnlockScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return null;
	}

}
