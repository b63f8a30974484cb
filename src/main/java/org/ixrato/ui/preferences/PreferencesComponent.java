/*
 * Exposes the preferences window, its lazily built scene and the property naming which tab to
 * show; PreferencesController reacts to that property whenever it changes.
 */
package org.ixrato.ui.preferences;

import dagger.Lazy;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javafx.beans.property.ObjectProperty;

public interface PreferencesComponent {

	Stage window();

	Lazy<Scene> scene();

	ObjectProperty<SelectedPreferencesTab> selectedTabProperty();

	interface Builder {

		PreferencesComponent build();
	}

}
