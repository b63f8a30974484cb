/*
 * Exercises the vault upgrade dialog. migrate initializes a vault, rewrites its masterkey file in
 * the requested older format version, adds the vault and clicks past the start page. It then
 * submits each given password in turn, waiting for NEEDS_MIGRATION before every attempt so a
 * rejected try has settled first. Each test waits for the dialog page that marks the outcome: an
 * unlock button after success, only a close button when the format is too old, and a back button
 * with a message when a capability is missing.
 */
package org.ixrato.ui.migration;

import javafx.scene.control.*;
import org.ixrato.common.vaults.Vault;
import org.ixrato.common.vaults.VaultState;
import org.ixrato.cryptofs.CryptoFileSystemProvider;
import org.ixrato.cryptofs.MasterkeyFile;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.ixrato.TestApp.*;
import static org.ixrato.common.Constants.MASTERKEY_FILENAME;
import static org.junit.jupiter.api.Assertions.*;

class MigrationTest {

	private static final String TITLE = "Upgrade Vault";

	private static Vault migrate(Path path, int version, String... passwords) throws Exception {
		start();
		CryptoFileSystemProvider.initialize(path, MASTERKEY_FILENAME, "password");
		Path file = path.resolve(MASTERKEY_FILENAME);
		// Unwraps the key with the password and re-wraps it at the given format version, so the
		// vault on disk looks like an older one.
		MasterkeyFile.wrap(MasterkeyFile.load(file).unwrap("password"), "password", version).save(file);
		Vault vault = addVault(path);
		fx(() -> ((Button) node(stage("Ixrato"), "#migrateButton")).fire());
		click("#proceedButton");
		for (String password : passwords) {
			// Each attempt waits for the vault to be back in NEEDS_MIGRATION, including after a
			// rejected password.
			waitFor(() -> vault.getState() == VaultState.NEEDS_MIGRATION);
			fx(() -> ((PasswordField) node(stage(TITLE), "#passwordField")).setText(password));
			click("#migrateButton");
		}
		return vault;
	}

	private static void click(String id) throws Exception {
		fx(() -> ((Button) node(stage(TITLE), id)).fire());
	}

	private static void closeAndRemove(Vault vault) throws Exception {
		fx(() -> {
			stage(TITLE).close();
			((ListView<?>) node(stage("Ixrato"), "#vaultList")).getItems().remove(vault);
		});
	}

	@Test
	void migrationRefusesWrongPasswordThenUpgradesVault() throws Exception {
		// "wrong" is submitted first and refused; "password" then completes the upgrade at format
		// 7.
		Vault vault = migrate(Files.createTempDirectory("vault"), 7, "wrong", "password");
		waitFor(() -> vault.getState() == VaultState.LOCKED && node(stage(TITLE), "#unlockButton") != null);
		// The upgrade log under the app folder records the migrated vault's path.
		assertTrue(Files.readString(start().resolve("logs/upgrade.log")).contains(vault.getPath().toString()));
		closeAndRemove(vault);
	}

	@Test
	void tooOldFormatAndMissingCapabilityAreRefused() throws Exception {
		// Format 5 is refused outright: the dialog offers only Close, and the vault stays in
		// NEEDS_MIGRATION.
		Vault tooOld = migrate(Files.createTempDirectory("vault"), 5, "password");
		waitFor(() -> node(stage(TITLE), "#closeButton") != null && node(stage(TITLE), "#unlockButton") == null);
		assertEquals(VaultState.NEEDS_MIGRATION, fx(tooOld::getState));
		closeAndRemove(tooOld);

		Path deepPath = Files.createTempDirectory("vault");
		// too deep for the OS's path length limit to leave room for the long path probe
		while (deepPath.toString().length() < 3780) {
			// Each step adds 50 characters (49 letters plus a separator) until the path reaches at
			// least 3780 characters.
			deepPath = deepPath.resolve("v".repeat(49));
		}
		Vault deep = migrate(Files.createDirectories(deepPath), 7, "password");
		waitFor(() -> node(stage(TITLE), "#backButton") != null);
		assertEquals("The file system does not allow long paths.", fx(() -> ((Label) node(stage(TITLE), "#missingCapabilityLabel")).getText()));
		closeAndRemove(deep);
	}

}
