/*
 * Exposes the boolean from AddEditViewModel_HiltModules.KeyModule.provide as a Dagger factory. get
 * boxes that value, and create always returns one shared instance.
 */
package com.taltato.foxappmemo.ui.screen.addedit;

import dagger.internal.Factory;

public final class AddEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddEditViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized only when create first reads INSTANCE, so the instance is
     * built on first use.
     */
    static final AddEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
