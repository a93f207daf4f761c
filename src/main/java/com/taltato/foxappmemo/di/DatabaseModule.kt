/*
 * Provides the one Room database file of the app and its two DAOs to the singleton component.
 */
package com.taltato.foxappmemo.di

import android.content.Context
import androidx.room.Room
import com.taltato.foxappmemo.data.db.AppDao
import com.taltato.foxappmemo.data.db.AppDatabase
import com.taltato.foxappmemo.data.db.TagDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * File name of the Room database; if it changes, existing memos are no longer found and the
     * app starts from an empty file.
     */
    const val DATABASE_NAME = "foxappmemo.db"

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME).build()

    /**
     * Unscoped: each injection asks the shared database for its DAO again.
     */
    @Provides
    fun provideAppDao(db: AppDatabase): AppDao = db.appDao()

    @Provides
    fun provideTagDao(db: AppDatabase): TagDao = db.tagDao()
}
