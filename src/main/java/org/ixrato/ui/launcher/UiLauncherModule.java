/*
 * Supplies the launch event queue, which holds at most ten waiting events, and the UI strings
 * loaded from the i18n.strings bundle for the default locale.
 */
package org.ixrato.ui.launcher;

import dagger.Module;
import dagger.Provides;
import java.util.ResourceBundle;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

@Module
public class UiLauncherModule {

	@Provides
	public static BlockingQueue<AppLaunchEvent> provideFileOpenRequests() {
		return new ArrayBlockingQueue<>(10);
	}

	@Provides
	static ResourceBundle provideLocalization() {
		return ResourceBundle.getBundle("i18n.strings");
	}

}
