/*
 * Tests RecoveryKeyFactory both directly and through the Recovery Key dialog. The direct test uses
 * two vaults with the same password. A key made for one validates only for that vault, and
 * changing one word invalidates it. Resetting with the other vault's key throws and leaves the
 * masterkey untouched, while the right key re-wraps the same raw key under a new password. The
 * dialog test runs only when a Secret Service is reachable, and checks that the password saved in
 * the keychain follows the reset.
 */
package org.ixrato.ui.recoverykey;

import javafx.scene.control.*;
import javafx.stage.Stage;
import org.ixrato.common.vaults.Vault;
import org.ixrato.cryptofs.CryptoFileSystemProvider;
import org.ixrato.cryptofs.InvalidPassphraseException;
import org.ixrato.keychain.LinuxSecretServiceKeychainAccess;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.ixrato.TestApp.*;
import static org.ixrato.common.Constants.MASTERKEY_FILENAME;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

class RecoveryKeyFactoryTest {

	/**
	 * One factory serves both tests; it holds no per-vault state visible here.
	 */
	private final RecoveryKeyFactory factory = new RecoveryKeyFactory(new WordEncoder());

	@Test
	void recoveryKeyResetsPasswordAndChangedWordOrOtherVaultsKeyIsRefused(@TempDir Path vault, @TempDir Path other) throws Exception {
		CryptoFileSystemProvider.initialize(vault, MASTERKEY_FILENAME, "old password");
		// Both vaults share the same password, so only their key material differs.
		CryptoFileSystemProvider.initialize(other, MASTERKEY_FILENAME, "old password");
		// The raw key is captured so later checks can prove a reset keeps the same key.
		byte[] rawKey = CryptoFileSystemProvider.exportRawKey(vault, MASTERKEY_FILENAME, "old password");
		String recoveryKey = factory.createRecoveryKey(vault, "old password");
		String[] words = recoveryKey.split(" ");
		// Sets the sixth word to "baba", or to "babe" if it already was "baba", so the key is
		// certain to change.
		words[5] = words[5].equals("baba") ? "babe" : "baba";
		assertFalse(factory.validateRecoveryKey(vault, String.join(" ", words)));
		String otherKey = factory.createRecoveryKey(other, "old password");
		assertFalse(factory.validateRecoveryKey(vault, otherKey));
		assertThrows(IllegalArgumentException.class, () -> factory.resetPasswordWithRecoveryKey(vault, otherKey, "new password"));
		// The refused reset must leave the vault opening with the old password and the same raw
		// key.
		assertArrayEquals(rawKey, CryptoFileSystemProvider.exportRawKey(vault, MASTERKEY_FILENAME, "old password"));

		factory.resetPasswordWithRecoveryKey(vault, recoveryKey, "new password");
		assertArrayEquals(rawKey, CryptoFileSystemProvider.exportRawKey(vault, MASTERKEY_FILENAME, "new password"));
		// After the reset, the old password is rejected.
		assertThrows(InvalidPassphraseException.class, () -> CryptoFileSystemProvider.exportRawKey(vault, MASTERKEY_FILENAME, "old password"));
	}

	@Test
	void recoverDialogRefusesOtherVaultsKeyAndSavedPasswordFollowsTheReset() throws Exception {
		LinuxSecretServiceKeychainAccess keychain = new LinuxSecretServiceKeychainAccess();
		// The test is skipped, not failed, where no Secret Service is available.
		assumeTrue(keychain.isSupported(), "no Secret Service reachable");
		start();
		Path path = Files.createTempDirectory("vault");
		Path other = Files.createTempDirectory("other");
		CryptoFileSystemProvider.initialize(path, MASTERKEY_FILENAME, "password");
		CryptoFileSystemProvider.initialize(other, MASTERKEY_FILENAME, "password");
		Vault vault = addVault(path);
		// A saved password is stored first so the test can see it replaced after the reset.
		keychain.storePassphrase(vault.getId(), "password");
		fx(() -> ((Button) node(stage("Ixrato"), "#vaultOptionsButton")).fire());
		waitFor(() -> stage(vault.getDisplayName()) != null);
		Stage options = stage(vault.getDisplayName());
		fx(() -> ((Button) node(options, "#recoverVaultButton")).fire());
		Stage dialog = stage("Recovery Key");
		// The other vault's key is tried first and must be refused, with the invalid label shown
		// and Next disabled; this vault's own key must be accepted.
		for (Path keyOf : List.of(other, path)) {
			String recoveryKey = factory.createRecoveryKey(keyOf, "password");
			fx(() -> ((TextArea) node(dialog, "#recoveryKeyArea")).setText(recoveryKey));
			assertEquals(keyOf == other, fx(() -> node(dialog, "#invalidKeyLabel").isVisible() && node(dialog, "#nextButton").isDisabled()));
		}
		fx(() -> {
			((Button) node(dialog, "#nextButton")).fire();
			((PasswordField) node(dialog, "#passwordField")).setText("new password");
			((PasswordField) node(dialog, "#reenterField")).setText("new password");
			((Button) node(dialog, "#resetButton")).fire();
		});
		// The dialog closes once the reset has finished, so the keychain is read only after that.
		waitFor(() -> !dialog.isShowing());
		assertArrayEquals("new password".toCharArray(), keychain.loadPassphrase(vault.getId()));
		// Removes the entry so it does not stay in the real keychain.
		keychain.deletePassphrase(vault.getId());
		fx(() -> {
			options.close();
			((ListView<?>) node(stage("Ixrato"), "#vaultList")).getItems().remove(vault);
		});
	}

}
