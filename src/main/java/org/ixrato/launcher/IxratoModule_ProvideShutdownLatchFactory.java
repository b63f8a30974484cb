/*
 * Hands out the CountDownLatch from IxratoModule.provideShutdownLatch() via one shared stateless
 * factory and refuses a null result.
 */
package org.ixrato.launcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.CountDownLatch;

public final class IxratoModule_ProvideShutdownLatchFactory implements Factory<CountDownLatch> {
  private static final IxratoModule_ProvideShutdownLatchFactory INSTANCE = new IxratoModule_ProvideShutdownLatchFactory();

  @Override
  public CountDownLatch get() {
    return provideShutdownLatch();
  }

  public static IxratoModule_ProvideShutdownLatchFactory create() {
    return INSTANCE;
  }

  public static CountDownLatch provideShutdownLatch() {
    // Each get() calls the module method again, so callers see the same latch only if that method
    // returns the same one.
    return Preconditions.checkNotNull(IxratoModule.provideShutdownLatch(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
