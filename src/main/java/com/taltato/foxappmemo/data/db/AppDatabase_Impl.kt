/*
 * Concrete Room database: it creates the three tables and their indices on a fresh file, enables
 * foreign keys on every open, and checks the stored schema against the expected one before use.
 * Room calls the open delegate's methods in order: createAllTables for a new file, then onOpen,
 * with onValidateSchema deciding whether the existing file is accepted. The two DAOs are built
 * lazily on first request and then shared. The invalidation tracker lists the same three tables,
 * so writes to any of them notify observers of queries on them.
 */
package com.taltato.foxappmemo.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.Lazy
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class AppDatabase_Impl : AppDatabase() {
  /**
   * The default lazy is synchronized, so concurrent first calls to appDao() still get one shared
   * AppDao_Impl.
   */
  private val _appDao: Lazy<AppDao> = lazy {
    AppDao_Impl(this)
  }

  private val _tagDao: Lazy<TagDao> = lazy {
    TagDao_Impl(this)
  }

  /**
   * Version 1 with two hash strings; the first is also stored in room_master_table by
   * createAllTables, so a later open can compare the stored identity with this one.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "33339eefb1090e223129f531f36bb281", "995fd89614782265c696de4093574cb6") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // packageName is the primary key, so each package has at most one row; the three date
        // columns and rating may be null, while appName and status may not.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `apps` (`packageName` TEXT NOT NULL, `appName` TEXT NOT NULL, `installDate` INTEGER, `uninstallDate` INTEGER, `lastUsedDate` INTEGER, `rating` INTEGER, `status` TEXT NOT NULL, `memo` TEXT, PRIMARY KEY(`packageName`))")
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted tag.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)")
        // Unique index on name: inserting a second tag with the same name violates the constraint,
        // and what happens then depends on the DAO's conflict strategy.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tags_name` ON `tags` (`name`)")
        // The composite key allows each app–tag pair once; ON DELETE CASCADE removes link rows
        // when their app or tag is deleted, which works only because onOpen turns foreign keys on.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `app_tag_cross_ref` (`packageName` TEXT NOT NULL, `tagId` INTEGER NOT NULL, PRIMARY KEY(`packageName`, `tagId`), FOREIGN KEY(`packageName`) REFERENCES `apps`(`packageName`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tagId`) REFERENCES `tags`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Index on tagId lets lookups by tag and cascades from tags avoid a full scan; packageName
        // already leads the primary key.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_app_tag_cross_ref_tagId` ON `app_tag_cross_ref` (`tagId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Fixed row id 42 with INSERT OR REPLACE, so repeated creation leaves exactly one identity
        // row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '33339eefb1090e223129f531f36bb281')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Drops only the three entity tables; room_master_table stays.
        connection.execSQL("DROP TABLE IF EXISTS `apps`")
        connection.execSQL("DROP TABLE IF EXISTS `tags`")
        connection.execSQL("DROP TABLE IF EXISTS `app_tag_cross_ref`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // SQLite leaves foreign key enforcement off on each new connection, so without this the
        // cascades and reference checks on app_tag_cross_ref would not apply.
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes FTS sync triggers before a migration; this schema declares no FTS tables.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // For each table in turn (apps, tags, app_tag_cross_ref) it builds the expected TableInfo,
      // reads the live one from the connection and compares them; the first mismatch returns false
      // with an Expected/Found message, and success needs all three to match.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // primaryKeyPosition 1 marks packageName as the first and only key column; 0 marks a
        // non-key column.
        val _columnsApps: MutableMap<String, TableInfo.Column> = mutableMapOf(
            Pair("packageName", TableInfo.Column(
          name = "packageName",
          type = "TEXT",
          notNull = true,
          primaryKeyPosition = 1,
          defaultValue = null,
          createdFrom = 1
        )),
            Pair("appName", TableInfo.Column(
          name = "appName",
          type = "TEXT",
          notNull = true,
          primaryKeyPosition = 0,
          defaultValue = null,
          createdFrom = 1
        )),
            Pair("installDate", TableInfo.Column(
          name = "installDate",
          type = "INTEGER",
          notNull = false,
          primaryKeyPosition = 0,
          defaultValue = null,
          createdFrom = 1
        )),
            Pair("uninstallDate", TableInfo.Column(
          name = "uninstallDate",
          type = "INTEGER",
          notNull = false,
          primaryKeyPosition = 0,
          defaultValue = null,
          createdFrom = 1
        )),
            Pair("lastUsedDate", TableInfo.Column(
          name = "lastUsedDate",
          type = "INTEGER",
          notNull = false,
          primaryKeyPosition = 0,
          defaultValue = null,
          createdFrom = 1
        )),
            Pair("rating", TableInfo.Column(
          name = "rating",
          type = "INTEGER",
          notNull = false,
          primaryKeyPosition = 0,
          defaultValue = null,
          createdFrom = 1
        )),
            Pair("status", TableInfo.Column(
          name = "status",
          type = "TEXT",
          notNull = true,
          primaryKeyPosition = 0,
          defaultValue = null,
          createdFrom = 1
        )),
            Pair("memo", TableInfo.Column(
          name = "memo",
          type = "TEXT",
          notNull = false,
          primaryKeyPosition = 0,
          defaultValue = null,
          createdFrom = 1
        )))
        val _foreignKeysApps: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesApps: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoApps: TableInfo = TableInfo("apps", _columnsApps, _foreignKeysApps, _indicesApps)
        // read inspects the connection's actual schema for the named table, which is compared
        // below.
        val _existingApps: TableInfo = read(connection, "apps")
        // The comparison covers columns, foreign keys and indices, so changing only a NOT NULL
        // flag or an index name still fails validation.
        if (!_infoApps.equals(_existingApps)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |apps(com.taltato.foxappmemo.data.entity.AppEntity).
              | Expected:
              |""".trimMargin() + _infoApps + """
              |
              | Found:
              |""".trimMargin() + _existingApps)
        }
        val _columnsTags: MutableMap<String, TableInfo.Column> = mutableMapOf(
            Pair("id", TableInfo.Column(
          name = "id",
          type = "INTEGER",
          notNull = true,
          primaryKeyPosition = 1,
          defaultValue = null,
          createdFrom = 1
        )),
            Pair("name", TableInfo.Column(
          name = "name",
          type = "TEXT",
          notNull = true,
          primaryKeyPosition = 0,
          defaultValue = null,
          createdFrom = 1
        )))
        val _foreignKeysTags: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTags: MutableSet<TableInfo.Index> = mutableSetOf()
        // Must match the unique index created in createAllTables: same name, unique flag, column
        // and ASC order.
        _indicesTags.add(TableInfo.Index("index_tags_name", true, listOf("name"), listOf("ASC")))
        val _infoTags: TableInfo = TableInfo("tags", _columnsTags, _foreignKeysTags, _indicesTags)
        val _existingTags: TableInfo = read(connection, "tags")
        if (!_infoTags.equals(_existingTags)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tags(com.taltato.foxappmemo.data.entity.TagEntity).
              | Expected:
              |""".trimMargin() + _infoTags + """
              |
              | Found:
              |""".trimMargin() + _existingTags)
        }
        // tagId at position 2 gives the key order (packageName, tagId), matching the PRIMARY KEY
        // clause in createAllTables.
        val _columnsAppTagCrossRef: MutableMap<String, TableInfo.Column> = mutableMapOf(
            Pair("packageName", TableInfo.Column(
          name = "packageName",
          type = "TEXT",
          notNull = true,
          primaryKeyPosition = 1,
          defaultValue = null,
          createdFrom = 1
        )),
            Pair("tagId", TableInfo.Column(
          name = "tagId",
          type = "INTEGER",
          notNull = true,
          primaryKeyPosition = 2,
          defaultValue = null,
          createdFrom = 1
        )))
        val _foreignKeysAppTagCrossRef: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The action strings must match the CREATE statement exactly, including NO ACTION for
        // updates.
        _foreignKeysAppTagCrossRef.add(TableInfo.ForeignKey(
          referenceTable = "apps",
          onDelete = "CASCADE",
          onUpdate = "NO ACTION",
          columnNames = listOf("packageName"),
          referenceColumnNames = listOf("packageName")
        ))
        _foreignKeysAppTagCrossRef.add(TableInfo.ForeignKey(
          referenceTable = "tags",
          onDelete = "CASCADE",
          onUpdate = "NO ACTION",
          columnNames = listOf("tagId"),
          referenceColumnNames = listOf("id")
        ))
        val _indicesAppTagCrossRef: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesAppTagCrossRef.add(TableInfo.Index("index_app_tag_cross_ref_tagId", false,
            listOf("tagId"), listOf("ASC")))
        val _infoAppTagCrossRef: TableInfo = TableInfo("app_tag_cross_ref",
            _columnsAppTagCrossRef, _foreignKeysAppTagCrossRef, _indicesAppTagCrossRef)
        val _existingAppTagCrossRef: TableInfo = read(connection, "app_tag_cross_ref")
        if (!_infoAppTagCrossRef.equals(_existingAppTagCrossRef)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |app_tag_cross_ref(com.taltato.foxappmemo.data.entity.AppTagCrossRef).
              | Expected:
              |""".trimMargin() + _infoAppTagCrossRef + """
              |
              | Found:
              |""".trimMargin() + _existingAppTagCrossRef)
        }
        // Reached only when all three tables match, letting Room go on using the file.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // No shadow or view tables, so only these three names are watched.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "apps", "tags",
        "app_tag_cross_ref")
  }

  public override fun clearAllTables() {
    // The true flag reflects the foreign keys declared on app_tag_cross_ref; all rows in the three
    // tables are removed, but the tables themselves stay.
    super.performClear(true, "apps", "tags", "app_tag_cross_ref")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each DAO supplies the converter classes it needs, and Room checks that each one has been
    // provided.
    _typeConvertersMap.put(AppDao::class, AppDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TagDao::class, TagDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    // Empty: no auto-migration specs are declared.
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // No auto-migrations, so opening a file stored at another version depends on migrations
    // supplied elsewhere.
    return _autoMigrations
  }

  /**
   * Returns the same lazily built instance on every call.
   */
  public override fun appDao(): AppDao = _appDao.value

  public override fun tagDao(): TagDao = _tagDao.value
}
