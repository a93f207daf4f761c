/*
 * Injects MainActivity's two fields by taking one instance from each provider and assigning it
 * directly to the activity. create wraps the providers, and injectMembers calls the two static
 * setters, repository first, then reconciler.
 */
package com.taltato.foxappmemo;

import com.taltato.foxappmemo.data.repository.InstalledAppsRepository;
import com.taltato.foxappmemo.packagewatch.PackageReconciler;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Resolved on every injectMembers call, so the binding's scope decides whether the activity
   * receives a shared or a fresh instance.
   */
  private final Provider<InstalledAppsRepository> installedAppsRepositoryProvider;

  private final Provider<PackageReconciler> packageReconcilerProvider;

  private MainActivity_MembersInjector(
      Provider<InstalledAppsRepository> installedAppsRepositoryProvider,
      Provider<PackageReconciler> packageReconcilerProvider) {
    this.installedAppsRepositoryProvider = installedAppsRepositoryProvider;
    this.packageReconcilerProvider = packageReconcilerProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The get() calls happen at injection time rather than when the injector is built.
    injectInstalledAppsRepository(instance, installedAppsRepositoryProvider.get());
    injectPackageReconciler(instance, packageReconcilerProvider.get());
  }

  public static MembersInjector<MainActivity> create(
      Provider<InstalledAppsRepository> installedAppsRepositoryProvider,
      Provider<PackageReconciler> packageReconcilerProvider) {
    return new MainActivity_MembersInjector(installedAppsRepositoryProvider, packageReconcilerProvider);
  }

  public static void injectInstalledAppsRepository(MainActivity instance,
      InstalledAppsRepository installedAppsRepository) {
    // Assigns the field directly, so it must stay non-private and visible from this package; the
    // static form lets injection happen without an injector instance.
    instance.installedAppsRepository = installedAppsRepository;
  }

  public static void injectPackageReconciler(MainActivity instance,
      PackageReconciler packageReconciler) {
    instance.packageReconciler = packageReconciler;
  }
}
