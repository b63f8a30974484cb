/*
 * Holds every user setting as JavaFX observable properties with defaults and reports each change
 * to a replaceable save command. The vault list is built with VaultSettings extractors, so edits
 * inside any vault entry also count as changes. SettingsProvider installs the real save command
 * only after loading, so values set while deserializing trigger no save.
 */
package org.ixrato.common.settings;

import javafx.beans.Observable;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

import java.util.function.Consumer;

public class Settings {

	/**
	 * These bounds are not enforced here; port accepts any integer.
	 */
	public static final int MIN_PORT = 1024;
	public static final int MAX_PORT = 65535;
	public static final int DEFAULT_PORT = 42427;

	/**
	 * The extractor makes property changes inside a VaultSettings fire list change events, so
	 * per-vault edits reach the save listener.
	 */
	private final ObservableList<VaultSettings> directories = FXCollections.observableArrayList(VaultSettings::observables);
	private final BooleanProperty checkForUpdates = new SimpleBooleanProperty();
	private final BooleanProperty startHidden = new SimpleBooleanProperty();
	private final IntegerProperty port = new SimpleIntegerProperty(DEFAULT_PORT);
	private final BooleanProperty debugMode = new SimpleBooleanProperty();
	private final ObjectProperty<VolumeImpl> preferredVolumeImpl = new SimpleObjectProperty<>(VolumeImpl.WEBDAV);
	private final ObjectProperty<UiTheme> theme = new SimpleObjectProperty<>(UiTheme.LIGHT);
	private final StringProperty licenseKey = new SimpleStringProperty("");

	/**
	 * No-op until setSaveCmd replaces it, so changes before then are ignored.
	 */
	private Consumer<Settings> saveCmd = settings -> {};

	public Settings() {
		Observable[] observables = {directories, checkForUpdates, startHidden, port, debugMode, preferredVolumeImpl, theme, licenseKey};
		for (Observable observable : observables) {
			// An invalidation listener fires on every change, including each edit of a vault's
			// extracted properties.
			observable.addListener(o -> saveCmd.accept(this));
		}
	}

	void setSaveCmd(Consumer<Settings> saveCmd) {
		this.saveCmd = saveCmd;
	}

	public ObservableList<VaultSettings> getDirectories() {
		return directories;
	}

	public BooleanProperty checkForUpdates() {
		return checkForUpdates;
	}

	public BooleanProperty startHidden() {
		return startHidden;
	}

	public IntegerProperty port() {
		return port;
	}

	public BooleanProperty debugMode() {
		return debugMode;
	}

	public ObjectProperty<VolumeImpl> preferredVolumeImpl() {
		return preferredVolumeImpl;
	}

	public ObjectProperty<UiTheme> theme() {
		return theme;
	}

	public StringProperty licenseKey() {
		return licenseKey;
	}

}
