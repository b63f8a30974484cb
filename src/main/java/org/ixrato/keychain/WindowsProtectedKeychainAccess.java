package org.ixrato.keychain;

import java.util.Optional;
import javax.inject.Inject;
import org.ixrato.common.Environment;
import org.ixrato.jni.WinFunctions;

class WindowsProtectedKeychainAccess {

	private final Optional<WinFunctions> optionalWinFunctions;
	private final Environment environment;

	@Inject
	WindowsProtectedKeychainAccess(Optional<WinFunctions> optionalWinFunctions, Environment environment) {
		this.optionalWinFunctions = optionalWinFunctions;
		this.environment = environment;
	}

}
