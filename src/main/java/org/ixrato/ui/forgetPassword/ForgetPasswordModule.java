/*
 * Supplies the objects behind the forget-password dialog: a confirmed flag that starts at false, a
 * scene loaded from its FXML layout through a loader factory built from the controller map, and a
 * fixed-size stage that is modal to its owner and titled from the localization bundle.
 */
package org.ixrato.ui.forgetPassword;

import dagger.Module;
import dagger.Provides;
import java.util.Map;
import java.util.ResourceBundle;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.scene.Scene;
import javafx.stage.Modality;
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
		return new SimpleBooleanProperty(false);
	}

	@Provides
	static Scene provideForgetPasswordScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return fxmlLoaderFactory.createScene("/fxml/forget_password.fxml");
	}

	@Provides
	static FXMLLoaderFactory provideFxmlLoaderFactory(Map<Class<? extends FxController>, Provider<FxController>> mapOfClassOfAndProviderOfFxController, DefaultSceneFactory defaultSceneFactory, ResourceBundle localization) {
		return new FXMLLoaderFactory(mapOfClassOfAndProviderOfFxController, defaultSceneFactory, localization);
	}

	@Provides
	static Stage provideStage(StageFactory stageFactory, ResourceBundle localization, Stage owner) {
		Stage stage = stageFactory.create();
		stage.setTitle(localization.getString("forgetPassword.title"));
		stage.setResizable(false);
		// WINDOW_MODAL blocks input only to the owner's window chain, not to other windows; JavaFX
		// requires initModality and initOwner to run before the stage is first shown, which holds
		// here because the stage is brand new.
		stage.initModality(Modality.WINDOW_MODAL);
		stage.initOwner(owner);
		return stage;
	}

}
