/*
 * Entry point that sets up logging and applies the debug log level. It then uses IPC either to
 * hand its arguments to an already running instance and ask it to show itself, or to become that
 * instance. In the second case it launches the UI and blocks until the shutdown latch is released.
 * The exit code is 0 on success and 1 on an IPC failure or interruption.
 */
package org.ixrato.launcher;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Optional;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Stream;
import javax.inject.Inject;
import org.ixrato.logging.DebugMode;
import org.ixrato.logging.LoggerConfiguration;
import org.ixrato.ui.launcher.UiLauncher;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Ixrato {

	private static final Logger LOG = LoggerFactory.getLogger(Ixrato.class);

	static {
		// AWT (tray, desktop handlers) and JavaFX must load the same GTK version
		System.getProperties().putIfAbsent("jdk.gtk.version", "3");
	}

	private final LoggerConfiguration loggerConfiguration;
	private final DebugMode debugMode;
	private final IpcFactory ipcFactory;
	private final Optional<String> applicationVersion;
	private final CountDownLatch shutdownLatch;
	private final UiLauncher uiLauncher;

	@Inject
	public Ixrato(LoggerConfiguration loggerConfiguration, DebugMode debugMode, IpcFactory ipcFactory, Optional<String> applicationVersion, CountDownLatch shutdownLatch, UiLauncher uiLauncher) {
		this.loggerConfiguration = loggerConfiguration;
		this.debugMode = debugMode;
		this.ipcFactory = ipcFactory;
		this.applicationVersion = applicationVersion;
		this.shutdownLatch = shutdownLatch;
		this.uiLauncher = uiLauncher;
	}

	public static void main(String[] args) {
		System.exit(DaggerIxratoComponent.create().application().run(args));
	}

	public int run(String[] args) {
		loggerConfiguration.initialize();
		LOG.info("Starting Ixrato {}", applicationVersion.orElse("SNAPSHOT"));
		// Must come after loggerConfiguration.initialize, whose context reset and INFO level would
		// otherwise override the debug level.
		debugMode.initialize();
		try (IpcFactory.IpcEndpoint endpoint = ipcFactory.create()) {
			// Arguments are made absolute here because a running instance may resolve relative
			// paths against a different working directory. Without a remote instance, this call
			// reaches the local implementation and queues the files for this instance.
			endpoint.remote.handleLaunchArgs(Stream.of(args).map(arg -> Path.of(arg).toAbsolutePath().toString()).toArray(String[]::new));
			if (endpoint.connectedToRemote) {
				endpoint.remote.revealRunningApp();
				return 0;
			}
			uiLauncher.launch();
			shutdownLatch.await();
			return 0;
		} catch (IOException e) {
			LOG.error("Failed to communicate with the running application instance.", e);
			return 1;
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return 1;
		}
	}

}
