/*
 * Reads and writes tags; TagDao_Impl holds the SQL.
 */
package com.taltato.foxappmemo.data.db

import androidx.room.Dao
import com.taltato.foxappmemo.data.entity.TagEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TagDao {
    fun getAllTags(): Flow<List<TagEntity>>
    suspend fun insertTagIfAbsent(tag: TagEntity): Long
    suspend fun getTagByName(name: String): TagEntity?
}
