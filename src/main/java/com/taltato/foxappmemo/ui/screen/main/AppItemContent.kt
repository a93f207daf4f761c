/*
 * Renders the list row at index by pairing its item with delete and edit-navigation action
 * objects, then passing all three to SwipeToDismissAppItem.
 */
package com.taltato.foxappmemo.ui.screen.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.taltato.foxappmemo.data.entity.AppWithTags

@Composable
internal fun LazyItemScope.AppItemContent(
    index: Int,
    items: List<AppWithTags>,
    onNavigateToAddEdit: (String?) -> Unit,
    pendingDeletePackage: MutableState<String?>
) {
    val item = items[index]

    val onDelete = remember(item) { PendingDeleteAction(item, pendingDeletePackage) }
    // Remembered per callback and item, so recomposition reuses one action instance until either
    // input changes.
    val onNavigate = remember(onNavigateToAddEdit, item) { NavigateToAddEditAction(onNavigateToAddEdit, item) }

    SwipeToDismissAppItem(
        item,
        onDelete,
        onNavigate
    )
}
