/*
 * Defines a one-method contract that takes a FoxAppMemoApp instance and returns nothing.
 */
package com.taltato.foxappmemo;

public interface FoxAppMemoApp_GeneratedInjector {
  void injectFoxAppMemoApp(FoxAppMemoApp foxAppMemoApp);
}
