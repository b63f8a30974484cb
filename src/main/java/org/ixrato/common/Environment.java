/*
 * Reads application paths and options from JVM system properties, expanding a leading "~" element
 * to the user's home directory. List-valued properties are colon-separated and yield every
 * non-blank entry in order; single paths come back as Optionals that are empty when the property
 * is unset.
 */
package org.ixrato.common;

import javax.inject.Inject;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Optional;
import java.util.stream.Stream;

public class Environment {

	private static final Path RELATIVE_HOME_DIR = Paths.get("~");
	private static final Path ABSOLUTE_HOME_DIR = Paths.get(System.getProperty("user.home"));
	private static final int DEFAULT_MIN_PW_LENGTH = 8;

	@Inject
	public Environment() {
	}

	public Stream<Path> getSettingsPath() {
		return getPaths("ixrato.settingsPath");
	}

	public Stream<Path> getIpcPortPath() {
		return getPaths("ixrato.ipcPortPath");
	}

	public Stream<Path> getKeychainPath() {
		return getPaths("ixrato.keychainPath");
	}

	public Optional<Path> getLogDir() {
		return Optional.ofNullable(System.getProperty("ixrato.logDir")).map(Paths::get).map(this::replaceHomeDir);
	}

	public Optional<Path> getMountPointsDir() {
		return Optional.ofNullable(System.getProperty("ixrato.mountPointsDir")).map(Paths::get).map(this::replaceHomeDir);
	}

	public Optional<String> getBuildNumber() {
		return Optional.ofNullable(System.getProperty("ixrato.buildNumber"));
	}

	public int getMinPwLength() {
		// Falls back to 8 when the property is absent or not a parseable integer.
		return Integer.getInteger("ixrato.minPwLength", DEFAULT_MIN_PW_LENGTH);
	}

	private Stream<Path> getPaths(String propertyName) {
		// An unset property becomes "" and splits into one blank entry that is filtered out,
		// giving an empty stream; "a:~/b" yields a and the home directory joined with b.
		return Stream.of(System.getProperty(propertyName, "").split(":")).filter(s -> !s.isBlank()).map(Paths::get).map(this::replaceHomeDir);
	}

	private Path replaceHomeDir(Path path) {
		// startsWith compares whole path elements, so "~/x" becomes home/x while "~x" stays
		// unchanged.
		return path.startsWith(RELATIVE_HOME_DIR) ? ABSOLUTE_HOME_DIR.resolve(RELATIVE_HOME_DIR.relativize(path)) : path;
	}

}
