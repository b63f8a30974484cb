/*
 * Public facade that passes every passphrase operation to the single keychain backend it is given.
 */
package org.ixrato.keychain;

public class KeychainManager {

	private final KeychainAccessStrategy keychain;

	KeychainManager(KeychainAccessStrategy keychain) {
		this.keychain = keychain;
	}

	public void storePassphrase(String key, CharSequence passphrase) throws KeychainAccessException {
		keychain.storePassphrase(key, passphrase);
	}

	public char[] loadPassphrase(String key) throws KeychainAccessException {
		return keychain.loadPassphrase(key);
	}

	public void deletePassphrase(String key) throws KeychainAccessException {
		keychain.deletePassphrase(key);
	}

	public void changePassphrase(String key, CharSequence passphrase) throws KeychainAccessException {
		keychain.changePassphrase(key, passphrase);
	}

	/**
	 * Loads the whole passphrase only to test for it. A missing entry (null) and any backend
	 * failure both report false, so this method never throws.
	 */
	public boolean isPassphraseStored(String key) {
		try {
			return keychain.loadPassphrase(key) != null;
		} catch (KeychainAccessException e) {
			return false;
		}
	}

}
