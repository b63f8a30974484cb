/*
 * Tests keychain storage against the Linux Secret Service, and is skipped when none is reachable.
 * The first test runs store, load, change and delete on a unique random vault id. The second
 * drives the UI: it unlocks with save-password ticked and checks that the locked view shows the
 * saved marker. It then reopens the unlock dialog with the box already ticked, unticks it and
 * confirms the forget dialog. Finally it checks that the entry is gone and that the marker
 * disappears once the unlock dialog is canceled.
 */
package org.ixrato.keychain;

import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ListView;
import javafx.scene.control.PasswordField;
import javafx.stage.Stage;
import org.ixrato.TestApp;
import org.ixrato.common.Constants;
import org.ixrato.common.vaults.Vault;
import org.ixrato.common.vaults.VaultState;
import org.ixrato.cryptofs.CryptoFileSystemProvider;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import static org.ixrato.TestApp.fx;
import static org.ixrato.TestApp.node;
import static org.ixrato.TestApp.stage;
import static org.ixrato.TestApp.waitFor;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

class KeychainManagerTest {

	private final LinuxSecretServiceKeychainAccess secretService = new LinuxSecretServiceKeychainAccess();

	@Test
	void secretServiceStoresLoadsChangesAndDeletes() throws Exception {
		assumeTrue(secretService.isSupported(), "no Secret Service reachable");
		KeychainManager keychain = new KeychainManager(secretService);
		// A random id keeps runs from colliding with each other or with real entries.
		String vaultId = "test-" + UUID.randomUUID();
		keychain.storePassphrase(vaultId, "first");
		assertArrayEquals("first".toCharArray(), keychain.loadPassphrase(vaultId));
		keychain.changePassphrase(vaultId, "second");
		assertArrayEquals("second".toCharArray(), keychain.loadPassphrase(vaultId));
		keychain.deletePassphrase(vaultId);
		assertFalse(keychain.isPassphraseStored(vaultId));
	}

	@Test
	void savedPasswordShowsInLockedDetailUntilUntickingSavePasswordForgetsItAfterConfirm() throws Exception {
		assumeTrue(secretService.isSupported(), "no Secret Service reachable");
		TestApp.start();
		Path path = Files.createTempDirectory("forgetvault");
		CryptoFileSystemProvider.initialize(path, Constants.MASTERKEY_FILENAME, "password");
		Vault vault = TestApp.addVault(path);
		KeychainManager keychain = new KeychainManager(secretService);
		Stage main = stage("Ixrato");
		fx(() -> ((Button) node(main, "#unlockButton")).fire());
		waitFor(() -> stage(vault.getDisplayName()) != null);
		fx(() -> {
			Stage dialog = stage(vault.getDisplayName());
			((PasswordField) node(dialog, "#passwordField")).setText("password");
			((CheckBox) node(dialog, "#savePassword")).setSelected(true);
			((Button) node(dialog, "#unlockButton")).fire();
		});
		waitFor(() -> vault.getState() == VaultState.UNLOCKED);
		fx(() -> ((Button) node(main, "#lockButton")).fire());
		waitFor(() -> vault.getState() == VaultState.LOCKED);
		// After locking, the main window's detail must show that a password is saved.
		assertTrue(fx(() -> node(main, "#passwordSavedLabel").isVisible()));
		fx(() -> {
			stage(vault.getDisplayName()).close();
			((Button) node(main, "#unlockButton")).fire();
		});
		// The reopened dialog must start with save-password ticked, since the stored passphrase
		// seeds that flag.
		waitFor(() -> stage(vault.getDisplayName()) != null && ((CheckBox) node(stage(vault.getDisplayName()), "#savePassword")).isSelected());
		CheckBox savePassword = fx(() -> node(stage(vault.getDisplayName()), "#savePassword"));
		// Posted with runLater and not awaited, so the test thread is free to wait for the
		// confirmation window that the click opens.
		Platform.runLater(savePassword::fire);
		waitFor(() -> stage("Forget Saved Password") != null);
		Stage confirm = stage("Forget Saved Password");
		// The default button confirms forgetting, and the keychain entry must be gone right after.
		fx(() -> button(confirm, true).fire());
		assertFalse(keychain.isPassphraseStored(vault.getId()));
		// The cancel button closes the unlock dialog without unlocking.
		fx(() -> button(stage(vault.getDisplayName()), false).fire());
		waitFor(() -> !node(main, "#passwordSavedLabel").isVisible());
		// Removes the vault so the shared application holds no leftovers for other tests.
		fx(() -> ((ListView<?>) node(main, "#vaultList")).getItems().remove(vault));
	}

	private static Button button(Stage stage, boolean defaultButton) {
		// Finds the first button flagged as default or as cancel; orElseThrow fails the test if
		// the dialog has none.
		return stage.getScene().getRoot().lookupAll(".button").stream().map(Button.class::cast).filter(b -> defaultButton ? b.isDefaultButton() : b.isCancelButton()).findFirst().orElseThrow();
	}

}
