/*
 * Decides what the package watcher does when a package is added or removed, and which memo status
 * to set after an uninstall rating is saved. Callers collect the facts about the event, such as
 * whether watching is on, whether the package is this app, whether it is being replaced, and
 * whether a memo or rating exists. They then act on the returned enum or status. None of the
 * functions read or change any state.
 */
package com.taltato.foxappmemo.packagewatch

import com.taltato.foxappmemo.data.entity.AppRating
import com.taltato.foxappmemo.data.entity.AppStatus

object PackageEventLogic {

    enum class AddedAction {
        /** 何もしない（設定OFF・自アプリ・更新・システムアプリ） */
        IGNORE,
        /** 新規packageで memo 未登録 → memo を新規作成 */
        REGISTER_NEW,
        /** 既存 memo ありで再インストールを記録 */
        MARK_REINSTALLED,
    }

    enum class RemovedAction {
        IGNORE,
        /** 既存 memo ありで未評価 → 評価のため通知 */
        NOTIFY_WITH_MEMO,
        /** memo 未登録 → 評価なし登録のため通知*/
        NOTIFY_WITHOUT_MEMO,
    }

    fun onPackageAdded(
        enabled: Boolean,
        isSelf: Boolean,
        replacing: Boolean,
        isSystemApp: Boolean,
        hasExistingMemo: Boolean,
    ): AddedAction {
        // Replacing events are updates, so only fresh user installs reach the memo check. For
        // example, enabled=true and replacing=true gives IGNORE even when no memo exists.
        if (!enabled || isSelf || replacing || isSystemApp) return AddedAction.IGNORE
        return if (hasExistingMemo) AddedAction.MARK_REINSTALLED else AddedAction.REGISTER_NEW
    }

    fun onPackageRemoved(
        enabled: Boolean,
        isSelf: Boolean,
        replacing: Boolean,
        hasExistingMemo: Boolean,
        existingRating: Int?,
    ): RemovedAction {
        if (!enabled || isSelf || replacing) return RemovedAction.IGNORE
        return when {
            !hasExistingMemo -> RemovedAction.NOTIFY_WITHOUT_MEMO
            // A memo with any rating falls through to IGNORE, so an app that was already rated is
            // not asked about again. A missing memo gives NOTIFY_WITHOUT_MEMO whatever the rating
            // argument is.
            existingRating == null -> RemovedAction.NOTIFY_WITH_MEMO
            else -> RemovedAction.IGNORE
        }
    }

    /**
     * アンインストール評価ダイアログで rating を保存した後の memo 側ステータス更新。
     *   TRYING + 蹴り → AVOID
     *   TRYING + それ以外 → status 変更なし
     *   status 未登録（memo なし）+ 蹴り → AVOID / + それ以外 → RECONSIDER
     */
    fun statusForUninstallRating(
        rating: AppRating,
        currentStatus: AppStatus?,
    ): AppStatus? = when {
        currentStatus == null -> if (rating == AppRating.NOT_FOR_ME) AppStatus.AVOID else AppStatus.RECONSIDER
        // Any status other than TRYING also returns null, so for example AVOID with NOT_FOR_ME
        // leaves the status unchanged.
        currentStatus == AppStatus.TRYING && rating == AppRating.NOT_FOR_ME -> AppStatus.AVOID
        else -> null  // 変更なし
    }
}
