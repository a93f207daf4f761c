/*
 * Ignores its argument and always returns null, for any input.
 */
package com.taltato.foxappmemo.ui.screen.main

val MainScreenItemsNullContentType: (Any?) -> Nothing? = { null }
