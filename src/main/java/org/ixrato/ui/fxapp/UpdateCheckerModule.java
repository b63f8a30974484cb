/*
 * Builds the parts of the update check: a single GET request for a JSON document, a shared HTTP
 * client, an empty property for the latest version, and a scheduled service. Each task of the
 * service sends the request and returns the version field of the reply. Tasks run on the injected
 * executor and repeat at the bound interval.
 */
package org.ixrato.ui.fxapp;

import com.google.gson.JsonParser;
import dagger.Module;
import dagger.Provides;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import javafx.beans.binding.Bindings;
import javafx.beans.binding.ObjectBinding;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.concurrent.ScheduledService;
import javafx.concurrent.Task;
import javafx.util.Duration;
import org.ixrato.common.settings.Settings;

@Module
public class UpdateCheckerModule {

	private static final URI LATEST_VERSION_URI = URI.create("https://api.ixrato.org/updates/latest-version.json");

	@Provides
	static ObjectBinding<Duration> provideCheckForUpdateInterval(Settings settings) {
		// The binding has no dependencies, so it yields three hours on first evaluation and never
		// changes afterward.
		return Bindings.createObjectBinding(() -> Duration.hours(3));
	}

	@Provides
	static HttpRequest provideCheckForUpdatesRequest(Optional<String> applicationVersion) {
		return HttpRequest.newBuilder(LATEST_VERSION_URI).build();
	}

	@Provides
	static ScheduledService<String> provideCheckForUpdatesService(ExecutorService executorService, HttpClient httpClient, HttpRequest checkForUpdatesRequest, ObjectBinding<Duration> checkForUpdateInterval) {
		ScheduledService<String> service = new ScheduledService<>() {
			@Override
			protected Task<String> createTask() {
				return new Task<>() {
					@Override
					protected String call() throws Exception {
						// send blocks until the whole body is read as a string; this runs on the
						// executor's thread, not the FX thread.
						String body = httpClient.send(checkForUpdatesRequest, HttpResponse.BodyHandlers.ofString()).body();
						// The body must be a JSON object with a string field named version; any
						// other shape throws, which fails the task and leads to the service's
						// failure handling and retry rules.
						return JsonParser.parseString(body).getAsJsonObject().get("version").getAsString();
					}
				};
			}
		};
		service.setExecutor(executorService);
		// With a period of three hours, a successful run is followed by the next one three hours
		// after it started.
		service.periodProperty().bind(checkForUpdateInterval);
		return service;
	}

	@Provides
	static HttpClient provideHttpClient() {
		return HttpClient.newHttpClient();
	}

	@Provides
	static StringProperty provideLatestVersion() {
		return new SimpleStringProperty();
	}

}
