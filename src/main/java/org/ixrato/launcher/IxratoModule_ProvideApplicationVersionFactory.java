/*
 * Supplies the application version as an Optional through a single shared factory instance that
 * delegates to IxratoModule.provideApplicationVersion() and rejects a null result.
 */
package org.ixrato.launcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Optional;

public final class IxratoModule_ProvideApplicationVersionFactory implements Factory<Optional<String>> {
  private static final IxratoModule_ProvideApplicationVersionFactory INSTANCE = new IxratoModule_ProvideApplicationVersionFactory();

  @Override
  public Optional<String> get() {
    return provideApplicationVersion();
  }

  public static IxratoModule_ProvideApplicationVersionFactory create() {
    return INSTANCE;
  }

  public static Optional<String> provideApplicationVersion() {
    // A null from the module method throws NullPointerException with this message, so an unknown
    // version must come back as Optional.empty(), not null.
    return Preconditions.checkNotNull(IxratoModule.provideApplicationVersion(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
