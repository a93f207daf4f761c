/*
 * Fills the appRepository field of a PackageChangeReceiver. create stores a provider, and
 * injectMembers asks it for a repository on every call before handing it to injectAppRepository.
 */
package com.taltato.foxappmemo.packagewatch;

import com.taltato.foxappmemo.data.repository.AppRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PackageChangeReceiver_MembersInjector implements MembersInjector<PackageChangeReceiver> {
  private final Provider<AppRepository> appRepositoryProvider;

  private PackageChangeReceiver_MembersInjector(Provider<AppRepository> appRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
  }

  public static MembersInjector<PackageChangeReceiver> create(
      Provider<AppRepository> appRepositoryProvider) {
    return new PackageChangeReceiver_MembersInjector(appRepositoryProvider);
  }

  @Override
  public void injectMembers(PackageChangeReceiver instance) {
    injectAppRepository(instance, appRepositoryProvider.get());
  }

  public static void injectAppRepository(PackageChangeReceiver instance,
      AppRepository appRepository) {
    // The field is written directly, so it must stay visible to this package, and code in the
    // receiver that reads it sees null until injection has run.
    instance.appRepository = appRepository;
  }
}
