/*
 * Constructs DebugMode from the application Settings and the Logback LoggerContext, reading both
 * providers on every get(), so each call builds a new DebugMode.
 */
package org.ixrato.logging;

import ch.qos.logback.classic.LoggerContext;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.ixrato.common.settings.Settings;

public final class DebugMode_Factory implements Factory<DebugMode> {
  private final Provider<Settings> settingsProvider;

  private final Provider<LoggerContext> contextProvider;

  public DebugMode_Factory(
      Provider<Settings> settingsProvider, Provider<LoggerContext> contextProvider) {
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DebugMode get() {
    return new DebugMode(settingsProvider.get(), contextProvider.get());
  }

  public static DebugMode_Factory create(
      Provider<Settings> settingsProvider, Provider<LoggerContext> contextProvider) {
    return new DebugMode_Factory(settingsProvider, contextProvider);
  }

  /**
   * Direct construction path for callers with both values already resolved; no provider is
   * consulted, so only the DebugMode constructor itself can fail here.
   */
  public static DebugMode newInstance(Settings settings, LoggerContext context) {
    return new DebugMode(settings, context);
  }
}
