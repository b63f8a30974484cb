/*
 * Supplies application-wide UI objects. These are the main and preferences window components, each
 * built from its builder, a stage factory that adds the window icons to each stage it creates, an
 * empty observable set of stages, and the two icon images loaded from the classpath.
 */
package org.ixrato.ui.fxapp;

import dagger.Module;
import dagger.Provides;
import java.util.List;
import javafx.collections.FXCollections;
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
		return mainWindowComponentBuilder.build();
	}

	@Provides
	static PreferencesComponent providePreferencesComponent(PreferencesComponent.Builder preferencesComponentBuilder) {
		return preferencesComponentBuilder.build();
	}

	@Provides
	static StageFactory provideStageFactory(List<Image> windowIcons, ObservableSet<Stage> visibleStages) {
		return new StageFactory(stage -> stage.getIcons().addAll(windowIcons));
	}

	@Provides
	static ObservableSet<Stage> provideVisibleStages() {
		return FXCollections.observableSet();
	}

	@Provides
	static List<Image> provideWindowIcons() {
		// Two sizes are given because JavaFX picks the icon whose size best fits each place it is
		// drawn, such as title bars or task switchers.
		return List.of(new Image("/img/window_icon_32.png"), new Image("/img/window_icon_512.png"));
	}

}
