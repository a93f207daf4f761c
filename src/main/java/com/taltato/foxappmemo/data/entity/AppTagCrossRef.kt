/*
 * Serializable pairing of one app package name with one tag id.
 */
package com.taltato.foxappmemo.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class AppTagCrossRef(
    val packageName: String,
    val tagId: Long,
)
