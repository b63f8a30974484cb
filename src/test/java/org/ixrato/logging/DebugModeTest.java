package org.ixrato.logging;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import org.ixrato.common.settings.Settings;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class DebugModeTest {

	@Test
	void debugModeSetsRootLogLevelAtOnce() {
		Settings settings = new Settings();
		LoggerContext loggerContext = LoggerModule.provideLoggerContext();
		Logger root = loggerContext.getLogger(Logger.ROOT_LOGGER_NAME);
		new DebugMode(settings, loggerContext).initialize();
		assertEquals(Level.INFO, root.getLevel());
		settings.debugMode().set(true);
		assertEquals(Level.DEBUG, root.getLevel());
		settings.debugMode().set(false);
		assertEquals(Level.INFO, root.getLevel());
	}

}
