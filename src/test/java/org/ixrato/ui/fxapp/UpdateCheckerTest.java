/*
 * Tests UpdateChecker against a local HTTP server that answers every request with a JSON body
 * holding the current servedVersion. startUpdateChecker builds the real check-for-updates service
 * from UpdateCheckerModule, aimed at that server, and creates the checker on the FX thread. Each
 * check sets servedVersion first, starts a check, waits until latestVersionProperty shows that
 * value, and only then reads updateAvailableProperty. Both tests share one settings object between
 * the service interval and the checker.
 */
package org.ixrato.ui.fxapp;

import com.sun.net.httpserver.HttpServer;
import javafx.beans.property.SimpleStringProperty;
import javafx.concurrent.ScheduledService;
import org.ixrato.TestApp;
import org.ixrato.common.SemVerComparator;
import org.ixrato.common.settings.Settings;
import org.ixrato.launcher.IxratoModule_ProvideApplicationVersionFactory;
import org.junit.jupiter.api.Test;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.util.Optional;
import java.util.concurrent.Executors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class UpdateCheckerTest {

	private final Settings settings = new Settings();
	private ScheduledService<String> checkForUpdatesService;
	/**
	 * Volatile because the server's handler thread reads it while the test thread writes it.
	 */
	private volatile String servedVersion;

	private UpdateChecker startUpdateChecker(Optional<String> applicationVersion) throws Exception {
		TestApp.start();
		// Port 0 lets the OS choose a free port; the request URI reads the chosen port back from
		// the server address.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// The body is built per request, so each check sees whatever servedVersion the test
			// set just before it.
			byte[] body = ("{\"version\":\"" + servedVersion + "\"}").getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.getAddress().getPort() + "/")).build();
		// The check interval is taken from the same settings object later passed to the checker.
		checkForUpdatesService = UpdateCheckerModule.provideCheckForUpdatesService(Executors.newCachedThreadPool(), HttpClient.newHttpClient(), request, UpdateCheckerModule.provideCheckForUpdateInterval(settings));
		return TestApp.fx(() -> new UpdateChecker(settings, applicationVersion, new SimpleStringProperty(), new SemVerComparator(), checkForUpdatesService));
	}

	@Test
	void updateIsAvailableOnlyForNewerVersions() throws Exception {
		UpdateChecker updateChecker = startUpdateChecker(Optional.of("1.6.0-beta1"));
		// Against 1.6.0-beta1, alpha2 is an earlier prerelease and not newer; final 1.6.0 outranks
		// its own beta; 1.10.0 compares 10 > 6 numerically rather than as text.
		assertUpdateAvailable(updateChecker, "1.6.0-alpha2", false);
		assertUpdateAvailable(updateChecker, "1.6.0", true);
		assertUpdateAvailable(updateChecker, "1.10.0", true);
	}

	@Test
	void checksFollowTheSettingAgainstTheProgramsOwnVersion() throws Exception {
		// Uses the program's own version, so 99.0.0 is expected to rank above it.
		UpdateChecker updateChecker = startUpdateChecker(IxratoModule_ProvideApplicationVersionFactory.provideApplicationVersion());
		servedVersion = "99.0.0";
		// Turning the setting on starts scheduled checks; no manual check is triggered here.
		TestApp.fx(() -> settings.checkForUpdates().set(true));
		TestApp.waitFor(() -> "99.0.0".equals(updateChecker.latestVersionProperty().get()));
		assertEquals(true, TestApp.fx(() -> updateChecker.updateAvailableProperty().get()));
		TestApp.fx(() -> settings.checkForUpdates().set(false));
		// Turning the setting off is expected to stop the scheduled service at once.
		assertFalse(TestApp.fx(checkForUpdatesService::isRunning));
		// A manual check still works afterwards, and 1.0.0 is expected not to be newer than the
		// program's version.
		assertUpdateAvailable(updateChecker, "1.0.0", false);
	}

	private void assertUpdateAvailable(UpdateChecker updateChecker, String latestVersion, boolean expected) throws Exception {
		servedVersion = latestVersion;
		TestApp.fx(updateChecker::checkForUpdatesNow);
		TestApp.waitFor(() -> latestVersion.equals(updateChecker.latestVersionProperty().get()));
		// The served version is the assertion message, so a failure names the version that was
		// misjudged.
		assertEquals(expected, TestApp.fx(() -> updateChecker.updateAvailableProperty().get()), latestVersion);
	}

}
