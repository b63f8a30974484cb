package org.ixrato.keychain;

public class KeychainAccessException extends Exception {

	public KeychainAccessException(String message) {
		super(message);
	}

	public KeychainAccessException(Throwable cause) {
		super(cause);
	}

}
