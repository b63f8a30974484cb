/*
 * Holds the per-vault settings as observable properties under a fixed id. The id never changes
 * after construction, while the other properties are exposed through observables so that Settings
 * can watch them and save on any edit.
 */
package org.ixrato.common.settings;

import javafx.beans.Observable;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Base64;

public class VaultSettings {

	/**
	 * Blank flags make Vault fall back to its default mount flags.
	 */
	public static final String DEFAULT_MOUNT_FLAGS = "";

	/**
	 * Immutable and excluded from observables, so it never triggers a save.
	 */
	private final String id;
	private final ObjectProperty<Path> path = new SimpleObjectProperty<>();
	private final StringProperty displayName = new SimpleStringProperty();
	private final StringProperty winDriveLetter = new SimpleStringProperty();
	private final BooleanProperty unlockAfterStartup = new SimpleBooleanProperty();
	private final BooleanProperty usesReadOnlyMode = new SimpleBooleanProperty();
	private final BooleanProperty useCustomMountPath = new SimpleBooleanProperty();
	private final StringProperty customMountPath = new SimpleStringProperty();
	private final StringProperty mountFlags = new SimpleStringProperty(DEFAULT_MOUNT_FLAGS);

	public VaultSettings(String id) {
		this.id = id;
	}

	Observable[] observables() {
		// Extractor for Settings.directories; a property left out here would change without
		// triggering a save.
		return new Observable[]{path, displayName, winDriveLetter, unlockAfterStartup, usesReadOnlyMode, useCustomMountPath, customMountPath, mountFlags};
	}

	public static VaultSettings withRandomId() {
		// Nine bytes are a multiple of three, so the URL-safe Base64 id is exactly 12 characters
		// with no padding.
		byte[] randomBytes = new byte[9];
		new SecureRandom().nextBytes(randomBytes);
		return new VaultSettings(Base64.getUrlEncoder().encodeToString(randomBytes));
	}

	public String getId() {
		return id;
	}

	public ObjectProperty<Path> path() {
		return path;
	}

	public StringProperty displayName() {
		return displayName;
	}

	public StringProperty winDriveLetter() {
		return winDriveLetter;
	}

	public BooleanProperty unlockAfterStartup() {
		return unlockAfterStartup;
	}

	public BooleanProperty usesReadOnlyMode() {
		return usesReadOnlyMode;
	}

	public BooleanProperty useCustomMountPath() {
		return useCustomMountPath;
	}

	public StringProperty customMountPath() {
		return customMountPath;
	}

	public StringProperty mountFlags() {
		return mountFlags;
	}

}
