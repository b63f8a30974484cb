package org.ixrato.ui.addvaultwizard;

import dagger.Module;
import dagger.Provides;
import java.nio.file.Path;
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
public class AddVaultModule {

	@Provides
	static Scene provideChooseExistingVaultScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return null;
	}

	@Provides
	static Scene provideCreateNewVaultLocationScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return null;
	}

	@Provides
	static Scene provideCreateNewVaultNameScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return null;
	}

	@Provides
	static Scene provideCreateNewVaultPasswordScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return null;
	}

	@Provides
	static Scene provideCreateNewVaultRecoveryKeyScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return null;
	}

	@Provides
	static Scene provideCreateNewVaultSuccessScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return null;
	}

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
	static StringProperty provideRecoveryKey() {
		return null;
	}

	@Provides
	static FxController provideRecoveryKeyDisplayController(Stage stage, StringProperty vaultName, StringProperty recoveryKey, ResourceBundle localization) {
		return null;
	}

	@Provides
	static Stage provideStage(StageFactory stageFactory, Stage mainWindow, ResourceBundle localization) {
		return null;
	}

	@Provides
	static ObjectProperty<Vault> provideVault() {
		return null;
	}

	@Provides
	static StringProperty provideVaultName() {
		return null;
	}

	@Provides
	static ObjectProperty<Path> provideVaultPath() {
		return null;
	}

	@Provides
	static Scene provideWelcomeScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return null;
	}

}
