/*
 * Holder class with no instances; newInstance builds a fresh FxApplicationModule on every call.
 */
package org.ixrato.launcher;

public final class FxApplicationModule_Proxy {
  private FxApplicationModule_Proxy() {
  }

  public static FxApplicationModule newInstance() {
    return new FxApplicationModule();
  }
}
