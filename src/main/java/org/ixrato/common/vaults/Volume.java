package org.ixrato.common.vaults;

import org.ixrato.cryptofs.CryptoFileSystem;

import java.io.IOException;
import java.util.Optional;

public interface Volume {

	boolean isSupported();

	void mount(CryptoFileSystem fs, String mountFlags) throws IOException, VolumeException;

	void reveal() throws VolumeException;

	void unmount() throws VolumeException;

	default boolean supportsForcedUnmount() {
		return false;
	}

	default void unmountForced() throws VolumeException {
		throw new VolumeException("Forced unmount not supported.");
	}

	Optional<String> getMountUri();

	class VolumeException extends Exception {

		public VolumeException(String message) {
			super(message);
		}

		public VolumeException(Throwable cause) {
			super(cause);
		}

	}

	class InvalidMountPointException extends VolumeException {

		public InvalidMountPointException(String message) {
			super(message);
		}

	}

}
