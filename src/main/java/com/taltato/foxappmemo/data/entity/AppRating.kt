/*
 * The three ratings a memo can hold, stored as their value; a higher value is a better rating.
 */
package com.taltato.foxappmemo.data.entity

import androidx.annotation.StringRes
import com.taltato.foxappmemo.R

enum class AppRating(val value: Int, @StringRes val labelResId: Int) {
    LIKE(3, R.string.rating_like),
    NORMAL(2, R.string.rating_normal),
    NOT_FOR_ME(1, R.string.rating_not_for_me);

    companion object {
        fun fromValue(value: Int?): AppRating? = entries.firstOrNull { it.value == value }
    }
}
