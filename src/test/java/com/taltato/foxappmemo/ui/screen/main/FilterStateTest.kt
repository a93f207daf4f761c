/*
 * Tests FilterState.matches on two apps that differ in rating, tag and package prefix, and checks
 * which fields count as filters.
 */
package com.taltato.foxappmemo.ui.screen.main

import com.taltato.foxappmemo.data.entity.AppEntity
import com.taltato.foxappmemo.data.entity.AppStatus
import com.taltato.foxappmemo.data.entity.AppWithTags
import com.taltato.foxappmemo.data.entity.TagEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class FilterStateTest {
    /**
     * Rated 2 with tag id 7; the other app has no rating and no tags and sits under org.other.
     */
    private val maps = AppWithTags(
        AppEntity("com.example.maps", "City Maps", rating = 2, status = AppStatus.MAIN.label),
        listOf(TagEntity(id = 7, name = "travel")),
    )
    private val unrated = AppWithTags(AppEntity("org.other.notes", "Notes", status = AppStatus.MAIN.label), emptyList())

    private fun FilterState.matching() = listOf(maps, unrated).filter(::matches).map { it.app.appName }

    @Test
    fun searchMatchesNameOrPackageIgnoringCaseAndSpaces() {
        assertEquals(listOf("City Maps", "Notes"), FilterState().matching())
        // The query is trimmed and compared case-insensitively with both name and package; a query
        // on its own does not set hasFilters.
        assertEquals(listOf("City Maps"), FilterState(query = "  city ").matching())
        assertEquals(listOf("Notes"), FilterState(query = "ORG.OTHER").matching())
        assertEquals(emptyList<String>(), FilterState(query = "chat").matching())
        assertFalse(FilterState(query = "city").hasFilters)
    }

    @Test
    fun filtersMustAllHoldAndAMinimumRatingSkipsUnratedApps() {
        assertEquals(listOf("City Maps", "Notes"), FilterState(status = AppStatus.MAIN).matching())
        assertEquals(emptyList<String>(), FilterState(status = AppStatus.AVOID).matching())
        assertEquals(listOf("City Maps"), FilterState(tagId = 7).matching())
        // minRating is inclusive, so 2 keeps the app rated 2, and it excludes the unrated app;
        // combined criteria must all hold.
        assertEquals(listOf("City Maps"), FilterState(minRating = 2).matching())
        assertEquals(emptyList<String>(), FilterState(minRating = 3).matching())
        assertEquals(emptyList<String>(), FilterState(query = "notes", tagId = 7).matching())
    }
}
