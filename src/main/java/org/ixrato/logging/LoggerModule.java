/*
 * Builds logback components by hand. One pattern encoder, started once, is shared by the console,
 * main log and upgrade log appenders. File appenders write ixrato.log and upgrade.log in the
 * environment's log directory. Without a log directory they become started no-op appenders, so
 * callers always get an appender that is ready to attach.
 */
package org.ixrato.logging;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.Appender;
import ch.qos.logback.core.ConsoleAppender;
import ch.qos.logback.core.FileAppender;
import ch.qos.logback.core.OutputStreamAppender;
import ch.qos.logback.core.helpers.NOPAppender;
import org.ixrato.common.Environment;
import org.slf4j.LoggerFactory;

public class LoggerModule {

	/**
	 * Each line shows the timestamp to milliseconds, the thread name, the level left-aligned in
	 * five characters, the logger name without its package, and the message.
	 */
	private static final String LOG_PATTERN = "%d{yyyy-MM-dd HH:mm:ss.SSS} [%thread] %-5level %logger{0} - %msg%n";

	static Appender<ILoggingEvent> provideFileAppender(LoggerContext loggerContext, PatternLayoutEncoder layoutEncoder, Environment environment) {
		return createFileAppender(loggerContext, layoutEncoder, environment, "ixrato.log");
	}

	static PatternLayoutEncoder provideLayoutEncoder(LoggerContext loggerContext) {
		PatternLayoutEncoder encoder = new PatternLayoutEncoder();
		encoder.setContext(loggerContext);
		encoder.setPattern(LOG_PATTERN);
		encoder.start();
		return encoder;
	}

	static LoggerContext provideLoggerContext() {
		// Assumes slf4j is bound to logback; otherwise the cast fails with a ClassCastException.
		return (LoggerContext) LoggerFactory.getILoggerFactory();
	}

	static Appender<ILoggingEvent> provideStdoutAppender(LoggerContext loggerContext, PatternLayoutEncoder layoutEncoder) {
		return start(loggerContext, layoutEncoder, new ConsoleAppender<>());
	}

	static Appender<ILoggingEvent> provideUpgradeAppender(LoggerContext loggerContext, PatternLayoutEncoder layoutEncoder, Environment environment) {
		return createFileAppender(loggerContext, layoutEncoder, environment, "upgrade.log");
	}

	private static Appender<ILoggingEvent> createFileAppender(LoggerContext loggerContext, PatternLayoutEncoder layoutEncoder, Environment environment, String fileName) {
		if (environment.getLogDir().isEmpty()) {
			NOPAppender<ILoggingEvent> appender = new NOPAppender<>();
			appender.start();
			return appender;
		}
		FileAppender<ILoggingEvent> appender = new FileAppender<>();
		appender.setFile(environment.getLogDir().get().resolve(fileName).toString());
		return start(loggerContext, layoutEncoder, appender);
	}

	/**
	 * Context and encoder are set before start, because a logback output appender without an
	 * encoder reports an error and does not start.
	 */
	private static Appender<ILoggingEvent> start(LoggerContext loggerContext, PatternLayoutEncoder layoutEncoder, OutputStreamAppender<ILoggingEvent> appender) {
		appender.setContext(loggerContext);
		appender.setEncoder(layoutEncoder);
		appender.start();
		return appender;
	}

}
