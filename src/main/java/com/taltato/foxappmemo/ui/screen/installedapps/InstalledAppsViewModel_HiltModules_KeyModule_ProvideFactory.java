/*
 * Exposes the boolean from InstalledAppsViewModel_HiltModules.KeyModule.provide as a Dagger
 * factory. get boxes that value, and create always returns one shared instance.
 */
package com.taltato.foxappmemo.ui.screen.installedapps;

import dagger.internal.Factory;

public final class InstalledAppsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InstalledAppsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InstalledAppsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized only when create first reads INSTANCE, so the single
     * instance is built on first use.
     */
    static final InstalledAppsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InstalledAppsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
