/*
 * Dagger factory for Settings. On each get it pulls a SettingsProvider from the injected Provider,
 * hands it to IxratoModule.provideSettings and rejects a null result.
 */
package org.ixrato.launcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.ixrato.common.settings.Settings;
import org.ixrato.common.settings.SettingsProvider;

public final class IxratoModule_ProvideSettingsFactory implements Factory<Settings> {
  /**
   * This is a Provider rather than a SettingsProvider, so the dependency is resolved on every get
   * call, not when the factory is built.
   */
  private final Provider<SettingsProvider> settingsProvider;

  public IxratoModule_ProvideSettingsFactory(Provider<SettingsProvider> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Settings get() {
    return provideSettings(settingsProvider.get());
  }

  public static IxratoModule_ProvideSettingsFactory create(
      Provider<SettingsProvider> settingsProvider) {
    return new IxratoModule_ProvideSettingsFactory(settingsProvider);
  }

  /**
   * Static form that can be called without a factory instance. A null Settings from IxratoModule
   * fails with the message below.
   */
  public static Settings provideSettings(SettingsProvider settingsProvider) {
    return Preconditions.checkNotNull(IxratoModule.provideSettings(settingsProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
