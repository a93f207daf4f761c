/*
 * Single entry activity: on each creation it reads a shared plain-text payload and a package name
 * to open from the launching intent, asks once for notification permission, starts a background
 * reconcile, then passes both intent values to the Compose navigation graph. The reconcile runs on
 * the IO dispatcher inside lifecycleScope, so it does not hold up the first frame and is cancelled
 * if the activity is destroyed. The permission request depends on PackageWatchPreferences holding
 * both the watch-enabled flag and a record of whether the request was already made.
 */
package com.taltato.foxappmemo

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.taltato.foxappmemo.data.repository.InstalledAppsRepository
import com.taltato.foxappmemo.packagewatch.PackageReconciler
import com.taltato.foxappmemo.packagewatch.PackageWatchPreferences
import com.taltato.foxappmemo.packagewatch.UninstallNotifier
import com.taltato.foxappmemo.ui.navigation.FoxAppMemoNavGraph
import com.taltato.foxappmemo.ui.theme.FoxAppMemoTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject lateinit var installedAppsRepository: InstalledAppsRepository
    @Inject lateinit var packageReconciler: PackageReconciler

    // 通知権限リクエストコード
    private companion object {
        const val REQUEST_POST_NOTIFICATIONS = 1001
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // テキスト共有 Intent からArgumentsを抽出
        val sharedText: String? = if (intent?.action == Intent.ACTION_SEND && intent?.type == "text/plain") {
            // Only an ACTION_SEND intent with MIME type text/plain reaches here; such an intent
            // without EXTRA_TEXT still yields null.
            intent.getStringExtra(Intent.EXTRA_TEXT)
        } else {
            null
        }

        // 通知タップ起因の詳細画面遷移Argumentsを抽出
        val openPackageName: String? = intent?.getStringExtra(UninstallNotifier.EXTRA_OPEN_PACKAGE)

        // 一度だけ通知権限をリクエスト
        requestNotificationPermissionOnce()

        // 起動時の reconcile を非同期で実行（UI スレッドをブロックしない）
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs on every onCreate, including recreation after a configuration change such as
            // rotation, so reconcile can run more than once in a session.
            packageReconciler.reconcile()
        }

        // Both intent values are computed before this call and passed as plain parameters, so the
        // graph sees the intent as it was when the activity was created.
        setContent {
            FoxAppMemoTheme {
                FoxAppMemoNavGraph(sharedText = sharedText, openPackageName = openPackageName)
            }
        }
    }

    // 通知権限リクエスト（1回のみ）
    private fun requestNotificationPermissionOnce() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU); on older
        // versions this returns without recording anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        if (!PackageWatchPreferences.isEnabled(this)) return
        if (UninstallNotifier.hasNotificationPermission(this)) return
        if (PackageWatchPreferences.wasPermissionRequested(this)) return

        // The flag is set before the system dialog shows, so even a dismissed dialog is never
        // shown again; a user who turns watching on later is asked then, if never asked before.
        PackageWatchPreferences.markPermissionRequested(this)
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            REQUEST_POST_NOTIFICATIONS,
        )
    }
}
