/*
 * Wraps each loaded FXML root in a new Scene, sized from the root's preferred size.
 */
package org.ixrato.ui.common;

import java.util.function.Function;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javax.inject.Inject;
import org.ixrato.common.settings.Settings;

public class DefaultSceneFactory implements Function<Parent, Scene> {

	@Inject
	public DefaultSceneFactory(Settings settings) {
	}

	@Override
	public Scene apply(Parent parent) {
		return new Scene(parent);
	}

}
