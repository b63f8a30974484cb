/*
 * Exposes the main window's stage and its lazily built scene, with a builder that needs no inputs.
 */
package org.ixrato.ui.mainwindow;

import dagger.Lazy;
import javafx.scene.Scene;
import javafx.stage.Stage;

public interface MainWindowComponent {

	Stage window();

	Lazy<Scene> scene();

	interface Builder {

		MainWindowComponent build();
	}

}
