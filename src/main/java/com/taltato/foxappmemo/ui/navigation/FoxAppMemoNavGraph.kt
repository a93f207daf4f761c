/*
 * The app's three routes: the memo list, the add/edit form (empty, by package name, or filled from
 * a shared text) and the installed-app picker. A shared text or a package name from the launching
 * intent opens the form on top of the list once.
 */
package com.taltato.foxappmemo.ui.navigation

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.taltato.foxappmemo.ui.screen.addedit.AddEditScreen
import com.taltato.foxappmemo.ui.screen.installedapps.InstalledAppsScreen
import com.taltato.foxappmemo.ui.screen.main.MainScreen

object Routes {
    const val MAIN = "main"
    const val INSTALLED_APPS = "installed_apps"
    const val ARG_PACKAGE_NAME = "packageName"
    const val ARG_SHARED_TEXT = "sharedText"
    /**
     * Both query arguments are optional, with null defaults, so a plain add_edit route also
     * matches this pattern.
     */
    const val ADD_EDIT = "add_edit?$ARG_PACKAGE_NAME={$ARG_PACKAGE_NAME}&$ARG_SHARED_TEXT={$ARG_SHARED_TEXT}"

    /**
     * Only the arguments that are not null are added, and Uri.encode keeps & or = inside a shared
     * text from splitting the query. For example, addEdit("a.b") gives add_edit?packageName=a.b,
     * and addEdit(null) gives add_edit.
     */
    fun addEdit(packageName: String?, sharedText: String? = null): String = buildString {
        append("add_edit")
        val args = listOfNotNull(
            packageName?.let { "$ARG_PACKAGE_NAME=${Uri.encode(it)}" },
            sharedText?.let { "$ARG_SHARED_TEXT=${Uri.encode(it)}" },
        )
        if (args.isNotEmpty()) append(args.joinToString("&", prefix = "?"))
    }
}

@Composable
fun FoxAppMemoNavGraph(sharedText: String?, openPackageName: String?) {
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = Routes.MAIN) {
        composable(Routes.MAIN) {
            MainScreen(
                onNavigateToAddEdit = { navController.navigate(Routes.addEdit(it)) },
                onNavigateToInstalledApps = { navController.navigate(Routes.INSTALLED_APPS) },
            )
        }
        composable(
            Routes.ADD_EDIT,
            arguments = listOf(
                navArgument(Routes.ARG_PACKAGE_NAME) { type = NavType.StringType; nullable = true; defaultValue = null },
                navArgument(Routes.ARG_SHARED_TEXT) { type = NavType.StringType; nullable = true; defaultValue = null },
            ),
        ) {
            AddEditScreen(
                onBack = { navController.popBackStack() },
                onSelectFromInstalled = { navController.navigate(Routes.INSTALLED_APPS) },
            )
        }
        composable(Routes.INSTALLED_APPS) {
            InstalledAppsScreen(
                onBack = { navController.popBackStack() },
                onAppSelected = { packageName ->
                    navController.navigate(Routes.addEdit(packageName)) {
                        // popUpTo(MAIN) without inclusive clears everything above the list, both
                        // the picker and the form that opened it, so Back from the new form
                        // returns to the list.
                        popUpTo(Routes.MAIN)
                    }
                },
            )
        }
    }
    // Saved across recreation, so a rotation does not open the form a second time.
    var intentHandled by rememberSaveable { mutableStateOf(false) }
    // The Unit key runs this effect once per entry into the composition; intentHandled stops it
    // from navigating again after recreation.
    LaunchedEffect(Unit) {
        if (!intentHandled && (sharedText != null || openPackageName != null)) {
            navController.navigate(Routes.addEdit(openPackageName, sharedText))
        }
        // Set even when there was nothing to open, so a later recreation does no navigation.
        intentHandled = true
    }
}
