package com.taltato.foxappmemo.ui.screen.main

// Maps a list index to the key of the item at that index.
@Suppress("KotlinConstantConditions")
internal class ItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException unless index is within items' bounds.
     */
    override fun invoke(index: Int) = key(items[index])
}
