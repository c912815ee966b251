/*
 * Empty final class with no members; it holds no state.
 */
package com.syrafen.pepsitest.app;

public final class MApp_ComponentTreeDeps {}
