/*
 * Opens the options stage for a vault, edits its display name, unlock-on-startup and mount flags,
 * and checks that the changes reach the vault settings and settings.json. It then uses the Change
 * Password dialog with a wrong and then the right old password. The wrong one keeps the dialog
 * open with a label shown; the right one closes it, after which the vault opens only with the new
 * password.
 */
package org.ixrato.ui.vaultoptions;

import javafx.scene.control.*;
import javafx.stage.Stage;
import org.ixrato.common.vaults.Vault;
import org.ixrato.cryptofs.CryptoFileSystemProvider;
import org.ixrato.cryptofs.InvalidPassphraseException;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.ixrato.TestApp.*;
import static org.ixrato.common.Constants.MASTERKEY_FILENAME;
import static org.junit.jupiter.api.Assertions.*;

class VaultOptionsTest {

	@Test
	void optionsEditSettingsAndChangePasswordAfterCheckingOldOne() throws Exception {
		Path settings = start().resolve("settings.json");
		Path path = Files.createTempDirectory("vault");
		CryptoFileSystemProvider.initialize(path, MASTERKEY_FILENAME, "password");
		Vault vault = addVault(path);
		fx(() -> ((Button) node(stage("Ixrato"), "#vaultOptionsButton")).fire());
		waitFor(() -> stage(vault.getDisplayName()) != null);
		Stage options = stage(vault.getDisplayName());
		fx(() -> {
			((TextField) node(options, "#displayNameField")).setText("renamed");
			((CheckBox) node(options, "#unlockOnStartupCheckbox")).setSelected(true);
			((TextField) node(options, "#mountFlagsField")).setText("-customflag");
		});
		// The checkbox and mount flag field write into the vault settings at once, so these checks
		// need no wait.
		assertTrue(vault.getVaultSettings().unlockAfterStartup().get());
		assertEquals("-customflag", vault.getVaultSettings().mountFlags().get());
		// The settings file is written later, so the test polls until it contains the new display
		// name.
		waitFor(() -> Files.readString(settings).contains("renamed"));

		fx(() -> ((Button) node(options, "#changePasswordButton")).fire());
		Stage dialog = stage("Change Password");
		// Each round enters the same new password; only the old password differs.
		for (String oldPassword : new String[]{"wrong", "password"}) {
			fx(() -> {
				((PasswordField) node(dialog, "#passwordField")).setText("new password");
				((PasswordField) node(dialog, "#reenterField")).setText("new password");
				((PasswordField) node(dialog, "#oldPasswordField")).setText(oldPassword);
				((Button) node(dialog, "#finishButton")).fire();
			});
			// The dialog stays open with the label visible only for the wrong old password; the
			// right one closes it.
			assertEquals(oldPassword.equals("wrong"), fx(() -> dialog.isShowing() && node(dialog, "#wrongPasswordLabel").isVisible()));
		}
		// Once changed, the old password no longer unlocks the vault.
		assertThrows(InvalidPassphraseException.class, () -> vault.unlock("password"));
		vault.unlock("new password");
		vault.lock(false);
		fx(() -> {
			options.close();
			((ListView<?>) node(stage("Ixrato"), "#vaultList")).getItems().remove(vault);
		});
	}

}
