/*
 * Dagger factory for the PepsiCheckVM key string that KeyModule supplies. provide forwards
 * KeyModule's value and rejects a null result.
 */
package com.syrafen.pepsitest.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PepsiCheckVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PepsiCheckVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PepsiCheckVM_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class loads on the first call to create, and every later call returns that one
   * instance.
   */
  private static final class InstanceHolder {
    private static final PepsiCheckVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new PepsiCheckVM_HiltModules_KeyModule_ProvideFactory();
  }
}
