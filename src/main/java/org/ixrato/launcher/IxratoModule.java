/*
 * Provides application-wide values: the version, a one-shot shutdown latch, and the settings and
 * launch-event queue taken from other modules.
 */
package org.ixrato.launcher;

import org.ixrato.common.CommonsModule;
import org.ixrato.common.settings.Settings;
import org.ixrato.common.settings.SettingsProvider;
import org.ixrato.ui.launcher.AppLaunchEvent;
import org.ixrato.ui.launcher.UiLauncherModule;

import java.util.Optional;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;

public class IxratoModule {

	static Optional<String> provideApplicationVersion() {
		// The version comes from the package manifest's implementation version, else from the
		// system property "ixrato.appVersion". When both are missing the result is empty, and run
		// logs it as SNAPSHOT.
		return Optional.ofNullable(IxratoModule.class.getPackage().getImplementationVersion()).or(() -> Optional.ofNullable(System.getProperty("ixrato.appVersion")));
	}

	static CountDownLatch provideShutdownLatch() {
		// A count of one, so a single countDown releases the wait in run.
		return new CountDownLatch(1);
	}

	static Settings provideSettings(SettingsProvider settingsProvider) {
		return CommonsModule.provideSettings(settingsProvider);
	}

	static BlockingQueue<AppLaunchEvent> provideFileOpenRequests() {
		return UiLauncherModule.provideFileOpenRequests();
	}

}
