/*
 * Holds ready-made composable lambdas that draw text labels and icons. Each one is a field of a
 * single object, so it is built once and every caller gets the same instance on every
 * recomposition. Strings are looked up with stringResource only when a lambda runs inside
 * composition, so they follow the current locale and configuration. The lambdas with a RowScope
 * receiver fit row-content slots; the others fit slots that take no receiver.
 */
package com.taltato.foxappmemo.ui.screen.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.IosShare
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.taltato.foxappmemo.R

object ComposableSingletonsMainScreen {


    @JvmField
    val deleteButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.delete))
    }

    
    @JvmField
    val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }

    
    /**
     * Plain () -> Unit form, for slots that pass no receiver scope.
     */
    @JvmField
    val deleteAppText: @Composable () -> Unit = {
        Text(stringResource(R.string.delete_app))
    }

    
    @JvmField
    val appNameText: @Composable () -> Unit = {
        Text(stringResource(R.string.app_name))
    }

    
    /**
     * contentDescription gives accessibility services a spoken label for the icon, read from a
     * string resource.
     */
    @JvmField
    val installedAppsIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.PhoneAndroid,
            contentDescription = stringResource(R.string.installed_apps)
        )
    }

    
    @JvmField
    val filterIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.FilterList,
            contentDescription = stringResource(R.string.filter)
        )
    }

    
    @JvmField
    val exportJsonIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.IosShare,
            contentDescription = stringResource(R.string.export_json)
        )
    }

    
    @JvmField
    val aboutIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Info,
            contentDescription = stringResource(R.string.about)
        )
    }

    
    @JvmField
    val searchAppsText: @Composable () -> Unit = {
        Text(stringResource(R.string.search_apps))
    }

    
    /**
     * Uses the same string as searchAppsText, so the visible hint and the icon's spoken label
     * match.
     */
    @JvmField
    val searchAppsIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Search,
            contentDescription = stringResource(R.string.search_apps)
        )
    }

    
    /**
     * The label is clear_search, not a generic close, because the same Close glyph could mean
     * something else elsewhere.
     */
    @JvmField
    val clearSearchIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Close,
            contentDescription = stringResource(R.string.clear_search)
        )
    }

    
    @JvmField
    val addAppIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Add, contentDescription = stringResource(R.string.add_app))
    }

    
    // Background shown behind a list item while it is swiped away.
    @JvmField
    val swipeDeleteContent: @Composable RowScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            // CenterEnd with 16 dp horizontal padding places the icon 16 dp in from the end edge.
            // Its tint is the theme's error color.
            Icon(
                Icons.Default.Delete,
                contentDescription = stringResource(R.string.delete),
                tint = MaterialTheme.colorScheme.error
            )
        }
    }

    
    /**
     * Same RowScope shape as deleteButtonText and cancelButtonText, so it can go in the same kind
     * of row slot.
     */
    @JvmField
    val clearFiltersText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.clear_filters))
    }
}
