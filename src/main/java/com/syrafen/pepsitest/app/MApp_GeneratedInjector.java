package com.syrafen.pepsitest.app;

/** Injects the members of the {@link MApp} application. */
public interface MApp_GeneratedInjector {
    /**
     * Fills the injected fields of the given application instance.
     */
    void injectMApp(MApp mapp);
}
