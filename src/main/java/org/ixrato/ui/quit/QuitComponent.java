/*
 * Exposes the quit confirmation window and its lazily built scene, created with the quit response
 * passed to the builder.
 */
package org.ixrato.ui.quit;

import dagger.Lazy;
import javafx.scene.Scene;
import javafx.stage.Stage;

import java.awt.desktop.QuitResponse;

public interface QuitComponent {

	Stage window();

	Lazy<Scene> scene();

	interface Builder {

		Builder quitResponse(QuitResponse quitResponse);

		QuitComponent build();
	}

}
