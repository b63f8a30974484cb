/*
 * Dagger bindings for the recovery key dialog. It supplies a window-modal stage owned by the given
 * stage and the FXML loader factory. It also supplies the scenes for creating a key, showing
 * success, recovering and resetting the password. The controllers that are built by hand rather
 * than by injection come from here too, along with the property objects they read and write.
 */
package org.ixrato.ui.recoverykey;

import dagger.Module;
import dagger.Provides;
import java.util.Map;
import java.util.ResourceBundle;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.Scene;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javax.inject.Provider;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.DefaultSceneFactory;
import org.ixrato.ui.common.FXMLLoaderFactory;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.common.NewPasswordController;
import org.ixrato.ui.common.PasswordStrengthUtil;
import org.ixrato.ui.common.StageFactory;

@Module
public class RecoveryKeyModule {

	@Provides
	static FXMLLoaderFactory provideFxmlLoaderFactory(Map<Class<? extends FxController>, Provider<FxController>> mapOfClassOfAndProviderOfFxController, DefaultSceneFactory defaultSceneFactory, ResourceBundle localization) {
		return new FXMLLoaderFactory(mapOfClassOfAndProviderOfFxController, defaultSceneFactory, localization);
	}

	@Provides
	static FxController provideNewPasswordController(ResourceBundle localization, PasswordStrengthUtil passwordStrengthUtil, ObjectProperty<CharSequence> newPasswordProperty) {
		return new NewPasswordController(localization, passwordStrengthUtil, newPasswordProperty);
	}

	@Provides
	static ObjectProperty<CharSequence> provideNewPasswordProperty() {
		return new SimpleObjectProperty<>();
	}

	@Provides
	static Scene provideRecoveryKeyCreationScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return fxmlLoaderFactory.createScene("/fxml/recoverykey_create.fxml");
	}

	@Provides
	static FxController provideRecoveryKeyDisplayController(Stage stage, Vault vault, StringProperty recoveryKeyProperty, ResourceBundle localization) {
		return new RecoveryKeyDisplayController(recoveryKeyProperty);
	}

	@Provides
	static StringProperty provideRecoveryKeyProperty() {
		return new SimpleStringProperty();
	}

	@Provides
	static Scene provideRecoveryKeyRecoverScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return fxmlLoaderFactory.createScene("/fxml/recoverykey_recover.fxml");
	}

	@Provides
	static Scene provideRecoveryKeyResetPasswordScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return fxmlLoaderFactory.createScene("/fxml/recoverykey_reset_password.fxml");
	}

	@Provides
	static Scene provideRecoveryKeySuccessScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return fxmlLoaderFactory.createScene("/fxml/recoverykey_success.fxml");
	}

	@Provides
	static Stage provideStage(StageFactory stageFactory, ResourceBundle localization, Stage owner) {
		Stage stage = stageFactory.create();
		stage.setTitle(localization.getString("recoveryKey.title"));
		// Window modal blocks input only to the owner stage, not to other application windows.
		stage.initModality(Modality.WINDOW_MODAL);
		stage.initOwner(owner);
		return stage;
	}

}
