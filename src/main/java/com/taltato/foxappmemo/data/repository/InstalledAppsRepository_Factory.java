/*
 * Supplies InstalledAppsRepository instances to Dagger from a single Context provider. create
 * wraps the provider, and each get call fetches a Context and builds a new repository through
 * newInstance. Callers that already hold a Context can call newInstance directly.
 */
package com.taltato.foxappmemo.data.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InstalledAppsRepository_Factory implements Factory<InstalledAppsRepository> {
  private final Provider<Context> contextProvider;

  private InstalledAppsRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InstalledAppsRepository get() {
    return newInstance(contextProvider.get());
  }

  public static InstalledAppsRepository_Factory create(Provider<Context> contextProvider) {
    return new InstalledAppsRepository_Factory(contextProvider);
  }

  public static InstalledAppsRepository newInstance(Context context) {
    return new InstalledAppsRepository(context);
  }
}
