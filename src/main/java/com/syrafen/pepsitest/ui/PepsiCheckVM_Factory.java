/*
 * Dagger factory that builds PepsiCheckVM. Each call to get asks the provider for a SerialDelegate
 * and passes it to newInstance, so every call constructs a new view model.
 */
package com.syrafen.pepsitest.ui;

import com.syrafen.pepsitest.buz.SerialDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PepsiCheckVM_Factory implements Factory<PepsiCheckVM> {
  private final Provider<SerialDelegate> scmProvider;

  public PepsiCheckVM_Factory(Provider<SerialDelegate> scmProvider) {
    this.scmProvider = scmProvider;
  }

  @Override
  public PepsiCheckVM get() {
    return newInstance(scmProvider.get());
  }

  public static PepsiCheckVM_Factory create(Provider<SerialDelegate> scmProvider) {
    return new PepsiCheckVM_Factory(scmProvider);
  }

  /**
   * Builds the view model directly from a SerialDelegate that is already at hand, without going
   * through the provider.
   */
  public static PepsiCheckVM newInstance(SerialDelegate scm) {
    return new PepsiCheckVM(scm);
  }
}
