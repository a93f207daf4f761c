/*
 * Maps an index to its item's content type, which may be null.
 */
package com.taltato.foxappmemo.ui.screen.main

class MainScreenItemContentTypeProvider<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
