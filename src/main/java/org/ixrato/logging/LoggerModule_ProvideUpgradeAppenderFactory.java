/*
 * Produces the upgrade Appender from the LoggerContext, PatternLayoutEncoder and Environment by
 * delegating to LoggerModule.provideUpgradeAppender(), and rejects null with NullPointerException.
 * Its inputs match those of the file appender factory exactly, and both return
 * Appender<ILoggingEvent>, so the two differ only in which module method they call.
 * LoggerConfiguration_Factory therefore receives them as separate providers that their type cannot
 * tell apart.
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

public final class LoggerModule_ProvideUpgradeAppenderFactory implements Factory<Appender<ILoggingEvent>> {
  private final Provider<LoggerContext> contextProvider;

  private final Provider<PatternLayoutEncoder> encoderProvider;

  private final Provider<Environment> environmentProvider;

  public LoggerModule_ProvideUpgradeAppenderFactory(
      Provider<LoggerContext> contextProvider,
      Provider<PatternLayoutEncoder> encoderProvider,
      Provider<Environment> environmentProvider) {
    this.contextProvider = contextProvider;
    this.encoderProvider = encoderProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public Appender<ILoggingEvent> get() {
    // Each call reads all three providers again, in the order context, encoder, environment,
    // before the module method runs.
    return provideUpgradeAppender(contextProvider.get(), encoderProvider.get(), environmentProvider.get());
  }

  public static LoggerModule_ProvideUpgradeAppenderFactory create(
      Provider<LoggerContext> contextProvider,
      Provider<PatternLayoutEncoder> encoderProvider,
      Provider<Environment> environmentProvider) {
    return new LoggerModule_ProvideUpgradeAppenderFactory(contextProvider, encoderProvider, environmentProvider);
  }

  public static Appender<ILoggingEvent> provideUpgradeAppender(
      LoggerContext context, PatternLayoutEncoder encoder, Environment environment) {
    // The check treats null as an error rather than as a missing appender, so the module method
    // must always return a real appender.
    return Preconditions.checkNotNull(
        LoggerModule.provideUpgradeAppender(context, encoder, environment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
