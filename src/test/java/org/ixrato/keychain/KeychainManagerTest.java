package org.ixrato.keychain;

import org.junit.jupiter.api.Test;

import java.util.UUID;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

class KeychainManagerTest {

	@Test
	void secretServiceStoresLoadsChangesAndDeletes() throws Exception {
		LinuxSecretServiceKeychainAccess secretService = new LinuxSecretServiceKeychainAccess();
		assumeTrue(secretService.isSupported(), "no Secret Service reachable");
		KeychainManager keychain = new KeychainManager(secretService);
		String vaultId = "test-" + UUID.randomUUID();
		keychain.storePassphrase(vaultId, "first");
		assertArrayEquals("first".toCharArray(), keychain.loadPassphrase(vaultId));
		keychain.changePassphrase(vaultId, "second");
		assertArrayEquals("second".toCharArray(), keychain.loadPassphrase(vaultId));
		keychain.deletePassphrase(vaultId);
		assertFalse(keychain.isPassphraseStored(vaultId));
	}

}
