/*
 * Receives PACKAGE_ADDED and PACKAGE_REMOVED for every package, collects the facts that
 * PackageEventLogic needs (watch setting, own package, replacing flag, system app, stored memo) and
 * acts on its answer on a background coroutine: a new install is stored as TRYING, a reinstall of a
 * memo'd app is marked, and an uninstall is marked and asked about with UninstallNotifier.
 */
package com.taltato.foxappmemo.packagewatch

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.taltato.foxappmemo.data.entity.AppEntity
import com.taltato.foxappmemo.data.entity.AppStatus
import com.taltato.foxappmemo.data.repository.AppRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PackageChangeReceiver : Hilt_PackageChangeReceiver() {

    /**
     * Filled in by the base class during super.onReceive; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appRepository: AppRepository

    override fun onReceive(context: Context, intent: Intent) {
        // Must run first, so appRepository is set before the coroutine below uses it.
        super.onReceive(context, intent)
        // Package broadcasts carry a package: URI whose scheme-specific part is the package name;
        // an intent without data is dropped before any work starts.
        val packageName = intent.data?.schemeSpecificPart ?: return
        val appContext = context.applicationContext
        // The setting, the own-package check and the replacing flag are read up front and handed
        // to the coroutine as plain values.
        val enabled = PackageWatchPreferences.isEnabled(appContext)
        val isSelf = packageName == appContext.packageName
        val replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
        // goAsync keeps the broadcast alive after onReceive returns. The finally block releases it
        // even when the database work throws; otherwise the system would wait for it until it
        // times out.
        val pending = goAsync()
        // A new scope for each broadcast, on the IO dispatcher for the database calls; nothing
        // cancels it, and pending.finish ends the broadcast.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                // Any other action does no work but still reaches finish.
                when (intent.action) {
                    Intent.ACTION_PACKAGE_ADDED -> onAdded(appContext, packageName, enabled, isSelf, replacing)
                    Intent.ACTION_PACKAGE_REMOVED -> onRemoved(appContext, packageName, enabled, isSelf, replacing)
                }
            } finally {
                pending.finish()
            }
        }
    }

    private suspend fun onAdded(
        context: Context,
        packageName: String,
        enabled: Boolean,
        isSelf: Boolean,
        replacing: Boolean,
    ) {
        val info = applicationInfo(context.packageManager, packageName)
        // A package that PackageManager cannot find counts as not being a system app.
        val isSystemApp = info != null && (info.flags and ApplicationInfo.FLAG_SYSTEM) != 0
        val existing = appRepository.getApp(packageName)
        val now = System.currentTimeMillis()
        // existing != null tells PackageEventLogic whether a memo is already stored for the
        // package.
        when (PackageEventLogic.onPackageAdded(enabled, isSelf, replacing, isSystemApp, existing != null)) {
            PackageEventLogic.AddedAction.IGNORE -> Unit
            // appName falls back to the package name itself when there is no ApplicationInfo to
            // read a label from.
            PackageEventLogic.AddedAction.REGISTER_NEW -> appRepository.insertAppIfAbsent(
                AppEntity(
                    packageName = packageName,
                    appName = info?.let { context.packageManager.getApplicationLabel(it).toString() } ?: packageName,
                    installDate = now,
                    status = AppStatus.TRYING.label,
                ),
            )
            PackageEventLogic.AddedAction.MARK_REINSTALLED -> appRepository.markReinstalled(packageName, now)
        }
    }

    private suspend fun onRemoved(
        context: Context,
        packageName: String,
        enabled: Boolean,
        isSelf: Boolean,
        replacing: Boolean,
    ) {
        // The memo is looked up before anything is marked, so its rating can feed into the
        // decision.
        val existing = appRepository.getApp(packageName)
        val action = PackageEventLogic.onPackageRemoved(enabled, isSelf, replacing, existing != null, existing?.rating)
        if (action == PackageEventLogic.RemovedAction.IGNORE) return
        // Only a stored memo is marked as uninstalled, but the notification can still be shown
        // without one; in that case the package name stands in as the app name, because the
        // removed package has no label left to read.
        if (existing != null) appRepository.markUninstalled(packageName, System.currentTimeMillis())
        UninstallNotifier.showRatingNotification(
            context = context,
            packageName = packageName,
            appName = existing?.appName ?: packageName,
        )
    }

    /**
     * Returns null on NameNotFoundException, for example when the package is already gone again by
     * the time the coroutine runs.
     */
    private fun applicationInfo(pm: PackageManager, packageName: String): ApplicationInfo? = try {
        @Suppress("DEPRECATION")
        pm.getApplicationInfo(packageName, 0)
    } catch (_: PackageManager.NameNotFoundException) {
        null
    }
}
