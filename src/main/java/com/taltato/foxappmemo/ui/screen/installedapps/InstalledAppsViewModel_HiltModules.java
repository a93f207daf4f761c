/*
 * Contributes InstalledAppsViewModel to Dagger multibound maps, keyed by its class name rather
 * than a Class object, so the key resolves lazily.
 */
package com.taltato.foxappmemo.ui.screen.installedapps;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InstalledAppsViewModel_HiltModules {
  private InstalledAppsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InstalledAppsViewModel.class)
    public abstract ViewModel binds(InstalledAppsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts true under the same key as the binding above, so that key appears in a separate boolean
     * map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(InstalledAppsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
