/*
 * Maps the debugMode setting to the root logger level, DEBUG when it is on and INFO when it is
 * off, and keeps following later changes to the setting.
 */
package org.ixrato.logging;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import javax.inject.Inject;
import org.ixrato.common.settings.Settings;

public class DebugMode {

	private final Settings settings;
	private final LoggerContext loggerContext;

	@Inject
	public DebugMode(Settings settings, LoggerContext loggerContext) {
		this.settings = settings;
		this.loggerContext = loggerContext;
	}

	public void initialize() {
		setLogLevels(settings.debugMode().get());
		// The current value is applied first because the listener fires only on later changes.
		settings.debugMode().addListener((observable, oldValue, newValue) -> setLogLevels(newValue));
	}

	private void setLogLevels(boolean debugMode) {
		loggerContext.getLogger(Logger.ROOT_LOGGER_NAME).setLevel(debugMode ? Level.DEBUG : Level.INFO);
	}

}
