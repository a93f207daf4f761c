/*
 * Room database over the apps, tags and app-tag link tables at schema version 1, exposing one DAO
 * for apps and one for tags.
 */
package com.taltato.foxappmemo.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.taltato.foxappmemo.data.entity.AppEntity
import com.taltato.foxappmemo.data.entity.AppTagCrossRef
import com.taltato.foxappmemo.data.entity.TagEntity

@Database(
    entities = [AppEntity::class, TagEntity::class, AppTagCrossRef::class],
    version  = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun appDao(): AppDao
    abstract fun tagDao(): TagDao
}
