/*
 * Wraps a failure from a platform keychain backend as a checked exception.
 */
package org.ixrato.keychain;

public class KeychainAccessException extends Exception {

	public KeychainAccessException(Throwable cause) {
		super(cause);
	}

}
