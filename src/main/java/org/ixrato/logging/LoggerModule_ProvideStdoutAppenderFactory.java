/*
 * Produces the console Appender from the LoggerContext and the PatternLayoutEncoder by delegating
 * to LoggerModule.provideStdoutAppender(), and turns a null result into NullPointerException.
 * Unlike the file and upgrade appender factories, it needs no Environment, so it holds two
 * providers instead of three.
 */
package org.ixrato.logging;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.Appender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggerModule_ProvideStdoutAppenderFactory implements Factory<Appender<ILoggingEvent>> {
  private final Provider<LoggerContext> contextProvider;

  private final Provider<PatternLayoutEncoder> encoderProvider;

  public LoggerModule_ProvideStdoutAppenderFactory(
      Provider<LoggerContext> contextProvider, Provider<PatternLayoutEncoder> encoderProvider) {
    this.contextProvider = contextProvider;
    this.encoderProvider = encoderProvider;
  }

  @Override
  public Appender<ILoggingEvent> get() {
    // The context is requested before the encoder, so if the context provider throws, the encoder
    // provider is never called.
    return provideStdoutAppender(contextProvider.get(), encoderProvider.get());
  }

  public static LoggerModule_ProvideStdoutAppenderFactory create(
      Provider<LoggerContext> contextProvider, Provider<PatternLayoutEncoder> encoderProvider) {
    return new LoggerModule_ProvideStdoutAppenderFactory(contextProvider, encoderProvider);
  }

  /**
   * Can also be called directly with already-resolved values, and the null check still applies on
   * that path.
   */
  public static Appender<ILoggingEvent> provideStdoutAppender(
      LoggerContext context, PatternLayoutEncoder encoder) {
    return Preconditions.checkNotNull(
        LoggerModule.provideStdoutAppender(context, encoder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
