package org.ixrato.logging;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.Appender;
import ch.qos.logback.core.ConsoleAppender;
import ch.qos.logback.core.FileAppender;
import ch.qos.logback.core.helpers.NOPAppender;
import org.ixrato.common.Environment;
import org.slf4j.ILoggerFactory;
import org.slf4j.LoggerFactory;

import java.nio.file.Path;
import java.util.Optional;

public class LoggerModule {

	private static final String LOGFILE_NAME = "ixrato.log";
	private static final String UPGRADE_FILENAME = "upgrade.log";
	private static final String LOG_PATTERN = "%d{yyyy-MM-dd HH:mm:ss.SSS} [%thread] %-5level %logger{0} - %msg%n";

	static Appender<ILoggingEvent> provideFileAppender(LoggerContext loggerContext, PatternLayoutEncoder layoutEncoder, Environment environment) {
		return createFileAppender(loggerContext, layoutEncoder, environment.getLogDir(), LOGFILE_NAME);
	}

	static PatternLayoutEncoder provideLayoutEncoder(LoggerContext loggerContext) {
		PatternLayoutEncoder encoder = new PatternLayoutEncoder();
		encoder.setContext(loggerContext);
		encoder.setPattern(LOG_PATTERN);
		encoder.start();
		return encoder;
	}

	static LoggerContext provideLoggerContext() {
		ILoggerFactory loggerFactory = LoggerFactory.getILoggerFactory();
		if (loggerFactory instanceof LoggerContext loggerContext) {
			return loggerContext;
		} else {
			throw new IllegalStateException("SLF4J not bound to Logback.");
		}
	}

	static Appender<ILoggingEvent> provideStdoutAppender(LoggerContext loggerContext, PatternLayoutEncoder layoutEncoder) {
		ConsoleAppender<ILoggingEvent> appender = new ConsoleAppender<>();
		appender.setContext(loggerContext);
		appender.setEncoder(layoutEncoder);
		appender.start();
		return appender;
	}

	static Appender<ILoggingEvent> provideUpgradeAppender(LoggerContext loggerContext, PatternLayoutEncoder layoutEncoder, Environment environment) {
		return createFileAppender(loggerContext, layoutEncoder, environment.getLogDir(), UPGRADE_FILENAME);
	}

	private static Appender<ILoggingEvent> createFileAppender(LoggerContext loggerContext, PatternLayoutEncoder layoutEncoder, Optional<Path> logDir, String fileName) {
		Appender<ILoggingEvent> appender;
		if (logDir.isPresent()) {
			FileAppender<ILoggingEvent> fileAppender = new FileAppender<>();
			fileAppender.setFile(logDir.get().resolve(fileName).toString());
			fileAppender.setEncoder(layoutEncoder);
			appender = fileAppender;
		} else {
			appender = new NOPAppender<>();
		}
		appender.setContext(loggerContext);
		appender.start();
		return appender;
	}

}
