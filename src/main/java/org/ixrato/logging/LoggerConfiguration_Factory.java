/*
 * Builds a LoggerConfiguration from the Logback LoggerContext, the Environment, three
 * ILoggingEvent appenders and a ShutdownHook. The three appenders share one type, so they are told
 * apart only by the provider field that holds each one and by its position in the constructor
 * call. Swapping stdoutProvider, upgradeProvider or fileProvider in create() would still compile
 * but would send appenders to the wrong slots. Each get() reads all six providers and constructs a
 * new configuration.
 */
package org.ixrato.logging;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.Appender;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.ixrato.common.Environment;
import org.ixrato.common.ShutdownHook;

public final class LoggerConfiguration_Factory implements Factory<LoggerConfiguration> {
  private final Provider<LoggerContext> contextProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<Appender<ILoggingEvent>> stdoutProvider;

  private final Provider<Appender<ILoggingEvent>> upgradeProvider;

  private final Provider<Appender<ILoggingEvent>> fileProvider;

  private final Provider<ShutdownHook> shutdownHookProvider;

  public LoggerConfiguration_Factory(
      Provider<LoggerContext> contextProvider,
      Provider<Environment> environmentProvider,
      Provider<Appender<ILoggingEvent>> stdoutProvider,
      Provider<Appender<ILoggingEvent>> upgradeProvider,
      Provider<Appender<ILoggingEvent>> fileProvider,
      Provider<ShutdownHook> shutdownHookProvider) {
    this.contextProvider = contextProvider;
    this.environmentProvider = environmentProvider;
    this.stdoutProvider = stdoutProvider;
    this.upgradeProvider = upgradeProvider;
    this.fileProvider = fileProvider;
    this.shutdownHookProvider = shutdownHookProvider;
  }

  @Override
  public LoggerConfiguration get() {
    // Arguments are evaluated left to right, so if a provider throws, the providers after it in
    // this list are never called.
    return new LoggerConfiguration(
        contextProvider.get(),
        environmentProvider.get(),
        stdoutProvider.get(),
        upgradeProvider.get(),
        fileProvider.get(),
        shutdownHookProvider.get());
  }

  public static LoggerConfiguration_Factory create(
      Provider<LoggerContext> contextProvider,
      Provider<Environment> environmentProvider,
      Provider<Appender<ILoggingEvent>> stdoutProvider,
      Provider<Appender<ILoggingEvent>> upgradeProvider,
      Provider<Appender<ILoggingEvent>> fileProvider,
      Provider<ShutdownHook> shutdownHookProvider) {
    return new LoggerConfiguration_Factory(
        contextProvider,
        environmentProvider,
        stdoutProvider,
        upgradeProvider,
        fileProvider,
        shutdownHookProvider);
  }

  /**
   * Takes the same six values in the same order that get() passes them. The three Appender
   * parameters are positional, so callers must pass stdout, then upgrade, then file.
   */
  public static LoggerConfiguration newInstance(
      LoggerContext context,
      Environment environment,
      Appender<ILoggingEvent> stdout,
      Appender<ILoggingEvent> upgrade,
      Appender<ILoggingEvent> file,
      ShutdownHook shutdownHook) {
    return new LoggerConfiguration(context, environment, stdout, upgrade, file, shutdownHook);
  }
}
