/*
 * Serializable bundle of one app record with its list of tags.
 */
package com.taltato.foxappmemo.data.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import kotlinx.serialization.Serializable

@Serializable
data class AppWithTags(
    @Embedded val app: AppEntity,
    @Relation(
        parentColumn = "packageName",
        entityColumn = "id",
        associateBy = Junction(AppTagCrossRef::class, parentColumn = "packageName", entityColumn = "tagId"),
    )
    val tags: List<TagEntity>,
)
