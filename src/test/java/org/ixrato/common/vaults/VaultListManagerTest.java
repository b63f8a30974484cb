/*
 * Checks how the vault state is derived from a folder: an empty folder is MISSING, a freshly
 * initialized vault is LOCKED, and one whose masterkey is rewrapped with 7 is NEEDS_MIGRATION.
 */
package org.ixrato.common.vaults;

import org.ixrato.common.Constants;
import org.ixrato.cryptofs.CryptoFileSystemProvider;
import org.ixrato.cryptofs.MasterkeyFile;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;

class VaultListManagerTest {

	@Test
	void vaultStateFollowsTheVaultFolder() throws Exception {
		Path path = Files.createTempDirectory("vault");
		assertEquals(VaultState.MISSING, VaultListManager.determineVaultState(path));
		CryptoFileSystemProvider.initialize(path, Constants.MASTERKEY_FILENAME, "password");
		assertEquals(VaultState.LOCKED, VaultListManager.determineVaultState(path));
		Path masterkey = path.resolve(Constants.MASTERKEY_FILENAME);
		// Rewraps the same key with the same password, so only the wrap argument differs from a
		// freshly initialized vault.
		MasterkeyFile.wrap(MasterkeyFile.load(masterkey).unwrap("password"), "password", 7).save(masterkey);
		assertEquals(VaultState.NEEDS_MIGRATION, VaultListManager.determineVaultState(path));
	}

}
