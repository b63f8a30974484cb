/*
 * Provides the native function bindings for macOS and Windows as Optionals, passing on exactly
 * what each load method returns.
 */
package org.ixrato.common;

import dagger.Module;
import dagger.Provides;
import java.util.Optional;
import org.ixrato.jni.MacFunctions;
import org.ixrato.jni.WinFunctions;

@Module
public class JniModule {

	@Provides
	Optional<MacFunctions> provideOptionalMacFunctions() {
		return MacFunctions.load();
	}

	@Provides
	Optional<WinFunctions> provideOptionalWinFunctions() {
		return WinFunctions.load();
	}

}
