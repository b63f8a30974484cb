/*
 * Exposes the wrong-file alert window and its lazily built scene; its builder takes no arguments.
 */
package org.ixrato.ui.wrongfilealert;

import dagger.Lazy;
import javafx.scene.Scene;
import javafx.stage.Stage;

public interface WrongFileAlertComponent {

	Stage window();

	Lazy<Scene> scene();

	interface Builder {

		WrongFileAlertComponent build();
	}

}
