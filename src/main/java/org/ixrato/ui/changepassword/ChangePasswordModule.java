/*
 * Dagger bindings for the change-password dialog. They supply an FXML loader factory over the
 * controller map, the new-password form controller with its password property, a window-modal
 * stage titled from the bundle, and the scene loaded from the change-password FXML file.
 */
package org.ixrato.ui.changepassword;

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
import org.ixrato.ui.common.DefaultSceneFactory;
import org.ixrato.ui.common.FXMLLoaderFactory;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.common.NewPasswordController;
import org.ixrato.ui.common.PasswordStrengthUtil;
import org.ixrato.ui.common.StageFactory;

@Module
public class ChangePasswordModule {

	/**
	 * Gives the loader the controller map, so controller classes named in FXML resolve to injected
	 * instances.
	 */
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

	/**
	 * Window-modal blocks the owner window while the dialog is open. JavaFX requires initModality
	 * and initOwner before the stage is first shown, which is why they are set at creation.
	 */
	@Provides
	static Stage provideStage(StageFactory stageFactory, Stage owner, ResourceBundle localization) {
		Stage stage = stageFactory.create();
		stage.setTitle(localization.getString("changepassword.title"));
		stage.initModality(Modality.WINDOW_MODAL);
		stage.initOwner(owner);
		return stage;
	}

	@Provides
	static Scene provideUnlockScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return fxmlLoaderFactory.createScene("/fxml/changepassword.fxml");
	}

}
