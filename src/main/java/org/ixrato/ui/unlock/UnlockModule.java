package org.ixrato.ui.unlock;

import dagger.Module;
import dagger.Provides;
import java.util.Map;
import java.util.Optional;
import java.util.ResourceBundle;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javax.inject.Provider;
import org.ixrato.common.vaults.Vault;
import org.ixrato.keychain.KeychainManager;
import org.ixrato.ui.common.DefaultSceneFactory;
import org.ixrato.ui.common.FXMLLoaderFactory;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.common.StageFactory;

@Module
public class UnlockModule {

	public enum PasswordEntry {
		PASSWORD_ENTERED,
		CANCELED
	}

	@Provides
	static FXMLLoaderFactory provideFxmlLoaderFactory(Map<Class<? extends FxController>, Provider<FxController>> mapOfClassOfAndProviderOfFxController, DefaultSceneFactory defaultSceneFactory, ResourceBundle localization) {
		return null;
	}

	@Provides
	static Scene provideInvalidMountPointScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return null;
	}

	@Provides
	static AtomicReference<char[]> providePassword(Optional<char[]> storedPassword) {
		return null;
	}

	@Provides
	static UserInteractionLock<UnlockModule.PasswordEntry> providePasswordEntryLock() {
		return null;
	}

	@Provides
	static AtomicBoolean provideSavePasswordFlag(Optional<char[]> storedPassword) {
		return null;
	}

	@Provides
	static Stage provideStage(StageFactory stageFactory, Vault vault, Optional<Stage> owner) {
		return null;
	}

	@Provides
	static Optional<char[]> provideStoredPassword(Optional<KeychainManager> keychainManager, Vault vault) {
		return null;
	}

	@Provides
	static Scene provideUnlockScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return null;
	}

	@Provides
	static Scene provideUnlockSuccessScene(FXMLLoaderFactory fxmlLoaderFactory) {
		return null;
	}

}
