/*
 * Serializable bundle of one app record with its list of tags.
 */
package com.taltato.foxappmemo.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class AppWithTags(
    val app: AppEntity,
    val tags: List<TagEntity>,
)
