/*
 * Supplies the PatternLayoutEncoder by passing the provided LoggerContext to
 * LoggerModule.provideLayoutEncoder() and rejecting a null result. The stdout, upgrade and file
 * appender factories each ask for this encoder type through their own encoder provider.
 */
package org.ixrato.logging;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggerModule_ProvideLayoutEncoderFactory implements Factory<PatternLayoutEncoder> {
  private final Provider<LoggerContext> contextProvider;

  public LoggerModule_ProvideLayoutEncoderFactory(Provider<LoggerContext> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PatternLayoutEncoder get() {
    return provideLayoutEncoder(contextProvider.get());
  }

  public static LoggerModule_ProvideLayoutEncoderFactory create(Provider<LoggerContext> contextProvider) {
    return new LoggerModule_ProvideLayoutEncoderFactory(contextProvider);
  }

  /**
   * Throws NullPointerException with the given message if the module method returns null.
   */
  public static PatternLayoutEncoder provideLayoutEncoder(LoggerContext context) {
    return Preconditions.checkNotNull(
        LoggerModule.provideLayoutEncoder(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
