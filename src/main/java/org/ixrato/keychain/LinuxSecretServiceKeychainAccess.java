package org.ixrato.keychain;

import javax.inject.Inject;

public class LinuxSecretServiceKeychainAccess {

	@Inject
	public LinuxSecretServiceKeychainAccess() {
	}

}
