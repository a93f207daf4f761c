/*
 * Drives the package-watch path end to end under Robolectric: app start and system-style
 * broadcasts reach the reconciler and receiver, which write to the app's singleton repository and
 * post uninstall notifications, and the notifications' actions write ratings back. Each test seeds
 * the repository or PackageManager, triggers the event, then polls with awaitTrue because the work
 * finishes off the main thread. With the watch setting turned off, memos and notifications are
 * expected to stay untouched.
 */
package com.taltato.foxappmemo.packagewatch

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.app.ApplicationPackageManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Looper
import com.taltato.foxappmemo.appContext
import com.taltato.foxappmemo.appRepository
import com.taltato.foxappmemo.awaitTrue
import com.taltato.foxappmemo.data.entity.AppEntity
import com.taltato.foxappmemo.data.entity.AppRating
import com.taltato.foxappmemo.data.entity.AppStatus
import com.taltato.foxappmemo.installApp
import com.taltato.foxappmemo.launchMain
import com.taltato.foxappmemo.sendPackageBroadcast
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ClassName
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager

@RunWith(RobolectricTestRunner::class)
class PackageWatchTest {
    /**
     * Lazy, so the repository is fetched inside the running test, from the application Robolectric
     * built for it.
     */
    private val repo by lazy { appRepository() }
    private val notifications get() = shadowOf(appContext.getSystemService(NotificationManager::class.java))

    @Before
    fun grantNotifications() {
        // Granted before each test so the notification assertions below don't depend on the
        // runtime notification permission.
        shadowOf(appContext as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Null means no memo is stored for the package.
     */
    private fun app(pkg: String) = runBlocking { repo.getApp(pkg) }

    @Test
    fun startReconcilesInstallsAndUninstallsMissedWhileClosed() {
        // The two apps are installed one second on either side of the watch's start time; only the
        // one installed after it is expected to be recorded.
        val since = PackageWatchPreferences.enabledSince(appContext)
        installApp("com.example.before", "Before", since - 1_000)
        installApp("com.example.after", "After", since + 1_000)
        runBlocking {
            // Neither package is installed in PackageManager; the rated one is expected to keep no
            // uninstall date, and the unrated one is the only one that produces a notification.
            repo.insertAppIfAbsent(AppEntity("com.example.gone", "Gone", installDate = 1L, status = AppStatus.MAIN.label))
            repo.insertAppIfAbsent(AppEntity("com.example.rated", "Rated", installDate = 1L, rating = 3, status = AppStatus.MAIN.label))
        }

        launchMain().use {
            awaitTrue { app("com.example.after") != null && app("com.example.gone")?.uninstallDate != null }
        }

        // The new memo takes its install date from firstInstallTime and starts with status TRYING.
        assertEquals(AppEntity("com.example.after", "After", installDate = since + 1_000, status = AppStatus.TRYING.label), app("com.example.after"))
        assertNull(app("com.example.before"))
        assertNull(app("com.example.rated")!!.uninstallDate)
        assertEquals(listOf("Gone was uninstalled"), notifications.allNotifications.map { it.extras.getString("android.title") })
    }

    /** A PackageManager whose app list can't be read. */
    @Implements(ApplicationPackageManager::class, isInAndroidSdk = false)
    class ListingFails : ShadowApplicationPackageManager() {
        @Implementation(minSdk = 33)
        override fun getInstalledApplications(
            @ClassName("android.content.pm.PackageManager\$ApplicationInfoFlags") flags: Any,
        ): List<ApplicationInfo> = throw SecurityException("listing refused")
    }

    @Test
    @Config(shadows = [ListingFails::class])
    fun reconcileChangesNothingWhenTheAppListFails() {
        runBlocking {
            repo.insertAppIfAbsent(AppEntity("com.example.kept", "Kept", installDate = 1L, status = AppStatus.MAIN.label))
            // If a failed listing were read as an empty list, every stored memo would look
            // uninstalled; the test expects the memo to be left untouched and no notification to
            // be posted.
            PackageReconciler(appContext, repo).reconcile()
        }
        assertNull(app("com.example.kept")!!.uninstallDate)
        assertEquals(0, notifications.allNotifications.size)
    }

    @Test
    fun installAndUninstallBroadcastsUpdateTheMemo() {
        installApp("com.example.fresh", "Fresh")
        // A fresh install is stored as TRYING under the label PackageManager holds; the removal
        // then sets uninstallDate, and a second add clears it again.
        sendPackageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.fresh")
        awaitTrue { app("com.example.fresh") != null }
        assertEquals(AppStatus.TRYING.label, app("com.example.fresh")!!.status)
        assertEquals("Fresh", app("com.example.fresh")!!.appName)

        sendPackageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.fresh")
        awaitTrue { app("com.example.fresh")!!.uninstallDate != null }

        sendPackageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.fresh")
        awaitTrue { app("com.example.fresh")!!.uninstallDate == null }
        assertNotNull(app("com.example.fresh")!!.installDate)
    }

    @Test
    fun watchOffLeavesMemosAlone() {
        PackageWatchPreferences.setEnabled(appContext, false)
        installApp("com.example.ignored", "Ignored")
        runBlocking { repo.insertAppIfAbsent(AppEntity("com.example.kept", "Kept", installDate = 1L, status = AppStatus.MAIN.label)) }
        sendPackageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.ignored")
        sendPackageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.kept")
        // Delivers the broadcasts queued while the watch was off before the watch is switched back
        // on.
        shadowOf(Looper.getMainLooper()).idle()

        PackageWatchPreferences.setEnabled(appContext, true)
        installApp("com.example.seen", "Seen")
        sendPackageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.seen")
        // Waiting until the seen app is stored gives the two earlier broadcasts time to have
        // acted, had they been handled.
        awaitTrue { app("com.example.seen") != null }

        assertNull(app("com.example.ignored"))
        assertNull(app("com.example.kept")!!.uninstallDate)
        assertEquals(0, notifications.allNotifications.size)
    }

    @Test
    fun uninstallNotificationActionStoresTheRating() {
        runBlocking { repo.insertAppIfAbsent(AppEntity("com.example.old", "Old", installDate = 1L, status = AppStatus.TRYING.label)) }
        // Removing an unrated TRYING memo raises one notification with three rating actions.
        sendPackageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.old")
        awaitTrue { notifications.allNotifications.isNotEmpty() }

        val notification = notifications.allNotifications.single()
        assertEquals("Old was uninstalled", notification.extras.getString("android.title"))
        assertEquals(listOf("Like", "Normal", "Not for me"), notification.actions.map { it.title.toString() })
        // Action index 2 is Not for me, which the tested logic maps from TRYING to AVOID;
        // afterwards the notification is expected to be cleared.
        notification.actions[2].actionIntent.send()

        awaitTrue { app("com.example.old")!!.rating != null }
        assertEquals(AppRating.NOT_FOR_ME.value, app("com.example.old")!!.rating)
        awaitTrue { app("com.example.old")!!.status == AppStatus.AVOID.label && notifications.allNotifications.isEmpty() }
    }

    @Test
    fun ratingForAnAppWithoutMemoStoresANewOne() {
        // No memo exists for this package, so the notification comes without one, and its Like
        // action (index 0) creates a memo with status RECONSIDER and no uninstall date.
        sendPackageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.unknown")
        awaitTrue { notifications.allNotifications.isNotEmpty() }
        notifications.allNotifications.single().actions[0].actionIntent.send()

        awaitTrue { app("com.example.unknown") != null }
        val stored = app("com.example.unknown")!!
        assertEquals(AppRating.LIKE.value, stored.rating)
        assertEquals(AppStatus.RECONSIDER.label, stored.status)
        assertNull(stored.uninstallDate)
    }
}
