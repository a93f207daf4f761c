/*
 * Builds an InstalledAppsViewModel for Dagger from a single InstalledAppsRepository provider.
 * create stores the provider, and each get call asks it for a repository and constructs a new view
 * model through newInstance.
 */
package com.taltato.foxappmemo.ui.screen.installedapps;

import com.taltato.foxappmemo.data.repository.InstalledAppsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InstalledAppsViewModel_Factory implements Factory<InstalledAppsViewModel> {
  private final Provider<InstalledAppsRepository> installedAppsRepositoryProvider;

  private InstalledAppsViewModel_Factory(
      Provider<InstalledAppsRepository> installedAppsRepositoryProvider) {
    this.installedAppsRepositoryProvider = installedAppsRepositoryProvider;
  }

  @Override
  public InstalledAppsViewModel get() {
    // Nothing is cached here, so whether view models share a repository depends on the provider
    // given to create.
    return newInstance(installedAppsRepositoryProvider.get());
  }

  public static InstalledAppsViewModel_Factory create(
      Provider<InstalledAppsRepository> installedAppsRepositoryProvider) {
    return new InstalledAppsViewModel_Factory(installedAppsRepositoryProvider);
  }

  public static InstalledAppsViewModel newInstance(
      InstalledAppsRepository installedAppsRepository) {
    return new InstalledAppsViewModel(installedAppsRepository);
  }
}
