/*
 * Builds a PackageReconciler for Dagger from a Context provider and an AppRepository provider.
 * create keeps both providers, and get reads each of them on every call and then constructs the
 * reconciler through newInstance. The static newInstance also serves callers that already hold
 * both values.
 */
package com.taltato.foxappmemo.packagewatch;

import android.content.Context;

import com.taltato.foxappmemo.data.repository.AppRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PackageReconciler_Factory implements Factory<PackageReconciler> {
  private final Provider<Context> contextProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private PackageReconciler_Factory(Provider<Context> contextProvider,
      Provider<AppRepository> appRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public PackageReconciler get() {
    // The Context is requested before the repository, and no result is cached, so each call
    // returns a new reconciler.
    return newInstance(contextProvider.get(), appRepositoryProvider.get());
  }

  public static PackageReconciler_Factory create(Provider<Context> contextProvider,
      Provider<AppRepository> appRepositoryProvider) {
    return new PackageReconciler_Factory(contextProvider, appRepositoryProvider);
  }

  public static PackageReconciler newInstance(Context context, AppRepository appRepository) {
    return new PackageReconciler(context, appRepository);
  }
}
