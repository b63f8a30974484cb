package org.ixrato.common.vaults;

import java.util.Optional;
import org.ixrato.cryptofs.CryptoFileSystem;

abstract class UnsupportedVolume implements Volume {

	@Override
	public void mount(CryptoFileSystem fs, String mountFlags) throws VolumeException {
		throw new VolumeException(getClass().getSimpleName() + " is not supported on this machine.");
	}

	@Override
	public void reveal() {
	}

	@Override
	public void unmount() {
	}

	@Override
	public Optional<String> getMountUri() {
		return Optional.empty();
	}

}
