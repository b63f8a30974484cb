package org.ixrato.ui.fxapp;

import dagger.Module;
import dagger.Provides;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import javafx.beans.binding.ObjectBinding;
import javafx.beans.property.StringProperty;
import javafx.concurrent.ScheduledService;
import javafx.util.Duration;
import org.ixrato.common.settings.Settings;

@Module
public class UpdateCheckerModule {

	@Provides
	static ObjectBinding<Duration> provideCheckForUpdateInterval(Settings settings) {
		return null;
	}

	@Provides
	static HttpRequest provideCheckForUpdatesRequest(Optional<String> applicationVersion) {
		return null;
	}

	@Provides
	static ScheduledService<String> provideCheckForUpdatesService(ExecutorService executorService, HttpClient httpClient, HttpRequest checkForUpdatesRequest, ObjectBinding<Duration> checkForUpdateInterval) {
		return null;
	}

	@Provides
	static HttpClient provideHttpClient() {
		return null;
	}

	@Provides
	static StringProperty provideLatestVersion() {
		return null;
	}

}
