/*
 * The memo form: name, package (fixed once saved), rating, status, tags and memo text.
 */
package com.taltato.foxappmemo.ui.screen.addedit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.InputChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.taltato.foxappmemo.R
import com.taltato.foxappmemo.data.entity.AppRating
import com.taltato.foxappmemo.data.entity.AppStatus

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun AddEditScreen(
    onBack: () -> Unit,
    onSelectFromInstalled: () -> Unit,
    viewModel: AddEditViewModel = hiltViewModel(),
) {
    // Collection pauses while the screen's lifecycle is below STARTED.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The unfinished tag text lives only in this composable, not in the view model, and is kept
    // across configuration changes.
    var newTag by rememberSaveable { mutableStateOf("") }
    // Keyed on saved, so the effect restarts when saved turns true and leaves the form once.
    LaunchedEffect(state.saved) { if (state.saved) onBack() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(if (state.isEdit) R.string.edit_app else R.string.add_app)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
            )
        },
    ) { padding ->
        Column(
            Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            OutlinedTextField(
                value = state.appName,
                onValueChange = viewModel::setAppName,
                label = { Text(stringResource(R.string.app_name_label)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // In edit mode the field is disabled, because packageName is the primary key of the
            // apps table.
            OutlinedTextField(
                value = state.packageName,
                onValueChange = viewModel::setPackageName,
                label = { Text(stringResource(R.string.package_name_label)) },
                placeholder = { Text(stringResource(R.string.package_name_placeholder)) },
                enabled = !state.isEdit,
                supportingText = if (state.isEdit) {
                    { Text(stringResource(R.string.package_name_locked)) }
                } else {
                    null
                },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // Picking from installed apps is offered only while adding a memo.
            if (!state.isEdit) {
                TextButton(onClick = onSelectFromInstalled) { Text(stringResource(R.string.select_from_installed)) }
            }

            Text(stringResource(R.string.rating_label), style = MaterialTheme.typography.labelLarge)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Tapping the selected rating again clears it to null, since a memo's rating is
                // optional; tapping another rating replaces it.
                AppRating.entries.forEach { rating ->
                    FilterChip(
                        selected = state.rating == rating,
                        onClick = { viewModel.setRating(if (state.rating == rating) null else rating) },
                        label = { Text(stringResource(rating.labelResId)) },
                    )
                }
            }

            Text(stringResource(R.string.status), style = MaterialTheme.typography.labelLarge)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A status cannot be cleared: tapping the selected one only sets the same status
                // again.
                AppStatus.entries.forEach { status ->
                    FilterChip(
                        selected = state.status == status,
                        onClick = { viewModel.setStatus(status) },
                        label = { Text(stringResource(status.labelResId)) },
                    )
                }
            }

            Text(stringResource(R.string.tags), style = MaterialTheme.typography.labelLarge)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Tags already chosen are shown as selected input chips, and tapping one removes
                // it.
                state.tags.forEach { tag ->
                    InputChip(
                        selected = true,
                        onClick = { viewModel.removeTag(tag) },
                        label = { Text(tag) },
                        trailingIcon = { Icon(Icons.Default.Close, contentDescription = stringResource(R.string.remove_tag)) },
                    )
                }
                // Stored tags whose name is not yet among the chosen ones are offered as assist
                // chips; the match is on the exact name string, so a tag never shows up as both
                // chosen and offered.
                state.allTags.filter { it.name !in state.tags }.forEach { tag ->
                    AssistChip(onClick = { viewModel.addTag(tag.name) }, label = { Text(tag.name) })
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = newTag,
                    onValueChange = { newTag = it },
                    label = { Text(stringResource(R.string.add_tag)) },
                    singleLine = true,
                    modifier = Modifier.weight(1f),
                )
                // The typed text goes to addTag and the field is emptied in the same click,
                // whatever addTag does with it.
                IconButton(onClick = { viewModel.addTag(newTag); newTag = "" }) {
                    Icon(Icons.Default.Add, contentDescription = stringResource(R.string.add_tag))
                }
            }

            OutlinedTextField(
                value = state.memo,
                onValueChange = viewModel::setMemo,
                label = { Text(stringResource(R.string.memo)) },
                minLines = 3,
                modifier = Modifier.fillMaxWidth(),
            )
            // The button stays disabled until the view model reports canSave; a successful save
            // sets saved, and the effect above then leaves the screen.
            Button(onClick = viewModel::save, enabled = state.canSave, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.save))
            }
        }
    }
}
