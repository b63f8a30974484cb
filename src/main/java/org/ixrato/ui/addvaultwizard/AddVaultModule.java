/*
 * Wires the add-vault wizard. It provides one FXML scene per wizard step and a modal window owned
 * by the main window. It also supplies controllers for entering a new password and for showing the
 * recovery key, plus properties for the vault, its path, name, recovery key and new password.
 */
package org.ixrato.ui.addvaultwizard;

import dagger.Module;
import dagger.Provides;
import java.nio.file.Path;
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
import org.ixrato.ui.recoverykey.RecoveryKeyDisplayController;

@Module
public class AddVaultModule {

	@Provides
	static Scene provideChooseExistingVaultScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return fxmlLoaderFactory.createScene("/fxml/addvault_existing.fxml");
	}

	@Provides
	static Scene provideCreateNewVaultLocationScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return fxmlLoaderFactory.createScene("/fxml/addvault_new_location.fxml");
	}

	@Provides
	static Scene provideCreateNewVaultNameScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return fxmlLoaderFactory.createScene("/fxml/addvault_new_name.fxml");
	}

	@Provides
	static Scene provideCreateNewVaultPasswordScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return fxmlLoaderFactory.createScene("/fxml/addvault_new_password.fxml");
	}

	@Provides
	static Scene provideCreateNewVaultRecoveryKeyScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return fxmlLoaderFactory.createScene("/fxml/addvault_new_recoverykey.fxml");
	}

	@Provides
	static Scene provideCreateNewVaultSuccessScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return fxmlLoaderFactory.createScene("/fxml/addvault_success.fxml");
	}

	@Provides
	static FXMLLoaderFactory provideFxmlLoaderFactory(Map<Class<? extends FxController>, Provider<FxController>> mapOfClassOfAndProviderOfFxController, DefaultSceneFactory defaultSceneFactory, ResourceBundle localization) {
		// The factory receives the controller provider map, the default scene factory and the
		// localization bundle, and every scene provider in this module loads its FXML file through
		// it.
		return new FXMLLoaderFactory(mapOfClassOfAndProviderOfFxController, defaultSceneFactory, localization);
	}

	@Provides
	static FxController provideNewPasswordController(ResourceBundle localization, PasswordStrengthUtil passwordStrengthUtil, ObjectProperty<CharSequence> newPasswordProperty) {
		// The controller is handed the new-password property, whose value starts as null.
		return new NewPasswordController(localization, passwordStrengthUtil, newPasswordProperty);
	}

	@Provides
	static ObjectProperty<CharSequence> provideNewPasswordProperty() {
		return new SimpleObjectProperty<>();
	}

	@Provides
	static StringProperty provideRecoveryKey() {
		return new SimpleStringProperty();
	}

	@Provides
	static FxController provideRecoveryKeyDisplayController(Stage stage, StringProperty vaultName, StringProperty recoveryKey, ResourceBundle localization) {
		// The controller is built around the recovery-key property, which starts holding a null
		// string.
		return new RecoveryKeyDisplayController(recoveryKey);
	}

	@Provides
	static Stage provideStage(StageFactory stageFactory, Stage mainWindow, ResourceBundle localization) {
		Stage stage = stageFactory.create();
		stage.setTitle(localization.getString("addvault.title"));
		// The stage is window-modal with the main window as owner, so the main window is blocked
		// while the wizard is open. JavaFX requires modality and owner to be set before the stage
		// is first shown.
		stage.initModality(Modality.WINDOW_MODAL);
		stage.initOwner(mainWindow);
		return stage;
	}

	@Provides
	static ObjectProperty<Vault> provideVault() {
		// Starts holding null, as do the path property and the recovery-key and new-password
		// properties.
		return new SimpleObjectProperty<>();
	}

	@Provides
	static StringProperty provideVaultName() {
		// Unlike the other properties, the name starts as an empty string rather than null, so
		// reading it before any input yields "".
		return new SimpleStringProperty("");
	}

	@Provides
	static ObjectProperty<Path> provideVaultPath() {
		return new SimpleObjectProperty<>();
	}

	@Provides
	static Scene provideWelcomeScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return fxmlLoaderFactory.createScene("/fxml/addvault_welcome.fxml");
	}

}
