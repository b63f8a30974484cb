package org.ixrato.ui.fxapp;

import com.google.gson.JsonParser;
import dagger.Module;
import dagger.Provides;
import java.io.IOException;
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
	private static final Duration UPDATE_CHECK_INTERVAL = Duration.hours(3);

	@Provides
	static ObjectBinding<Duration> provideCheckForUpdateInterval(Settings settings) {
		return Bindings.createObjectBinding(() -> UPDATE_CHECK_INTERVAL);
	}

	@Provides
	static HttpRequest provideCheckForUpdatesRequest(Optional<String> applicationVersion) {
		return HttpRequest.newBuilder(LATEST_VERSION_URI) //
				.header("User-Agent", "Ixrato/" + applicationVersion.orElse("SNAPSHOT")) //
				.build();
	}

	@Provides
	static ScheduledService<String> provideCheckForUpdatesService(ExecutorService executorService, HttpClient httpClient, HttpRequest checkForUpdatesRequest, ObjectBinding<Duration> checkForUpdateInterval) {
		ScheduledService<String> service = new ScheduledService<>() {
			@Override
			protected Task<String> createTask() {
				return new Task<>() {
					@Override
					protected String call() throws IOException, InterruptedException {
						HttpResponse<String> response = httpClient.send(checkForUpdatesRequest, HttpResponse.BodyHandlers.ofString());
						if (response.statusCode() != 200) {
							throw new IOException("Unexpected response " + response.statusCode() + " from " + checkForUpdatesRequest.uri());
						}
						return JsonParser.parseString(response.body()).getAsJsonObject().get(currentOs()).getAsString();
					}
				};
			}
		};
		service.setExecutor(executorService);
		service.periodProperty().bind(checkForUpdateInterval);
		return service;
	}

	private static String currentOs() {
		String osName = System.getProperty("os.name").toLowerCase();
		return osName.contains("mac") ? "mac" : osName.contains("win") ? "win" : "linux";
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
