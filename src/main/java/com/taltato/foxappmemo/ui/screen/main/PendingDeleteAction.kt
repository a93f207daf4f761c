/*
 * Binds an item to shared state so the callback needs no arguments; repeated invocations write the
 * same package name again.
 */
package com.taltato.foxappmemo.ui.screen.main

import androidx.compose.runtime.MutableState
import com.taltato.foxappmemo.data.entity.AppWithTags

// Marks the item's package as pending deletion.
internal class PendingDeleteAction(
    private val appWithTags: AppWithTags,
    private val pendingDeletePackage: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        pendingDeletePackage.value = appWithTags.app.packageName
    }
}
