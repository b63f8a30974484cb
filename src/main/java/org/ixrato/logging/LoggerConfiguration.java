package org.ixrato.logging;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.Appender;
import javax.inject.Inject;
import org.ixrato.common.Environment;
import org.ixrato.common.ShutdownHook;
import org.slf4j.LoggerFactory;

public class LoggerConfiguration {

	private static final org.slf4j.Logger LOG = LoggerFactory.getLogger(LoggerConfiguration.class);
	private static final String[] UPGRADE_LOGGERS = {"org.ixrato.ui.migration", "org.ixrato.cryptofs.migration"};

	private final LoggerContext loggerContext;
	private final Environment environment;
	private final Appender<ILoggingEvent> stdoutAppender;
	private final Appender<ILoggingEvent> upgradeAppender;
	private final Appender<ILoggingEvent> fileAppender;
	private final ShutdownHook shutdownHook;

	@Inject
	public LoggerConfiguration(LoggerContext loggerContext, Environment environment, Appender<ILoggingEvent> stdoutAppender, Appender<ILoggingEvent> upgradeAppender, Appender<ILoggingEvent> fileAppender, ShutdownHook shutdownHook) {
		this.loggerContext = loggerContext;
		this.environment = environment;
		this.stdoutAppender = stdoutAppender;
		this.upgradeAppender = upgradeAppender;
		this.fileAppender = fileAppender;
		this.shutdownHook = shutdownHook;
	}

	public void initialize() {
		loggerContext.reset();
		Logger root = loggerContext.getLogger(Logger.ROOT_LOGGER_NAME);
		root.setLevel(Level.INFO);
		root.addAppender(stdoutAppender);
		root.addAppender(fileAppender);
		for (String loggerName : UPGRADE_LOGGERS) {
			loggerContext.getLogger(loggerName).addAppender(upgradeAppender);
		}
		LOG.info("Logging to {}", environment.getLogDir().map(Object::toString).orElse("stdout only"));
		shutdownHook.runOnShutdown(ShutdownHook.PRIO_LAST, loggerContext::stop);
	}

}
