package org.ixrato.common.vaults;

import java.util.Optional;
import java.util.concurrent.ExecutorService;
import javax.inject.Inject;
import org.ixrato.common.settings.VaultSettings;
import org.ixrato.cryptofs.CryptoFileSystem;
import org.ixrato.frontend.dokany.Dokany;

public class DokanyVolume implements Volume {

	private final VaultSettings vaultSettings;
	private final ExecutorService executorService;
	private final WindowsDriveLetters windowsDriveLetters;

	@Inject
	public DokanyVolume(VaultSettings vaultSettings, ExecutorService executorService, WindowsDriveLetters windowsDriveLetters) {
		this.vaultSettings = vaultSettings;
		this.executorService = executorService;
		this.windowsDriveLetters = windowsDriveLetters;
	}

	@Override
	public boolean isSupported() {
		return Dokany.isInstalled();
	}

	@Override
	public void mount(CryptoFileSystem fs, String mountFlags) throws VolumeException {
		throw new VolumeException("Dokany is not installed on this machine.");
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
