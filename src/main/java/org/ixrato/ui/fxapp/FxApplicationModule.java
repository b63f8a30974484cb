package org.ixrato.ui.fxapp;

import dagger.Module;
import dagger.Provides;
import java.util.List;
import javafx.collections.ObservableSet;
import javafx.scene.image.Image;
import javafx.stage.Stage;
import org.ixrato.ui.common.StageFactory;
import org.ixrato.ui.mainwindow.MainWindowComponent;
import org.ixrato.ui.preferences.PreferencesComponent;

@Module
public class FxApplicationModule {

	@Provides
	static MainWindowComponent provideMainWindowComponent(MainWindowComponent.Builder mainWindowComponentBuilder) {
		return null;
	}

	@Provides
	static PreferencesComponent providePreferencesComponent(PreferencesComponent.Builder preferencesComponentBuilder) {
		return null;
	}

	@Provides
	static StageFactory provideStageFactory(List<Image> windowIcons, ObservableSet<Stage> visibleStages) {
		return null;
	}

	@Provides
	static ObservableSet<Stage> provideVisibleStages() {
		return null;
	}

	@Provides
	static List<Image> provideWindowIcons() {
		return null;
	}

}
