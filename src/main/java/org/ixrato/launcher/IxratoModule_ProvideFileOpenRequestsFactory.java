/*
 * Dagger factory for the BlockingQueue of AppLaunchEvent file-open requests. get calls the static
 * IxratoModule.provideFileOpenRequests and fails if it returns null.
 */
package org.ixrato.launcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.BlockingQueue;

import org.ixrato.ui.launcher.AppLaunchEvent;

public final class IxratoModule_ProvideFileOpenRequestsFactory implements Factory<BlockingQueue<AppLaunchEvent>> {
  /**
   * The factory keeps no state, so create always returns this one shared instance. Whether get
   * yields the same queue each time depends on IxratoModule.
   */
  private static final IxratoModule_ProvideFileOpenRequestsFactory INSTANCE = new IxratoModule_ProvideFileOpenRequestsFactory();

  @Override
  public BlockingQueue<AppLaunchEvent> get() {
    return provideFileOpenRequests();
  }

  public static IxratoModule_ProvideFileOpenRequestsFactory create() {
    return INSTANCE;
  }

  public static BlockingQueue<AppLaunchEvent> provideFileOpenRequests() {
    return Preconditions.checkNotNull(IxratoModule.provideFileOpenRequests(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
