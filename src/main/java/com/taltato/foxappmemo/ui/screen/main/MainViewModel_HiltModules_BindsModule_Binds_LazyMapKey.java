package com.taltato.foxappmemo.ui.screen.main;

/**
 * A reference to the key of type {@link dagger.multibindings.LazyClassKey}, held as a String name.
 */
public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MainViewModel keepFieldType;

  /**
   * Must equal MainViewModel's fully qualified name; moving or renaming the class requires
   * updating it.
   */
  public static String lazyClassKeyName = "com.taltato.foxappmemo.ui.screen.main.MainViewModel";
}
