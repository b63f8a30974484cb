/*
 * Dagger factory for the named shutdown scheduler. Both get and the static method call the
 * module's @Provides method and reject a null result.
 */
package org.ixrato.launcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.function.Consumer;

public final class FxApplicationModule_ProvideShutdownTaskSchedulerFactory implements Factory<Consumer<Runnable>> {
  /**
   * The module is not checked for null here, so a null module only fails once get runs.
   */
  private final FxApplicationModule module;

  public FxApplicationModule_ProvideShutdownTaskSchedulerFactory(FxApplicationModule module) {
    this.module = module;
  }

  @Override
  public Consumer<Runnable> get() {
    return provideShutdownTaskScheduler(module);
  }

  public static FxApplicationModule_ProvideShutdownTaskSchedulerFactory create(
      FxApplicationModule module) {
    return new FxApplicationModule_ProvideShutdownTaskSchedulerFactory(module);
  }

  public static Consumer<Runnable> provideShutdownTaskScheduler(FxApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideShutdownTaskScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
