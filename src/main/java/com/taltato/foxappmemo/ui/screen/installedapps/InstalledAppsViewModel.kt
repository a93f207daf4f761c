/*
 * State of the installed-app picker: the apps PackageManager lists, narrowed by a search text and,
 * unless asked for, without system apps.
 */
package com.taltato.foxappmemo.ui.screen.installedapps

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltato.foxappmemo.data.repository.InstalledApp
import com.taltato.foxappmemo.data.repository.InstalledAppsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The full app list is loaded once, and the search text and system switch are public flows that
 * the screen writes directly.
 */
@HiltViewModel
class InstalledAppsViewModel @Inject constructor(
    private val installedAppsRepository: InstalledAppsRepository,
) : ViewModel() {

    /**
     * The list stays empty until the load in init finishes.
     */
    private val allApps = MutableStateFlow<List<InstalledApp>>(emptyList())
    val query = MutableStateFlow("")
    val showSystemApps = MutableStateFlow(false)

    /**
     * The query is trimmed and matched case-insensitively against the label or the package name,
     * and a blank query keeps every app. For example, " fox " matches the label "Firefox".
     */
    val apps: StateFlow<List<InstalledApp>> =
        combine(allApps, query, showSystemApps) { apps, q, showSystem ->
            apps.filter { app ->
                (showSystem || !app.isSystemApp) &&
                    (q.isBlank() || app.label.contains(q.trim(), ignoreCase = true) ||
                        app.packageName.contains(q.trim(), ignoreCase = true))
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        // The load runs on the IO dispatcher and only once. Apps installed while this ViewModel
        // lives are not added.
        viewModelScope.launch(Dispatchers.IO) { allApps.value = installedAppsRepository.getInstalledApps() }
    }
}
