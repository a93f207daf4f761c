/*
 * Reads and writes app memos and their tag links; AppDao_Impl holds the SQL.
 */
package com.taltato.foxappmemo.data.db

import androidx.room.Dao
import com.taltato.foxappmemo.data.entity.AppEntity
import com.taltato.foxappmemo.data.entity.AppTagCrossRef
import com.taltato.foxappmemo.data.entity.AppWithTags
import kotlinx.coroutines.flow.Flow

@Dao
interface AppDao {
    suspend fun insertApp(app: AppEntity)
    /**
     * Returns a Long; PackageChangeReceiver discards it when it registers a newly installed app.
     */
    suspend fun insertAppIfAbsent(app: AppEntity): Long
    suspend fun insertCrossRef(crossRef: AppTagCrossRef)
    suspend fun deleteApp(app: AppEntity)
    suspend fun deleteCrossRef(crossRef: AppTagCrossRef)
    suspend fun updateApp(app: AppEntity)
    /**
     * Flow queries are not suspend and keep emitting as the data changes; AppRepository.exportJson
     * takes only the first emission as a one-off snapshot.
     */
    fun getAllAppsWithTags(): Flow<List<AppWithTags>>
    suspend fun getAppWithTags(packageName: String): AppWithTags?
    suspend fun getApp(packageName: String): AppEntity?
    fun getAppsByStatus(status: String): Flow<List<AppWithTags>>
    fun getAppsByTag(tagId: Long): Flow<List<AppWithTags>>
    fun getAppsByMinRating(minRating: Int): Flow<List<AppWithTags>>
    /**
     * The pattern arrives already wrapped in % by AppRepository.searchApps; a direct caller must
     * add the wildcards itself.
     */
    fun searchApps(query: String): Flow<List<AppWithTags>>
    suspend fun updateRating(packageName: String, rating: Int)
    suspend fun updateStatus(packageName: String, status: String)
    /**
     * Called by PackageChangeReceiver with the current time in milliseconds.
     */
    suspend fun markReinstalled(packageName: String, installDate: Long)
    suspend fun markUninstalled(packageName: String, uninstallDate: Long)
    suspend fun deleteAppByPackageName(packageName: String)
    /**
     * Used by saveApp before the tag links are rebuilt, and by deleteApp before the memo row goes.
     */
    suspend fun deleteCrossRefsForApp(packageName: String)
}
