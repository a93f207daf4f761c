/*
 * Builds an AppRepository for Dagger from three providers: a database, an AppDao and a TagDao.
 * create keeps the providers, and each get call asks all three of them again and passes the
 * results to newInstance. Whether the database and DAOs are shared between repositories depends on
 * those providers, not on this factory.
 */
package com.taltato.foxappmemo.data.repository;

import com.taltato.foxappmemo.data.db.AppDao;
import com.taltato.foxappmemo.data.db.AppDatabase;
import com.taltato.foxappmemo.data.db.TagDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppRepository_Factory implements Factory<AppRepository> {
  private final Provider<AppDatabase> dbProvider;

  private final Provider<AppDao> appDaoProvider;

  private final Provider<TagDao> tagDaoProvider;

  private AppRepository_Factory(Provider<AppDatabase> dbProvider,
      Provider<AppDao> appDaoProvider, Provider<TagDao> tagDaoProvider) {
    this.dbProvider = dbProvider;
    this.appDaoProvider = appDaoProvider;
    this.tagDaoProvider = tagDaoProvider;
  }

  @Override
  public AppRepository get() {
    // The providers are read in constructor order (database, AppDao, TagDao), and each call yields
    // a new AppRepository.
    return newInstance(dbProvider.get(), appDaoProvider.get(), tagDaoProvider.get());
  }

  public static AppRepository_Factory create(Provider<AppDatabase> dbProvider,
      Provider<AppDao> appDaoProvider, Provider<TagDao> tagDaoProvider) {
    return new AppRepository_Factory(dbProvider, appDaoProvider, tagDaoProvider);
  }

  public static AppRepository newInstance(AppDatabase db, AppDao appDao, TagDao tagDao) {
    return new AppRepository(db, appDao, tagDao);
  }
}
