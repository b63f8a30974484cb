/*
 * Creates IxratoModule instances through a holder class that cannot itself be instantiated.
 */
package org.ixrato.launcher;

public final class IxratoModule_Proxy {
  private IxratoModule_Proxy() {
  }

  public static IxratoModule newInstance() {
    return new IxratoModule();
  }
}
