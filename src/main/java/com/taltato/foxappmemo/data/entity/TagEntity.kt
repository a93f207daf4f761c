/*
 * Serializable tag holding a name and an id that defaults to zero.
 */
package com.taltato.foxappmemo.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class TagEntity(
    val id: Long = 0,
    val name: String,
)
