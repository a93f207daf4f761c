/*
 * Holds the InstalledAppsViewModel class name as a string key, alongside a static field of that
 * type. The class cannot be instantiated.
 */
package com.taltato.foxappmemo.ui.screen.installedapps;

public final class InstalledAppsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static InstalledAppsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.taltato.foxappmemo.ui.screen.installedapps.InstalledAppsViewModel";

  private InstalledAppsViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
  }
}
