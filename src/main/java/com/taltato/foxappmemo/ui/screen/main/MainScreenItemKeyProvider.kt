/*
 * Maps a list index to its item's key; out-of-range indices throw.
 */
package com.taltato.foxappmemo.ui.screen.main

class MainScreenItemKeyProvider<T>(
    private val key: (T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
