/*
 * Renders one app row of a lazy list by index, wiring swipe-to-delete and edit actions to the app
 * found at that index.
 */
package com.taltato.foxappmemo.ui.screen.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.taltato.foxappmemo.data.entity.AppWithTags

class MainScreenAppItemContent(
    private val items: List<AppWithTags>,
    private val onNavigateToAddEdit: (AppWithTags) -> Unit,
    private val pendingDeletePackage: MutableState<String?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val app = items[index]
        // Remembering the actions keyed on the app keeps the same lambdas across recompositions
        // until the app or edit callback changes.
        SwipeToDismissAppItem(
            app = app,
            onDelete = remember(app) { deleteAppAction(app, pendingDeletePackage) },
            onEdit = remember(onNavigateToAddEdit, app) { editAppAction(onNavigateToAddEdit, app) }
        )
    }
}
