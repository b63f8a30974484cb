// Stand-in for the native macOS functions: the native library is not here, so load() finds none.
package org.ixrato.jni;

import java.util.Optional;

public interface MacFunctions {

	static Optional<MacFunctions> load() {
		return Optional.empty();
	}

	MacKeychainAccess keychainAccess();

	MacLaunchServices launchServices();

	interface MacKeychainAccess {

		void storePassword(String account, CharSequence password);

		char[] loadPassword(String account);

		boolean deletePassword(String account);

	}

	interface MacLaunchServices {

		boolean isLoginItemEnabled();

		boolean enableLoginItem();

		boolean disableLoginItem();

	}

}
