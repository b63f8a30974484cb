// Stand-in for the native Windows functions: the native library is not here, so load() finds none.
package org.ixrato.jni;

import java.util.Optional;

public interface WinFunctions {

	static Optional<WinFunctions> load() {
		return Optional.empty();
	}

	WinDataProtection dataProtection();

	interface WinDataProtection {

		byte[] protect(byte[] data);

		byte[] unprotect(byte[] data);

	}

}
