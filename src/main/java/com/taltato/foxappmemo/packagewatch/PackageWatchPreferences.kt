/*
 * Stores the watcher's settings in one private SharedPreferences file: an on/off switch that
 * defaults to on, the time watching started, and a flag recording that notification permission was
 * requested. PackageReconciler reads isEnabled and enabledSince. Every write uses apply, so disk
 * persistence is asynchronous.
 */
package com.taltato.foxappmemo.packagewatch

import android.content.Context
import android.content.SharedPreferences

/**
 * 登録アプリの自動検知機能のユーザー設定ストア。
 *
 * デフォルトON。
 */
object PackageWatchPreferences {

    const val PREFS_NAME = "foxappmemo_prefs"
    private const val KEY_ENABLED = "package_watch_enabled"
    private const val KEY_ENABLED_SINCE = "package_watch_enabled_since"
    private const val KEY_PERMISSION_REQUESTED = "notification_permission_requested"

    fun isEnabled(context: Context): Boolean =
        prefs(context).getBoolean(KEY_ENABLED, true)

    /**
     * 有効化するときは「いつ有効にしたか」も同時に記録する。
     * Reconciler（取りこぼし補完）は、この時刻以降に入ったパッケージだけを対象にする。
     */
    fun setEnabled(context: Context, enabled: Boolean) {
        val editor = prefs(context).edit().putBoolean(KEY_ENABLED, enabled)
        if (enabled) {
            // Disabling leaves the old start time in place. Re-enabling overwrites it with the
            // current time, which moves the reconcile cutoff forward.
            editor.putLong(KEY_ENABLED_SINCE, System.currentTimeMillis())
        }
        editor.apply()
    }

    /**
     * Reconciler のように「この時刻以降にシステムが内部記録（firstInstallTime 等）している
     * イベントだけ遡る」用途に使う時刻。
     *
     * KEY_ENABLED_SINCE が未記録の初回呼び出しでは、現在時刻を保存して返す。
     * 明示的に有効化した場合は、その操作時刻を返す。
     */
    fun enabledSince(context: Context): Long {
        val p = prefs(context)
        // A stored 0 counts the same as no value, so the current time is saved and returned in its
        // place.
        val stored = p.getLong(KEY_ENABLED_SINCE, 0L)
        if (stored != 0L) return stored
        val now = System.currentTimeMillis()
        p.edit().putLong(KEY_ENABLED_SINCE, now).apply()
        return now
    }

    fun wasPermissionRequested(context: Context): Boolean =
        prefs(context).getBoolean(KEY_PERMISSION_REQUESTED, false)

    fun markPermissionRequested(context: Context) {
        // This flag only ever becomes true. No function here sets it back to false.
        prefs(context).edit().putBoolean(KEY_PERMISSION_REQUESTED, true).apply()
    }

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
}
