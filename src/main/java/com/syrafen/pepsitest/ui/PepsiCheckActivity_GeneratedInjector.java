/*
 * Declares the injection point through which PepsiCheckActivity receives its dependencies.
 */
package com.syrafen.pepsitest.ui;

public interface PepsiCheckActivity_GeneratedInjector {
  void injectPepsiCheckActivity(PepsiCheckActivity pepsiCheckActivity);
}
