/*
 * Hands passphrase storage to the macOS keychain through native functions, which are present only
 * when supported.
 */
package org.ixrato.keychain;

import java.util.Optional;
import javax.inject.Inject;
import org.ixrato.jni.MacFunctions;

class MacSystemKeychainAccess implements KeychainAccessStrategy {

	private final Optional<MacFunctions> optionalMacFunctions;

	@Inject
	MacSystemKeychainAccess(Optional<MacFunctions> optionalMacFunctions) {
		this.optionalMacFunctions = optionalMacFunctions;
	}

	/**
	 * Throws NoSuchElementException when the native functions are absent, so callers must check
	 * isSupported first.
	 */
	private MacFunctions.MacKeychainAccess keychain() {
		return optionalMacFunctions.orElseThrow().keychainAccess();
	}

	@Override
	public void storePassphrase(String key, CharSequence passphrase) {
		keychain().storePassword(key, passphrase);
	}

	@Override
	public char[] loadPassphrase(String key) {
		return keychain().loadPassword(key);
	}

	@Override
	public void deletePassphrase(String key) {
		keychain().deletePassword(key);
	}

	@Override
	public void changePassphrase(String key, CharSequence passphrase) {
		// A change is a delete followed by a store, and the store happens only when the delete
		// reports true, so no entry is created for a key that had none.
		if (keychain().deletePassword(key)) {
			keychain().storePassword(key, passphrase);
		}
	}

	@Override
	public boolean isSupported() {
		return optionalMacFunctions.isPresent();
	}

}
