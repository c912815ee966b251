/*
 * Dagger factory that builds a SerialDexManager from the Context supplied by its provider. The
 * provider is read on every get call, so each call returns a new manager.
 */
package com.syrafen.pepsitest.base.serial;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SerialDexManager_Factory implements Factory<SerialDexManager> {
  private final Provider<Context> contextProvider;

  public SerialDexManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SerialDexManager get() {
    return newInstance(contextProvider.get());
  }

  public static SerialDexManager_Factory create(Provider<Context> contextProvider) {
    return new SerialDexManager_Factory(contextProvider);
  }

  /**
   * Static so generated components can construct the manager without holding a factory instance.
   */
  public static SerialDexManager newInstance(Context context) {
    return new SerialDexManager(context);
  }
}
