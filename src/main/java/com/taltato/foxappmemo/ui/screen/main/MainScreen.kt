/*
 * The memo list: search, filters by status, tag and minimum rating, a row per memo that opens the
 * form on tap and asks to delete on a swipe, and the JSON export to a file the user picks.
 */
package com.taltato.foxappmemo.ui.screen.main

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.taltato.foxappmemo.R
import com.taltato.foxappmemo.data.entity.AppRating
import com.taltato.foxappmemo.data.entity.AppStatus
import com.taltato.foxappmemo.data.entity.AppWithTags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The screen collects uiState and keeps two pieces of local state: the memo waiting for delete
 * confirmation and whether the filter panel is open. Export is a handshake. prepareExport fills
 * exportJson, the effect below opens the file picker, and the picker's result clears exportJson
 * and writes the file.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreen(
    onNavigateToAddEdit: (String?) -> Unit,
    onNavigateToInstalledApps: () -> Unit,
    viewModel: MainViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // This holds the package of the memo whose delete dialog is open. It uses plain remember, so
    // unlike showFilters it is not restored after the activity is recreated.
    val pendingDeletePackage = remember { mutableStateOf<String?>(null) }
    var showFilters by rememberSaveable { mutableStateOf(false) }
    // The string is resolved during composition because the launcher callback and the coroutine
    // cannot call stringResource.
    val exportSavedMsg = stringResource(R.string.export_saved)

    // CreateDocument lets the user choose where to create a JSON file. The string passed to launch
    // is only the suggested file name.
    val exportLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("application/json"),
    ) { uri ->
        val json = state.exportJson
        // The JSON is read before being cleared. It is cleared even when the user cancels (uri is
        // null), so a later export tap starts a fresh round.
        viewModel.onExportHandled()
        if (uri != null && json != null) {
            // The write runs on the IO dispatcher in the composition's scope, so leaving the
            // screen cancels it. The helper receives the context, the chosen uri, the success
            // message, the JSON and the snackbar host.
            scope.launch(Dispatchers.IO) {
                exportJsonToUri(context, uri, exportSavedMsg, json, snackbarHostState)
            }
        }
    }
    // The effect restarts whenever exportJson changes. It opens the picker only for a non-null
    // value, so the reset to null launches nothing.
    LaunchedEffect(state.exportJson) {
        if (state.exportJson != null) exportLauncher.launch("foxappmemo.json")
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonsMainScreen.appNameText,
                actions = {
                    IconButton(onClick = onNavigateToInstalledApps, content = ComposableSingletonsMainScreen.installedAppsIcon)
                    IconButton(onClick = { showFilters = !showFilters }, content = ComposableSingletonsMainScreen.filterIcon)
                    IconButton(onClick = viewModel::prepareExport, content = ComposableSingletonsMainScreen.exportJsonIcon)
                },
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = { onNavigateToAddEdit(null) }, content = ComposableSingletonsMainScreen.addAppIcon)
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            // The field shows the filter's query, and the clear button appears only while the
            // query is non-empty.
            OutlinedTextField(
                value = state.filter.query,
                onValueChange = viewModel::setQuery,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                placeholder = ComposableSingletonsMainScreen.searchAppsText,
                leadingIcon = ComposableSingletonsMainScreen.searchAppsIcon,
                trailingIcon = if (state.filter.query.isNotEmpty()) {
                    { IconButton(onClick = viewModel::clearSearch, content = ComposableSingletonsMainScreen.clearSearchIcon) }
                } else {
                    // With a null trailing icon the field keeps no trailing slot.
                    null
                },
                singleLine = true,
            )
            // The panel is only shown or hidden here; the filters it sets stay active while it is
            // closed.
            if (showFilters) FilterPanel(state, viewModel)
            val apps = state.apps
            // The empty message checks the search text first. With the query "x" and a status
            // filter set, it names the query rather than the filters.
            if (apps.isEmpty()) {
                Text(
                    text = when {
                        state.filter.query.isNotBlank() -> stringResource(R.string.no_apps_match_query, state.filter.query)
                        state.filter.hasFilters -> stringResource(R.string.no_apps_match_filters)
                        else -> stringResource(R.string.no_apps)
                    },
                    modifier = Modifier.padding(16.dp),
                )
            } else {
                // Rows are created by index from apps. The key lambda given here takes each memo's
                // package name.
                LazyColumn(Modifier.fillMaxSize()) {
                    items(
                        count = apps.size,
                        key = MainScreenItemKeyProvider({ it.app.packageName }, apps),
                        contentType = ItemContentTypeLookup(NoItemKey, apps),
                    ) { index ->
                        AppItemContent(index, apps, onNavigateToAddEdit, pendingDeletePackage)
                    }
                }
            }
        }
    }

    // The dialog appears only while the pending package belongs to a memo in the current list. If
    // that memo leaves the list, the dialog disappears even though the package stays set.
    val pendingApp = state.apps.firstOrNull { it.app.packageName == pendingDeletePackage.value }
    if (pendingApp != null) {
        // This message is resolved during composition so the click handler can show it.
        val deletedMsg = stringResource(R.string.deleted, pendingApp.app.appName)
        // Confirming clears the pending package, deletes the memo and shows the snackbar.
        // Dismissing or cancelling only clears the pending package.
        AlertDialog(
            onDismissRequest = { pendingDeletePackage.value = null },
            title = ComposableSingletonsMainScreen.deleteAppText,
            text = { Text(stringResource(R.string.delete_app_confirm, pendingApp.app.appName)) },
            confirmButton = {
                TextButton(
                    onClick = {
                        pendingDeletePackage.value = null
                        viewModel.deleteApp(pendingApp)
                        scope.launch { snackbarHostState.showSnackbar(deletedMsg) }
                    },
                    content = ComposableSingletonsMainScreen.deleteButtonText,
                )
            },
            dismissButton = {
                TextButton(onClick = { pendingDeletePackage.value = null }, content = ComposableSingletonsMainScreen.cancelButtonText)
            },
        )
    }
}

/**
 * Each chip group holds at most one value. Tapping the selected chip sets that filter to null, and
 * tapping another chip selects it instead.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FilterPanel(state: MainUiState, viewModel: MainViewModel) {
    val filter = state.filter
    Column(Modifier.padding(horizontal = 16.dp)) {
        Text(stringResource(R.string.filter_status), style = MaterialTheme.typography.labelLarge)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A chip appears for every AppStatus entry; tapping the selected one, such as TRYING,
            // clears the status filter.
            AppStatus.entries.forEach { status ->
                FilterChip(
                    selected = filter.status == status,
                    onClick = { viewModel.setStatus(if (filter.status == status) null else status) },
                    label = { Text(stringResource(status.labelResId)) },
                )
            }
        }
        // The tag section is hidden when no tags exist.
        if (state.allTags.isNotEmpty()) {
            Text(stringResource(R.string.filter_tags), style = MaterialTheme.typography.labelLarge)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                state.allTags.forEach { tag ->
                    FilterChip(
                        selected = filter.tagId == tag.id,
                        onClick = { viewModel.setTag(if (filter.tagId == tag.id) null else tag.id) },
                        label = { Text(tag.name) },
                    )
                }
            }
        }
        Text(stringResource(R.string.filter_rating), style = MaterialTheme.typography.labelLarge)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A rating chip sets a minimum, not an exact match. Selecting a rating whose value is
            // 3 keeps memos rated 3 or higher, because FilterState.matches drops those below the
            // minimum or without any rating.
            AppRating.entries.forEach { rating ->
                FilterChip(
                    selected = filter.minRating == rating.value,
                    onClick = { viewModel.setMinRating(if (filter.minRating == rating.value) null else rating.value) },
                    label = { Text(stringResource(rating.labelResId)) },
                )
            }
        }
        // The clear button appears only when a status, tag or rating is set. It leaves the search
        // text in place.
        if (filter.hasFilters) {
            TextButton(onClick = viewModel::clearFilters, content = ComposableSingletonsMainScreen.clearFiltersText)
        }
    }
}

/**
 * One memo row: a tap edits it, a swipe from the end asks to delete it. The row springs back, as
 * the delete itself waits for the dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SwipeToDismissAppItem(app: AppWithTags, onDelete: () -> Unit, onEdit: () -> Unit) {
    // Returning false for every value keeps the box from settling as dismissed. An end-to-start
    // swipe only calls onDelete.
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = { value ->
            if (value == SwipeToDismissBoxValue.EndToStart) onDelete()
            false
        },
    )
    // Start-to-end swiping is disabled, so only a swipe from the end acts.
    SwipeToDismissBox(
        state = dismissState,
        enableDismissFromStartToEnd = false,
        backgroundContent = ComposableSingletonsMainScreen.swipeDeleteContent,
    ) {
        Card(onClick = onEdit, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
            Column(Modifier.padding(12.dp)) {
                Text(app.app.appName, style = MaterialTheme.typography.titleMedium)
                Text(app.app.packageName, style = MaterialTheme.typography.bodySmall)
                // A status or rating that maps to no enum entry is left out. With both present,
                // the line reads as status and rating joined by " · ".
                val labels = listOfNotNull(
                    AppStatus.fromLabel(app.app.status)?.let { stringResource(it.labelResId) },
                    AppRating.fromValue(app.app.rating)?.let { stringResource(it.labelResId) },
                )
                if (labels.isNotEmpty()) Text(labels.joinToString(" · "), style = MaterialTheme.typography.labelMedium)
                // Tags are shown with a "#" prefix and joined by ", ", the default separator.
                if (app.tags.isNotEmpty()) Text(app.tags.joinToString { "#" + it.name }, style = MaterialTheme.typography.bodySmall)
                // A null memo adds no line, and a long memo is cut to two lines.
                app.app.memo?.let { Text(it, maxLines = 2, style = MaterialTheme.typography.bodyMedium) }
            }
        }
    }
}

/**
 * This suspends until the snackbar is dismissed or replaced.
 */
suspend fun showExportMessage(snackbarHostState: SnackbarHostState, message: String) {
    snackbarHostState.showSnackbar(message)
}

/**
 * This builds the row's delete callback from PendingDeleteAction, given the memo and the
 * pending-delete state.
 */
fun deleteAppAction(app: AppWithTags, pendingDeletePackage: MutableState<String?>): () -> Unit =
    PendingDeleteAction(app, pendingDeletePackage)

/**
 * This builds the edit callback from NavigateToAddEditAction, given a lambda that passes this memo
 * to onNavigateToAddEdit.
 */
fun editAppAction(onNavigateToAddEdit: (AppWithTags) -> Unit, app: AppWithTags): () -> Unit =
    NavigateToAddEditAction({ onNavigateToAddEdit(app) }, app)
