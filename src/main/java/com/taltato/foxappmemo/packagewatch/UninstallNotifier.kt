/*
 * Posts a notification asking the user to rate an app that was uninstalled, and cancels it by
 * package name. showRatingNotification checks the notification permission and creates the channel
 * if needed. It then attaches a content intent that opens MainActivity, plus one broadcast action
 * per AppRating entry aimed at RatingActionReceiver, carrying the package, app name and rating
 * value as extras. Notification ids come from the package name's hash, so cancel, called by the
 * receiver after a rating is saved, finds the same notification without any stored state.
 */
package com.taltato.foxappmemo.packagewatch

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.taltato.foxappmemo.MainActivity
import com.taltato.foxappmemo.R
import com.taltato.foxappmemo.data.entity.AppRating

/**
 * Shows the uninstall-rating notification with one 採点 action button per rating.
 */
object UninstallNotifier {
    /**
     * ensureChannel creates the channel under this fixed id only when no channel with it exists
     * yet.
     */
    const val CHANNEL_ID = "uninstall_rating"
    const val EXTRA_OPEN_PACKAGE = "open_package_name" // package passed to MainActivity on tap

    /**
     * The same package always maps to the same id, so a second notification for that package
     * replaces the first, and cancel depends on this.
     */
    fun notificationIdFor(packageName: String): Int = packageName.hashCode()

    fun showRatingNotification(context: Context, packageName: String, appName: String) {
        // Without permission the method returns quietly and nothing is posted.
        if (!hasNotificationPermission(context)) return
        ensureChannel(context)
        val notifId = notificationIdFor(packageName)

        // Tapping the body opens MainActivity with the uninstalled app's package name.
        val openIntent = Intent(context, MainActivity::class.java).apply {
            // CLEAR_TASK combined with NEW_TASK starts MainActivity in a fresh task, clearing any
            // activities already in it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra(EXTRA_OPEN_PACKAGE, packageName)
        }
        // Using the notification id as request code gives each package its own PendingIntent;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching one.
        val contentPending = PendingIntent.getActivity(
            context,
            notifId,
            openIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setContentTitle(
                context.getString(R.string.uninstall_notification_title, appName),
            )
            .setContentText(context.getString(R.string.uninstall_notification_text))
            .setContentIntent(contentPending)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        // One action button per rating — each routed to RatingActionReceiver.
        AppRating.entries.forEach { rating ->
            val actionIntent = Intent(context, RatingActionReceiver::class.java).apply {
                action = RatingActionReceiver.ACTION_RATE
                putExtra(RatingActionReceiver.EXTRA_PACKAGE_NAME, packageName)
                putExtra(RatingActionReceiver.EXTRA_APP_NAME, appName)
                putExtra(RatingActionReceiver.EXTRA_RATING, rating.value)
            }
            // Unique request code per (notification, rating) so extras aren't reused/merged.
            val requestCode = notifId * 10 + rating.value
            val actionPending = PendingIntent.getBroadcast(
                context,
                requestCode,
                actionIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            // Icon 0 means the action has no icon; its label is the rating's string resource.
            builder.addAction(0, context.getString(rating.labelResId), actionPending)
        }

        try {
            NotificationManagerCompat.from(context).notify(notifId, builder.build())
        } catch (_: SecurityException) {
            // Permission revoked between check and notify — safe to ignore.
        }
    }

    fun cancel(context: Context, packageName: String) {
        // Only the derived id is used, so this works without the original notification object;
        // cancelling an id that is not showing has no effect.
        NotificationManagerCompat.from(context).cancel(notificationIdFor(packageName))
    }

    /** On Android 13+ the POST_NOTIFICATIONS runtime permission must be granted. */
    fun hasNotificationPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS,
            ) == PackageManager.PERMISSION_GRANTED

    private fun ensureChannel(context: Context) {
        // If the service is unavailable, no channel is created, and posting still goes ahead.
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        if (manager.getNotificationChannel(CHANNEL_ID) != null) return
        manager.createNotificationChannel(
            NotificationChannel(
                CHANNEL_ID,
                context.getString(R.string.notification_channel_uninstall),
                NotificationManager.IMPORTANCE_DEFAULT,
            ).apply {
                description = context.getString(R.string.notification_channel_uninstall_desc)
            },
        )
    }
}
