/*
 * Creates FXML loaders that take controllers from a map of providers keyed by controller class, so
 * controllers named in FXML are built by dependency injection. Localized strings come from the
 * resource bundle. createScene loads a file and passes its root to the scene factory.
 */
package org.ixrato.ui.common;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;

import javax.inject.Provider;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.function.Function;

public class FXMLLoaderFactory {

	private final Map<Class<? extends FxController>, Provider<FxController>> factories;
	private final Function<Parent, Scene> sceneFactory;
	private final ResourceBundle resourceBundle;

	public FXMLLoaderFactory(Map<Class<? extends FxController>, Provider<FxController>> factories, Function<Parent, Scene> sceneFactory, ResourceBundle resourceBundle) {
		this.factories = factories;
		this.sceneFactory = sceneFactory;
		this.resourceBundle = resourceBundle;
	}

	public FXMLLoader load(String fxmlResourceName) throws IOException {
		FXMLLoader loader = construct(fxmlResourceName);
		loader.load();
		return loader;
	}

	public FXMLLoader construct(String fxmlResourceName) {
		// Resource names are resolved relative to this class, so a leading "/" means the classpath
		// root. Every controller class named in an FXML file needs an entry in the map. Files are
		// read as UTF-8.
		return new FXMLLoader(getClass().getResource(fxmlResourceName), resourceBundle, null, controllerClass -> factories.get(controllerClass).get(), StandardCharsets.UTF_8);
	}

	public Scene createScene(String fxmlResourceName) {
		try {
			return sceneFactory.apply(load(fxmlResourceName).getRoot());
		} catch (IOException e) {
			throw new UncheckedIOException("Failed to load " + fxmlResourceName, e);
		}
	}

}
