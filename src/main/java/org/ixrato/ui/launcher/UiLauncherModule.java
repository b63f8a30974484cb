package org.ixrato.ui.launcher;

import dagger.Module;
import dagger.Provides;
import java.util.ResourceBundle;
import java.util.concurrent.BlockingQueue;

@Module
public class UiLauncherModule {

	@Provides
	public static BlockingQueue<AppLaunchEvent> provideFileOpenRequests() {
		return null;
	}

	@Provides
	static ResourceBundle provideLocalization() {
		return null;
	}

}
