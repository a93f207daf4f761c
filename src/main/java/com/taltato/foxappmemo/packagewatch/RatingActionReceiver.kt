/*
 * Receives the rating broadcast from the notification's action buttons, checks its extras, then
 * saves the rating on a background coroutine and dismisses the notification. onReceive calls
 * goAsync so the broadcast stays alive while an IO coroutine reads the app row through
 * AppRepository. It then either inserts a new AppEntity or updates the rating and status of the
 * existing one. The finally block cancels the notification and finishes the pending result however
 * the repository calls end.
 */
package com.taltato.foxappmemo.packagewatch

import android.content.Context
import android.content.Intent
import com.taltato.foxappmemo.data.entity.AppEntity
import com.taltato.foxappmemo.data.entity.AppRating
import com.taltato.foxappmemo.data.entity.AppStatus
import com.taltato.foxappmemo.data.repository.AppRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Handles the 採点 buttons on the uninstall-rating notification, saving the rating and
 * reflecting it onto the app's status.
 */
@AndroidEntryPoint
class RatingActionReceiver : Hilt_RatingActionReceiver() {

    @Inject
    lateinit var appRepository: AppRepository

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Broadcasts with any other action are ignored; this action string is the one
        // UninstallNotifier sets on each button intent.
        if (intent.action != ACTION_RATE) return
        val packageName = intent.getStringExtra(EXTRA_PACKAGE_NAME) ?: return
        // A missing app name falls back to the package name, so an inserted row always has a
        // display name.
        val appName = intent.getStringExtra(EXTRA_APP_NAME) ?: packageName
        // A missing rating extra reads as 0; whenever fromValue yields null, nothing is saved and
        // the notification is left showing.
        val rating = AppRating.fromValue(intent.getIntExtra(EXTRA_RATING, 0))
            ?: return

        val appContext = context.applicationContext
        // goAsync keeps the broadcast result open after onReceive returns; finish must then be
        // called, which the finally block does on every path.
        val pending = goAsync()
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                val existing = appRepository.getApp(packageName)
                // For a new row, the status falls back to RECONSIDER when statusForUninstallRating
                // gives null for an app with no prior status.
                if (existing == null) {
                    // No memo for this app yet: record it together with the rating.
                    appRepository.insertAppIfAbsent(
                        AppEntity(
                            packageName = packageName,
                            appName = appName,
                            memoCreatedAt = System.currentTimeMillis(),
                            rating = rating.value,
                            status = (PackageEventLogic.statusForUninstallRating(rating, null)
                                ?: AppStatus.RECONSIDER).label,
                        ),
                    )
                } else {
                    // The rating is written first; when statusForUninstallRating returns null for
                    // the existing status, the stored status is left unchanged.
                    appRepository.updateRating(packageName, rating.value)
                    val newStatus = PackageEventLogic.statusForUninstallRating(
                        rating,
                        AppStatus.fromLabel(existing.status),
                    )
                    if (newStatus != null) {
                        appRepository.updateStatus(packageName, newStatus.label)
                    }
                }
            } finally {
                // Runs even if a repository call throws, so the notification is dismissed and
                // pending.finish is reached either way.
                UninstallNotifier.cancel(appContext, packageName)
                pending.finish()
            }
        }
    }

    companion object {
        const val ACTION_RATE = "com.taltato.foxappmemo.action.RATE_UNINSTALLED_APP"
        const val EXTRA_APP_NAME = "app_name"
        const val EXTRA_PACKAGE_NAME = "package_name"
        const val EXTRA_RATING = "rating"
    }
}
