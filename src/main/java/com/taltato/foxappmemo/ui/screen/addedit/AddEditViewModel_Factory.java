/*
 * Builds an AddEditViewModel for Dagger from four providers: the app repository, the
 * installed-apps repository, a Context and a SavedStateHandle. create only stores the providers.
 * Each get call reads all four of them in constructor order and passes the results to newInstance,
 * which calls the view model's constructor. The factory keeps no instance of its own, so sharing
 * across view models is decided entirely by the providers.
 */
package com.taltato.foxappmemo.ui.screen.addedit;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.taltato.foxappmemo.data.repository.AppRepository;
import com.taltato.foxappmemo.data.repository.InstalledAppsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddEditViewModel_Factory implements Factory<AddEditViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<InstalledAppsRepository> installedAppsRepositoryProvider;

  private final Provider<Context> appContextProvider;

  /**
   * The handle comes from whatever provider create was given, and it is fetched anew on each get.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private AddEditViewModel_Factory(Provider<AppRepository> repositoryProvider,
      Provider<InstalledAppsRepository> installedAppsRepositoryProvider,
      Provider<Context> appContextProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.installedAppsRepositoryProvider = installedAppsRepositoryProvider;
    this.appContextProvider = appContextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AddEditViewModel get() {
    // Argument order must match the constructor: repository, installed-apps repository, Context,
    // then SavedStateHandle.
    return newInstance(repositoryProvider.get(), installedAppsRepositoryProvider.get(), appContextProvider.get(), savedStateHandleProvider.get());
  }

  public static AddEditViewModel_Factory create(Provider<AppRepository> repositoryProvider,
      Provider<InstalledAppsRepository> installedAppsRepositoryProvider,
      Provider<Context> appContextProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AddEditViewModel_Factory(repositoryProvider, installedAppsRepositoryProvider, appContextProvider, savedStateHandleProvider);
  }

  /**
   * Callers that already hold all four values can construct the view model directly here, with no
   * providers involved.
   */
  public static AddEditViewModel newInstance(AppRepository repository,
      InstalledAppsRepository installedAppsRepository, Context appContext,
      SavedStateHandle savedStateHandle) {
    return new AddEditViewModel(repository, installedAppsRepository, appContext, savedStateHandle);
  }
}
