/*
 * Fills the appRepository field of a RatingActionReceiver. create stores a provider, and
 * injectMembers asks it for a repository on every call before passing it to injectAppRepository.
 */
package com.taltato.foxappmemo.packagewatch;

import com.taltato.foxappmemo.data.repository.AppRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RatingActionReceiver_MembersInjector implements MembersInjector<RatingActionReceiver> {
  private final Provider<AppRepository> appRepositoryProvider;

  private RatingActionReceiver_MembersInjector(Provider<AppRepository> appRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
  }

  public static MembersInjector<RatingActionReceiver> create(
      Provider<AppRepository> appRepositoryProvider) {
    return new RatingActionReceiver_MembersInjector(appRepositoryProvider);
  }

  @Override
  public void injectMembers(RatingActionReceiver instance) {
    injectAppRepository(instance, appRepositoryProvider.get());
  }

  public static void injectAppRepository(RatingActionReceiver instance,
      AppRepository appRepository) {
    // The field is written directly, so it must stay visible to this package, and code in the
    // receiver that reads it sees null until injection has run.
    instance.appRepository = appRepository;
  }
}
