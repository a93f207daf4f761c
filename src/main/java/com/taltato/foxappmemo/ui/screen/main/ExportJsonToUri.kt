/*
 * Writes JSON to a content URI, turns success or any exception into a message, and passes it to
 * showExportMessage on the main dispatcher.
 */
package com.taltato.foxappmemo.ui.screen.main

import android.content.Context
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import com.taltato.foxappmemo.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Write [json] to [uri] and show the result in [snackbarHostState].
 */
suspend fun exportJsonToUri(
    context: Context,
    uri: Uri,
    exportSavedMsg: String,
    json: String,
    snackbarHostState: SnackbarHostState
) {
    val message = try {
        // A null stream throws through error, so the catch block reports it as a failure.
        context.contentResolver.openOutputStream(uri)?.use { os ->
            os.write(json.toByteArray(Charsets.UTF_8))
        } ?: error("Unable to open output stream")
        exportSavedMsg
    } catch (e: Exception) {
        // An exception without a message gives an empty detail.
        context.getString(R.string.export_failed, e.message ?: "")
    }
    // The message is always shown on Main, whichever dispatcher the caller used.
    withContext(Dispatchers.Main) {
        showExportMessage(snackbarHostState, message)
    }
}
