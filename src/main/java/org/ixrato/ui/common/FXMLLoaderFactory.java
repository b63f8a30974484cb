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
		return new FXMLLoader(getClass().getResource(fxmlResourceName), resourceBundle, null, this::constructController, StandardCharsets.UTF_8);
	}

	public Scene createScene(String fxmlResourceName) {
		try {
			Parent root = load(fxmlResourceName).getRoot();
			return sceneFactory.apply(root);
		} catch (IOException e) {
			throw new UncheckedIOException("Failed to load " + fxmlResourceName, e);
		}
	}

	private FxController constructController(Class<?> aClass) {
		if (!factories.containsKey(aClass)) {
			throw new IllegalArgumentException("Unknown controller: " + aClass.getName());
		}
		return factories.get(aClass).get();
	}

}
