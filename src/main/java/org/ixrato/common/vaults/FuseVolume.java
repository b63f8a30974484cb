package org.ixrato.common.vaults;

import java.util.Optional;
import javax.inject.Inject;
import org.ixrato.common.Environment;
import org.ixrato.common.settings.VaultSettings;
import org.ixrato.cryptofs.CryptoFileSystem;
import org.ixrato.frontend.fuse.mount.FuseMountFactory;

public class FuseVolume implements Volume {

	private final VaultSettings vaultSettings;
	private final Environment environment;

	@Inject
	public FuseVolume(VaultSettings vaultSettings, Environment environment) {
		this.vaultSettings = vaultSettings;
		this.environment = environment;
	}

	@Override
	public boolean isSupported() {
		return FuseMountFactory.isFuseSupported();
	}

	@Override
	public void mount(CryptoFileSystem fs, String mountFlags) throws VolumeException {
		throw new VolumeException("FUSE is not supported on this machine.");
	}

	@Override
	public void reveal() throws VolumeException {
		throw new VolumeException("Not mounted.");
	}

	@Override
	public void unmount() {
	}

	@Override
	public Optional<String> getMountUri() {
		return Optional.empty();
	}

}
