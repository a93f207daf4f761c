/*
 * A no-argument callback that passes the bound item's package name to onNavigateToAddEdit each
 * time it is invoked.
 */
package com.taltato.foxappmemo.ui.screen.main

import com.taltato.foxappmemo.data.entity.AppWithTags

internal class NavigateToAddEditAction(
    private val onNavigateToAddEdit: (String?) -> Unit,
    private val appWithTags: AppWithTags
) : () -> Unit {
    override fun invoke() {
        onNavigateToAddEdit(appWithTags.app.packageName)
    }
}
