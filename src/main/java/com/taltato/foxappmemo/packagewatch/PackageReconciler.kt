/*
 * Recovers installs and uninstalls that were missed between package broadcasts by comparing one
 * PackageManager snapshot with one snapshot of the stored apps. The first pass inserts a TRYING
 * entry for each non-system package that is missing from the database and was first installed at
 * or after the watch start time. The second pass marks stored, unrated apps that are no longer
 * installed as uninstalled, then posts a rating notification for each one. The private helpers
 * choose the API 33 flag-object overloads or the older int overloads.
 */
package com.taltato.foxappmemo.packagewatch

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build

import com.taltato.foxappmemo.data.entity.AppEntity
import com.taltato.foxappmemo.data.entity.AppStatus
import com.taltato.foxappmemo.data.repository.AppRepository

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.first

/**
 * PackageManager を走査して DB と差分を取る。
 *
 * 設計方針:
 *   - 「監視ON以降」のパッケージだけを拾う（設定以前の取りこぼしは遡らない）。
 *   - システムアプリは対象外（PackageEventLogic と同じ方針）。
 *   - 「memo 登録済み && memo.installDate != null && memo.uninstallDate == null && memo.rating == null」
 *     かつ「PM に存在しない」→ 取りこぼした永続アンインストールとみなして通知。
 */
@Singleton
class PackageReconciler @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appRepository: AppRepository,
) {

    /**
     * Suspends while reading the repository, so call it from a coroutine. When watching is off it
     * returns before touching PackageManager or the database, and when the installed applications
     * can't be listed it returns before touching the database.
     */
    suspend fun reconcile() {
        if (!PackageWatchPreferences.isEnabled(context)) return

        // On the first call this may store the current time, so packages installed before that
        // moment are never recovered.
        val since = PackageWatchPreferences.enabledSince(context)
        val pm = context.packageManager
        val installed = installedPackages(pm) ?: return
        // first() takes a single emission as a snapshot. Rows inserted by the first pass are
        // therefore not in dbApps, and the second pass does not see them.
        val dbApps = appRepository.getAllAppsWithTags().first().map { it.app }

        // 取りこぼしたインストール（PM にあるが DB にない）
        val dbPackages = dbApps.map { it.packageName }.toSet()
        for (info in installed) {
            val pkg = info.packageName
            if (pkg == context.packageName) continue
            if (pkg in dbPackages) continue
            if ((info.flags and ApplicationInfo.FLAG_SYSTEM) != 0) continue
            // A package that disappears between listing and lookup gives null here and is skipped.
            // For example, with since=1000, a firstInstallTime of 900 is skipped below.
            val firstInstallMillis = firstInstallTime(pm, pkg) ?: continue
            // 監視ON以降に入れられたものだけを取りこぼし回復する。
            if (firstInstallMillis < since) continue
            val label = pm.getApplicationLabel(info).toString()
            appRepository.insertAppIfAbsent(
                AppEntity(
                    packageName = pkg,
                    appName = label,
                    installDate = firstInstallMillis,
                    status = AppStatus.TRYING.label,
                ),
            )
        }

        // 取りこぼしたアンインストール（DB にあるが PM にない）
        val installedPackages = installed.map { it.packageName }.toSet()
        for (app in dbApps) {
            if (app.packageName in installedPackages) continue
            // Apps with no install date are never treated as missed uninstalls.
            if (app.installDate == null) continue
            if (app.uninstallDate != null) continue  // 既にアンインストール記録済み
            if (app.rating != null) continue          // すでに評価済みなら再通知しない
            // The real removal time is unknown, so the time of this reconcile is recorded instead.
            // The record is written before the notification is shown.
            appRepository.markUninstalled(app.packageName, System.currentTimeMillis())
            UninstallNotifier.showRatingNotification(
                context = context,
                packageName = app.packageName,
                appName = app.appName,
            )
        }
    }

    private fun installedPackages(pm: PackageManager): List<ApplicationInfo>? =
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pm.getInstalledApplications(PackageManager.ApplicationInfoFlags.of(0L))
            } else {
                @Suppress("DEPRECATION")
                pm.getInstalledApplications(0)
            }
        } catch (_: Exception) {
            // Any exception from PackageManager yields null instead of propagating out of
            // reconcile; an empty list would make every stored app look uninstalled.
            null
        }

    private fun firstInstallTime(pm: PackageManager, packageName: String): Long? =
        try {
            val pi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L))
            } else {
                @Suppress("DEPRECATION")
                pm.getPackageInfo(packageName, 0)
            }
            pi.firstInstallTime
        } catch (_: PackageManager.NameNotFoundException) {
            // Only a missing package maps to null. Other exceptions propagate to reconcile.
            null
        }
}
