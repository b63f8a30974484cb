package org.ixrato.ui.migration;

import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.PasswordField;
import org.ixrato.TestApp;
import org.ixrato.common.Constants;
import org.ixrato.common.vaults.Vault;
import org.ixrato.common.vaults.VaultState;
import org.ixrato.cryptofs.CryptoFileSystemProvider;
import org.ixrato.cryptofs.MasterkeyFile;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ResourceBundle;

import static org.ixrato.TestApp.fx;
import static org.ixrato.TestApp.node;
import static org.ixrato.TestApp.stage;
import static org.ixrato.TestApp.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MigrationTest {

	private static final ResourceBundle STRINGS = ResourceBundle.getBundle("i18n.strings");
	private static final String TITLE = STRINGS.getString("migration.title");

	private static Vault migrate(Path path, int version, String... passwords) throws Exception {
		TestApp.start();
		CryptoFileSystemProvider.initialize(path, Constants.MASTERKEY_FILENAME, "password");
		Path file = path.resolve(Constants.MASTERKEY_FILENAME);
		MasterkeyFile.wrap(MasterkeyFile.load(file).unwrap("password"), "password", version).save(file);
		Vault vault = TestApp.addVault(path);
		fx(() -> ((Button) node(stage("Ixrato"), "#migrateButton")).fire());
		click("#proceedButton");
		for (String password : passwords) {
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
		Vault vault = migrate(Files.createTempDirectory("h6vault"), 7, "wrong", "password");
		waitFor(() -> vault.getState() == VaultState.LOCKED && node(stage(TITLE), "#unlockButton") != null);
		assertTrue(Files.readString(TestApp.start().resolve("logs/upgrade.log")).contains(vault.getPath().toString()));
		closeAndRemove(vault);
	}

	@Test
	void tooOldFormatAndMissingCapabilityAreRefused() throws Exception {
		Vault tooOld = migrate(Files.createTempDirectory("h6vault"), 5, "password");
		waitFor(() -> node(stage(TITLE), "#closeButton") != null && node(stage(TITLE), "#unlockButton") == null);
		assertEquals(VaultState.NEEDS_MIGRATION, fx(tooOld::getState));
		closeAndRemove(tooOld);

		Path deepPath = Files.createTempDirectory("h6vault");
		// too deep for the OS's path length limit to leave room for the long path probe
		while (deepPath.toString().length() < 3780) {
			deepPath = deepPath.resolve("v".repeat(49));
		}
		Vault deep = migrate(Files.createDirectories(deepPath), 7, "password");
		waitFor(() -> node(stage(TITLE), "#backButton") != null);
		assertEquals(STRINGS.getString("migration.capabilityError.LONG_PATHS"), fx(() -> ((Label) node(stage(TITLE), "#missingCapabilityLabel")).getText()));
		click("#backButton");
		assertTrue(fx(() -> node(stage(TITLE), "#proceedButton") != null));
		closeAndRemove(deep);
	}

}
