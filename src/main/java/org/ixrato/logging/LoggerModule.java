package org.ixrato.logging;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.Appender;
import org.ixrato.common.Environment;

public class LoggerModule {

	static Appender<ILoggingEvent> provideFileAppender(LoggerContext loggerContext, PatternLayoutEncoder layoutEncoder, Environment environment) {
		return null;
	}

	static PatternLayoutEncoder provideLayoutEncoder(LoggerContext loggerContext) {
		return null;
	}

	static LoggerContext provideLoggerContext() {
		return null;
	}

	static Appender<ILoggingEvent> provideStdoutAppender(LoggerContext loggerContext, PatternLayoutEncoder layoutEncoder) {
		return null;
	}

	static Appender<ILoggingEvent> provideUpgradeAppender(LoggerContext loggerContext, PatternLayoutEncoder layoutEncoder, Environment environment) {
		return null;
	}

}
