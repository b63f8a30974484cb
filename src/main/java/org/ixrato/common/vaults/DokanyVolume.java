/*
 * Mounts an unlocked crypto file system through Dokany on a Windows drive letter or an empty
 * custom folder. The mount point is resolved at mount time, and the resulting mount handle drives
 * reveal, unmount and the reported mount location.
 */
package org.ixrato.common.vaults;

import java.nio.file.Path;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import javax.inject.Inject;
import org.ixrato.common.settings.VaultSettings;
import org.ixrato.cryptofs.CryptoFileSystem;
import org.ixrato.frontend.dokany.Dokany;

public class DokanyVolume implements Volume {

	private final VaultSettings vaultSettings;
	private final ExecutorService executorService;
	private final WindowsDriveLetters windowsDriveLetters;

	private Dokany.Mount mount;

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
		// The field stays unset if mounting throws, so getMountUri then remains empty.
		mount = Dokany.mount(fs.getRootPath(), getMountPoint(), mountFlags, executorService);
	}

	private Path getMountPoint() throws InvalidMountPointException {
		if (vaultSettings.useCustomMountPath().get()) {
			// Shares FuseVolume's rule that a custom mount path must be an existing empty folder.
			return FuseVolume.customMountPoint(vaultSettings);
		}
		Set<String> freeLetters = windowsDriveLetters.getAvailableDriveLetters();
		// The configured letter is used if set, else the first free one; either must be free, so
		// with "E" configured and only D and F free this throws instead of falling back; "D"
		// becomes the path "D:\".
		return Optional.ofNullable(vaultSettings.winDriveLetter().get()).or(() -> freeLetters.stream().findFirst()).filter(freeLetters::contains).map(letter -> Path.of(letter + ":\\")).orElseThrow(() -> new InvalidMountPointException("No free drive letter"));
	}

	@Override
	public void reveal() {
		// Requires a prior successful mount; the handle is null before mounting and after unmount.
		mount.reveal();
	}

	@Override
	public void unmount() {
		if (mount != null) {
			mount.unmount();
			// Clearing the handle makes a second unmount a no-op and empties getMountUri.
			mount = null;
		}
	}

	@Override
	public Optional<String> getMountUri() {
		return Optional.ofNullable(mount).map(m -> m.mountPoint().toString());
	}

}
