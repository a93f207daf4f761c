/*
 * Backs the TagDao interface with a RoomDatabase, in the style of AppDao_Impl: the insert runs
 * through an adapter built once in init, the reads prepare their own SELECT on tags, and the list
 * query is wrapped in createFlow so a change to tags re-runs it.
 */
package com.taltato.foxappmemo.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.taltato.foxappmemo.data.entity.TagEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_NULLABLE")
public class TagDao_Impl(
  __db: RoomDatabase,
) : TagDao {
  private val __db: RoomDatabase

  /**
   * INSERT OR IGNORE: a name that is already stored hits the unique index and is skipped, and
   * insertAndReturnId then reports -1.
   */
  private val __insertAdapterOfTagEntity: EntityInsertAdapter<TagEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfTagEntity = object : EntityInsertAdapter<TagEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `tags` (`id`,`name`) VALUES (nullif(?, 0),?)"

      // An id of 0 becomes NULL through nullif, so SQLite assigns the next AUTOINCREMENT id.
      protected override fun bind(statement: SQLiteStatement, entity: TagEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
      }
    }
  }

  public override suspend fun insertTagIfAbsent(tag: TagEntity): Long = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfTagEntity.insertAndReturnId(_connection, tag)
  }

  /**
   * Emits every tag in name order, ignoring case.
   */
  public override fun getAllTags(): Flow<List<TagEntity>> {
    val _sql: String = "SELECT * FROM tags ORDER BY name COLLATE NOCASE ASC"
    return createFlow(__db, false, arrayOf("tags")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<TagEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(TagEntity(_stmt.getLong(_columnIndexOfId),_stmt.getText(_columnIndexOfName)))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Matches the name exactly, as the unique index does; returns null when no tag has it.
   */
  public override suspend fun getTagByName(name: String): TagEntity? = performSuspending(__db,
      true, false) { _connection ->
    val _sql: String = "SELECT * FROM tags WHERE name = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, name)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _result: TagEntity?
      if (_stmt.step()) {
        _result = TagEntity(_stmt.getLong(_columnIndexOfId),_stmt.getText(_columnIndexOfName))
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
