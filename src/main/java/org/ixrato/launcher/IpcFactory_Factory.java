/*
 * Builds an IpcFactory by pulling an Environment and an IpcProtocolImpl from the two stored
 * providers each time get() runs, so every call yields a newly constructed IpcFactory.
 */
package org.ixrato.launcher;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.ixrato.common.Environment;

public final class IpcFactory_Factory implements Factory<IpcFactory> {
  private final Provider<Environment> envProvider;

  private final Provider<IpcProtocolImpl> ipcHandlerProvider;

  public IpcFactory_Factory(
      Provider<Environment> envProvider, Provider<IpcProtocolImpl> ipcHandlerProvider) {
    this.envProvider = envProvider;
    this.ipcHandlerProvider = ipcHandlerProvider;
  }

  @Override
  public IpcFactory get() {
    return new IpcFactory(envProvider.get(), ipcHandlerProvider.get());
  }

  public static IpcFactory_Factory create(
      Provider<Environment> envProvider, Provider<IpcProtocolImpl> ipcHandlerProvider) {
    return new IpcFactory_Factory(envProvider, ipcHandlerProvider);
  }

  /**
   * The handler arrives typed as Object and is cast here, so any argument that is not an
   * IpcProtocolImpl fails with ClassCastException before the constructor runs.
   */
  public static IpcFactory newInstance(Environment env, Object ipcHandler) {
    return new IpcFactory(env, (IpcProtocolImpl) ipcHandler);
  }
}
