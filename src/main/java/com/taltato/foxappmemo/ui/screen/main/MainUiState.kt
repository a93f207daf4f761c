package com.taltato.foxappmemo.ui.screen.main

import com.taltato.foxappmemo.data.entity.AppWithTags
import com.taltato.foxappmemo.data.entity.TagEntity

/**
 * UI state for the [MainScreen] composable.
 *
 * @property apps       Apps currently shown in the list.
 * @property allTags    All available tags.
 * @property filter     Current search/filter settings.
 */
data class MainUiState(
    val apps: List<AppWithTags> = emptyList(),
    val allTags: List<TagEntity> = emptyList(),
    val filter: FilterState = FilterState(),
    /** JSON pending export, or null. */
    val exportJson: String? = null
)
