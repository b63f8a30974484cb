package org.ixrato.ui.fxapp;

import com.sun.net.httpserver.HttpServer;
import javafx.beans.property.SimpleStringProperty;
import org.ixrato.TestApp;
import org.ixrato.common.SemVerComparator;
import org.ixrato.common.settings.Settings;
import org.junit.jupiter.api.Test;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.util.Optional;
import java.util.concurrent.Executors;

import static org.junit.jupiter.api.Assertions.assertEquals;

class UpdateCheckerTest {

	private volatile String servedVersion;

	@Test
	void updateIsAvailableOnlyForNewerVersions() throws Exception {
		TestApp.start();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = ("{\"version\":\"" + servedVersion + "\"}").getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.getAddress().getPort() + "/")).build();
		Settings settings = new Settings();
		UpdateChecker updateChecker = TestApp.fx(() -> new UpdateChecker(settings, Optional.of("1.6.0-beta1"), new SimpleStringProperty(), new SemVerComparator(), //
				UpdateCheckerModule.provideCheckForUpdatesService(Executors.newCachedThreadPool(), HttpClient.newHttpClient(), request, UpdateCheckerModule.provideCheckForUpdateInterval(settings))));
		assertUpdateAvailable(updateChecker, "1.6.0-alpha2", false);
		assertUpdateAvailable(updateChecker, "1.6.0", true);
		assertUpdateAvailable(updateChecker, "1.10.0", true);
		server.stop(0);
	}

	private void assertUpdateAvailable(UpdateChecker updateChecker, String latestVersion, boolean expected) throws Exception {
		servedVersion = latestVersion;
		TestApp.fx(updateChecker::checkForUpdatesNow);
		TestApp.waitFor(() -> latestVersion.equals(updateChecker.latestVersionProperty().get()));
		assertEquals(expected, TestApp.fx(() -> updateChecker.updateAvailableProperty().get()), latestVersion);
	}

}
