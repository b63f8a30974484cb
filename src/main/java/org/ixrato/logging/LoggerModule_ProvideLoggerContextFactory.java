/*
 * Exposes the Logback LoggerContext from LoggerModule.provideLoggerContext() through one stateless
 * shared factory. It takes no inputs, whereas the other logging factories in this package take a
 * LoggerContext provider as an input.
 */
package org.ixrato.logging;

import ch.qos.logback.classic.LoggerContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggerModule_ProvideLoggerContextFactory implements Factory<LoggerContext> {
  private static final LoggerModule_ProvideLoggerContextFactory INSTANCE = new LoggerModule_ProvideLoggerContextFactory();

  @Override
  public LoggerContext get() {
    return provideLoggerContext();
  }

  public static LoggerModule_ProvideLoggerContextFactory create() {
    return INSTANCE;
  }

  public static LoggerContext provideLoggerContext() {
    return Preconditions.checkNotNull(
        LoggerModule.provideLoggerContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
