/*
 * Backs the AppDao interface with a RoomDatabase, storing apps, tags and the app_tag_cross_ref
 * junction that links them. Writes run inside performSuspending, either through adapters built
 * once in init or through UPDATE/DELETE statements prepared per call. Reads prepare a SELECT on
 * apps, resolve column positions by name and turn each row into an AppEntity. The list queries are
 * wrapped in createFlow, so a change to apps, tags or app_tag_cross_ref re-runs the query. Each
 * query that returns tags reads its rows in two passes: the first pass collects package names, the
 * relation helper fills a tag list for each name, and the second pass builds AppWithTags from the
 * rows and those lists.
 */
package com.taltato.foxappmemo.data.db

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.taltato.foxappmemo.data.entity.AppEntity
import com.taltato.foxappmemo.data.entity.AppTagCrossRef
import com.taltato.foxappmemo.data.entity.AppWithTags
import com.taltato.foxappmemo.data.entity.TagEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Its only state is the database handle and six statement adapters, all assigned in init and
 * reused by every call. Each call prepares and closes its own statement, so no statement outlives
 * the method that opened it.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_NULLABLE")
public class AppDao_Impl(
  __db: RoomDatabase,
) : AppDao {
  /**
   * Every method runs against this handle, through performSuspending for one-shot work or
   * createFlow for observed queries.
   */
  private val __db: RoomDatabase

  /**
   * Plain INSERT with no OR clause, so SQLite's default ABORT conflict handling applies. A row
   * that breaks a table constraint makes insertApp throw instead of replacing or skipping the
   * existing row.
   */
  private val __insertAdapterOfAppEntity: EntityInsertAdapter<AppEntity>

  /**
   * Same column list and bind order as the plain insert, but with INSERT OR IGNORE, so SQLite
   * silently skips a conflicting row instead of failing the call.
   */
  private val __insertAdapterOfAppEntity_1: EntityInsertAdapter<AppEntity>

  /**
   * OR IGNORE means inserting a pair that conflicts with an existing row is a no-op, not an error.
   */
  private val __insertAdapterOfAppTagCrossRef: EntityInsertAdapter<AppTagCrossRef>

  /**
   * Matches on packageName only. The other fields of the passed entity are never bound, so a stale
   * copy still deletes the row.
   */
  private val __deleteAdapterOfAppEntity: EntityDeleteOrUpdateAdapter<AppEntity>

  /**
   * Removes one junction row, matched on both columns. Other tags of the same app stay linked.
   */
  private val __deleteAdapterOfAppTagCrossRef: EntityDeleteOrUpdateAdapter<AppTagCrossRef>

  /**
   * Rewrites all eight columns of the row that has the entity's packageName. OR ABORT makes a
   * constraint violation fail the call and roll back the statement.
   */
  private val __updateAdapterOfAppEntity: EntityDeleteOrUpdateAdapter<AppEntity>

  /**
   * Each createQuery string and its bind method must agree on placeholder order. Adding a column
   * to one without the other shifts every later position.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfAppEntity = object : EntityInsertAdapter<AppEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `apps` (`packageName`,`appName`,`installDate`,`uninstallDate`,`lastUsedDate`,`rating`,`status`,`memo`) VALUES (?,?,?,?,?,?,?,?)"

      // Positions 1 to 8 follow the column list in the INSERT. Nullable fields bind NULL when
      // absent, so a memo of null is stored as SQL NULL rather than as text.
      protected override fun bind(statement: SQLiteStatement, entity: AppEntity) {
        statement.bindText(1, entity.packageName)
        statement.bindText(2, entity.appName)
        val _tmpInstallDate: Long? = entity.installDate
        if (_tmpInstallDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpInstallDate)
        }
        val _tmpUninstallDate: Long? = entity.uninstallDate
        if (_tmpUninstallDate == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpUninstallDate)
        }
        val _tmpLastUsedDate: Long? = entity.lastUsedDate
        if (_tmpLastUsedDate == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpLastUsedDate)
        }
        val _tmpRating: Int? = entity.rating
        if (_tmpRating == null) {
          statement.bindNull(6)
        } else {
          // SQLiteStatement binds integers only as Long, so a rating of 4 is bound as 4L.
          statement.bindLong(6, _tmpRating.toLong())
        }
        // status and the two name fields are non-null in the entity and are bound as text with no
        // null branch.
        statement.bindText(7, entity.status)
        val _tmpMemo: String? = entity.memo
        if (_tmpMemo == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpMemo)
        }
      }
    }
    this.__insertAdapterOfAppEntity_1 = object : EntityInsertAdapter<AppEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `apps` (`packageName`,`appName`,`installDate`,`uninstallDate`,`lastUsedDate`,`rating`,`status`,`memo`) VALUES (?,?,?,?,?,?,?,?)"

      // Identical binding to the plain insert adapter. The two adapters differ only in the
      // conflict clause of their SQL.
      protected override fun bind(statement: SQLiteStatement, entity: AppEntity) {
        statement.bindText(1, entity.packageName)
        statement.bindText(2, entity.appName)
        val _tmpInstallDate: Long? = entity.installDate
        if (_tmpInstallDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpInstallDate)
        }
        val _tmpUninstallDate: Long? = entity.uninstallDate
        if (_tmpUninstallDate == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpUninstallDate)
        }
        val _tmpLastUsedDate: Long? = entity.lastUsedDate
        if (_tmpLastUsedDate == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpLastUsedDate)
        }
        val _tmpRating: Int? = entity.rating
        if (_tmpRating == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpRating.toLong())
        }
        statement.bindText(7, entity.status)
        val _tmpMemo: String? = entity.memo
        if (_tmpMemo == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpMemo)
        }
      }
    }
    this.__insertAdapterOfAppTagCrossRef = object : EntityInsertAdapter<AppTagCrossRef>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `app_tag_cross_ref` (`packageName`,`tagId`) VALUES (?,?)"

      // Positions 1 and 2 match the two columns in createQuery. tagId is already a Long, so no
      // widening is needed.
      protected override fun bind(statement: SQLiteStatement, entity: AppTagCrossRef) {
        statement.bindText(1, entity.packageName)
        statement.bindLong(2, entity.tagId)
      }
    }
    this.__deleteAdapterOfAppEntity = object : EntityDeleteOrUpdateAdapter<AppEntity>() {
      protected override fun createQuery(): String =
          "DELETE FROM `apps` WHERE `packageName` = ?"

      // Only the key is bound, matching the single placeholder in the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: AppEntity) {
        statement.bindText(1, entity.packageName)
      }
    }
    this.__deleteAdapterOfAppTagCrossRef = object : EntityDeleteOrUpdateAdapter<AppTagCrossRef>() {
      protected override fun createQuery(): String =
          "DELETE FROM `app_tag_cross_ref` WHERE `packageName` = ? AND `tagId` = ?"

      // Binds the same two values the insert adapter uses, so a pair that was inserted can be
      // removed by passing an equal AppTagCrossRef.
      protected override fun bind(statement: SQLiteStatement, entity: AppTagCrossRef) {
        statement.bindText(1, entity.packageName)
        statement.bindLong(2, entity.tagId)
      }
    }
    this.__updateAdapterOfAppEntity = object : EntityDeleteOrUpdateAdapter<AppEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `apps` SET `packageName` = ?,`appName` = ?,`installDate` = ?,`uninstallDate` = ?,`lastUsedDate` = ?,`rating` = ?,`status` = ?,`memo` = ? WHERE `packageName` = ?"

      // Positions 1 to 8 are the SET values in column order, and position 9 is the WHERE key.
      protected override fun bind(statement: SQLiteStatement, entity: AppEntity) {
        statement.bindText(1, entity.packageName)
        statement.bindText(2, entity.appName)
        val _tmpInstallDate: Long? = entity.installDate
        if (_tmpInstallDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpInstallDate)
        }
        val _tmpUninstallDate: Long? = entity.uninstallDate
        if (_tmpUninstallDate == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpUninstallDate)
        }
        val _tmpLastUsedDate: Long? = entity.lastUsedDate
        if (_tmpLastUsedDate == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpLastUsedDate)
        }
        val _tmpRating: Int? = entity.rating
        if (_tmpRating == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpRating.toLong())
        }
        statement.bindText(7, entity.status)
        val _tmpMemo: String? = entity.memo
        if (_tmpMemo == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpMemo)
        }
        // The WHERE key is taken from the same entity as the SET values. A row can therefore only
        // be found by its current packageName, and that column is rewritten to the value it
        // already has.
        statement.bindText(9, entity.packageName)
      }
    }
  }

  /**
   * Runs the insert in a write transaction; performSuspending's flags are read-only = false and
   * in-transaction = true. Any SQLite failure, including a constraint conflict, propagates to the
   * caller.
   */
  public override suspend fun insertApp(app: AppEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfAppEntity.insert(_connection, app)
  }

  /**
   * Returns the new rowid when a row was written. When INSERT OR IGNORE skips a conflicting row,
   * Room's insertAndReturnId reports -1, so callers can tell whether the app was new.
   */
  public override suspend fun insertAppIfAbsent(app: AppEntity): Long = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfAppEntity_1.insertAndReturnId(_connection, app)
  }

  /**
   * Inserting a pair that is already linked leaves the table unchanged and does not throw.
   */
  public override suspend fun insertCrossRef(crossRef: AppTagCrossRef): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAppTagCrossRef.insert(_connection, crossRef)
  }

  /**
   * handle returns the number of rows deleted, but this method discards it, so deleting an app
   * that is not stored completes without any signal.
   */
  public override suspend fun deleteApp(app: AppEntity): Unit = performSuspending(__db, false, true)
      { _connection ->
    __deleteAdapterOfAppEntity.handle(_connection, app)
  }

  /**
   * Deletes only the junction row. Neither the app row nor the tag row is touched.
   */
  public override suspend fun deleteCrossRef(crossRef: AppTagCrossRef): Unit =
      performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfAppTagCrossRef.handle(_connection, crossRef)
  }

  /**
   * When no row has the entity's packageName, the UPDATE affects zero rows and the call still
   * returns normally.
   */
  public override suspend fun updateApp(app: AppEntity): Unit = performSuspending(__db, false, true)
      { _connection ->
    __updateAdapterOfAppEntity.handle(_connection, app)
  }

  /**
   * Emits every app with its tags, newest installDate first. Equal dates are ordered by appName
   * ignoring case, so with both dates at 100, "alpha" precedes "Beta". Because SQLite sorts NULL
   * below every value, apps with no installDate come last under DESC.
   */
  public override fun getAllAppsWithTags(): Flow<List<AppWithTags>> {
    val _sql: String = """
        |
        |        SELECT * FROM apps
        |        ORDER BY installDate DESC, appName COLLATE NOCASE ASC
        |        
        """.trimMargin()
    // The table array lists every table this query reads, so a write to any of them invalidates
    // the query and re-runs the block. Passing true runs the block in a transaction, so both
    // passes over apps and the tag query see the same data.
    return createFlow(__db, true, arrayOf("app_tag_cross_ref", "tags", "apps")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once per run. getColumnIndexOrThrow throws if
        // SELECT * no longer yields a column with that name.
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
        val _columnIndexOfInstallDate: Int = getColumnIndexOrThrow(_stmt, "installDate")
        val _columnIndexOfUninstallDate: Int = getColumnIndexOrThrow(_stmt, "uninstallDate")
        val _columnIndexOfLastUsedDate: Int = getColumnIndexOrThrow(_stmt, "lastUsedDate")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfMemo: Int = getColumnIndexOrThrow(_stmt, "memo")
        // Maps packageName to the tag list that will be attached to it. Each list is created empty
        // here and filled in place by the relation helper.
        val _collectionTags: ArrayMap<String, MutableList<TagEntity>> =
            ArrayMap<String, MutableList<TagEntity>>()
        // First pass reads only the key column, to learn which apps need tags. containsKey keeps a
        // single list per key even if a key repeats.
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_columnIndexOfPackageName)
          if (!_collectionTags.containsKey(_key)) {
            _collectionTags.put(_key, mutableListOf())
          }
        }
        // Rewinds the statement so the second loop starts again at the first row. SQLite's reset
        // keeps existing bindings, so parameterised queries can reuse the same statement.
        _stmt.reset()
        // Must run between the two passes. Its IN query needs the complete key set, and the second
        // pass expects every list to be filled already.
        __fetchRelationshiptagsAscomTaltatoFoxappmemoDataEntityTagEntity(_connection,
            _collectionTags)
        val _result: MutableList<AppWithTags> = mutableListOf()
        while (_stmt.step()) {
          val _item: AppWithTags
          val _tmpApp: AppEntity
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpAppName: String
          _tmpAppName = _stmt.getText(_columnIndexOfAppName)
          val _tmpInstallDate: Long?
          if (_stmt.isNull(_columnIndexOfInstallDate)) {
            _tmpInstallDate = null
          } else {
            _tmpInstallDate = _stmt.getLong(_columnIndexOfInstallDate)
          }
          val _tmpUninstallDate: Long?
          if (_stmt.isNull(_columnIndexOfUninstallDate)) {
            _tmpUninstallDate = null
          } else {
            _tmpUninstallDate = _stmt.getLong(_columnIndexOfUninstallDate)
          }
          val _tmpLastUsedDate: Long?
          if (_stmt.isNull(_columnIndexOfLastUsedDate)) {
            _tmpLastUsedDate = null
          } else {
            _tmpLastUsedDate = _stmt.getLong(_columnIndexOfLastUsedDate)
          }
          val _tmpRating: Int?
          if (_stmt.isNull(_columnIndexOfRating)) {
            _tmpRating = null
          } else {
            // The column is read as a 64-bit value and narrowed with toInt, so a stored number
            // outside Int range wraps rather than failing.
            _tmpRating = _stmt.getLong(_columnIndexOfRating).toInt()
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpMemo: String?
          if (_stmt.isNull(_columnIndexOfMemo)) {
            _tmpMemo = null
          } else {
            _tmpMemo = _stmt.getText(_columnIndexOfMemo)
          }
          _tmpApp =
              AppEntity(_tmpPackageName,_tmpAppName,_tmpInstallDate,_tmpUninstallDate,_tmpLastUsedDate,_tmpRating,_tmpStatus,_tmpMemo)
          val _tmpTagsCollection: MutableList<TagEntity>
          val _key_1: String
          // The key is read again because the entity above holds its own copy. Both reads return
          // the same column value of the current row.
          _key_1 = _stmt.getText(_columnIndexOfPackageName)
          // getValue throws on a missing key, but every key read in this pass was added during the
          // first pass over the same rows. The found list may be empty when an app has no tags.
          _tmpTagsCollection = _collectionTags.getValue(_key_1)
          _item = AppWithTags(_tmpApp,_tmpTagsCollection)
          _result.add(_item)
        }
        // Becomes the block's value, which createFlow emits as the next list. With no matching
        // rows this is an empty list, not null.
        _result
      } finally {
        // Runs on success and on any thrown exception, so the statement is released even if
        // mapping fails partway.
        _stmt.close()
      }
    }
  }

  /**
   * Loads one app with its tags inside a read-only transaction, so the tag query and the row read
   * agree. When no row matches, the key map stays empty, the relation helper returns at once, and
   * the method returns null.
   */
  public override suspend fun getAppWithTags(packageName: String): AppWithTags? = performSuspending(__db,
      true, true) { _connection ->
    val _sql: String = "SELECT * FROM apps WHERE packageName = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The argument is bound before the first pass, and the reset later in this method keeps the
      // binding for the second read.
      _stmt.bindText(_argIndex, packageName)
      val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
      val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
      val _columnIndexOfInstallDate: Int = getColumnIndexOrThrow(_stmt, "installDate")
      val _columnIndexOfUninstallDate: Int = getColumnIndexOrThrow(_stmt, "uninstallDate")
      val _columnIndexOfLastUsedDate: Int = getColumnIndexOrThrow(_stmt, "lastUsedDate")
      val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfMemo: Int = getColumnIndexOrThrow(_stmt, "memo")
      val _collectionTags: ArrayMap<String, MutableList<TagEntity>> =
          ArrayMap<String, MutableList<TagEntity>>()
      while (_stmt.step()) {
        val _key: String = _stmt.getText(_columnIndexOfPackageName)
        if (!_collectionTags.containsKey(_key)) {
          _collectionTags.put(_key, mutableListOf())
        }
      }
      _stmt.reset()
      __fetchRelationshiptagsAscomTaltatoFoxappmemoDataEntityTagEntity(_connection, _collectionTags)
      val _result: AppWithTags?
      if (_stmt.step()) {
        val _tmpApp: AppEntity
        val _tmpPackageName: String
        _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
        val _tmpAppName: String
        _tmpAppName = _stmt.getText(_columnIndexOfAppName)
        val _tmpInstallDate: Long?
        if (_stmt.isNull(_columnIndexOfInstallDate)) {
          _tmpInstallDate = null
        } else {
          _tmpInstallDate = _stmt.getLong(_columnIndexOfInstallDate)
        }
        val _tmpUninstallDate: Long?
        if (_stmt.isNull(_columnIndexOfUninstallDate)) {
          _tmpUninstallDate = null
        } else {
          _tmpUninstallDate = _stmt.getLong(_columnIndexOfUninstallDate)
        }
        val _tmpLastUsedDate: Long?
        if (_stmt.isNull(_columnIndexOfLastUsedDate)) {
          _tmpLastUsedDate = null
        } else {
          _tmpLastUsedDate = _stmt.getLong(_columnIndexOfLastUsedDate)
        }
        val _tmpRating: Int?
        if (_stmt.isNull(_columnIndexOfRating)) {
          _tmpRating = null
        } else {
          _tmpRating = _stmt.getLong(_columnIndexOfRating).toInt()
        }
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpMemo: String?
        if (_stmt.isNull(_columnIndexOfMemo)) {
          _tmpMemo = null
        } else {
          _tmpMemo = _stmt.getText(_columnIndexOfMemo)
        }
        _tmpApp =
            AppEntity(_tmpPackageName,_tmpAppName,_tmpInstallDate,_tmpUninstallDate,_tmpLastUsedDate,_tmpRating,_tmpStatus,_tmpMemo)
        val _tmpTagsCollection: MutableList<TagEntity>
        val _key_1: String
        _key_1 = _stmt.getText(_columnIndexOfPackageName)
        // The list comes from the map filled by the relation helper, so it holds every tag linked
        // to this package through the junction table.
        _tmpTagsCollection = _collectionTags.getValue(_key_1)
        _result = AppWithTags(_tmpApp,_tmpTagsCollection)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads the bare row with no tags, read-only and without a transaction, because only a single
   * statement runs. Returns null when nothing matches.
   */
  public override suspend fun getApp(packageName: String): AppEntity? = performSuspending(__db, true,
      false) { _connection ->
    val _sql: String = "SELECT * FROM apps WHERE packageName = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, packageName)
      val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
      val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
      val _columnIndexOfInstallDate: Int = getColumnIndexOrThrow(_stmt, "installDate")
      val _columnIndexOfUninstallDate: Int = getColumnIndexOrThrow(_stmt, "uninstallDate")
      val _columnIndexOfLastUsedDate: Int = getColumnIndexOrThrow(_stmt, "lastUsedDate")
      val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfMemo: Int = getColumnIndexOrThrow(_stmt, "memo")
      val _result: AppEntity?
      if (_stmt.step()) {
        // Each nullable column is checked with isNull before reading, because getLong on a NULL
        // column would give 0 rather than null.
        _result =
            AppEntity(_stmt.getText(_columnIndexOfPackageName),_stmt.getText(_columnIndexOfAppName),if (_stmt.isNull(_columnIndexOfInstallDate)) null else _stmt.getLong(_columnIndexOfInstallDate),if (_stmt.isNull(_columnIndexOfUninstallDate)) null else _stmt.getLong(_columnIndexOfUninstallDate),if (_stmt.isNull(_columnIndexOfLastUsedDate)) null else _stmt.getLong(_columnIndexOfLastUsedDate),if (_stmt.isNull(_columnIndexOfRating)) null else _stmt.getLong(_columnIndexOfRating).toInt(),_stmt.getText(_columnIndexOfStatus),if (_stmt.isNull(_columnIndexOfMemo)) null else _stmt.getText(_columnIndexOfMemo))
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Matches status exactly, as bound text, using the same ordering as getAllAppsWithTags. It is
   * observed over the same three tables, so a status change moves the app in or out of the next
   * emission.
   */
  public override fun getAppsByStatus(status: String): Flow<List<AppWithTags>> {
    val _sql: String = """
        |
        |        SELECT * FROM apps
        |        WHERE status = ?
        |        ORDER BY installDate DESC, appName COLLATE NOCASE ASC
        |        
        """.trimMargin()
    return createFlow(__db, true, arrayOf("app_tag_cross_ref", "tags", "apps")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The status argument stays bound across the reset between the two passes, so both passes
        // see the same filtered rows.
        _stmt.bindText(_argIndex, status)
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
        val _columnIndexOfInstallDate: Int = getColumnIndexOrThrow(_stmt, "installDate")
        val _columnIndexOfUninstallDate: Int = getColumnIndexOrThrow(_stmt, "uninstallDate")
        val _columnIndexOfLastUsedDate: Int = getColumnIndexOrThrow(_stmt, "lastUsedDate")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfMemo: Int = getColumnIndexOrThrow(_stmt, "memo")
        val _collectionTags: ArrayMap<String, MutableList<TagEntity>> =
            ArrayMap<String, MutableList<TagEntity>>()
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_columnIndexOfPackageName)
          if (!_collectionTags.containsKey(_key)) {
            _collectionTags.put(_key, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshiptagsAscomTaltatoFoxappmemoDataEntityTagEntity(_connection,
            _collectionTags)
        val _result: MutableList<AppWithTags> = mutableListOf()
        while (_stmt.step()) {
          val _item: AppWithTags
          val _tmpApp: AppEntity
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpAppName: String
          _tmpAppName = _stmt.getText(_columnIndexOfAppName)
          val _tmpInstallDate: Long?
          if (_stmt.isNull(_columnIndexOfInstallDate)) {
            _tmpInstallDate = null
          } else {
            _tmpInstallDate = _stmt.getLong(_columnIndexOfInstallDate)
          }
          val _tmpUninstallDate: Long?
          if (_stmt.isNull(_columnIndexOfUninstallDate)) {
            _tmpUninstallDate = null
          } else {
            _tmpUninstallDate = _stmt.getLong(_columnIndexOfUninstallDate)
          }
          val _tmpLastUsedDate: Long?
          if (_stmt.isNull(_columnIndexOfLastUsedDate)) {
            _tmpLastUsedDate = null
          } else {
            _tmpLastUsedDate = _stmt.getLong(_columnIndexOfLastUsedDate)
          }
          val _tmpRating: Int?
          if (_stmt.isNull(_columnIndexOfRating)) {
            _tmpRating = null
          } else {
            _tmpRating = _stmt.getLong(_columnIndexOfRating).toInt()
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpMemo: String?
          if (_stmt.isNull(_columnIndexOfMemo)) {
            _tmpMemo = null
          } else {
            _tmpMemo = _stmt.getText(_columnIndexOfMemo)
          }
          _tmpApp =
              AppEntity(_tmpPackageName,_tmpAppName,_tmpInstallDate,_tmpUninstallDate,_tmpLastUsedDate,_tmpRating,_tmpStatus,_tmpMemo)
          val _tmpTagsCollection: MutableList<TagEntity>
          val _key_1: String
          _key_1 = _stmt.getText(_columnIndexOfPackageName)
          // The attached list holds every tag of the app, not only tags related to the status
          // filter.
          _tmpTagsCollection = _collectionTags.getValue(_key_1)
          _item = AppWithTags(_tmpApp,_tmpTagsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Selects only the apps columns through the join, so the column lookups below find exactly the
   * eight apps columns. The filter uses the junction table, but each app still receives its full
   * tag list from the relation helper, not just the tag asked for.
   */
  public override fun getAppsByTag(tagId: Long): Flow<List<AppWithTags>> {
    val _sql: String = """
        |
        |        SELECT apps.* FROM apps
        |        INNER JOIN app_tag_cross_ref ON apps.packageName = app_tag_cross_ref.packageName
        |        WHERE app_tag_cross_ref.tagId = ?
        |        ORDER BY apps.installDate DESC, apps.appName COLLATE NOCASE ASC
        |        
        """.trimMargin()
    return createFlow(__db, true, arrayOf("app_tag_cross_ref", "tags", "apps")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The tag id is bound as a Long to the single placeholder in the WHERE clause.
        _stmt.bindLong(_argIndex, tagId)
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
        val _columnIndexOfInstallDate: Int = getColumnIndexOrThrow(_stmt, "installDate")
        val _columnIndexOfUninstallDate: Int = getColumnIndexOrThrow(_stmt, "uninstallDate")
        val _columnIndexOfLastUsedDate: Int = getColumnIndexOrThrow(_stmt, "lastUsedDate")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfMemo: Int = getColumnIndexOrThrow(_stmt, "memo")
        val _collectionTags: ArrayMap<String, MutableList<TagEntity>> =
            ArrayMap<String, MutableList<TagEntity>>()
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_columnIndexOfPackageName)
          if (!_collectionTags.containsKey(_key)) {
            _collectionTags.put(_key, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshiptagsAscomTaltatoFoxappmemoDataEntityTagEntity(_connection,
            _collectionTags)
        val _result: MutableList<AppWithTags> = mutableListOf()
        while (_stmt.step()) {
          val _item: AppWithTags
          val _tmpApp: AppEntity
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpAppName: String
          _tmpAppName = _stmt.getText(_columnIndexOfAppName)
          val _tmpInstallDate: Long?
          if (_stmt.isNull(_columnIndexOfInstallDate)) {
            _tmpInstallDate = null
          } else {
            _tmpInstallDate = _stmt.getLong(_columnIndexOfInstallDate)
          }
          val _tmpUninstallDate: Long?
          if (_stmt.isNull(_columnIndexOfUninstallDate)) {
            _tmpUninstallDate = null
          } else {
            _tmpUninstallDate = _stmt.getLong(_columnIndexOfUninstallDate)
          }
          val _tmpLastUsedDate: Long?
          if (_stmt.isNull(_columnIndexOfLastUsedDate)) {
            _tmpLastUsedDate = null
          } else {
            _tmpLastUsedDate = _stmt.getLong(_columnIndexOfLastUsedDate)
          }
          val _tmpRating: Int?
          if (_stmt.isNull(_columnIndexOfRating)) {
            _tmpRating = null
          } else {
            _tmpRating = _stmt.getLong(_columnIndexOfRating).toInt()
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpMemo: String?
          if (_stmt.isNull(_columnIndexOfMemo)) {
            _tmpMemo = null
          } else {
            _tmpMemo = _stmt.getText(_columnIndexOfMemo)
          }
          _tmpApp =
              AppEntity(_tmpPackageName,_tmpAppName,_tmpInstallDate,_tmpUninstallDate,_tmpLastUsedDate,_tmpRating,_tmpStatus,_tmpMemo)
          val _tmpTagsCollection: MutableList<TagEntity>
          val _key_1: String
          _key_1 = _stmt.getText(_columnIndexOfPackageName)
          // An app that appears more than once in the join gets the same list instance from the
          // map each time.
          _tmpTagsCollection = _collectionTags.getValue(_key_1)
          _item = AppWithTags(_tmpApp,_tmpTagsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Keeps apps whose rating is at least minRating. A NULL rating fails the comparison, so unrated
   * apps never appear. With minRating 3, ratings 5 and 3 qualify in that order, while 2 and NULL
   * are dropped. Ties fall back to installDate, then to appName ignoring case.
   */
  public override fun getAppsByMinRating(minRating: Int): Flow<List<AppWithTags>> {
    val _sql: String = """
        |
        |        SELECT * FROM apps
        |        WHERE rating >= ?
        |        ORDER BY rating DESC, installDate DESC, appName COLLATE NOCASE ASC
        |        
        """.trimMargin()
    return createFlow(__db, true, arrayOf("app_tag_cross_ref", "tags", "apps")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Widened to Long, because integer placeholders bind only as Long.
        _stmt.bindLong(_argIndex, minRating.toLong())
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
        val _columnIndexOfInstallDate: Int = getColumnIndexOrThrow(_stmt, "installDate")
        val _columnIndexOfUninstallDate: Int = getColumnIndexOrThrow(_stmt, "uninstallDate")
        val _columnIndexOfLastUsedDate: Int = getColumnIndexOrThrow(_stmt, "lastUsedDate")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfMemo: Int = getColumnIndexOrThrow(_stmt, "memo")
        val _collectionTags: ArrayMap<String, MutableList<TagEntity>> =
            ArrayMap<String, MutableList<TagEntity>>()
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_columnIndexOfPackageName)
          if (!_collectionTags.containsKey(_key)) {
            _collectionTags.put(_key, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshiptagsAscomTaltatoFoxappmemoDataEntityTagEntity(_connection,
            _collectionTags)
        val _result: MutableList<AppWithTags> = mutableListOf()
        while (_stmt.step()) {
          val _item: AppWithTags
          val _tmpApp: AppEntity
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpAppName: String
          _tmpAppName = _stmt.getText(_columnIndexOfAppName)
          val _tmpInstallDate: Long?
          if (_stmt.isNull(_columnIndexOfInstallDate)) {
            _tmpInstallDate = null
          } else {
            _tmpInstallDate = _stmt.getLong(_columnIndexOfInstallDate)
          }
          val _tmpUninstallDate: Long?
          if (_stmt.isNull(_columnIndexOfUninstallDate)) {
            _tmpUninstallDate = null
          } else {
            _tmpUninstallDate = _stmt.getLong(_columnIndexOfUninstallDate)
          }
          val _tmpLastUsedDate: Long?
          if (_stmt.isNull(_columnIndexOfLastUsedDate)) {
            _tmpLastUsedDate = null
          } else {
            _tmpLastUsedDate = _stmt.getLong(_columnIndexOfLastUsedDate)
          }
          val _tmpRating: Int?
          if (_stmt.isNull(_columnIndexOfRating)) {
            _tmpRating = null
          } else {
            _tmpRating = _stmt.getLong(_columnIndexOfRating).toInt()
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpMemo: String?
          if (_stmt.isNull(_columnIndexOfMemo)) {
            _tmpMemo = null
          } else {
            _tmpMemo = _stmt.getText(_columnIndexOfMemo)
          }
          _tmpApp =
              AppEntity(_tmpPackageName,_tmpAppName,_tmpInstallDate,_tmpUninstallDate,_tmpLastUsedDate,_tmpRating,_tmpStatus,_tmpMemo)
          val _tmpTagsCollection: MutableList<TagEntity>
          val _key_1: String
          _key_1 = _stmt.getText(_columnIndexOfPackageName)
          _tmpTagsCollection = _collectionTags.getValue(_key_1)
          _item = AppWithTags(_tmpApp,_tmpTagsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * query is bound unchanged to both LIKE placeholders, and no wildcards are added here. "fox"
   * alone matches only a name equal to it, while "%fox%" matches anywhere, and SQLite's LIKE
   * ignores ASCII case by default.
   */
  public override fun searchApps(query: String): Flow<List<AppWithTags>> {
    val _sql: String = """
        |
        |        SELECT * FROM apps
        |        WHERE appName LIKE ? OR packageName LIKE ?
        |        ORDER BY installDate DESC, appName COLLATE NOCASE ASC
        |        
        """.trimMargin()
    return createFlow(__db, true, arrayOf("app_tag_cross_ref", "tags", "apps")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, query)
        // The same text is bound to the second placeholder, so one value searches both appName and
        // packageName.
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
        val _columnIndexOfInstallDate: Int = getColumnIndexOrThrow(_stmt, "installDate")
        val _columnIndexOfUninstallDate: Int = getColumnIndexOrThrow(_stmt, "uninstallDate")
        val _columnIndexOfLastUsedDate: Int = getColumnIndexOrThrow(_stmt, "lastUsedDate")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfMemo: Int = getColumnIndexOrThrow(_stmt, "memo")
        val _collectionTags: ArrayMap<String, MutableList<TagEntity>> =
            ArrayMap<String, MutableList<TagEntity>>()
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_columnIndexOfPackageName)
          if (!_collectionTags.containsKey(_key)) {
            _collectionTags.put(_key, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshiptagsAscomTaltatoFoxappmemoDataEntityTagEntity(_connection,
            _collectionTags)
        val _result: MutableList<AppWithTags> = mutableListOf()
        while (_stmt.step()) {
          val _item: AppWithTags
          val _tmpApp: AppEntity
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpAppName: String
          _tmpAppName = _stmt.getText(_columnIndexOfAppName)
          val _tmpInstallDate: Long?
          if (_stmt.isNull(_columnIndexOfInstallDate)) {
            _tmpInstallDate = null
          } else {
            _tmpInstallDate = _stmt.getLong(_columnIndexOfInstallDate)
          }
          val _tmpUninstallDate: Long?
          if (_stmt.isNull(_columnIndexOfUninstallDate)) {
            _tmpUninstallDate = null
          } else {
            _tmpUninstallDate = _stmt.getLong(_columnIndexOfUninstallDate)
          }
          val _tmpLastUsedDate: Long?
          if (_stmt.isNull(_columnIndexOfLastUsedDate)) {
            _tmpLastUsedDate = null
          } else {
            _tmpLastUsedDate = _stmt.getLong(_columnIndexOfLastUsedDate)
          }
          val _tmpRating: Int?
          if (_stmt.isNull(_columnIndexOfRating)) {
            _tmpRating = null
          } else {
            _tmpRating = _stmt.getLong(_columnIndexOfRating).toInt()
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpMemo: String?
          if (_stmt.isNull(_columnIndexOfMemo)) {
            _tmpMemo = null
          } else {
            _tmpMemo = _stmt.getText(_columnIndexOfMemo)
          }
          _tmpApp =
              AppEntity(_tmpPackageName,_tmpAppName,_tmpInstallDate,_tmpUninstallDate,_tmpLastUsedDate,_tmpRating,_tmpStatus,_tmpMemo)
          val _tmpTagsCollection: MutableList<TagEntity>
          val _key_1: String
          _key_1 = _stmt.getText(_columnIndexOfPackageName)
          _tmpTagsCollection = _collectionTags.getValue(_key_1)
          _item = AppWithTags(_tmpApp,_tmpTagsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Changes only the rating column. When no app has this packageName, the UPDATE matches zero rows
   * and nothing is reported.
   */
  public override suspend fun updateRating(packageName: String, rating: Int): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE apps SET rating = ? WHERE packageName = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, rating.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, packageName)
      // A single step runs the UPDATE to completion, and there are no result rows to read.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Overwrites status for the matching package, leaving every other column as it was.
   */
  public override suspend fun updateStatus(packageName: String, status: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE apps SET status = ? WHERE packageName = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, status)
      _argIndex = 2
      _stmt.bindText(_argIndex, packageName)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets the new install date and clears uninstallDate in one statement, so the row never shows
   * both an old uninstall date and the new install.
   */
  public override suspend fun markReinstalled(packageName: String, installDate: Long): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE apps SET installDate = ?, uninstallDate = NULL WHERE packageName = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, installDate)
      _argIndex = 2
      _stmt.bindText(_argIndex, packageName)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Records only the uninstall time. installDate and the rest of the row stay unchanged, so
   * markReinstalled can later reuse the same row.
   */
  public override suspend fun markUninstalled(packageName: String, uninstallDate: Long): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE apps SET uninstallDate = ? WHERE packageName = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, uninstallDate)
      _argIndex = 2
      _stmt.bindText(_argIndex, packageName)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Unlike deleteApp, this needs only the key. The statement itself touches only apps, while
   * junction rows are removed by deleteCrossRefsForApp.
   */
  public override suspend fun deleteAppByPackageName(packageName: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM apps WHERE packageName = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, packageName)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Unlinks every tag from one app in one statement and leaves the tags rows in place.
   */
  public override suspend fun deleteCrossRefsForApp(packageName: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM app_tag_cross_ref WHERE packageName = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, packageName)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills the lists already in _map with TagEntity rows reached through app_tag_cross_ref, keyed
   * by packageName. Keys with no links keep their empty list, and nothing is returned because the
   * lists are changed in place.
   */
  private fun __fetchRelationshiptagsAscomTaltatoFoxappmemoDataEntityTagEntity(_connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<TagEntity>>) {
    val _keys: Set<String> = _map.keys
    // No apps means no tags to load. Returning early also avoids building an IN clause with zero
    // placeholders.
    if (_keys.isEmpty()) {
      return
    }
    // Large key sets are split so that no single IN clause exceeds SQLite's limit on bound
    // parameters. recursiveFetchArrayMap passes sub-maps of at most 999 keys to this same method,
    // so 2,500 keys become runs of 999, 999 and 502.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshiptagsAscomTaltatoFoxappmemoDataEntityTagEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The select list fixes the column positions read below: id at 0, name at 1 and the junction's
    // packageName at 2.
    _stringBuilder.append("SELECT `tags`.`id` AS `id`,`tags`.`name` AS `name`,_junction.`packageName` FROM `app_tag_cross_ref` AS _junction INNER JOIN `tags` ON (_junction.`tagId` = `tags`.`id`) WHERE _junction.`packageName` IN (")
    val _inputSize: Int = _keys.size
    // Appends one comma-separated placeholder per key, so three keys produce "?,?,?".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    var _argIndex: Int = 1
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Placeholders are bound in the set's iteration order. The order has no effect on an IN
      // clause, only the count must match.
      for (_item: String in _keys) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      // Fixed positions are used instead of name lookups because the SQL above is built here and
      // its column order is known.
      val _itemKeyIndex: Int = 2
      val _columnIndexOfName: Int = 1
      val _columnIndexOfId: Int = 0
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // The lookup can miss only if a returned key is absent from the map. Such a row is skipped
        // rather than creating a new entry.
        val _tmpRelation: MutableList<TagEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: TagEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          // One TagEntity is built per junction row, so a tag linked to three apps becomes three
          // separate objects in three lists.
          _item_1 = TagEntity(_tmpId,_tmpName)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reports no type converters, since every column maps directly to text or an integer.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
