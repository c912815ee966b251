/*
 * Declares the injection point through which MainActivity receives its dependencies.
 */
package com.syrafen.pepsitest.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
