/*
 * Registers PepsiCheckVM with Hilt's view model lookup. BindsModule adds the view model to a
 * string-keyed map of ViewModel bindings, and KeyModule adds the same key string to a separate key
 * set.
 */
package com.syrafen.pepsitest.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PepsiCheckVM_HiltModules {
  private PepsiCheckVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syrafen.pepsitest.ui.PepsiCheckVM")
    @HiltViewModelMap
    public abstract ViewModel binds(PepsiCheckVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This value must equal the StringKey on binds so that the key set and the map entry name
      // the same view model.
      return "com.syrafen.pepsitest.ui.PepsiCheckVM";
    }
  }
}
