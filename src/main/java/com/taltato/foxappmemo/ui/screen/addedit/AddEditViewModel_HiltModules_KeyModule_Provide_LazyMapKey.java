/*
 * Holds the AddEditViewModel class name as a string key, alongside a static field of that type.
 * The class cannot be instantiated.
 */
package com.taltato.foxappmemo.ui.screen.addedit;

public final class AddEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AddEditViewModel keepFieldType;

  public static String lazyClassKeyName = "com.taltato.foxappmemo.ui.screen.addedit.AddEditViewModel";

  private AddEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }
}
