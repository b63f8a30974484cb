package org.ixrato.keychain;

import org.ixrato.common.Environment;
import org.junit.jupiter.api.Test;

import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

class KeychainManagerTest {

	@Test
	void secretServiceStoresLoadsChangesAndDeletes() throws Exception {
		LinuxSecretServiceKeychainAccess secretService = new LinuxSecretServiceKeychainAccess();
		assumeTrue(secretService.isSupported(), "no Secret Service reachable");
		Set<KeychainAccessStrategy> strategies = Set.of(new MacSystemKeychainAccess(Optional.empty()), new WindowsProtectedKeychainAccess(Optional.empty(), new Environment()), secretService);
		KeychainManager keychain = KeychainModule.provideKeychainManager(KeychainModule.provideSupportedKeychain(strategies)).orElseThrow();
		String vaultId = "test-" + UUID.randomUUID();
		keychain.storePassphrase(vaultId, "first");
		assertArrayEquals("first".toCharArray(), keychain.loadPassphrase(vaultId));
		keychain.changePassphrase(vaultId, "second");
		assertArrayEquals("second".toCharArray(), keychain.loadPassphrase(vaultId));
		keychain.deletePassphrase(vaultId);
		assertFalse(keychain.isPassphraseStored(vaultId));
	}

}
