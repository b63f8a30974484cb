/*
 * Provides an auto start strategy only when Mac functions are present; otherwise the Optional is
 * empty and GeneralPreferencesController removes the auto start checkbox.
 */
package org.ixrato.ui.preferences;

import dagger.Module;
import dagger.Provides;
import java.util.Optional;
import org.ixrato.jni.MacFunctions;

@Module
public class AutoStartModule {

	@Provides
	static Optional<AutoStartStrategy> provideAutoStartStrategy(Optional<MacFunctions> optionalMacFunctions) {
		return optionalMacFunctions.map(MacFunctions::launchServices).map(AutoStartMacStrategy::new);
	}

}
