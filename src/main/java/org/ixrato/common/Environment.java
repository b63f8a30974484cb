package org.ixrato.common;

import javax.inject.Inject;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Optional;
import java.util.stream.Stream;

public class Environment {

	private static final Path RELATIVE_HOME_DIR = Paths.get("~");
	private static final Path ABSOLUTE_HOME_DIR = Paths.get(System.getProperty("user.home"));
	private static final char PATH_LIST_SEP = ':';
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
		return getPath("ixrato.logDir").map(this::replaceHomeDir);
	}

	public Optional<Path> getMountPointsDir() {
		return getPath("ixrato.mountPointsDir").map(this::replaceHomeDir);
	}

	public Optional<String> getBuildNumber() {
		return Optional.ofNullable(System.getProperty("ixrato.buildNumber"));
	}

	public int getMinPwLength() {
		return Integer.getInteger("ixrato.minPwLength", DEFAULT_MIN_PW_LENGTH);
	}

	private Optional<Path> getPath(String propertyName) {
		return Optional.ofNullable(System.getProperty(propertyName)).map(Paths::get);
	}

	private Stream<Path> getPaths(String propertyName) {
		String value = System.getProperty(propertyName, "");
		return Stream.of(value.split(String.valueOf(PATH_LIST_SEP))).filter(s -> !s.isBlank()).map(Paths::get).map(this::replaceHomeDir);
	}

	private Path replaceHomeDir(Path path) {
		if (path.startsWith(RELATIVE_HOME_DIR)) {
			return ABSOLUTE_HOME_DIR.resolve(RELATIVE_HOME_DIR.relativize(path));
		} else {
			return path;
		}
	}

}
