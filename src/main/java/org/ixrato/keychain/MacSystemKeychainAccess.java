package org.ixrato.keychain;

import java.util.Optional;
import javax.inject.Inject;
import org.ixrato.jni.MacFunctions;

class MacSystemKeychainAccess {

	private final Optional<MacFunctions> optionalMacFunctions;

	@Inject
	MacSystemKeychainAccess(Optional<MacFunctions> optionalMacFunctions) {
		this.optionalMacFunctions = optionalMacFunctions;
	}

}
