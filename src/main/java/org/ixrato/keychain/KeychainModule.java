package org.ixrato.keychain;

import dagger.Module;
import dagger.Provides;
import java.util.Optional;
import java.util.Set;

@Module
public class KeychainModule {

	@Provides
	static Optional<KeychainManager> provideKeychainManager(Optional<KeychainAccessStrategy> supportedKeychain) {
		return null;
	}

	@Provides
	static Optional<KeychainAccessStrategy> provideSupportedKeychain(Set<KeychainAccessStrategy> setOfKeychainAccessStrategy) {
		return null;
	}

}
