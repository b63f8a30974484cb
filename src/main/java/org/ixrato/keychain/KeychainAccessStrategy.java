/*
 * Platform keychain backend that stores passphrases under a string key; isSupported tells whether
 * it can run on this system.
 */
package org.ixrato.keychain;

interface KeychainAccessStrategy {

	void storePassphrase(String key, CharSequence passphrase) throws KeychainAccessException;

	char[] loadPassphrase(String key) throws KeychainAccessException;

	void deletePassphrase(String key) throws KeychainAccessException;

	void changePassphrase(String key, CharSequence passphrase) throws KeychainAccessException;

	boolean isSupported();

}
