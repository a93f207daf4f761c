/*
 * Supplies the AppDao that DatabaseModule.provideAppDao makes to Dagger. create keeps the provider, and
 * each get call reads it again and passes the result to the module.
 */
package com.taltato.foxappmemo.di;

import com.taltato.foxappmemo.data.db.AppDatabase;
import com.taltato.foxappmemo.data.db.AppDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideAppDaoFactory implements Factory<AppDao> {
  private final Provider<AppDatabase> dbProvider;

  private DatabaseModule_ProvideAppDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AppDao get() {
    return provideAppDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideAppDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideAppDaoFactory(dbProvider);
  }

  public static AppDao provideAppDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAppDao(db));
  }
}
