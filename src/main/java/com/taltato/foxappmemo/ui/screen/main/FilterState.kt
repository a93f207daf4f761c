/*
 * The search text and filters of the memo list, and the rule that decides whether a memo matches
 * them all.
 */
package com.taltato.foxappmemo.ui.screen.main

import com.taltato.foxappmemo.data.entity.AppStatus
import com.taltato.foxappmemo.data.entity.AppWithTags

data class FilterState(
    val query: String = "",
    val status: AppStatus? = null,
    val tagId: Long? = null,
    val minRating: Int? = null,
) {
    /** True when a status, tag or rating filter is set; the search text does not count. */
    val hasFilters: Boolean get() = status != null || tagId != null || minRating != null

    fun matches(item: AppWithTags): Boolean {
        val app = item.app
        val q = query.trim()
        if (q.isNotEmpty() && !app.appName.contains(q, ignoreCase = true) &&
            !app.packageName.contains(q, ignoreCase = true)
        ) return false
        if (status != null && app.status != status.label) return false
        if (tagId != null && item.tags.none { it.id == tagId }) return false
        if (minRating != null && (app.rating == null || app.rating < minRating)) return false
        return true
    }
}
