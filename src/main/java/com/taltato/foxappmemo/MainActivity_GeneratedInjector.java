/*
 * Defines a one-method contract that takes a MainActivity instance and returns nothing.
 */
package com.taltato.foxappmemo;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
