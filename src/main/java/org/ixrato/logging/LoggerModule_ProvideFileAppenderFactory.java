/*
 * Produces the log file Appender by resolving the LoggerContext, a PatternLayoutEncoder and the
 * Environment, then delegating to LoggerModule.provideFileAppender(). A null from that method
 * becomes a NullPointerException instead of being passed on. Because get() resolves all three
 * providers each time, every call runs the module method again with freshly requested inputs.
 */
package org.ixrato.logging;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.Appender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.ixrato.common.Environment;

public final class LoggerModule_ProvideFileAppenderFactory implements Factory<Appender<ILoggingEvent>> {
  private final Provider<LoggerContext> contextProvider;

  private final Provider<PatternLayoutEncoder> encoderProvider;

  private final Provider<Environment> environmentProvider;

  public LoggerModule_ProvideFileAppenderFactory(
      Provider<LoggerContext> contextProvider,
      Provider<PatternLayoutEncoder> encoderProvider,
      Provider<Environment> environmentProvider) {
    this.contextProvider = contextProvider;
    this.encoderProvider = encoderProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public Appender<ILoggingEvent> get() {
    // Providers are read in argument order (context, encoder, environment), so a failure in an
    // earlier one means the later ones are never called.
    return provideFileAppender(contextProvider.get(), encoderProvider.get(), environmentProvider.get());
  }

  public static LoggerModule_ProvideFileAppenderFactory create(
      Provider<LoggerContext> contextProvider,
      Provider<PatternLayoutEncoder> encoderProvider,
      Provider<Environment> environmentProvider) {
    return new LoggerModule_ProvideFileAppenderFactory(contextProvider, encoderProvider, environmentProvider);
  }

  /**
   * Static, so callers that already hold the three values can get the null-checked appender
   * without going through providers.
   */
  public static Appender<ILoggingEvent> provideFileAppender(
      LoggerContext context, PatternLayoutEncoder encoder, Environment environment) {
    return Preconditions.checkNotNull(
        LoggerModule.provideFileAppender(context, encoder, environment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
