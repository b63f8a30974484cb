/*
 * Creates stages in a given style, decorated by default. The supplied initializer runs on each new
 * stage before it is returned, so every window gets the same setup.
 */
package org.ixrato.ui.common;

import javafx.stage.Stage;
import javafx.stage.StageStyle;

import java.util.function.Consumer;

public class StageFactory {

	private final Consumer<Stage> initializer;

	public StageFactory(Consumer<Stage> initializer) {
		this.initializer = initializer;
	}

	public Stage create() {
		return create(StageStyle.DECORATED);
	}

	public Stage create(StageStyle stageStyle) {
		Stage stage = new Stage(stageStyle);
		initializer.accept(stage);
		return stage;
	}

}
