/*
 * State of the memo list: the memos that match the search and filters, all tags, and the JSON
 * waiting to be exported. The first set criterion picks the query that the database runs; the
 * others are then applied to its rows by FilterState.matches.
 */
package com.taltato.foxappmemo.ui.screen.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltato.foxappmemo.data.entity.AppStatus
import com.taltato.foxappmemo.data.entity.AppWithTags
import com.taltato.foxappmemo.data.repository.AppRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * filter and exportJson are the only state this class writes; everything else in uiState is
 * derived from the repository.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class MainViewModel @Inject constructor(
    private val repository: AppRepository,
) : ViewModel() {

    private val filter = MutableStateFlow(FilterState())
    private val exportJson = MutableStateFlow<String?>(null)

    /**
     * flatMapLatest cancels the previous query on each filter change and follows the new source.
     * Rows are then checked against every criterion, including the one that chose the source.
     */
    private val apps: Flow<List<AppWithTags>> = filter.flatMapLatest { f ->
        source(f).map { list -> list.filter(f::matches) }
    }

    /**
     * combine emits only after each of the four flows has emitted once, and until then uiState
     * holds an empty MainUiState.
     */
    val uiState: StateFlow<MainUiState> =
        combine(apps, repository.getAllTags(), filter, exportJson) { apps, tags, f, json ->
            MainUiState(apps = apps, allTags = tags, filter = f, exportJson = json)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, MainUiState())

    /**
     * One criterion picks the database query, checked in order: search text, status, tag, minimum
     * rating. With the query "fox" and a tag set, the database searches "fox", and matches drops
     * memos without that tag.
     */
    private fun source(f: FilterState): Flow<List<AppWithTags>> = when {
        f.query.isNotBlank() -> repository.searchApps(f.query.trim())
        f.status != null -> repository.getAppsByStatus(f.status.label)
        f.tagId != null -> repository.getAppsByTag(f.tagId)
        f.minRating != null -> repository.getAppsByMinRating(f.minRating)
        else -> repository.getAllAppsWithTags()
    }

    fun setQuery(query: String) = filter.update { it.copy(query = query) }
    fun clearSearch() = filter.update { it.copy(query = "") }
    fun setStatus(status: AppStatus?) = filter.update { it.copy(status = status) }
    fun setTag(tagId: Long?) = filter.update { it.copy(tagId = tagId) }
    fun setMinRating(minRating: Int?) = filter.update { it.copy(minRating = minRating) }
    /**
     * Every filter is reset except the search text.
     */
    fun clearFilters() = filter.update { FilterState(query = it.query) }

    fun deleteApp(app: AppWithTags) {
        viewModelScope.launch { repository.deleteApp(app.app.packageName) }
    }

    fun prepareExport() {
        // The value becomes non-null only after the repository has built the JSON, and that change
        // is what makes MainScreen open the picker.
        viewModelScope.launch { exportJson.value = repository.exportJson() }
    }

    fun onExportHandled() {
        // This must run after each picker result; clearing exportJson is what lets the next export
        // request open the picker again.
        exportJson.value = null
    }
}
