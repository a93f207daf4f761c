package com.taltato.foxappmemo.ui.screen.main

// Default item selector that yields no key or content type.
@Suppress("KotlinConstantConditions")
internal object NoItemKey : (Any?) -> Nothing? {
    /**
     * Null makes lazy lists fall back to index-based keys and no content type.
     */
    override fun invoke(item: Any?) = null
}
