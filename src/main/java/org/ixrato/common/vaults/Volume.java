/*
 * Contract for a mount backend: whether it works on this system, mounting a file system with
 * backend-specific flags, revealing and unmounting it, and the URI it can be reached at.
 */
package org.ixrato.common.vaults;

import org.ixrato.cryptofs.CryptoFileSystem;

import java.io.IOException;
import java.util.Optional;

public interface Volume {

	boolean isSupported();

	void mount(CryptoFileSystem fs, String mountFlags) throws IOException, VolumeException;

	void reveal() throws VolumeException;

	void unmount() throws VolumeException;

	Optional<String> getMountUri();

	class VolumeException extends Exception {

		public VolumeException(String message) {
			super(message);
		}

	}

	class InvalidMountPointException extends VolumeException {

		public InvalidMountPointException(String message) {
			super(message);
		}

	}

}
