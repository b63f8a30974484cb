package org.ixrato.launcher;

import java.util.Optional;
import java.util.concurrent.CountDownLatch;
import javax.inject.Inject;
import org.ixrato.logging.DebugMode;
import org.ixrato.logging.LoggerConfiguration;
import org.ixrato.ui.launcher.UiLauncher;

public class Ixrato {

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

}
