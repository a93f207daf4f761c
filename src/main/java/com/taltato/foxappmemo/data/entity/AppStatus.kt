/*
 * The statuses a memo can hold, stored in the status column as their label.
 */
package com.taltato.foxappmemo.data.entity

import androidx.annotation.StringRes
import com.taltato.foxappmemo.R

enum class AppStatus(val label: String, @StringRes val labelResId: Int) {
    MAIN("main", R.string.status_main),
    ONGOING("ongoing", R.string.status_ongoing),
    TRYING("trying", R.string.status_trying),
    RECONSIDER("reconsider", R.string.status_reconsider),
    AVOID("avoid", R.string.status_avoid),
    BLACKLIST("blacklist", R.string.status_blacklist);

    companion object {
        fun fromLabel(label: String?): AppStatus? = entries.firstOrNull { it.label == label }
    }
}
