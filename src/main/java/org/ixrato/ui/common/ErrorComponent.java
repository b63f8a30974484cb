/*
 * Describes an error dialog. The builder takes the cause, the stage to show it in and the scene to
 * return to.
 */
package org.ixrato.ui.common;

import javafx.scene.Scene;
import javafx.stage.Stage;

public interface ErrorComponent {

	Stage window();

	Scene scene();

	/**
	 * Replaces whatever the window shows with the error scene and then shows the window.
	 */
	default void showErrorScene() {
		window().setScene(scene());
		window().show();
	}

	interface Builder {

		Builder cause(Throwable cause);

		Builder window(Stage window);

		Builder returnToScene(Scene previousScene);

		ErrorComponent build();
	}

}
