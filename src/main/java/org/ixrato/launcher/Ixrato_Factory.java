/*
 * Wires the top-level Ixrato object from the logging setup, debug mode, the IPC factory, an
 * optional version string, a shutdown latch and the UI launcher. The providers are stored at
 * construction and read only in get(), so this factory can exist before any of its dependencies
 * have been built. The static newInstance path skips providers entirely for callers that already
 * hold all six values.
 */
package org.ixrato.launcher;

import dagger.internal.Factory;

import java.util.Optional;
import java.util.concurrent.CountDownLatch;

import javax.inject.Provider;

import org.ixrato.logging.DebugMode;
import org.ixrato.logging.LoggerConfiguration;
import org.ixrato.ui.launcher.UiLauncher;

/**
 * Builds a Ixrato from six providers. Nothing is resolved until get() runs, and each call
 * constructs a new instance.
 */
public final class Ixrato_Factory implements Factory<Ixrato> {
  private final Provider<LoggerConfiguration> logConfigProvider;

  private final Provider<DebugMode> debugModeProvider;

  /**
   * Typed with the concrete IpcFactory, unlike the Object parameter that newInstance accepts for
   * the same value.
   */
  private final Provider<IpcFactory> ipcFactoryProvider;

  private final Provider<Optional<String>> applicationVersionProvider;

  private final Provider<CountDownLatch> shutdownLatchProvider;

  private final Provider<UiLauncher> uiLauncherProvider;

  public Ixrato_Factory(
      Provider<LoggerConfiguration> logConfigProvider,
      Provider<DebugMode> debugModeProvider,
      Provider<IpcFactory> ipcFactoryProvider,
      Provider<Optional<String>> applicationVersionProvider,
      Provider<CountDownLatch> shutdownLatchProvider,
      Provider<UiLauncher> uiLauncherProvider) {
    this.logConfigProvider = logConfigProvider;
    this.debugModeProvider = debugModeProvider;
    this.ipcFactoryProvider = ipcFactoryProvider;
    this.applicationVersionProvider = applicationVersionProvider;
    this.shutdownLatchProvider = shutdownLatchProvider;
    this.uiLauncherProvider = uiLauncherProvider;
  }

  @Override
  public Ixrato get() {
    // Java evaluates these arguments left to right. If one provider throws, the providers after it
    // never run and no Ixrato is built.
    return new Ixrato(
        logConfigProvider.get(),
        debugModeProvider.get(),
        ipcFactoryProvider.get(),
        applicationVersionProvider.get(),
        shutdownLatchProvider.get(),
        uiLauncherProvider.get());
  }

  /**
   * Equivalent to calling the constructor: no provider is invoked here, so a failing or unready
   * dependency shows up only on the first get().
   */
  public static Ixrato_Factory create(
      Provider<LoggerConfiguration> logConfigProvider,
      Provider<DebugMode> debugModeProvider,
      Provider<IpcFactory> ipcFactoryProvider,
      Provider<Optional<String>> applicationVersionProvider,
      Provider<CountDownLatch> shutdownLatchProvider,
      Provider<UiLauncher> uiLauncherProvider) {
    return new Ixrato_Factory(
        logConfigProvider,
        debugModeProvider,
        ipcFactoryProvider,
        applicationVersionProvider,
        shutdownLatchProvider,
        uiLauncherProvider);
  }

  /**
   * IpcFactory is accepted as Object and cast, so a value of another type fails with
   * ClassCastException. The other five arguments pass through unchanged, in the order the Ixrato
   * constructor expects.
   */
  public static Ixrato newInstance(
      LoggerConfiguration logConfig,
      DebugMode debugMode,
      Object ipcFactory,
      Optional<String> applicationVersion,
      CountDownLatch shutdownLatch,
      UiLauncher uiLauncher) {
    return new Ixrato(
        logConfig,
        debugMode,
        (IpcFactory) ipcFactory,
        applicationVersion,
        shutdownLatch,
        uiLauncher);
  }
}
