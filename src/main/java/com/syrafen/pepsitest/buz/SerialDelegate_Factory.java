/*
 * Dagger factory for SerialDelegate, which takes no dependencies. create returns one shared
 * factory, held in a holder class and initialized on first use, while get and newInstance build a
 * fresh SerialDelegate on every call.
 */
package com.syrafen.pepsitest.buz;

import dagger.internal.Factory;

public final class SerialDelegate_Factory implements Factory<SerialDelegate> {
  @Override
  public SerialDelegate get() {
    return newInstance();
  }

  public static SerialDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SerialDelegate newInstance() {
    return new SerialDelegate();
  }

  private static final class InstanceHolder {
    private static final SerialDelegate_Factory INSTANCE = new SerialDelegate_Factory();
  }
}
