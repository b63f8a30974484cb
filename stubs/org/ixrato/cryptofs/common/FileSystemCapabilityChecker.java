// Stand-in for the encrypting file system library: probes a vault's folder for what the vault needs.
package org.ixrato.cryptofs.common;

import java.io.File;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

public class FileSystemCapabilityChecker {

	private static final int LONG_FILENAME_LENGTH = 220;
	private static final int LONG_PATH_LENGTH = 300;

	public enum Capability {
		READ_ACCESS,
		WRITE_ACCESS,
		LONG_FILENAMES,
		LONG_PATHS
	}

	public void assertAllCapabilities(Path pathToVault) throws MissingCapabilityException {
		try (DirectoryStream<Path> entries = Files.newDirectoryStream(pathToVault)) {
			entries.iterator().hasNext();
		} catch (IOException e) {
			throw new MissingCapabilityException(pathToVault, Capability.READ_ACCESS);
		}
		Capability probed = Capability.WRITE_ACCESS;
		Path checkDir = null;
		try {
			checkDir = Files.createTempDirectory(pathToVault, "capabilities");
			probed = Capability.LONG_FILENAMES;
			Files.createFile(checkDir.resolve("f".repeat(LONG_FILENAME_LENGTH)));
			probed = Capability.LONG_PATHS;
			Path longPath = checkDir;
			while (checkDir.relativize(longPath).toString().length() < LONG_PATH_LENGTH) {
				longPath = longPath.resolve("d".repeat(29));
			}
			Files.createDirectories(longPath);
		} catch (IOException e) {
			throw new MissingCapabilityException(pathToVault, probed);
		} finally {
			deleteRecursively(checkDir);
		}
	}

	private void deleteRecursively(Path dir) {
		if (dir == null) {
			return;
		}
		try (Stream<Path> files = Files.walk(dir)) {
			files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		} catch (IOException e) {
			// leftovers of the probe stay in the vault folder
		}
	}

	public static class MissingCapabilityException extends Exception {

		private final Capability capability;

		public MissingCapabilityException(Path path, Capability capability) {
			super("Missing " + capability + " at " + path);
			this.capability = capability;
		}

		public Capability getCapability() {
			return capability;
		}

	}

}
