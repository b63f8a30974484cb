package org.ixrato.ui.recoverykey;

import dagger.Module;
import dagger.Provides;
import java.util.Map;
import java.util.ResourceBundle;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javax.inject.Provider;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.DefaultSceneFactory;
import org.ixrato.ui.common.FXMLLoaderFactory;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.common.PasswordStrengthUtil;
import org.ixrato.ui.common.StageFactory;

@Module
public class RecoveryKeyModule {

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
	static Scene provideRecoveryKeyCreationScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return null;
	}

	@Provides
	static FxController provideRecoveryKeyDisplayController(Stage stage, Vault vault, StringProperty recoveryKeyProperty, ResourceBundle localization) {
		return null;
	}

	@Provides
	static StringProperty provideRecoveryKeyProperty() {
		return null;
	}

	@Provides
	static Scene provideRecoveryKeyRecoverScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return null;
	}

	@Provides
	static Scene provideRecoveryKeyResetPasswordScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return null;
	}

	@Provides
	static Scene provideRecoveryKeySuccessScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return null;
	}

	@Provides
	static Stage provideStage(StageFactory stageFactory, ResourceBundle localization, Stage owner) {
		return null;
	}

}
