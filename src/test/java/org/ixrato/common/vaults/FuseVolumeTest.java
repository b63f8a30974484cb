/*
 * End-to-end test of FUSE mounting through the running application. It switches the preferred
 * volume type to FUSE in the preferences window, creates a vault with password "password", and
 * unlocks it against a custom mount point. A non-empty mount point must be refused with the vault
 * left locked, and the same point must work once emptied. It then mounts under a mount-points
 * directory with the display name "..", expecting the folder name "_", and finally restores WebDAV
 * and removes the vault.
 */
package org.ixrato.common.vaults;

import javafx.scene.control.*;
import javafx.stage.Stage;
import org.ixrato.common.settings.VolumeImpl;
import org.ixrato.cryptofs.CryptoFileSystemProvider;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.ixrato.TestApp.*;
import static org.ixrato.common.Constants.MASTERKEY_FILENAME;
import static org.junit.jupiter.api.Assertions.*;

class FuseVolumeTest {

	private static void enterPassword(Vault vault) throws Exception {
		fx(() -> {
			Stage dialog = stage(vault.getDisplayName());
			((PasswordField) node(dialog, "#passwordField")).setText("password");
			((Button) node(dialog, "#unlockButton")).fire();
		});
	}

	@Test
	void unlockRefusesNonEmptyCustomMountPointAndMountsOnEmptyOne() throws Exception {
		start();
		fx(() -> ((Button) node(stage("Ixrato"), "#supportBadge")).fire());
		waitFor(() -> stage("Preferences") != null);
		ChoiceBox<VolumeImpl> volumeType = node(stage("Preferences"), "#volumeTypeChoiceBox");
		// The test fails outright when FUSE is not among the offered volume types.
		assertTrue(fx(() -> volumeType.getItems().contains(VolumeImpl.FUSE)));
		fx(() -> volumeType.setValue(VolumeImpl.FUSE));
		Path path = Files.createTempDirectory("fusevault");
		CryptoFileSystemProvider.initialize(path, MASTERKEY_FILENAME, "password");
		Path mountPoint = Files.createTempDirectory("fusemount");
		// A file in the directory makes the mount point non-empty.
		Files.writeString(mountPoint.resolve("taken.txt"), "taken");
		Vault vault = addVault(path);
		fx(() -> {
			vault.getVaultSettings().useCustomMountPath().set(true);
			vault.getVaultSettings().customMountPath().set(mountPoint.toString());
			((Button) node(stage("Ixrato"), "#unlockButton")).fire();
		});
		waitFor(() -> stage(vault.getDisplayName()) != null);
		enterPassword(vault);
		// The label showing the rejected path proves the invalid-mount-point scene is on screen.
		waitFor(() -> mountPoint.toString().equals(((Label) node(stage(vault.getDisplayName()), "#mountPointLabel")).getText()));
		assertEquals(VaultState.LOCKED, vault.getState());

		Files.delete(mountPoint.resolve("taken.txt"));
		// The first .button in that scene is taken as its back action, which returns to the unlock
		// scene for a second try.
		fx(() -> ((Button) node(stage(vault.getDisplayName()), ".button")).fire());
		enterPassword(vault);
		waitFor(() -> vault.getState() == VaultState.UNLOCKED);
		assertEquals(mountPoint.toString(), vault.getMountUri().orElseThrow());
		fx(() -> stage(vault.getDisplayName()).close());
		fx(() -> ((Button) node(stage("Ixrato"), "#lockButton")).fire());
		waitFor(() -> vault.getState() == VaultState.LOCKED);

		// With the custom path turned off, the expected mount point lies under this directory, and
		// the display name ".." is expected to become the folder "_".
		System.setProperty("ixrato.mountPointsDir", mountPoint.toString());
		fx(() -> {
			vault.getVaultSettings().useCustomMountPath().set(false);
			vault.displayNameProperty().set("..");
		});
		// Unlocks directly on the test thread rather than through the dialog.
		vault.unlock("password");
		assertEquals(mountPoint.resolve("_").toString(), vault.getMountUri().orElseThrow());
		vault.lock(false);
		fx(() -> {
			((ListView<?>) node(stage("Ixrato"), "#vaultList")).getItems().remove(vault);
			volumeType.setValue(VolumeImpl.WEBDAV);
			stage("Preferences").close();
		});
	}

}
