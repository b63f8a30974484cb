/*
 * Rebuilds the logback setup from code at startup. The root logger at INFO writes to the console
 * and to the main log file. The two migration loggers also write to the upgrade appender.
 */
package org.ixrato.logging;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.Appender;
import javax.inject.Inject;
import org.ixrato.common.Environment;
import org.ixrato.common.ShutdownHook;

public class LoggerConfiguration {

	private final LoggerContext loggerContext;
	private final Appender<ILoggingEvent> stdoutAppender;
	private final Appender<ILoggingEvent> upgradeAppender;
	private final Appender<ILoggingEvent> fileAppender;
	private final ShutdownHook shutdownHook;

	@Inject
	public LoggerConfiguration(LoggerContext loggerContext, Environment environment, Appender<ILoggingEvent> stdoutAppender, Appender<ILoggingEvent> upgradeAppender, Appender<ILoggingEvent> fileAppender, ShutdownHook shutdownHook) {
		this.loggerContext = loggerContext;
		this.stdoutAppender = stdoutAppender;
		this.upgradeAppender = upgradeAppender;
		this.fileAppender = fileAppender;
		this.shutdownHook = shutdownHook;
	}

	public void initialize() {
		// Reset removes any appenders and levels that logback configured before, so only the
		// appenders added below are active.
		loggerContext.reset();
		Logger root = loggerContext.getLogger(Logger.ROOT_LOGGER_NAME);
		root.setLevel(Level.INFO);
		root.addAppender(stdoutAppender);
		root.addAppender(fileAppender);
		// Logback loggers are additive by default, so migration messages reach the root appenders
		// as well as the upgrade appender.
		loggerContext.getLogger("org.ixrato.ui.migration").addAppender(upgradeAppender);
		loggerContext.getLogger("org.ixrato.cryptofs.migration").addAppender(upgradeAppender);
		// Stopping the context flushes and closes the appenders; it is registered with the last
		// shutdown priority.
		shutdownHook.runOnShutdown(ShutdownHook.PRIO_LAST, loggerContext::stop);
	}

}
