/*
 * Supplies the TagDao that DatabaseModule.provideTagDao makes to Dagger. create keeps the provider, and
 * each get call reads it again and passes the result to the module.
 */
package com.taltato.foxappmemo.di;

import com.taltato.foxappmemo.data.db.AppDatabase;
import com.taltato.foxappmemo.data.db.TagDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideTagDaoFactory implements Factory<TagDao> {
  private final Provider<AppDatabase> dbProvider;

  private DatabaseModule_ProvideTagDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public TagDao get() {
    return provideTagDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideTagDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideTagDaoFactory(dbProvider);
  }

  public static TagDao provideTagDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTagDao(db));
  }
}
