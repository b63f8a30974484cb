// Stand-in for the encrypting file system library: probes a vault's folder for what the vault needs.
package org.ixrato.cryptofs.common;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

public class FileSystemCapabilityChecker {

	public enum Capability {
		READ_ACCESS,
		WRITE_ACCESS,
		LONG_FILENAMES,
		LONG_PATHS
	}

	public void assertAllCapabilities(Path pathToVault) throws MissingCapabilityException {
		Capability probed = Capability.READ_ACCESS;
		Path checkDir = null;
		try (Stream<Path> entries = Files.list(pathToVault)) {
			entries.findAny();
			probed = Capability.WRITE_ACCESS;
			checkDir = Files.createTempDirectory(pathToVault, "capabilities");
			probed = Capability.LONG_FILENAMES;
			Files.createFile(checkDir.resolve("f".repeat(220)));
			probed = Capability.LONG_PATHS;
			Path longPath = checkDir;
			for (int i = 0; i < 10; i++) {
				longPath = longPath.resolve("d".repeat(29));
			}
			Files.createDirectories(longPath);
		} catch (IOException e) {
			throw new MissingCapabilityException(probed);
		} finally {
			if (checkDir != null) {
				deleteRecursively(checkDir);
			}
		}
	}

	private static void deleteRecursively(Path dir) {
		try (Stream<Path> files = Files.walk(dir)) {
			files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		} catch (IOException e) {
			// leftovers of the probe stay in the vault folder
		}
	}

	public static class MissingCapabilityException extends Exception {

		private final Capability capability;

		public MissingCapabilityException(Capability capability) {
			super("Missing " + capability);
			this.capability = capability;
		}

		public Capability getCapability() {
			return capability;
		}

	}

}
