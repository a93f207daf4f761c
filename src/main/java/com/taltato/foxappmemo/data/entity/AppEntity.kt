/*
 * One stored app memo: the row of the apps table. memoCreatedAt is not a column; it lives only in
 * memory and in the JSON export.
 */
package com.taltato.foxappmemo.data.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

@Serializable
@Entity(tableName = "apps")
data class AppEntity(
    @PrimaryKey val packageName: String,
    val appName: String,
    val installDate: Long? = null,
    val uninstallDate: Long? = null,
    val lastUsedDate: Long? = null,
    val rating: Int? = null,
    val status: String,
    val memo: String? = null,
    @Ignore val memoCreatedAt: Long? = null,
)
