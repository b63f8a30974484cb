/*
 * Resizes the undecorated main window from its right edge, bottom edge or corner by following the
 * mouse, never going below the stage's minimum size.
 */
package org.ixrato.ui.mainwindow;

import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.ui.common.FxController;

public class ResizeController implements FxController {

	private final Stage stage;

	@Inject
	public ResizeController(Stage stage) {
		this.stage = stage;
	}

	public void resizeRight(MouseEvent event) {
		// E.g. stage at x 200 and cursor at screen x 900 give width 700; with the cursor at 500
		// the result 300 is raised to the minimum width.
		stage.setWidth(Math.max(stage.getMinWidth(), event.getScreenX() - stage.getX()));
		stage.setHeight(stage.getHeight());
	}

	public void resizeBottom(MouseEvent event) {
		stage.setWidth(stage.getWidth());
		stage.setHeight(Math.max(stage.getMinHeight(), event.getScreenY() - stage.getY()));
	}

	public void resizeBottomRight(MouseEvent event) {
		resizeRight(event);
		resizeBottom(event);
	}

}
