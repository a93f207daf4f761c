/*
 * The one door to stored memos and tags for the screens, the package watcher and the export.
 * Multi-step writes (a memo with its tag links) run in one database transaction.
 */
package com.taltato.foxappmemo.data.repository

import androidx.room.withTransaction
import com.taltato.foxappmemo.data.db.AppDao
import com.taltato.foxappmemo.data.db.AppDatabase
import com.taltato.foxappmemo.data.db.TagDao
import com.taltato.foxappmemo.data.entity.AppEntity
import com.taltato.foxappmemo.data.entity.AppTagCrossRef
import com.taltato.foxappmemo.data.entity.AppWithTags
import com.taltato.foxappmemo.data.entity.TagEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json

@Singleton
class AppRepository @Inject constructor(
    private val db: AppDatabase,
    private val appDao: AppDao,
    private val tagDao: TagDao,
) {
    fun getAllAppsWithTags(): Flow<List<AppWithTags>> = appDao.getAllAppsWithTags()
    fun getAppsByStatus(status: String): Flow<List<AppWithTags>> = appDao.getAppsByStatus(status)
    fun getAppsByTag(tagId: Long): Flow<List<AppWithTags>> = appDao.getAppsByTag(tagId)
    fun getAppsByMinRating(minRating: Int): Flow<List<AppWithTags>> = appDao.getAppsByMinRating(minRating)

    /** Matches [query] anywhere in the app name or package name. */
    fun searchApps(query: String): Flow<List<AppWithTags>> = appDao.searchApps("%$query%")

    fun getAllTags(): Flow<List<TagEntity>> = tagDao.getAllTags()

    suspend fun getApp(packageName: String): AppEntity? = appDao.getApp(packageName)
    suspend fun getAppWithTags(packageName: String): AppWithTags? = appDao.getAppWithTags(packageName)
    suspend fun insertAppIfAbsent(app: AppEntity): Long = appDao.insertAppIfAbsent(app)
    suspend fun updateRating(packageName: String, rating: Int) = appDao.updateRating(packageName, rating)
    suspend fun updateStatus(packageName: String, status: String) = appDao.updateStatus(packageName, status)
    suspend fun markReinstalled(packageName: String, installDate: Long) =
        appDao.markReinstalled(packageName, installDate)
    suspend fun markUninstalled(packageName: String, uninstallDate: Long) =
        appDao.markUninstalled(packageName, uninstallDate)

    /**
     * Stores [app] (new or changed) and links it to exactly the tags named in [tagNames], creating
     * the tags that do not exist yet. Blank names are dropped.
     */
    suspend fun saveApp(app: AppEntity, tagNames: List<String>) = db.withTransaction {
        if (appDao.getApp(app.packageName) == null) appDao.insertApp(app) else appDao.updateApp(app)
        appDao.deleteCrossRefsForApp(app.packageName)
        for (name in tagNames.map { it.trim() }.filter { it.isNotEmpty() }.distinct()) {
            tagDao.insertTagIfAbsent(TagEntity(name = name))
            val tag = tagDao.getTagByName(name) ?: continue
            appDao.insertCrossRef(AppTagCrossRef(app.packageName, tag.id))
        }
    }

    /** Deletes the memo and its tag links; the tags themselves stay. */
    suspend fun deleteApp(packageName: String) = db.withTransaction {
        appDao.deleteCrossRefsForApp(packageName)
        appDao.deleteAppByPackageName(packageName)
    }

    /** All memos with their tags, as JSON. */
    suspend fun exportJson(): String = exportJson.encodeToString(appDao.getAllAppsWithTags().first())

    private companion object {
        val exportJson = Json { prettyPrint = true }
    }
}
