// Stand-in for the encrypting file system library: probes a vault's folder for what the vault needs.
package org.ixrato.cryptofs.common;

import java.nio.file.Path;

public class FileSystemCapabilityChecker {

	public enum Capability {
		READ_ACCESS,
		WRITE_ACCESS,
		LONG_FILENAMES,
		LONG_PATHS
	}

	public void assertAllCapabilities(Path pathToVault) throws MissingCapabilityException {
		throw new UnsupportedOperationException("TODO");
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
