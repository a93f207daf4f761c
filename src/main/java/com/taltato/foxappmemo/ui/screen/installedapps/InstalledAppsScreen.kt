/*
 * Lists the installed apps to start a memo on; a tap hands the package name on.
 */
package com.taltato.foxappmemo.ui.screen.installedapps

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.taltato.foxappmemo.R

/**
 * The screen shows viewModel.apps and writes the search text and system switch straight into the
 * ViewModel's flows. Going back and picking an app are only reported through the two callbacks;
 * the screen performs no navigation itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InstalledAppsScreen(
    onBack: () -> Unit,
    onAppSelected: (String) -> Unit,
    viewModel: InstalledAppsViewModel = hiltViewModel(),
) {
    // Each flow is collected only while the lifecycle is at least STARTED.
    val apps by viewModel.apps.collectAsStateWithLifecycle()
    val query by viewModel.query.collectAsStateWithLifecycle()
    val showSystemApps by viewModel.showSystemApps.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.select_app)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            // Each keystroke sets query, and apps is filtered again on every change.
            OutlinedTextField(
                value = query,
                onValueChange = { viewModel.query.value = it },
                placeholder = { Text(stringResource(R.string.search_installed_apps)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            )
            Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                // Toggling the switch flips showSystemApps, which adds system apps to the filtered
                // list or removes them.
                Switch(checked = showSystemApps, onCheckedChange = { viewModel.showSystemApps.value = it })
                Text(stringResource(R.string.show_system_apps), Modifier.padding(start = 8.dp))
            }
            // The list is also empty while the apps are still loading, because allApps starts
            // empty. A user therefore sees this message before loading ends as well as when
            // nothing matches.
            if (apps.isEmpty()) {
                Text(stringResource(R.string.no_installed_apps), Modifier.padding(16.dp))
            } else {
                LazyColumn(Modifier.fillMaxSize()) {
                    // Package names serve as keys, so each row stays tied to its app when
                    // filtering changes the list; they must be unique within it. A tap passes only
                    // the package name to onAppSelected.
                    items(apps, key = { it.packageName }) { app ->
                        ListItem(
                            headlineContent = { Text(app.label) },
                            supportingContent = { Text(app.packageName) },
                            modifier = Modifier.clickable { onAppSelected(app.packageName) },
                        )
                    }
                }
            }
        }
    }
}
