/*
 * Picks a keychain backend and wraps it in a manager. The chosen backend is the first one in the
 * injected set whose isSupported returns true. When none is supported, both providers return an
 * empty Optional.
 */
package org.ixrato.keychain;

import dagger.Module;
import dagger.Provides;
import java.util.Optional;
import java.util.Set;

@Module
public class KeychainModule {

	@Provides
	static Optional<KeychainManager> provideKeychainManager(Optional<KeychainAccessStrategy> supportedKeychain) {
		return supportedKeychain.map(KeychainManager::new);
	}

	@Provides
	static Optional<KeychainAccessStrategy> provideSupportedKeychain(Set<KeychainAccessStrategy> setOfKeychainAccessStrategy) {
		return setOfKeychainAccessStrategy.stream().filter(KeychainAccessStrategy::isSupported).findFirst();
	}

}
