/*
 * Mounts an unlocked crypto file system through FUSE, either on an empty custom folder or on a
 * folder named after the vault inside the configured mount-points directory, created if absent.
 * The mount handle drives reveal, unmount and the reported mount location.
 */
package org.ixrato.common.vaults;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;
import java.util.stream.Stream;
import javax.inject.Inject;
import org.ixrato.common.Environment;
import org.ixrato.common.settings.VaultSettings;
import org.ixrato.cryptofs.CryptoFileSystem;
import org.ixrato.frontend.fuse.mount.FuseMountFactory;

public class FuseVolume implements Volume {

	private final VaultSettings vaultSettings;
	private final Environment environment;

	private FuseMountFactory.Mount mount;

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
	public void mount(CryptoFileSystem fs, String mountFlags) throws IOException, VolumeException {
		Path mountPoint = vaultSettings.useCustomMountPath().get() ? customMountPoint(vaultSettings) : Files.createDirectories(defaultMountPoint());
		mount = FuseMountFactory.mount(fs.getRootPath(), mountPoint, mountFlags);
	}

	private Path defaultMountPoint() {
		// Throws NoSuchElementException when no mount-points directory is configured; each
		// character outside letters, digits, "_", "." and "-" becomes "_", and a name made only of
		// dots becomes one "_", so "My Vault" gives "My_Vault" and ".." gives "_".
		return environment.getMountPointsDir().orElseThrow().resolve(vaultSettings.displayName().get().replaceAll("[^\\w.-]|^\\.+$", "_"));
	}

	static Path customMountPoint(VaultSettings vaultSettings) throws InvalidMountPointException {
		String path = vaultSettings.customMountPath().get();
		// A null path, a missing path, a file or a non-empty folder all end in
		// InvalidMountPointException.
		return Optional.ofNullable(path).map(Path::of).filter(FuseVolume::isEmptyFolder).orElseThrow(() -> new InvalidMountPointException("Not an empty folder: " + path));
	}

	private static boolean isEmptyFolder(Path path) {
		try (Stream<Path> children = Files.list(path)) {
			return children.findAny().isEmpty();
		} catch (IOException e) {
			// Listing fails for missing paths and non-directories, which therefore count as not
			// empty.
			return false;
		}
	}

	@Override
	public void reveal() {
		// Requires a prior successful mount; the handle is null otherwise.
		mount.reveal();
	}

	@Override
	public void unmount() {
		if (mount != null) {
			mount.unmount();
			mount = null;
		}
	}

	@Override
	public Optional<String> getMountUri() {
		return Optional.ofNullable(mount).map(m -> m.mountPoint().toString());
	}

}
