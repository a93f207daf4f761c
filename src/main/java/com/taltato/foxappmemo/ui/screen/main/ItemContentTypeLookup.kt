package com.taltato.foxappmemo.ui.screen.main

// Maps a list index to the content type of the item at that index.
@Suppress("KotlinConstantConditions")
internal class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Same bounds rule: index must be below items.size or this throws.
     */
    override fun invoke(index: Int) = contentType(items[index])
}
